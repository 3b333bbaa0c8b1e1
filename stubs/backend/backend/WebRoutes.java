// Stand-in for the app's server: the endpoints the web page screen calls (picture upload).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WebRoutes {

    /** POST /file/uploadFile.do, multipart part "imgfile": the picture is kept and its server id handed back. */
    @SuppressWarnings("unchecked")
    static void register(Map<String, BackendServer.Handler> routes, Map<String, Object> state) {
        routes.put("/file/uploadFile.do", p -> {
            // The multipart reader hands a file part on as "filename:size".
            String[] part = p.getOrDefault("imgfile", ":0").split(":");
            String name = part[0].isEmpty() ? null : part[0];
            long size = Long.parseLong(part[part.length - 1]);
            if (name == null || size == 0) return BackendServer.result(1, "请选择要上传的图片", null);
            List<Object> files = (List<Object>) state.computeIfAbsent("uploadedFiles", k -> new ArrayList<>());
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("serverId", "img" + (files.size() + 1));
            file.put("name", name);
            file.put("size", size);
            files.add(file);
            return BackendServer.result(0, null, Map.of("serverId", file.get("serverId")));
        });
    }
}
