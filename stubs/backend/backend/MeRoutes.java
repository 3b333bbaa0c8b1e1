// Stand-in for the app's server: the Me tab's housekeeper binding (invite codes of the state's "stores",
// bindings in "jzBindings"), account cancellation and the uploaded error reports ("errorLogs").
package backend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The handlers read "stores", "jzBindings" and "errorLogs" directly from the shared state, so
 * these entries must already exist. Invite codes are matched ignoring case and surrounding spaces.
 * Each servicerId can be bound only once, because a second bind is refused.
 */
final class MeRoutes {
    private final Map<String, Object> state;

    private MeRoutes(Map<String, Object> state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, Map<String, Object> state) {
        MeRoutes r = new MeRoutes(state);
        routes.put("/public/jz/get.jsp", r::getJz);
        routes.put("/public/getMdInfo.jsp", r::getMdInfo);
        routes.put("/public/jz/bind.jsp", r::bindJz);
        routes.put("/servinfocancel.do", r::cancel);
        routes.put("/mobile/uploadServClientErrLog.do", r::uploadErrorLog);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key) {
        return (T) state.get(key);
    }

    private Map<String, Object> worker(String id) {
        return BackendServer.worker(state, id);
    }

    private Map<String, Object> store(String inviteCode) {
        for (Map<String, Object> s : this.<List<Map<String, Object>>>get("stores")) {
            if (s.get("inviteCode").toString().equalsIgnoreCase(inviteCode == null ? "" : inviteCode.trim())) return s;
        }
        return null;
    }

    /** The housekeeper of the store the worker is bound to, or "暂无信息". */
    private Object getJz(Map<String, String> p) {
        if (worker(p.get("servicerId")) == null) return BackendServer.success(false, "用户不存在");
        Map<String, Object> bound = get("jzBindings");
        Object binding = bound.get(p.get("servicerId"));
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("name", binding == null ? "暂无信息" : store((String) ((Map<?, ?>) binding).get("inviteCode")).get("keeper"));
        return r;
    }

    private Object getMdInfo(Map<String, String> p) {
        Map<String, Object> s = store(p.get("inviteCode"));
        if (s == null) return BackendServer.success(false, "邀请码不存在");
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("name", s.get("name"));
        return r;
    }

    private Object bindJz(Map<String, String> p) {
        String id = p.get("servicerId");
        Map<String, Object> s = store(p.get("inviteCode"));
        Map<String, Object> bound = get("jzBindings");
        if (worker(id) == null) return BackendServer.success(false, "用户不存在");
        if (s == null) return BackendServer.success(false, "邀请码不存在");
        if (bound.containsKey(id)) return BackendServer.success(false, "已绑定管家");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("inviteCode", s.get("inviteCode"));
        b.put("uuid", p.get("uuid"));
        bound.put(id, b);
        return BackendServer.success(true, "绑定成功，您的管家是" + s.get("keeper"));
    }

    /** Cancelling marks the account as logged off (activated -1); it no longer signs in as active. */
    private Object cancel(Map<String, String> p) {
        Map<String, Object> w = worker(p.get("servicerId"));
        if (w == null) return BackendServer.success(false, "用户不存在");
        w.put("activated", -1L);
        return BackendServer.success(true, "账号已注销");
    }

    /** Keeps the unzipped text of the uploaded "logFile" (a gzip file). */
    private Object uploadErrorLog(Map<String, String> p) {
        String data = p.get("logFile.data");
        if (data == null) return BackendServer.result(1, "没有上传文件", null);
        String text;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return BackendServer.result(1, "文件不是gzip格式", null);
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("gizName", p.get("gizName"));
        log.put("fileName", p.get("logFile"));
        log.put("text", text);
        this.<List<Object>>get("errorLogs").add(log);
        return BackendServer.result(0, null, null);
    }
}
