// Stand-in for the device import server that ImportDeviceModel calls over TLS (its address comes from the caller, e.g. https://127.0.0.1:18084/).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS with a self-signed certificate made by the JDK's keytool at start. Each call must carry
 * the server token as its Authorization header, else 401.
 * POST /api/tv/devices/ready answers {"result":"ready"}; POST /api/tv/devices/import takes the form
 * field data (Base64 of a JSON list of devices), keeps the devices and answers their count.
 */
public final class ImportServer {

    public static final int PORT = 18084;

    private static final String PASSWORD = "standin";
    private static final List<String> DEVICES = new ArrayList<>();
    private static HttpsServer sServer;
    private static String sToken;

    private ImportServer() {
    }

    public static synchronized void start(String serverToken) throws IOException, GeneralSecurityException, InterruptedException {
        if (sServer != null) {
            return;
        }
        sToken = serverToken;
        DEVICES.clear();
        sServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        sServer.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
        sServer.createContext("/api/tv/devices/ready", http -> handle(http, false));
        sServer.createContext("/api/tv/devices/import", http -> handle(http, true));
        sServer.start();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /** The devices imported so far, each as the JSON object that was sent. */
    public static List<String> devices() {
        synchronized (DEVICES) {
            return new ArrayList<>(DEVICES);
        }
    }

    private static SSLContext selfSigned() throws IOException, GeneralSecurityException, InterruptedException {
        File store = File.createTempFile("import-server", ".p12");
        store.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        store.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange http, boolean importing) throws IOException {
        String body = new String(readAll(http.getRequestBody()), StandardCharsets.UTF_8);
        if (!"POST".equals(http.getRequestMethod()) || !sToken.equals(http.getRequestHeaders().getFirst("Authorization"))) {
            answer(http, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        if (!importing) {
            answer(http, 200, "{\"result\":\"ready\"}");
            return;
        }
        try {
            String data = null;
            for (String field : body.split("&")) {
                if (field.startsWith("data=")) {
                    data = URLDecoder.decode(field.substring(5), "UTF-8");
                }
            }
            JSONArray list = new JSONArray(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8));
            synchronized (DEVICES) {
                for (int i = 0; i < list.length(); i++) {
                    DEVICES.add(list.getJSONObject(i).toString());
                }
            }
            answer(http, 200, "{\"count\":" + list.length() + "}");
        } catch (JSONException | RuntimeException e) {
            answer(http, 400, "{\"error\":\"bad data\"}");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange http, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json");
        http.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}
