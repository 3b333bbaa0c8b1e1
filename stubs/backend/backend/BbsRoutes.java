// Stand-in for the server's same-city forum (/bbs/*.do): posts, comments and praise, collects,
// tip-offs and reply notices, kept in the state under bbsPosts, bbsOps, bbsCollects, bbsTipOffs,
// bbsNotices; the posted pictures and videos are kept in memory and served at their paths.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every handler here reads and changes the one shared state map, and its lists are created on
 * first use by list(). Workers, posts and ops are matched by comparing ids as strings through
 * str(), so a stored Long 5 matches a sent "5". A new post or op gets an id one above the largest
 * in its list, or 1 if the list is empty. updatePost answers with a plain string ("ok+", "ok-", or
 * "ok" followed by the time) on success, and the other handlers answer with success maps. Uploaded
 * files are served because files() adds a route for each one to the shared routes map. Each
 * returned post is a copy that carries hadGood for the user who asked.
 */
final class BbsRoutes {

    private static final int PAGE_SIZE = 10;

    private final Map<String, Object> state;
    private final Map<String, BackendServer.Handler> routes;

    private BbsRoutes(Map<String, Object> state, Map<String, BackendServer.Handler> routes) {
        this.state = state;
        this.routes = routes;
    }

    static void register(Map<String, BackendServer.Handler> routes, Map<String, Object> state) {
        BbsRoutes r = new BbsRoutes(state, routes);
        routes.put("/bbs/queryConditionPosts.do", r::queryPosts);
        routes.put("/bbs/loadOnePost.do", r::loadOnePost);
        routes.put("/bbs/queryConditionPostOp.do", r::queryPostOps);
        routes.put("/bbs/updateBbsPost.do", r::updatePost);
        routes.put("/bbs/bbsCollect.do", r::collect);
        routes.put("/bbs/postTipOff.do", p -> r.tipOff(p.get("bbsPostTipOff"), "post"));
        routes.put("/bbs/postCommentTipOff.do", p -> r.tipOff(p.get("bbsPostCommentTipOff"), "comment"));
        routes.put("/bbs/queryBbsNotice.do", r::queryNotices);
        routes.put("/bbs/insertBbsPost.do", r::insertPost);
    }

