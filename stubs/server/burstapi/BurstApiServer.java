// Stand-in for the burst API server, JDK only: BurstDetailAty's two GET calls, comments kept in
// memory.
package burstapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BurstApiServer {
    static final int PAGE_SIZE = 10;

    /** Per burst, each comment: msg_id, its name and content as JSON fields, the whole as JSON. */
    private static final Map<String, List<String[]>> comments = new HashMap<>();

    public static void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/burst/", exchange -> {
            Map<String, String> p = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String path = exchange.getRequestURI().getPath();
            answer(exchange, path.equals("/burst/detail") ? detail(p) : path.equals("/burst/comment") ? comment(p) : null);
        });
        server.start();
    }

    /** burst_id, page: one page of the burst's comments, newest first. */
    static synchronized String detail(Map<String, String> p) {
        List<String[]> list = comments.getOrDefault(p.get("burst_id"), new ArrayList<>());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        List<String> json = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, list.size()); i++) {
            json.add(list.get(list.size() - 1 - i)[2]);
        }
        return "{\"code\":1,\"data\":{\"comment\":[" + String.join(",", json) + "]}}";
    }

    /** burst_id, cid (the msg_id replied to; "0" or empty: none), uid, content. */
    static synchronized String comment(Map<String, String> p) {
        String content = p.getOrDefault("content", "");
        if (content.isEmpty()) {
            return "{\"code\":0,\"info\":\"评论内容不能为空\"}";
        }
        List<String[]> list = comments.computeIfAbsent(p.getOrDefault("burst_id", ""), k -> new ArrayList<>());
        String msgId = String.valueOf(list.size() + 1);
        String fields = "\"user_nickname\":" + q("用户" + p.getOrDefault("uid", "0")) + ",\"content\":" + q(content);
        String json = "{\"msg_id\":\"" + msgId + "\",\"head_pic\":\"\"," + fields + ",\"create_at\":" + System.currentTimeMillis() / 1000;
        for (String[] replied : list) {
            json += replied[0].equals(p.get("cid")) ? ",\"p_comment\":{" + replied[1] + "}" : "";
        }
        list.add(new String[]{msgId, fields, json + "}"});
        return "{\"code\":1,\"info\":\"评论成功\"}";
    }

    private static String q(Object value) {
        StringBuilder s = new StringBuilder("\"");
        for (char ch : value.toString().toCharArray()) {
            s.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : ch);
        }
        return s.append('"').toString();
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
