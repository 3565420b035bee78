// Stand-in for the push servers (TPNS /tpns, the push service's /api/Mobile access token and device API, the VV relation API): a local HTTP server that keeps the subscriptions it is sent.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PushServer {
    /** The port that res/values/notif.xml names. */
    public static final int PORT = 18080;

    private static HttpServer server;
    /** TPNS: the push token of each registered phone (udid), and the device uids mapped to it. */
    private static final Map<String, String> tpnsPhones = new HashMap<>();
    private static final Map<String, Set<String>> tpnsMappings = new HashMap<>();
    /** Push service: the access tokens it issued, each for the phone (request id) that asked. */
    private static final Map<String, String> accessTokens = new HashMap<>();
    /** Push service: the device tokens each phone has deleted. */
    private static final Map<String, Set<String>> deletedDevices = new HashMap<>();
    /** VV: the relations (dev_id, chl_id, name) of each phone token. */
    private static final Map<String, List<JsonObject>> relations = new HashMap<>();

    private PushServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", PushServer::handle);
        server.start();
    }

    /** Stops answering and forgets every subscription. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        tpnsPhones.clear();
        tpnsMappings.clear();
        accessTokens.clear();
        deletedDevices.clear();
        relations.clear();
    }

    /** The device uids that TPNS pushes to the phone udid. */
    public static synchronized Set<String> tpnsMappings(String udid) {
        Set<String> uids = tpnsMappings.get(udid);
        return uids == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(uids);
    }

    /** The device ids that the VV server pushes to the phone token. */
    public static synchronized List<String> relations(String token) {
        List<String> ids = new ArrayList<>();
        List<JsonObject> list = relations.get(token);
        if (list != null) {
            for (JsonObject relation : list) {
                ids.add(relation.get("dev_id").getAsString());
            }
        }
        return ids;
    }

    /** The device tokens that the phone has deleted on the push service. */
    public static synchronized Set<String> deletedDevices(String phoneId) {
        Set<String> tokens = deletedDevices.get(phoneId);
        return tokens == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tokens);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        synchronized (PushServer.class) {
            if (path.equals("/tpns")) {
                answer = tpns(query(exchange.getRequestURI().getRawQuery()));
                if (answer == null) {
                    status = 400;
                    answer = "400 Bad Request";
                }
            } else if (path.equals("/api/Mobile/GetAccessToken")) {
                String bearer = bearer(exchange);
                if (bearer == null) {
                    status = 401;
                    answer = "{\"AccessToken\":\"\"}";
                } else {
                    String token = UUID.randomUUID().toString();
                    accessTokens.put(token, exchange.getRequestHeaders().getFirst("X-RS-Request-ID") + "\n" + bearer);
                    JsonObject object = new JsonObject();
                    object.addProperty("AccessToken", token);
                    answer = object.toString();
                }
            } else if (path.equals("/api/Mobile/DeleteDevice")) {
                String owner = accessTokens.remove(bearer(exchange));
                if (owner == null) {
                    status = 401;
                    answer = "{\"Result\":\"unauthorized\"}";
                } else {
                    String[] parts = owner.split("\n", 2);
                    set(deletedDevices, parts[0]).add(parts[1]);
                    answer = "{\"Result\":\"ok\"}";
                }
            } else if (path.equals("/") && "POST".equals(exchange.getRequestMethod())) {
                answer = relation(new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject()).toString();
            } else {
                status = 404;
                answer = "404 Not Found";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** TPNS commands: client (register the phone), mapping, rm_mapping, mapsync (replace all mappings). */
    private static String tpns(Map<String, String> q) {
        String udid = q.get("udid");
        if (udid == null || udid.isEmpty()) {
            return null;
        }
        String cmd = String.valueOf(q.get("cmd"));
        switch (cmd) {
            case "client":
                if (q.get("token") == null || q.get("token").isEmpty()) {
                    return null;
                }
                tpnsPhones.put(udid, q.get("token"));
                return "200 OK";
            case "mapping":
                if (!tpnsPhones.containsKey(udid) || q.get("uid") == null) {
                    return null;
                }
                set(tpnsMappings, udid).add(q.get("uid"));
                return "200 OK";
            case "rm_mapping":
                if (q.get("uid") == null) {
                    return null;
                }
                set(tpnsMappings, udid).remove(q.get("uid"));
                return "200 OK";
            case "mapsync":
                if (q.get("map") == null) {
                    return null;
                }
                Set<String> uids = set(tpnsMappings, udid);
                uids.clear();
                JsonArray map = new JsonParser().parse(new String(Base64.getDecoder().decode(q.get("map")), StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement element : map) {
                    uids.add(element.getAsJsonObject().get("uid").getAsString());
                }
                return "200 OK";
            default:
                return null;
        }
    }

    /** VV relation API: the answer carries the api, a code (10000 done, 10001 already added, 11104 not added) and a msg. */
    private static JsonObject relation(JsonObject body) {
        String api = body.has("api") ? body.get("api").getAsString() : "";
        String token = body.has("token") ? body.get("token").getAsString() : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("api", api);
        int code = 10000;
        if (token.isEmpty()) {
            code = 10002;
        } else if (api.equals("push.relation.do_add") || api.equals("pusher.relation.add")) {
            JsonObject found = find(token, body);
            if (found != null) {
                code = 10001;
            } else {
                JsonObject relation = new JsonObject();
                relation.addProperty("dev_id", body.get("dev_id").getAsString());
                relation.addProperty("chl_id", body.get("chl_id").getAsInt());
                relation.addProperty("cam_name", body.has("name") ? body.get("name").getAsString() : "");
                list(token).add(relation);
            }
        } else if (api.equals("push.relation.do_remove")) {
            JsonObject found = find(token, body);
            if (found == null) {
                code = 11104;
            } else {
                list(token).remove(found);
            }
        } else if (api.equals("push.relation.do_update")) {
            List<JsonObject> list = list(token);
            list.clear();
            for (JsonElement element : body.getAsJsonArray("devices")) {
                JsonObject device = element.getAsJsonObject();
                JsonObject relation = new JsonObject();
                relation.add("dev_id", device.get("dev_id"));
                relation.add("chl_id", device.get("chl_id"));
                relation.add("cam_name", device.has("name") ? device.get("name") : null);
                list.add(relation);
            }
        } else if (api.equals("push.relation.do_get_list")) {
            List<JsonObject> list = list(token);
            int size = Math.max(1, body.has("page_size") ? body.get("page_size").getAsInt() : 10);
            int page = Math.max(1, body.has("page_no") ? body.get("page_no").getAsInt() : 1);
            JsonArray camInfo = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
                camInfo.add(list.get(i));
            }
            answer.addProperty("page_no", page);
            answer.addProperty("page_count", (list.size() + size - 1) / size);
            answer.addProperty("total", list.size());
            answer.add("cam_info", camInfo);
        } else {
            code = 10003;
        }
        answer.addProperty("code", code);
        answer.addProperty("msg", code == 10000 ? "ok" : "failed");
        return answer;
    }

    private static JsonObject find(String token, JsonObject body) {
        for (JsonObject relation : list(token)) {
            if (relation.get("dev_id").getAsString().equals(body.get("dev_id").getAsString())
                    && relation.get("chl_id").getAsInt() == body.get("chl_id").getAsInt()) {
                return relation;
            }
        }
        return null;
    }

    private static List<JsonObject> list(String token) {
        List<JsonObject> list = relations.get(token);
        if (list == null) {
            list = new ArrayList<>();
            relations.put(token, list);
        }
        return list;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || header.length() <= 7 || header.equals("Bearer null")) {
            return null;
        }
        return header.substring(7);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