    /** Pages of 10, newest first: cond city = posts of the worker's city, hot = the platform's notices (userid 0). */
    private Object queryPosts(Map<String, String> p) {
        Map<String, Object> worker = worker(p.get("userid"));
        if (worker == null) return BackendServer.success(false, "用户不存在");
        String cond = p.get("cond");
        List<Object> matching = new ArrayList<>();
        for (Map<String, Object> post : list("bbsPosts")) {
            boolean notice = number(post.get("userid")) == 0;
            if ("hot".equals(cond) ? notice : !notice && Objects.equals(post.get("city"), worker.get("city"))) {
                matching.add(0, forUser(post, p.get("userid")));
            }
        }
        int page = Math.max(1, parseInt(p.get("pageIndex")));
        int from = Math.min(matching.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("posts", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + PAGE_SIZE))));
        return r;
    }

    /** The post as JSON text in "post", as BbsDetailBean reads it. */
    private Object loadOnePost(Map<String, String> p) {
        Map<String, Object> post = post(p.get("postid"));
        if (post == null) return BackendServer.success(false, "帖子不存在或已删除");
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("post", Json.write(forUser(post, p.get("userid"))));
        return r;
    }

    /** cond comment: the post's comments, pages of 10, newest first; cond good: everyone who praised it. */
    private Object queryPostOps(Map<String, String> p) {
        String cond = p.get("cond");
        if (post(p.get("postid")) == null) return BackendServer.success(false, "帖子不存在或已删除");
        List<Object> ops = new ArrayList<>();
        for (Map<String, Object> op : list("bbsOps")) {
            if (op.get("opType").equals(cond) && Objects.equals(str(op.get("postid")), p.get("postid"))) ops.add(0, op);
        }
        if ("comment".equals(cond)) {
            int from = Math.min(ops.size(), (Math.max(1, parseInt(p.get("pageIndex"))) - 1) * PAGE_SIZE);
            ops = new ArrayList<>(ops.subList(from, Math.min(ops.size(), from + PAGE_SIZE)));
        }
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("posts", ops);
        return r;
    }

    /** param good toggles the worker's praise ("ok+" / "ok-"); param comment adds a comment ("ok" + its time). */
    private Object updatePost(Map<String, String> p) {
        Map<String, Object> worker = worker(p.get("userid"));
        Map<String, Object> post = post(p.get("postid"));
        if (worker == null) return BackendServer.success(false, "请先登录");
        if (post == null) return BackendServer.success(false, "帖子不存在或已删除");
        List<Map<String, Object>> ops = list("bbsOps");
        if ("good".equals(p.get("param"))) {
            Map<String, Object> mine = good(post, p.get("userid"));
            if (mine != null) {
                ops.remove(mine);
                post.put("goodCount", number(post.get("goodCount")) - 1);
                return "ok-";
            }
            ops.add(op(post, worker, "good"));
            post.put("goodCount", number(post.get("goodCount")) + 1);
            return "ok+";
        }
        if ("comment".equals(p.get("param"))) {
            String content = p.get("postComment");
            if (content == null || content.isBlank()) return BackendServer.success(false, "评论内容不能为空");
            Map<String, Object> op = op(post, worker, "comment");
            op.put("opContent", content);
            op.put("deviceInfo", p.get("phoneModel"));
            op.put("replyUserId", p.get("replyUserId"));
            op.put("replyUserName", p.get("replyUserName"));
            ops.add(op);
            post.put("commentCount", number(post.get("commentCount")) + 1);
            String to = p.get("replyUserId") != null ? p.get("replyUserId") : str(post.get("userid"));
            if (!to.equals(p.get("userid")) && worker(to) != null) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("userid", number(to));
                n.put("read", false);
                n.put("replyName", worker.get("realName"));
                n.put("replyHeadPic", worker.get("headpic"));
                n.put("replyContent", content);
                n.put("replyTime", op.get("opTime"));
                n.put("deviceInfo", p.get("phoneModel"));
                n.put("postContent", post.get("content"));
                String attachments = (String) post.get("attachments");
                n.put("postPic", attachments == null ? null : attachments.split(",")[0]);
                list("bbsNotices").add(n);
            }
            return "ok" + System.currentTimeMillis();
        }
        return BackendServer.success(false, "不支持的操作：" + p.get("param"));
    }

    private Object collect(Map<String, String> p) {
        if (worker(p.get("userid")) == null) return BackendServer.success(false, "请先登录");
        if (post(p.get("postid")) == null) return BackendServer.success(false, "帖子不存在或已删除");
        List<Map<String, Object>> collects = list("bbsCollects");
        for (Map<String, Object> c : collects) {
            if (str(c.get("userid")).equals(p.get("userid")) && str(c.get("postid")).equals(p.get("postid"))) {
                return BackendServer.success(false, "已收藏过该帖子");
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userid", number(p.get("userid")));
        c.put("postid", number(p.get("postid")));
        c.put("collectTime", BackendServer.now());
        collects.add(c);
        return BackendServer.success(true, null);
    }

    /** A report of a post or a comment; the same whistle-blower reports the same thing once. */
    @SuppressWarnings("unchecked")
    private Object tipOff(String json, String kind) {
        Map<String, Object> report;
        try {
            report = (Map<String, Object>) Json.parse(json);
        } catch (RuntimeException e) {
            return BackendServer.success(false, "举报内容有误");
        }
        if (worker(str(report.get("whistleBlowerId"))) == null) return BackendServer.success(false, "请先登录");
        if (post(str(report.get("postid"))) == null) return BackendServer.success(false, "帖子不存在或已删除");
        report.put("kind", kind);
        for (Map<String, Object> t : list("bbsTipOffs")) {
            if (t.get("kind").equals(kind) && Objects.equals(t.get("postid"), report.get("postid"))
                    && Objects.equals(t.get("opid"), report.get("opid"))
                    && Objects.equals(t.get("whistleBlowerId"), report.get("whistleBlowerId"))) {
                return BackendServer.success(false, "您已举报过，请等待处理");
            }
        }
        report.put("tipOffTime", BackendServer.now());
        list("bbsTipOffs").add(report);
        return BackendServer.success(true, null);
    }

    /** The worker's unread reply notices, newest first; they count as read once fetched. */
    private Object queryNotices(Map<String, String> p) {
        if (worker(p.get("userid")) == null) return BackendServer.success(false, "请先登录");
        List<Object> notices = new ArrayList<>();
        for (Map<String, Object> n : list("bbsNotices")) {
            if (str(n.get("userid")).equals(p.get("userid")) && !Boolean.TRUE.equals(n.get("read"))) {
                notices.add(0, new LinkedHashMap<>(n));
                n.put("read", true);
            }
        }
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("notices", notices);
        return r;
    }

    /** "object" is the post as JSON; the uploaded images (upload) and video (bbsVideo, bbsVideoThumbnail) are kept and served. */
    @SuppressWarnings("unchecked")
    private Object insertPost(Map<String, String> p) {
        Map<String, Object> sent;
        try {
            sent = (Map<String, Object>) Json.parse(p.get("object"));
        } catch (RuntimeException e) {
            return BackendServer.success(false, "发帖内容有误");
        }
        Map<String, Object> worker = worker(str(sent.get("userid")));
        if (worker == null) return BackendServer.success(false, "请先登录");
        List<String> images = files(p, "upload"), videos = files(p, "bbsVideo");
        String content = (String) sent.get("content");
        if ((content == null || content.isBlank()) && images.isEmpty() && videos.isEmpty()) {
            return BackendServer.success(false, "请输入需要发布的信息或者上传图片或者上传视频");
        }
        Map<String, Object> post = entry("bbsPosts", "postid", worker, "headPic");
        post.put("userLevel", worker.get("lv"));
        post.put("createTime", BackendServer.now());
        for (String k : new String[] {"deviceInfo", "tags", "content", "address", "postSource"}) post.put(k, sent.get(k));
        post.put("city", worker.get("city"));
        post.put("bbsJiguan", worker.get("originPlace"));
        post.put("attachments", images.isEmpty() ? null : String.join(",", images));
        List<String> thumbnails = files(p, "bbsVideoThumbnail");
        post.put("extString", videos.isEmpty() ? null : "{videoUrl=" + videos.get(0)
                + (thumbnails.isEmpty() ? "" : ", videoThumbnailUrl=" + thumbnails.get(0)) + "}");
        post.put("goodCount", 0);
        post.put("commentCount", 0);
        list("bbsPosts").add(post);
        worker.computeIfAbsent("bbsAccountInfo", k -> new LinkedHashMap<>());
        Map<String, Object> account = (Map<String, Object>) worker.get("bbsAccountInfo");
        account.put("post_count", number(account.get("post_count")) + 1);
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("post", forUser(post, str(worker.get("id"))));
        return r;
    }

    /**
     * Stored paths of the files sent under one part name (BackendServer keeps them as "name:size" and
     * their bytes in Base64, each joined by ","); each file is served at its path.
     */
    private List<String> files(Map<String, String> p, String part) {
        List<String> paths = new ArrayList<>();
        if (p.get(part) == null) return paths;
        String[] files = p.get(part).split(","), data = p.get(part + ".data").split(",", -1);
        for (int i = 0; i < files.length; i++) {
            String name = files[i].substring(0, files[i].lastIndexOf(':'));
            if (name.isEmpty()) continue;
            String path = "upload/bbs/" + System.currentTimeMillis() + "_" + name;
            byte[] bytes = Base64.getDecoder().decode(data[i]);
            routes.put("/" + path, q -> bytes);
            paths.add(path);
        }
        return paths;
    }

    private Map<String, Object> forUser(Map<String, Object> post, String userid) {
        Map<String, Object> copy = new LinkedHashMap<>(post);
        copy.put("hadGood", good(post, userid) != null ? 1 : 0);
        return copy;
    }

    private Map<String, Object> good(Map<String, Object> post, String userid) {
        for (Map<String, Object> op : list("bbsOps")) {
            if (op.get("opType").equals("good") && op.get("postid").equals(post.get("postid"))
                    && str(op.get("userid")).equals(userid)) return op;
        }
        return null;
    }

    private Map<String, Object> op(Map<String, Object> post, Map<String, Object> worker, String type) {
        Map<String, Object> op = entry("bbsOps", "opid", worker, "userPic");
        op.put("opType", type);
        op.put("postid", post.get("postid"));
        op.put("opTime", BackendServer.now());
        return op;
    }

    /** A new post or op by the worker, numbered after the last one in the list. */
    private Map<String, Object> entry(String listKey, String idKey, Map<String, Object> worker, String picKey) {
        long id = 1;
        for (Map<String, Object> x : list(listKey)) id = Math.max(id, number(x.get(idKey)) + 1);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put(idKey, id);
        e.put("userid", worker.get("id"));
        e.put("username", worker.get("realName"));
        e.put(picKey, worker.get("headpic"));
        return e;
    }

    private Map<String, Object> post(String postid) {
        for (Map<String, Object> post : list("bbsPosts")) if (str(post.get("postid")).equals(postid)) return post;
        return null;
    }

    private Map<String, Object> worker(String id) {
        return BackendServer.worker(state, id);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) state.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String str(Object v) {
        return v == null ? "" : v instanceof Number ? String.valueOf(((Number) v).longValue()) : v.toString();
    }

    private static long number(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : Long.parseLong(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        return (int) number(s);
    }

}
