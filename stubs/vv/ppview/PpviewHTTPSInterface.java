// Stand-in for the VV push client (outside code the tree names but does not hold): posts each relation request as JSON to the push server that setSvr names (HTTPS on port 443, else HTTP) and hands the answer to the callback on the main thread.
package vv.ppview;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import vv.tool.c2sgsonclass.HTTPSRet;
import vv.tool.c2sgsonclass.RelationUpdateBean;

public class PpviewHTTPSInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private OnC2sPusherCallback callback;
    private String host;
    private int port;
    private String appKey;
    private String appPass;

    public interface OnC2sPusherCallback {
        void on_c2s_pusher_relation_callback(HTTPSRet httpsRet);
    }

    public void SetOnC2sPusherCallback(OnC2sPusherCallback callback) {
        this.callback = callback;
    }

    /** The server's certificate; null trusts the system's. */
    public void setCer(String cer) {
    }

    public void setSvr(String host, int port, String appKey, String appPass) {
        this.host = host;
        this.port = port;
        this.appKey = appKey;
        this.appPass = appPass;
    }

    public void c2s_pusher_relation_add(String token, String devId, int chlId, String name) {
        JsonObject body = request("push.relation.do_add", token);
        body.addProperty("dev_id", devId);
        body.addProperty("chl_id", chlId);
        body.addProperty("name", name);
        send(body);
    }

    public void c2s_pusher_relation_remove(String token, String devId, int chlId) {
        JsonObject body = request("push.relation.do_remove", token);
        body.addProperty("dev_id", devId);
        body.addProperty("chl_id", chlId);
        send(body);
    }

    public void c2s_pusher_relation_update(String token, ArrayList<RelationUpdateBean.Devices> devices) {
        JsonObject body = request("push.relation.do_update", token);
        body.add("devices", GSON.toJsonTree(devices));
        send(body);
    }

    public void c2s_pusher_relation_getList(String token, int pageNo, int pageSize) {
        JsonObject body = request("push.relation.do_get_list", token);
        body.addProperty("page_no", pageNo);
        body.addProperty("page_size", pageSize);
        send(body);
    }

    private JsonObject request(String api, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("api", api);
        body.addProperty("app_key", appKey);
        body.addProperty("app_pass", appPass);
        body.addProperty("token", token);
        return body;
    }

    private void send(final JsonObject body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HTTPSRet ret = post(body.toString());
                final OnC2sPusherCallback cb = callback;
                if (cb != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.on_c2s_pusher_relation_callback(ret);
                        }
                    });
                }
            }
        }, "PpviewHTTPS").start();
    }

    private HTTPSRet post(String json) {
        HTTPSRet ret = new HTTPSRet();
        HttpURLConnection connection = null;
        try {
            URL url = new URL((port == 443 ? "https" : "http") + "://" + host + ":" + port + "/");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            ret.code = connection.getResponseCode();
            InputStream in = ret.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
            }
            ret.retJson = buffer.toString("UTF-8");
            JsonObject answer = new JsonParser().parse(ret.retJson).getAsJsonObject();
            if (answer.has("code")) {
                ret.code = answer.get("code").getAsInt();
            }
            if (answer.has("msg")) {
                ret.msg = answer.get("msg").getAsString();
            }
        } catch (Exception e) {
            if (ret.retJson == null) {
                ret.code = -1;
            }
            ret.msg = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return ret;
    }
}
