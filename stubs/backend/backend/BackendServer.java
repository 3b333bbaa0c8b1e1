// Stand-in for the app's server: answers the app's endpoints from in-memory state loaded from data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    interface Handler {
        Object handle(Map<String, String> params);
    }

    private final HttpServer server;
    private final Map<String, Object> state;
    private final Path pages;
    private final Map<String, Handler> routes = new HashMap<>();

    @SuppressWarnings("unchecked")
    private BackendServer(int port, String data, Path pages) throws IOException {
        this.state = (Map<String, Object>) Json.parse(data);
        this.pages = pages.toAbsolutePath().normalize();
        routes.put("/config/loadWorkerClientCfgs.do", this::loadWorkerClientCfgs);
        routes.put("/version/lastVersion.do", this::lastVersion);
        MeRoutes.register(routes, state);
        LoginRoutes.register(routes, state);
        WebRoutes.register(routes, state);
        OrderRoutes.register(routes, state);
        BbsRoutes.register(routes, state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on the given port (0 = any free one) with /data.json from the class path. */
    public static BackendServer start(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not on the class path");
            return new BackendServer(port, new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    Path.of(System.getProperty("backend.pages", "stubs/backend/pages")));
        }
    }

    /** Starts with the given data file; pages are served from the "pages" folder beside it. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, Files.readString(dataFile), dataFile.toAbsolutePath().resolveSibling("pages"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:8080 */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public Map<String, Object> state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("backend listening on " + s.baseUrl() + "/");
    }

    private Object loadWorkerClientCfgs(Map<String, String> p) {
        Map<String, Object> r = success(true, null);
        r.put("config", state.get("config"));
        return r;
    }

    @SuppressWarnings("unchecked")
    private Object lastVersion(Map<String, String> p) {
        String client = p.get("clientName");
        Map<String, Object> latest = null;
        for (Object o : (List<Object>) state.get("versions")) {
            Map<String, Object> v = (Map<String, Object>) o;
            if (v.get("clientName").equals(client)
                    && (latest == null || compareVersions((String) v.get("version"), (String) latest.get("version")) > 0)) {
                latest = v;
            }
        }
        if (latest == null) return success(false, "未知的客户端：" + client);
        if (compareVersions((String) latest.get("version"), p.getOrDefault("clientVersionName", "")) <= 0) {
            return success(false, "当前已是最新版本");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[] {"version", "changelog", "updateTime", "force"}) info.put(k, latest.get(k));
        Map<String, Object> r = success(true, null);
        r.put("versionInfo", info);
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The server's clock as the app's replies write it. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The worker record with this id, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> worker(Map<String, Object> state, Object id) {
        for (Object w : (List<Object>) state.get("workers")) {
            if (String.valueOf(((Map<String, Object>) w).get("id")).equals(String.valueOf(id))) return (Map<String, Object>) w;
        }
        return null;
    }

    /** An R reply: rtncode 0 = ok, errorMsg, and the business data as JSON text. */
    static Map<String, Object> result(int rtncode, String errorMsg, Object bizdata) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rtncode", rtncode);
        r.put("errorMsg", errorMsg);
        r.put("bizdata", bizdata == null ? null : Json.write(bizdata));
        return r;
    }

    /** An S reply: isSuccess and errorMsg; callers add their own keys. */
    static Map<String, Object> success(boolean ok, String errorMsg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isSuccess", ok);
        r.put("errorMsg", errorMsg);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            if (h != null) {
                Map<String, String> params = new HashMap<>();
                parseParams(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseParams(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                } else if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(ex.getRequestBody().readAllBytes(), type, params);
                }
                params.put("JSESSIONID", session(ex));
                for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                    for (String pair : cookie.split(";")) {
                        if (pair.trim().startsWith("servtoken=")) params.put("cookie.servtoken", pair.trim().substring(10));
                    }
                }
                Object reply;
                synchronized (this) {
                    reply = h.handle(params);
                }
                // Bytes go out with the type their path names (PNG for the captcha), plain text (e.g. "ok+") as it is, the rest as JSON.
                if (reply instanceof byte[] bytes) send(ex, 200,
                        java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(path), "image/png"), bytes);
                else send(ex, 200, "application/json;charset=utf-8",
                        (reply instanceof String ? (String) reply : Json.write(reply)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = pages.resolve(path.substring(1)).normalize();
            if (file.startsWith(pages) && Files.isRegularFile(file)) {
                String type = file.toString().endsWith(".html") ? "text/html;charset=utf-8" : Files.probeContentType(file);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The request's JSESSIONID cookie, or a new one set on the reply. */
    private static String session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("JSESSIONID=")) return c.trim().substring("JSESSIONID=".length());
            }
        }
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/; HttpOnly");
        return id;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads a multipart body into params: a text part becomes its value; a file part (or a nested
     * multipart's files) is kept as "filename:size", several under one name joined by ","; their
     * bytes (Base64) under name + ".data", in the same order and joined the same way.
     */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        java.util.function.BinaryOperator<String> header = (head, regex) -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(head);
            return m.find() ? m.group(1) : null;
        };
        String delimiter = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        String[] parts = text.split(java.util.regex.Pattern.quote(delimiter));
        for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
            int end = parts[i].indexOf("\r\n\r\n");
            String head = parts[i].substring(0, end), value = parts[i].substring(end + 4, parts[i].length() - 2);
            String name = header.apply(head, "\\bname=\"([^\"]*)\""), file = header.apply(head, "filename=\"([^\"]*)\"");
            String partType = header.apply(head, "Content-Type: *([^\r\n]*)");
            if (file != null) {
                into.merge(name, file + ":" + value.length(), (a, b) -> a + "," + b);
                into.merge(name + ".data", java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)),
                        (a, b) -> a + "," + b);
            } else if (partType != null && partType.startsWith("multipart/")) {
                parseMultipart(value.getBytes(StandardCharsets.ISO_8859_1), partType, into);
            } else if (partType == null || partType.startsWith("text/")) {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
