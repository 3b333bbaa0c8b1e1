// Stand-in for the app's server: the picture captcha, SMS codes, the logins, register and reset password.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * Each login route is a lambda over the shared state. A picture captcha is kept in the session
 * stored under its JSESSIONID, and sendCode keeps one six-digit code per mobile number under
 * smsCodes. takeCode removes a code once it matches, so each code works only once. signIn stores a
 * new token on the worker at every sign-in and returns a copy of the worker without its password
 * or token.
 */
final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    // Seven-segment masks (bits a..g) of the digits 0-9, drawn into the captcha picture.
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private LoginRoutes() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Map<String, Object> state) {
        routes.put("/sendVCode", p -> captcha(state, p));
        routes.put("/bjapp/sms/smscode.do", p -> {
            Map<String, Object> r = sendCode(state, p);
            String error = (String) r.remove("errorMsg");
            return error != null ? BackendServer.result(1, error, null) : BackendServer.result(0, null, r);
        });
        routes.put("/smsGraphVC", p -> sendCode(state, p));
        routes.put("/bjapp/sms/smslogin.do", p -> {
            if (!takeCode(state, p.get("mobile"), p.get("smscode"))) return BackendServer.result(1, "短信验证码错误", null);
            Map<String, Object> w = worker(state, p.get("mobile"));
            if (w == null) return BackendServer.result(2, "该手机号未注册", null);
            return BackendServer.result(0, null, signIn(w, p));
        });
        routes.put("/logins.do", p -> {
            Map<String, Object> w = worker(state, p.get("account"));
            if (w == null || !w.get("password").equals(p.get("password"))) return BackendServer.success(false, "账号或密码错误");
            Map<String, Object> r = BackendServer.success(true, null);
            r.putAll(signIn(w, p));
            return r;
        });
        routes.put("/oneclickservloginorreg.do", p -> {
            String mobile = (String) map(state, "quickLoginNumbers").get(p.get("token"));
            if (mobile == null) return BackendServer.result(1, "一键登录校验失败", null);
            Map<String, Object> w = worker(state, mobile);
            return BackendServer.result(0, null, signIn(w != null ? w : newWorker(state, mobile, ""), p));
        });
        routes.put("/registers.do", p -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) Json.parse(p.get("user"));
            String cellphone = (String) user.get("cellphone");
            if (worker(state, cellphone) != null) return BackendServer.success(false, "该手机号已注册");
            newWorker(state, cellphone, (String) user.get("password"));
            return BackendServer.success(true, null);
        });
        routes.put("/resetPwd.do", p -> {
            Map<String, Object> w = worker(state, p.get("account"));
            if (w == null) return BackendServer.success(false, "该手机号未注册");
            if (!p.get("password").equals(p.get("confirmPwd"))) return BackendServer.success(false, "两次密码输入不一致");
            if (!takeCode(state, p.get("account"), p.get("smsVcode"))) return BackendServer.success(false, "短信验证码错误");
            w.put("password", p.get("password"));
            return BackendServer.success(true, null);
        });
    }

    /** A new 4-digit captcha for the session, as a PNG picture. */
    private static Object captcha(Map<String, Object> state, Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, 100, 40, 0xF2F2F2);
        for (int d = 0; d < 4; d++) {
            int digit = RANDOM.nextInt(10), m = SEGMENTS[digit], x = 10 + d * 22, y = 6;
            text.append(digit);
            int[][] seg = {{x, y, 14, 3}, {x + 12, y, 3, 14}, {x + 12, y + 13, 3, 15}, {x, y + 25, 14, 3},
                    {x, y + 13, 3, 15}, {x, y, 3, 14}, {x, y + 12, 14, 3}};
            for (int s = 0; s < 7; s++) if ((m >> s & 1) != 0) fill(img, seg[s][0], seg[s][1], seg[s][2], seg[s][3], 0x3366AA);
        }
        map(map(state, "sessions"), p.get("JSESSIONID")).put("captcha", text.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) img.setRGB(i, j, rgb);
    }

    /**
     * Sends a 6-digit code to the number (kept under smsCodes; the reply carries it for auto-fill).
     * Once a session has had a code, the next one needs that session's picture captcha.
     */
    private static Map<String, Object> sendCode(Map<String, Object> state, Map<String, String> p) {
        Map<String, Object> session = map(map(state, "sessions"), p.get("JSESSIONID"));
        String vcode = p.getOrDefault("vcode", "");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isAccountExists", worker(state, p.get("mobile")) != null);
        r.put("validGraph", true);
        boolean graph = Boolean.TRUE.equals(session.get("sent"));
        r.put("refreshVCode", graph);
        if (graph && !vcode.equalsIgnoreCase((String) session.remove("captcha"))) {
            r.put("errorMsg", vcode.isEmpty() ? "请输入图形验证码" : "图形验证码错误");
            return r;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        map(state, "smsCodes").put(p.get("mobile"), code);
        session.put("sent", true);
        r.put("code", code);
        return r;
    }

    private static boolean takeCode(Map<String, Object> state, String mobile, String code) {
        Map<String, Object> codes = map(state, "smsCodes");
        if (code == null || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** Stores a new session token on the worker and answers {servtoken, user}. */
    private static Map<String, Object> signIn(Map<String, Object> w, Map<String, String> p) {
        String token = UUID.randomUUID().toString().replace("-", "");
        w.put("servtoken", token);
        w.put("lastLoginTime", BackendServer.now());
        String invite = p.get("inviteCode");
        if (invite != null && !invite.isEmpty()) w.put("inviteCode", invite);
        Map<String, Object> user = new LinkedHashMap<>(w);
        user.remove("password");
        user.remove("servtoken");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("servtoken", token);
        r.put("user", user);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> worker(Map<String, Object> state, String cellphone) {
        for (Object o : (List<Object>) state.get("workers")) {
            Map<String, Object> w = (Map<String, Object>) o;
            if (w.get("cellphone").equals(cellphone) || w.get("account").equals(cellphone)) return w;
        }
        return null;
    }

    /** A worker with the same fields as the first one: zero counts, empty texts, times now. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> newWorker(Map<String, Object> state, String cellphone, String password) {
        List<Object> workers = (List<Object>) state.get("workers");
        Map<String, Object> w = new LinkedHashMap<>();
        long id = 0;
        for (Object o : workers) id = Math.max(id, ((Number) ((Map<String, Object>) o).get("id")).longValue());
        ((Map<String, Object>) workers.get(0)).forEach((k, v) -> w.put(k, k.endsWith("Time") ? BackendServer.now()
                : v instanceof Number ? (Object) 0L : v instanceof String ? "" : v instanceof Map ? new LinkedHashMap<>() : v));
        w.put("id", id + 1);
        for (String k : new String[] {"account", "cellphone", "name"}) w.put(k, cellphone);
        w.put("password", password);
        w.put("activated", 1L);
        workers.add(w);
        return w;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> parent, String key) {
        return (Map<String, Object>) parent.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

}
