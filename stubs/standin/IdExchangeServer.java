// Stand-in for the ID-exchange and register-count servers (res/values/servers.xml points RetrofitApi here).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /exchange?id=ID answers {"id":"REAL ID"} from the table, or 400 for an unknown ID;
 * GET /register?id=ID counts the registrations of that ID and answers the count as a JSON string.
 */
public final class IdExchangeServer {

    public static final int EXCHANGE_PORT = 18081;
    public static final int REGISTER_PORT = 18083;

    /** The logic IDs this server knows, each with its real ID. */
    private static final Map<String, String> TABLE = new HashMap<>();
    static {
        TABLE.put("LHA000000001", "RSV000000000001");
        TABLE.put("ECO000000002", "RSV000000000002");
    }

    private static final Map<String, Integer> REGISTERED = new HashMap<>();
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer sExchange;
    private static HttpServer sRegister;

    private IdExchangeServer() {
    }

    public static synchronized void start() throws IOException {
        if (sExchange != null) {
            return;
        }
        REQUESTS.clear();
        sExchange = HttpServer.create(new InetSocketAddress("127.0.0.1", EXCHANGE_PORT), 0);
        sExchange.createContext("/exchange", IdExchangeServer::exchange);
        sExchange.start();
        sRegister = HttpServer.create(new InetSocketAddress("127.0.0.1", REGISTER_PORT), 0);
        sRegister.createContext("/register", IdExchangeServer::register);
        sRegister.start();
    }

    public static synchronized void stop() {
        if (sExchange != null) {
            sExchange.stop(0);
            sRegister.stop(0);
            sExchange = null;
            sRegister = null;
        }
    }

    /** The requests received, as "path?query". */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static void exchange(HttpExchange http) throws IOException {
        String id = idOf(http);
        String real = TABLE.get(id);
        if (real == null) {
            answer(http, 400, "{\"error\":\"unknown id\"}");
        } else {
            answer(http, 200, "{\"id\":\"" + real + "\"}");
        }
    }

    private static void register(HttpExchange http) throws IOException {
        String id = idOf(http);
        if (id == null) {
            answer(http, 400, "\"no id\"");
            return;
        }
        int count;
        synchronized (REGISTERED) {
            count = REGISTERED.getOrDefault(id, 0) + 1;
            REGISTERED.put(id, count);
        }
        answer(http, 200, "\"" + count + "\"");
    }

    private static String idOf(HttpExchange http) throws IOException {
        URI uri = http.getRequestURI();
        REQUESTS.add(uri.getPath() + "?" + uri.getRawQuery());
        String query = uri.getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith("id=")) {
                return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8.name());
            }
        }
        return null;
    }

    private static void answer(HttpExchange http, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        http.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}
