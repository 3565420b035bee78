// Stand-in for the privacy-policy server (res/values/servers.xml points RetrofitApi's privacy API here).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * GET /marketing/lorexcirrus.json answers the privacy info (links to the pages below, the consent
 * and withdrawal texts, the contact address); GET /privacy/en.html, fr.html and es.html answer
 * the policy pages; anything else is 404.
 */
public final class PrivacyServer {

    public static final int PORT = 18082;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    public static final String CONSENT = "I have read and agree to the privacy policy.";
    public static final String WITHDRAWAL = "Withdrawing consent removes your devices and media from this app.";
    public static final String CONTACT = "privacy@localhost";

    private static HttpServer sServer;

    private PrivacyServer() {
    }

    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        sServer.createContext("/marketing/lorexcirrus.json", http -> answer(http, 200, "application/json",
                "{\"privacyPolicyLink\":\"" + BASE + "privacy/en.html\","
                        + "\"privacyPolicyLinkFR\":\"" + BASE + "privacy/fr.html\","
                        + "\"privacyPolicyLinkES\":\"" + BASE + "privacy/es.html\","
                        + "\"privacyPolicyConsent\":\"" + CONSENT + "\","
                        + "\"privacyPolicyConsentWithdrawal\":\"" + WITHDRAWAL + "\","
                        + "\"privacyPolicyContactEmail\":\"" + CONTACT + "\"}"));
        sServer.createContext("/privacy/", PrivacyServer::page);
        sServer.start();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    private static void page(HttpExchange http) throws IOException {
        String name = http.getRequestURI().getPath().substring("/privacy/".length());
        if (!name.matches("(en|fr|es)\\.html")) {
            answer(http, 404, "text/plain", "not found");
            return;
        }
        answer(http, 200, "text/html", "<html><body><h1>Privacy policy (" + name.substring(0, 2)
                + ")</h1><p>This app keeps your devices and media on this phone.</p></body></html>");
    }

    private static void answer(HttpExchange http, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        http.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}
