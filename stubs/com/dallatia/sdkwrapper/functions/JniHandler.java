// Stand-in for the device SDK: a plain simulated recorder configured by recorder.properties.
package com.dallatia.sdkwrapper.functions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.callback.ThumbnailsCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class JniHandler {

    private static final int SUCCESS = 0;
    private static final int FAIL = -1;
    private static final int PARSE_JSON_ERROR = -3;
    private static final int DEVICE_NOT_FOUND = -4;
    private static final int SESSION_NOT_FOUND = -5;
    private static final int FILE_NOT_FOUND = -8;

    private static final Properties SETTINGS = load();
    private static final List<Recording> RECORDINGS = loadRecordings();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Device> DEVICES = new ConcurrentHashMap<>();
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();
    /** The recorder answers on its own thread, as the callers expect from the SDK. */
    private static final ExecutorService RECORDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "recorder");
        thread.setDaemon(true);
        return thread;
    });

    private static class Device {
        Object callback;
        boolean logined;
        final Map<String, String> params = new ConcurrentHashMap<>();
        /** Push service: access tokens issued (to the phone's token) and subscriptions ({Mobile, Filter}) by access token. */
        final Map<String, String> pushTokens = new ConcurrentHashMap<>();
        final Map<String, JSONObject> subscriptions = new ConcurrentHashMap<>();
        final FaceStore faces = new FaceStore(SETTINGS, snaps());
    }

    /** The snapped records: one at the start of each recording held. */
    private static List<FaceStore.Snap> snaps() {
        List<FaceStore.Snap> list = new ArrayList<>();
        for (Recording recording : RECORDINGS) {
            FaceStore.Snap snap = new FaceStore.Snap();
            snap.channel = recording.channel;
            snap.begin = recording.begin;
            snap.end = recording.end;
            list.add(snap);
        }
        return list;
    }

    private static class Recording {
        int channel;
        long begin;
        long end;
        int type;
    }

    private static class Session {
        long device;
        int channel;
        Object callback;
        long position;
        long since = System.currentTimeMillis();
        double speed = 1;
        final List<Long> members = new ArrayList<>();

        /**
         * Playback time is a clock, not a stream: the position plus the elapsed wall time times
         * the speed. For example, 1500 ms after moveTo(t, 2) it reads t + 3000, and at speed 0 it
         * stays at t.
         */
        long now() {
            return position + (long) ((System.currentTimeMillis() - since) * speed);
        }

        void moveTo(long time, double newSpeed) {
            position = time;
            since = System.currentTimeMillis();
            speed = newSpeed;
        }
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = JniHandler.class.getResourceAsStream("/com/dallatia/sdkwrapper/recorder.properties")) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /** For tests: replaces one setting of this recorder (null removes it) and returns what it was. */
    public static String putSetting(String key, String value) {
        // SETTINGS is one Properties for the whole process, shared by every device, so this call
        // and the 502, 505 and 361 branches below change what later logins and queries on any
        // device see.
        Object old = value == null ? SETTINGS.remove(key) : SETTINGS.setProperty(key, value);
        return (String) old;
    }

    private static String setting(String key, String fallback) {
        return SETTINGS.getProperty(key, fallback).trim();
    }

    private static int intSetting(String key, int fallback) {
        return Integer.parseInt(setting(key, String.valueOf(fallback)));
    }

    /** record.N = channel, begin, end, record type bits */
    private static List<Recording> loadRecordings() {
        List<Recording> list = new ArrayList<>();
        for (String key : new TreeSet<>(SETTINGS.stringPropertyNames())) {
            if (!key.startsWith("record.")) continue;
            String[] parts = SETTINGS.getProperty(key).split(",");
            try {
                Recording recording = new Recording();
                recording.channel = Integer.parseInt(parts[0].trim());
                recording.begin = parseTime(parts[1].trim());
                recording.end = parseTime(parts[2].trim());
                recording.type = Integer.parseInt(parts[3].trim());
                list.add(recording);
            } catch (ParseException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    static long parseTime(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }

    static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    private static JSONObject status(String status) {
        try {
            return new JSONObject().put("status", status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long newSession(long device, Object callback) {
        Session session = new Session();
        session.device = device;
        session.callback = callback;
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, session);
        return id;
    }

    private static boolean loggedIn(long deviceId) {
        Device device = DEVICES.get(deviceId);
        return device != null && device.logined;
    }

    private static List<Recording> recordings(int channel, long begin, long end, int recordType) {
        List<Recording> list = new ArrayList<>();
        for (Recording recording : RECORDINGS) {
            if (recording.channel == channel && recording.end > begin && recording.begin < end
                    && (recording.type & recordType) != 0) {
                list.add(recording);
            }
        }
        return list;
    }

    /** Writes a small solid image, the picture of the given channel. */
    private static int writePicture(String path, int channel) {
        if (path == null || path.isEmpty()) return FAIL;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // The picture is a 64 by 36 solid colour picked by channel modulo 8, so channels 0 and 8
        // look the same, in place of a frame from a camera.
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((channel % 8) / 8f, 0.5f, 0.7f));
        graphics.fillRect(0, 0, 64, 36);
        graphics.dispose();
        String format = path.toLowerCase().endsWith(".png") ? "png" : "jpg";
        try {
            return ImageIO.write(image, format, file) ? SUCCESS : FAIL;
        } catch (IOException e) {
            return FAIL;
        }
    }

    /** Draws one plain frame, the channel's colour and number, into the surface bound to the session, on the main thread. */
    private static void showFrame(long sessionId, int channel) {
        new Handler(Looper.getMainLooper()).post(() -> {
            OpenGLSurfaceView surface = OpenGLSurfaceView.findByPreviewId(sessionId);
            if (surface == null || !SESSIONS.containsKey(sessionId)) return;
            // One still frame is drawn once per start, with the channel's colour and number,
            // rather than a decoded video stream.
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(android.graphics.Color.HSVToColor(new float[]{(channel % 8) * 45f, 0.5f, 0.7f}));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(android.graphics.Color.WHITE);
            paint.setTextSize(48);
            canvas.drawText("CH" + (channel + 1), 24, 108, paint);
            surface.drawFrame(frame);
        });
    }

    public static String getSdkVersion() {
        return setting("sdk.version", "");
    }

    public static int rs_init_log(String param) {
        // The init and background calls here ignore their arguments, set up nothing and always
        // return SUCCESS.
        return SUCCESS;
    }

    public static int rs_init_log_ex(String param, Object callback) {
        return SUCCESS;
    }

    public static int rs_sdk_wrapper_init(String param) {
        return SUCCESS;
    }

    public static int rs_destroy_p2p_resource_enter_background() {
        return SUCCESS;
    }

    // ---- device ----

    public static long rs_create_device() {
        long id = NEXT_ID.getAndIncrement();
        DEVICES.put(id, new Device());
        return id;
    }

    /** Accepts the request; the result comes through the device callback, as from a real recorder. */
    public static int rs_device_login(long deviceId, String param, Object callback) {
        Device device = DEVICES.get(deviceId);
        if (device == null) return DEVICE_NOT_FOUND;
        JSONObject login;
        try {
            login = new JSONObject(param);
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        device.callback = callback;
        // Nothing goes over a network. Access is granted only when user and password equal the
        // user and password settings, which are empty strings when unset, and the answer comes
        // later on the recorder thread.
        boolean granted = setting("user", "").equals(login.optString("user"))
                && setting("password", "").equals(login.optString("password"));
        RECORDER.execute(() -> {
            if (!(device.callback instanceof DeviceCallback)) return;
            DeviceCallback deviceCallback = (DeviceCallback) device.callback;
            deviceCallback.connction_callback_process(status("connecting").toString());
            device.logined = granted;
            deviceCallback.connction_callback_process(status(granted ? "success" : "user or password error").toString());
            int type = intSetting("device.type", 0);
            if (granted && (type == 3 || type == 6)) {
                JSONArray channels = new JSONArray();
                for (int i = 0; i < intSetting("channels", 1); i++) {
                    try {
                        channels.put(new JSONObject().put("VLossState", 0));
                    } catch (JSONException ignored) {
                    }
                }
                deviceCallback.alarm_callback_process("MsgRemoteCHStatusReq", channels.toString());
            }
        });
        return SUCCESS;
    }

    public static int rs_device_logout(long deviceId) {
        Device device = DEVICES.get(deviceId);
        if (device == null) return DEVICE_NOT_FOUND;
        device.logined = false;
        return SUCCESS;
    }

    public static int rs_destroy_device(long deviceId) {
        return DEVICES.remove(deviceId) == null ? DEVICE_NOT_FOUND : SUCCESS;
    }

    public static int rs_reset_connection(long deviceId) {
        // Nothing is reconnected; only the device id is checked.
        return DEVICES.containsKey(deviceId) ? SUCCESS : DEVICE_NOT_FOUND;
    }

    /** The login response: HighType carries the device type in bits 8-11, other fields come from login.* */
    public static String rs_get_login_rsp(long deviceId) {
        if (!loggedIn(deviceId)) return null;
        try {
            int type = intSetting("device.type", 0);
            int channels = intSetting("channels", 1);
            JSONObject rsp = new JSONObject();
            rsp.put("HighType", 0x52530000 | (type << 8));
            rsp.put("DeviceName", setting("device.name", ""));
            rsp.put("ChannelNum", channels);
            rsp.put("AnalogChNum", type == 0 ? channels : 0);
            for (String key : SETTINGS.stringPropertyNames()) {
                if (key.startsWith("login.")) {
                    rsp.put(key.substring(6), new JSONTokener(SETTINGS.getProperty(key).trim()).nextValue());
                }
            }
            return rsp.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // ---- parameters ----

    /** param.<message>, and .<channel> where the type is a channel (below the operation codes, 800 and up). */
    private static String paramKey(JSONObject request) {
        int type = request.optInt("type");
        return "param." + request.optInt("message") + (type < 800 ? "." + type : "");
    }

    /** What was last stored under the key, else the file's value for it, else the file's value without the channel. */
    private static String stored(Device device, String key, String fallback) {
        String value = device.params.get(key);
        if (value == null) value = SETTINGS.getProperty(key, SETTINGS.getProperty(key.replaceFirst("^(\\w+\\.\\d+)\\..*", "$1")));
        return value != null ? value.trim() : fallback;
    }

    /** What rs_set_param last stored for this device, message and channel (else the type is the operation), first the file's. */
    public static String rs_query_param(long deviceId, String param) {
        Device device = DEVICES.get(deviceId);
        if (device == null || !device.logined) return "err";
        try {
            JSONObject request = new JSONObject(param);
            if (request.optInt("message") == 429 && request.optInt("type") == 900) return passThrough(device, request);
            return stored(device, paramKey(request), "err");
        } catch (JSONException e) {
            return "err";
        }
    }

    /** 429/900 carries a request {msgType, data} as its data: get<X> answers what set<X> last stored, PushService acts for the push service. */
    private static String passThrough(Device device, JSONObject request) throws JSONException {
        JSONObject inner = new JSONObject(request.optString("data", "{}"));
        String msgType = inner.optString("msgType");
        if (msgType.equals("PushService")) return pushService(device, inner.optJSONObject("data"));
        if (!msgType.startsWith("get")) return "err";
        String value = stored(device, "param.429." + msgType.substring(3), null);
        if (value == null) return "err";
        return new JSONObject().put("msgType", msgType).put("data", new JSONTokener(value).nextValue()).toString();
    }

    private static String pushService(Device device, JSONObject data) throws JSONException {
        if (data == null) return "err";
        String subType = data.optString("SubType");
        JSONObject answer = new JSONObject().put("SubType", subType);
        switch (subType) {
            case "GetAccessToken":
                if (data.optString("Token").isEmpty()) return "err";
                // The access token is a random UUID issued locally, with no push server involved.
                // It maps to the phone's token so that Subscribe can check the Mobile token.
                String accessToken = java.util.UUID.randomUUID().toString();
                device.pushTokens.put(accessToken, data.getString("Token"));
                answer.put("AccessToken", accessToken);
                break;
            case "Query":
                answer.put("Default", new JSONObject(setting("push.default", "{}")));
                JSONObject subscription = device.subscriptions.get(data.optString("Token"));
                if (subscription != null) answer.put("Filter", subscription.get("Filter"));
                break;
            case "Subscribe":
                JSONObject mobile = data.optJSONObject("Mobile");
                if (mobile == null || !device.pushTokens.containsKey(mobile.optString("Token"))) return "err";
                device.subscriptions.put(mobile.getString("Token"),
                        new JSONObject().put("Mobile", mobile).put("Filter", data.opt("Filter")));
                answer.put("Result", "ok");
                break;
            case "Unsubscribe":
                if (device.subscriptions.remove(data.optString("Token")) == null) return "err";
                device.pushTokens.remove(data.optString("Token"));
                answer.put("Result", "ok");
                break;
            default:
                return "err";
        }
        return new JSONObject().put("msgType", "PushService").put("data", answer).toString();
    }

    /** For tests: what rs_set_param last stored for the message, on any device (null if nothing). */
    private static final Map<Integer, String> LAST_SET = new ConcurrentHashMap<>();

    public static String lastSetParam(int message) {
        return LAST_SET.get(message);
    }

    public static int rs_set_param(long deviceId, String param, String value) {
        Device device = DEVICES.get(deviceId);
        if (device == null || !device.logined) return DEVICE_NOT_FOUND;
        if (value == null) return FAIL;
        try {
            JSONObject request = new JSONObject(param);
            int message = request.optInt("message");
            if (message == 429) {
                // {"msgType":"set<X>","data":{..}}: X is what get<X> answers afterwards.
                JSONObject set = new JSONObject(value);
                if (!set.optString("msgType").startsWith("set") || !set.has("data")) return PARSE_JSON_ERROR;
                device.params.put("param.429." + set.getString("msgType").substring(3), set.get("data").toString());
            } else {
                device.params.put(paramKey(request), value);
            }
            LAST_SET.put(message, value);
            // 502 holds the device name (Base64): the recorder keeps it, and the next login reports it.
            if (message == 502 && value.contains("DeviceName")) {
                String name = new JSONObject(value).getString("DeviceName");
                SETTINGS.setProperty("device.name", new String(java.util.Base64.getDecoder().decode(name), java.nio.charset.StandardCharsets.UTF_8));
                SETTINGS.setProperty("param.502", value);
            }
            // 505 with operation 800 sets the user's password: the next login takes it.
            if (request.optInt("message") == 505 && request.optInt("type") == 800) SETTINGS.setProperty("password", value);
            return SUCCESS;
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
    }

    /** Applies the request's data and answers with its msgType and the applied data, State "1". */
    public static int rs_start_async_set_json(long deviceId, String json, Object callback) {
        Device device = DEVICES.get(deviceId);
        if (device == null || !device.logined) return DEVICE_NOT_FOUND;
        final JSONObject answer;
        try {
            JSONObject request = new JSONObject(json);
            JSONObject data = request.optJSONObject("data");
            if (data == null) data = new JSONObject();
            if (request.optString("msgType").equals("activeSmarthome")) activeSmartHome(device, data);
            // Any msgType is accepted and answered with State "1". Only activeSmarthome changes
            // state that a later query reads.
            data.put("State", "1");
            answer = new JSONObject().put("msgType", request.optString("msgType")).put("data", data);
            device.params.put("json." + request.optString("msgType"), data.toString());
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        if (callback instanceof AsyncJsonCallback) {
            RECORDER.execute(() -> ((AsyncJsonCallback) callback).async_set_json_callback(answer.toString()));
        }
        return SUCCESS;
    }

    /** Binds ("bind", with User and ScreenStream) or unbinds the smart-home account that getSmarthomeInfo reports. */
    private static void activeSmartHome(Device device, JSONObject data) throws JSONException {
        JSONObject info = new JSONObject(stored(device, "param.429.SmarthomeInfo", "{}"));
        boolean bind = "bind".equals(data.optString("Command"));
        info.put("State", bind ? "actived" : "unactived").put("User", bind ? data.optString("User") : "");
        if (bind) info.put("ScreenStream", data.optInt("ScreenStream", 1));
        device.params.put("param.429.SmarthomeInfo", info.toString());
    }

    /** The command's state (per channel where one is sent) starts from the file's remote.<command>, takes the fields sent, and is answered. */
    public static int rs_remote_test(long deviceId, int command, String json, Object callback) {
        Device device = DEVICES.get(deviceId);
        if (device == null || !device.logined) return DEVICE_NOT_FOUND;
        if (command == 309) return formatHdd(device, json, callback);
        final JSONObject state;
        try {
            JSONObject sent = new JSONObject(json);
            String key = "remote." + command + (sent.has("channel") ? "." + sent.getInt("channel") : "");
            state = new JSONObject(stored(device, key, "{}"));
            for (java.util.Iterator<String> it = sent.keys(); it.hasNext(); ) {
                String name = it.next();
                state.put(name, sent.get(name));
            }
            device.params.put(key, state.toString());
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        if (callback instanceof RemoteTestCallback) {
            RECORDER.execute(() -> ((RemoteTestCallback) callback).remoteTestCallback(command, state.toString()));
        }
        return SUCCESS;
    }

    /** Formats the disks of HddBitmap (bit i, i + 8 for a hard disk) in the stored param.503: progress, then State 0. */
    private static int formatHdd(Device device, String json, Object callback) {
        final List<String> answers = new ArrayList<>();
        try {
            int bitmap = new JSONObject(json).getInt("HddBitmap");
            JSONArray disks = new JSONArray(stored(device, "param.503", "[]"));
            for (int i = 0; i < disks.length(); i++) {
                JSONObject disk = disks.getJSONObject(i);
                // Formatting is instant. Each chosen disk gets HddState 2 and a free size equal to
                // its total size, with fixed reports of 50 and then 100 per disk. Bitmap 0x101,
                // for example, picks disk 0 when it is a plain disk and disk 0 or 8 when HddType
                // is 1.
                if ((bitmap >> (disk.optInt("HddType") == 1 ? i + 8 : i) & 1) == 0) continue;
                disk.put("HddState", 2).put("HddFreeSize", disk.optInt("HddTotalSize"));
                answers.add("{\"HddNO\":" + i + ",\"Process\":50,\"State\":1}");
                answers.add("{\"HddNO\":" + i + ",\"Process\":100,\"State\":0}");
            }
            if (answers.isEmpty()) return FAIL;
            device.params.put("param.503", disks.toString());
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        if (callback instanceof RemoteTestCallback) {
            RECORDER.execute(() -> answers.forEach(answer -> ((RemoteTestCallback) callback).remoteTestCallback(309, answer)));
        }
        return SUCCESS;
    }

    public static int rs_send_simple_command(long deviceId, int message, int type, String data) {
        received("rs_send_simple_command " + message + " " + type + " " + data);
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        try {
            // 890/615 asks for a newer firmware, 361 installs it; both only where the login's ControlBit allows HTTP upgrade.
            if (message == 890 && type == 615 && httpUpgradeSupported()) {
                alarm(deviceId, "MsgGetRemoteParam", new JSONObject().put("OldVersion", setting("firmware.version", ""))
                        .put("NewVersion", setting("firmware.new", "")).put("message", setting("firmware.note", "")));
            } else if (message == 361) {
                if (!httpUpgradeSupported()) return FAIL;
                boolean newer = !setting("firmware.version", "").equals(setting("firmware.new", ""));
                SETTINGS.setProperty("firmware.version", setting("firmware.new", ""));
                alarm(deviceId, "MsgFtpUpgradeAlarm", new JSONObject().put("status", newer ? 1 : 0));
            }
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        return SUCCESS;
    }

    private static boolean httpUpgradeSupported() {
        int controlBit = intSetting("login.ControlBit", 0);
        return (controlBit & (1 << 13 | 1 << 25)) != 0;
    }

    private static void alarm(long deviceId, String type, JSONObject param) {
        Device device = DEVICES.get(deviceId);
        RECORDER.execute(() -> {
            if (device.callback instanceof DeviceCallback) ((DeviceCallback) device.callback).alarm_callback_process(type, param.toString());
        });
    }

    /** Control commands that the recorder received, oldest first (what a recorder would act on). */
    private static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    public static List<String> receivedCommands() {
        return RECEIVED;
    }

    private static void received(String command) {
        RECEIVED.add(command);
    }

    public static int rs_ptz_control(long deviceId, String param) {
        // The PTZ command is only logged in receivedCommands; nothing moves, and the answer
        // depends only on the login.
        received("rs_ptz_control " + param);
        return loggedIn(deviceId) ? SUCCESS : DEVICE_NOT_FOUND;
    }

    /** Reports the stand-in recorder on this machine, then null for the end of the search. */
    public static int rs_search_device(String param, Object callback) {
        if (!(callback instanceof OnlineDeviceCallback)) return FAIL;
        long id = newSession(-1, callback);
        RECORDER.execute(() -> {
            OnlineDeviceCallback online = (OnlineDeviceCallback) callback;
            try {
                int type = intSetting("device.type", 0);
                String[] names = {"DVR", "MVR", "INTEL", "NVR", "IPC", "", "MDVR"};
                online.online_search_callback(new JSONObject()
                        .put("device name", setting("device.name", ""))
                        .put("device type", type < names.length ? names[type] : "")
                        .put("ip", "127.0.0.1")
                        .put("media port", setting("media.port", "9000"))
                        .put("p2p id", new JSONTokener(setting("login.p2pId", "\"\"")).nextValue()).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            online.online_search_callback(null);
        });
        return (int) id;
    }

    // ---- live ----

    public static long rs_start_preview(long deviceId, String param, Object callback) {
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        int channel;
        try {
            channel = new JSONObject(param).getInt("channel");
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        if (channel < 0 || channel >= intSetting("channels", 1)) return FAIL;
        long id = newSession(deviceId, callback);
        SESSIONS.get(id).channel = channel;
        if (callback instanceof PreviewCallback) {
            RECORDER.execute(() -> {
                for (String status : new String[]{"start open stream", "open stream success", "network frame arrieved"}) {
                    if (SESSIONS.containsKey(id)) ((PreviewCallback) callback).preview_callback(status(status).toString());
                }
            });
        }
        showFrame(id, channel);
        return id;
    }

    public static int rs_stop_preview(long sessionId) {
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }

    public static int rs_switch_stream_type(long sessionId, String param) {
        // Stream switching, sound, fisheye and talk calls only log the command and check the
        // session. No audio or video changes.
        received("rs_switch_stream_type " + param);
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static int rs_capture_picture(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        try {
            return writePicture(new JSONObject(param).optString("picture name"), session.channel);
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
    }

    /** Writes the cover picture and a recording file that notes what it holds. */
    public static int rs_start_record(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        try {
            JSONObject request = new JSONObject(param);
            String picture = request.optString("picture name");
            if (!picture.isEmpty()) writePicture(picture, session.channel);
            File file = new File(request.getString("file name"));
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("channel " + session.channel + " from " + formatTime(session.now()) + "\n");
            }
            return SUCCESS;
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        } catch (IOException e) {
            return FAIL;
        }
    }

    public static int rs_stop_record(long sessionId) {
        // The recording file holds the single line written at start; stopping writes nothing more
        // and leaves the session open.
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static int rs_open_sound(long sessionId) {
        received("rs_open_sound " + sessionId);
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static int rs_close_sound(long sessionId) {
        received("rs_close_sound " + sessionId);
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static int rs_set_fishsye_mode(long sessionId, int mode) {
        received("rs_set_fishsye_mode " + mode);
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static int rs_fisheye_ptz_control(long sessionId, String command) {
        received("rs_fisheye_ptz_control " + command);
        return SESSIONS.containsKey(sessionId) ? SUCCESS : SESSION_NOT_FOUND;
    }

    public static long rs_start_talk_to_channel(long deviceId, String param, Object callback) {
        received("rs_start_talk_to_channel " + param);
        // A talk session carries no audio, and its callback is stored but never called.
        return loggedIn(deviceId) ? newSession(deviceId, callback) : DEVICE_NOT_FOUND;
    }

    public static long rs_start_talk_to_device(long deviceId, String param, Object callback) {
        received("rs_start_talk_to_device " + param);
        return loggedIn(deviceId) ? newSession(deviceId, callback) : DEVICE_NOT_FOUND;
    }

    public static int rs_stop_talk(long sessionId) {
        received("rs_stop_talk " + sessionId);
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }

    // ---- record search ----

    /** Reports each day of the asked month that holds a recording, as {"day": "N"}, then null. */
    public static long rs_search_record_by_month(long deviceId, String param, Object callback) {
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        final Calendar month = Calendar.getInstance();
        final JSONObject request;
        try {
            request = new JSONObject(param);
            Matcher matcher = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(request.getString("time"));
            if (!matcher.find()) return PARSE_JSON_ERROR;
            month.clear();
            month.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, 1);
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        long id = newSession(deviceId, callback);
        RECORDER.execute(() -> {
            if (!(callback instanceof PlaybackCallback)) return;
            long begin = month.getTimeInMillis();
            month.add(Calendar.MONTH, 1);
            TreeSet<Integer> days = new TreeSet<>();
            for (Recording recording : recordings(request.optInt("channel"), begin, month.getTimeInMillis(), request.optInt("record type"))) {
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(Math.max(recording.begin, begin));
                while (day.getTimeInMillis() < Math.min(recording.end, month.getTimeInMillis())) {
                    days.add(day.get(Calendar.DAY_OF_MONTH));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                    day.set(Calendar.HOUR_OF_DAY, 0);
                    day.set(Calendar.MINUTE, 0);
                    day.set(Calendar.SECOND, 0);
                }
            }
            for (int day : days) {
                if (!SESSIONS.containsKey(id)) return;
                ((PlaybackCallback) callback).month_callback("{\"day\":\"" + day + "\"}");
            }
            if (SESSIONS.containsKey(id)) ((PlaybackCallback) callback).month_callback(null);
        });
        return id;
    }

    /** Reports each recording in the asked span with index, type, size and "begin - end", then null. */
    public static long rs_search_record_by_day(long deviceId, String param, Object callback) {
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        final List<Recording> found;
        try {
            JSONObject request = new JSONObject(param);
            found = recordings(request.getInt("channel"), parseTime(request.getString("begin time")),
                    parseTime(request.getString("end time")), request.optInt("record type"));
        } catch (JSONException | ParseException e) {
            return PARSE_JSON_ERROR;
        }
        long id = newSession(deviceId, callback);
        RECORDER.execute(() -> {
            if (!(callback instanceof PlaybackCallback)) return;
            for (int i = 0; i < found.size(); i++) {
                if (!SESSIONS.containsKey(id)) return;
                Recording recording = found.get(i);
                try {
                    ((PlaybackCallback) callback).day_callback(new JSONObject()
                            .put("index", String.valueOf(i))
                            .put("type", String.valueOf(recording.type))
                            .put("size", String.valueOf((recording.end - recording.begin) / 1000))
                            .put("time", formatTime(recording.begin) + " - " + formatTime(recording.end)).toString());
                } catch (JSONException ignored) {
                }
            }
            if (SESSIONS.containsKey(id)) ((PlaybackCallback) callback).day_callback(null);
        });
        return id;
    }

    public static int rs_stop_search_record(long sessionId) {
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }

    // ---- playback ----

    /** Plays from the first recording in the asked span; without one it reports "record no data". */
    public static long rs_start_remote_playback(long deviceId, String param, Object callback) {
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        final List<Recording> found;
        long begin;
        int channel;
        try {
            JSONObject request = new JSONObject(param);
            channel = request.getInt("channel");
            begin = parseTime(request.getString("begin time"));
            found = recordings(channel, begin, parseTime(request.getString("end time")), request.optInt("record type"));
        } catch (JSONException | ParseException e) {
            return PARSE_JSON_ERROR;
        }
        long id = newSession(deviceId, callback);
        Session session = SESSIONS.get(id);
        session.channel = channel;
        session.moveTo(found.isEmpty() ? begin : Math.max(begin, found.get(0).begin), 1);
        if (callback instanceof JniCallback) {
            RECORDER.execute(() -> {
                String[] statuses = found.isEmpty() ? new String[]{"start open stream", "record no data"}
                        : new String[]{"start open stream", "open stream success", "network frame arrieved"};
                for (String status : statuses) {
                    if (SESSIONS.containsKey(id)) ((JniCallback) callback).setParam(status(status).toString());
                }
            });
        }
        if (!found.isEmpty()) showFrame(id, channel);
        return id;
    }

    public static long rs_start_local_playback(String param, Object callback) {
        try {
            File file = new File(new JSONObject(param).getString("file name"));
            if (!file.isFile()) return FILE_NOT_FOUND;
            long id = newSession(-1, callback);
            // The file is not read: playback time starts at its last-modified time and runs at
            // normal speed.
            SESSIONS.get(id).moveTo(file.lastModified(), 1);
            return id;
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
    }

    public static String rs_get_file_time(String name) {
        File file = new File(name);
        // The file time is the last-modified time of the file, not a time read from its contents.
        return file.isFile() ? formatTime(file.lastModified()) : null;
    }

    public static int rs_stop_playback(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        for (long member : session.members) SESSIONS.remove(member);
        return SUCCESS;
    }

    public static String rs_get_current_time(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? null : formatTime(session.now());
    }

    public static long rs_get_current_time_millisecond(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? 0 : session.now();
    }

    public static int rs_seek_by_time(long sessionId, String time) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        try {
            session.moveTo(parseTime(time), session.speed);
            for (long member : session.members) {
                if (SESSIONS.containsKey(member)) SESSIONS.get(member).moveTo(session.position, session.speed);
            }
            return SUCCESS;
        } catch (ParseException e) {
            return FAIL;
        }
    }

    /** "normal", "pause", "stop", "N times faster", "N times slower", "single frame" (one second on, then paused). */
    public static int rs_set_play_mode(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        String mode;
        try {
            mode = new JSONObject(param).getString("operation type");
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        long now = session.now();
        Matcher matcher = Pattern.compile("(\\d+) times (faster|slower)").matcher(mode);
        if (matcher.matches()) {
            int factor = Integer.parseInt(matcher.group(1));
            session.moveTo(now, matcher.group(2).equals("faster") ? factor : 1.0 / factor);
        } else if (mode.equals("normal")) {
            session.moveTo(now, 1);
        } else if (mode.equals("pause") || mode.equals("stop")) {
            session.moveTo(now, 0);
        } else if (mode.equals("single frame")) {
            session.moveTo(now + 1000, 0);
        } else {
            return FAIL;
        }
        for (long member : session.members) {
            if (SESSIONS.containsKey(member)) SESSIONS.get(member).moveTo(session.position, session.speed);
        }
        return SUCCESS;
    }

    public static long rs_start_sync_playback(String param) {
        try {
            JSONArray sessions = new JSONObject(param).getJSONArray("sess");
            long id = newSession(-1, null);
            for (int i = 0; i < sessions.length(); i++) {
                rs_sync_playback_add_session(id, sessions.getJSONObject(i).getLong("session"));
            }
            return id;
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
    }

    public static int rs_sync_playback_add_session(long syncId, long sessionId) {
        Session sync = SESSIONS.get(syncId);
        Session member = SESSIONS.get(sessionId);
        if (sync == null || member == null) return SESSION_NOT_FOUND;
        if (sync.members.isEmpty()) sync.moveTo(member.now(), member.speed);
        if (!sync.members.contains(sessionId)) sync.members.add(sessionId);
        return SUCCESS;
    }

    public static int rs_sync_playback_del_session(long syncId, long sessionId) {
        Session sync = SESSIONS.get(syncId);
        if (sync == null) return SESSION_NOT_FOUND;
        sync.members.remove(sessionId);
        SESSIONS.remove(sessionId);
        return SUCCESS;
    }

    // ---- thumbnails ----

    /** Lists the recordings of the span ("day search"), then writes one picture per recording ("thumbnail search"), then null. */
    public static long rs_start_playback_thumbnails(long deviceId, String param, Object callback) {
        if (!loggedIn(deviceId)) return DEVICE_NOT_FOUND;
        final List<Recording> found;
        final String directory;
        final int channel;
        try {
            JSONObject request = new JSONObject(param);
            channel = request.getInt("channel");
            directory = request.getString("file directory");
            found = recordings(channel, parseTime(request.getString("begin time")),
                    parseTime(request.getString("end time")), request.optInt("record type"));
        } catch (JSONException | ParseException e) {
            return PARSE_JSON_ERROR;
        }
        long id = newSession(deviceId, callback);
        if (!(callback instanceof ThumbnailsCallback)) return id;
        ThumbnailsCallback thumbnails = (ThumbnailsCallback) callback;
        RECORDER.execute(() -> {
            try {
                JSONArray list = new JSONArray();
                for (int i = 0; i < found.size(); i++) {
                    list.put(new JSONObject().put("index", i)
                            .put("time", formatTime(found.get(i).begin) + " - " + formatTime(found.get(i).end)));
                }
                thumbnails.thumbnailsCallback(new JSONObject().put("callback type", "day search").put("detail info", list).toString());
                for (int i = 0; i < found.size() && SESSIONS.containsKey(id); i++) {
                    String path = new File(directory, "thumbnail_" + id + "_" + i + ".jpg").getPath();
                    if (writePicture(path, channel) != SUCCESS) continue;
                    thumbnails.thumbnailsCallback(new JSONObject().put("callback type", "thumbnail search").put("file name", path)
                            .put("detail info", new JSONArray().put(new JSONObject().put("index", i))).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            thumbnails.thumbnailsCallback(null);
        });
        return id;
    }

    public static int rs_stop_playback_thumbnails(long sessionId) {
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }

    /** Answers "thumbnail delete" with a status per asked index. */
    public static int rs_delete_playback_thumbnails(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        final JSONArray result = new JSONArray();
        try {
            JSONArray indexes = new JSONObject(param).getJSONArray("index");
            for (int i = 0; i < indexes.length(); i++) {
                // Every asked index is answered "success", and no thumbnail file is deleted.
                result.put(new JSONObject().put("index", indexes.getInt(i)).put("status", "success"));
            }
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
        if (session.callback instanceof ThumbnailsCallback) {
            RECORDER.execute(() -> {
                try {
                    ((ThumbnailsCallback) session.callback).thumbnailsCallback(new JSONObject()
                            .put("callback type", "thumbnail delete").put("detail info", result).toString());
                } catch (JSONException ignored) {
                }
            });
        }
        return SUCCESS;
    }

    public static long rs_start_local_playback_thumbnails(String param, Object callback) {
        try {
            return new File(new JSONObject(param).getString("file name")).isFile() ? newSession(-1, callback) : FILE_NOT_FOUND;
        } catch (JSONException e) {
            return PARSE_JSON_ERROR;
        }
    }

    public static int rs_input_local_playback_time(long sessionId, long time) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        // The time is taken as given, with no check against the file, and playback is paused
        // there.
        session.moveTo(time, 0);
        return SUCCESS;
    }

    public static int rs_stop_local_playback_thumbnails(long sessionId) {
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }

    // ---- face parameters ----

    public static long rs_start_human_face_param(long deviceId, Object callback) {
        return loggedIn(deviceId) ? newSession(deviceId, callback) : DEVICE_NOT_FOUND;
    }

    public static int rs_send_human_face_param(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) return SESSION_NOT_FOUND;
        Device device = DEVICES.get(session.device);
        if (device == null) return DEVICE_NOT_FOUND;
        device.params.put("face", param);
        final String reply;
        try {
            reply = device.faces.apply(param);
        } catch (JSONException | RuntimeException e) {
            return PARSE_JSON_ERROR;
        }
        Object callback = session.callback;
        if (callback instanceof FaceIntelligenceCallback) {
            RECORDER.execute(() -> ((FaceIntelligenceCallback) callback).face_param_callback(reply));
        }
        return SUCCESS;
    }

    public static int rs_stop_human_face_param(long sessionId) {
        return SESSIONS.remove(sessionId) == null ? SESSION_NOT_FOUND : SUCCESS;
    }
}
