/*
 * Static helpers for the app's storage layout, media file naming, native SDK log setup, locale
 * lookups, screen density, binary ability strings and device-name checks. The path constants are
 * built once when the class loads and are shared by initFileDir, deleteFileDir and the media-path
 * builders. Media file names join the device key, device name, channel key and channel name with
 * the "%^%" separator, then add a timestamp, so the fields can be split apart again with
 * fileSeparatorRegex. isValidDeviceName rejects names containing that separator, which keeps the
 * split unambiguous.
 */
package com.dallatia.camviewplus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    public static final String fileSeparator = "%^%";
    /**
     * Regex form of fileSeparator, with '^' escaped so it matches literally in String.split or
     * Pattern.
     */
    public static final String fileSeparatorRegex = "%\\^%";
    public static final String fileSeparatorSpritRegex = "/";
    /**
     * Evaluated when the class loads, so DallaTiaApplication.getInstance() must already return the
     * application before any member of AppUtil is touched. The value ends with a separator, and
     * the directory constants below append to it.
     */
    public static final String dataFilePath = DallaTiaApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator;
    public static final String imagesPath = dataFilePath + "images" + File.separator;
    public static final String videoPath = dataFilePath + "video" + File.separator;
    public static final String videoCoverPath = videoPath + "cover" + File.separator;
    public static final String imageWirelessPath = dataFilePath + "wireless" + File.separator;
    public static final String logPath = dataFilePath + "log" + File.separator;
    public static final String tempPath = dataFilePath + "temp" + File.separator;
    public static final String faceIntelligencePath = dataFilePath + "faceIntelligence" + File.separator;
    public static final String shareTempPath;
    public static final String qrCodePath;
    public static final String logTempPath;
    // Folder for storing crash logs
    public static final String CRASH_DIR;
    static {
        // Each of these four paths uses the external app cache or data path when PathUtils returns
        // a non-empty one, and otherwise falls back to internal storage under dataFilePath.
        shareTempPath = (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath()) ? PathUtils.getExternalAppCachePath() : dataFilePath) + File.separator + "share" + File.separator;
        qrCodePath = (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath()) ? PathUtils.getExternalAppCachePath() : dataFilePath) + File.separator + "qrCode" + File.separator;
        logTempPath = (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath()) ? PathUtils.getExternalAppCachePath() : dataFilePath) + File.separator + "logTemp" + File.separator;
        CRASH_DIR = (!TextUtils.isEmpty(PathUtils.getExternalAppDataPath()) ? PathUtils.getExternalAppDataPath() : dataFilePath) + File.separator + "crash" + File.separator;
    }

    /**
     * Cached screen density. 0 means not yet read; getDensity fills it on first use and never
     * refreshes it afterwards.
     */
    public static float sDensity = 0f;

    public static void gotoAppSettingPage(Context con) {
        Intent localIntent = new Intent();
        // NEW_TASK is required because con may be a non-Activity context, such as the application,
        // and starting an activity from one of those needs this flag.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", con.getPackageName(), null));
        con.startActivity(localIntent);
    }

    public static String getGroupChannelCountString(String groupName, int channelCount) {
        return groupName + "(" + channelCount + ")";
    }

    /**
     * Creates every media, log and temp directory if it is absent. It must run before any path
     * from getMediaFilePath is written to, because those paths assume the directories exist.
     */
    public static void initFileDir() {
        FileUtils.createOrExistsDir(imagesPath);
        FileUtils.createOrExistsDir(imageWirelessPath);
        FileUtils.createOrExistsDir(videoPath);
        FileUtils.createOrExistsDir(videoCoverPath);
        FileUtils.createOrExistsDir(logPath);
        FileUtils.createOrExistsDir(tempPath);
        FileUtils.createOrExistsDir(faceIntelligencePath);
        FileUtils.createOrExistsDir(qrCodePath);
        FileUtils.createOrExistsDir(shareTempPath);
        FileUtils.createOrExistsDir(logTempPath);
    }

    /**
     * Empties the listed directories but keeps the directories themselves, so initFileDir need not
     * run again afterwards. qrCodePath and shareTempPath are not in this list.
     */
    public static void deleteFileDir() {
        FileUtils.deleteAllInDir(imagesPath);
        FileUtils.deleteAllInDir(imageWirelessPath);
        FileUtils.deleteAllInDir(videoPath);
        FileUtils.deleteAllInDir(videoCoverPath);
        FileUtils.deleteAllInDir(logPath);
        FileUtils.deleteAllInDir(tempPath);
        FileUtils.deleteAllInDir(faceIntelligencePath);
        FileUtils.deleteAllInDir(logTempPath);
    }

    public static void initRSNetLog() {
        JSONObject json = new JSONObject();
        try {
            json.put("directory", logPath);
            // 2 * 1024 * 1024 = 2097152 bytes, a 2 MiB log size limit passed to the native layer.
            json.put("max size", 2 * 1024 * 1024);
            json.put("enable p2p log", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as a string even if a put failed, because the exception is only
        // printed.
        JniHandler.rs_init_log(json.toString());
    }

    public static void initSdkWrapper(String oemType) {
        JSONObject json = new JSONObject();
        try {
            json.put("oem type", oemType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JniHandler.rs_sdk_wrapper_init(json.toString());
    }

    public static void initRSLogEx() {
        JSONObject json = new JSONObject();
        try {
            json.put("directory", logPath);
            json.put("max size", 2 * 1024 * 1024);
            json.put("enable p2p log", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same configuration as initRSNetLog, but sent through the rs_init_log_ex entry point with
        // a null second argument.
        JniHandler.rs_init_log_ex(json.toString(), null);
    }

    private static String getMediaFileName(String type, String filePrefix) {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int mon = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("_");
        if (mon < 10) {
            sb.append("0");
        }
        sb.append(mon);
        sb.append("_");
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        sb.append("_");
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append("_");
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        sb.append("_");
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);

        String fileName = sb.toString();

        String fileTemp = filePrefix.trim();
        if (type.equals("VIDEO")) {
            return fileTemp + fileName + ".mp4";
        } else if (type.equals("IMAGE")) {
            return fileTemp + fileName + ".jpg";
        } else if (type.equals("VIDEOCOVER")) {
            return fileTemp + fileName + ".jpg";
        } else {
            return "";
        }
    }

    /**
     * Builds prefix + millisecond timestamp + extension. For example, prefix "P" with timestamp
     * 1234 and type "IMAGE" gives "P1234.jpg". Unknown types give "". filePrefix must be non-null
     * because it is trimmed.
     */
    private static String getMediaFileNameByStamp(String type, String filePrefix, long timeStamp) {
        String fileTemp = filePrefix.trim();
        if (type.equals("VIDEO")) {
            return fileTemp + timeStamp + ".mp4";
        } else if (type.equals("IMAGE")) {
            return fileTemp + timeStamp + ".jpg";
        } else if (type.equals("VIDEOCOVER")) {
            return fileTemp + timeStamp + ".jpg";
        } else {
            return "";
        }
    }

    /**
     * 当前是否有设备支持GoogleHome
     *
     * @return true:有设备支持GoogleHome,false:没有
     */
    public static boolean haveDeviceSupportGoogleHome() {
        // Reads the shared device list and returns true at the first device reporting Google Home
        // support; an empty list gives false.
        List<RSDevice> list = DeviceRepostiory.INSTANCE.getList();
        for (RSDevice device:list){
            if (device.isSupportGoogleHome()){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a two-slot array. For "VIDEO", [0] is the .mp4 path and [1] is the matching .jpg
     * cover path. For "IMAGE", only [0] is set and [1] stays null; for any other type, both slots
     * are null.
     */
    public static String[] getMediaFilePath(RSChannel channel, String type) {

        String[] filePath = new String[2];

        RSDevice device = channel.getmDevice();
        ChannelModel channelModel = channel.getModel();
        DeviceModel deviceModel = device.getModel();

        String devName = deviceModel.getDevName();
        Pattern p = Pattern.compile("/");
        Matcher m = p.matcher(devName);
        // A '/' would create a subdirectory in the file path, so it is replaced with '%' in the
        // device name. isValidDeviceName applies the same replacement when it checks a name.
        if (m.find()) {
            devName = m.replaceAll("%");
        }

        StringBuilder filePrefixBuilder = new StringBuilder();

        filePrefixBuilder.append(deviceModel.getPrimaryKey());
        filePrefixBuilder.append(fileSeparator);
        filePrefixBuilder.append(devName);
        filePrefixBuilder.append(fileSeparator);
        filePrefixBuilder.append(channelModel.getPrimaryKey());
        filePrefixBuilder.append(fileSeparator);
        filePrefixBuilder.append(channelModel.getChannelName());
        filePrefixBuilder.append(fileSeparator);

        // Example: device key "12", name "A/B", channel key "3", channel name "CH1" give the
        // prefix "12%^%A%B%^%3%^%CH1%^%".
        String filePrefix = filePrefixBuilder.toString();

        // A single timestamp is shared by the video and its cover, so the two names differ only in
        // directory and extension and can be paired later.
        long timeStamp = System.currentTimeMillis();

        String fileName = getMediaFileNameByStamp(type, filePrefix, timeStamp);

        if (type.equals("VIDEO")) {
            String fileCoverName = getMediaFileNameByStamp("VIDEOCOVER", filePrefix, timeStamp);
            filePath[0] = videoPath + fileName;
            filePath[1] = videoCoverPath + fileCoverName;
        } else if (type.equals("IMAGE")) {
            filePath[0] = imagesPath + fileName;
        }

        return filePath;
    }

    /**
     * Variant for a prefix the caller already built. Unlike the channel overload, it also accepts
     * "VIDEOCOVER" and returns a single path, or "" for an unknown type.
     */
    public static String getMediaFilePath(String filePrefix, String type) {
        String fileName = getMediaFileNameByStamp(type, filePrefix, System.currentTimeMillis());
        if (type.equals("VIDEO")) {
            return videoPath + fileName;
        } else if (type.equals("IMAGE")) {
            return imagesPath + fileName;
        } else if (type.equals("VIDEOCOVER")) {
            return videoCoverPath + fileName;
        } else {
            return "";
        }
    }

    public static String getMediaWirelessFilePath(RSChannel channel, String type) {
        RSDevice device = channel.getmDevice();
        ChannelModel channelModel = channel.getModel();
        DeviceModel deviceModel = device.getModel();

        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(deviceModel.getPrimaryKey());
        nameBuilder.append("_");
        nameBuilder.append(channelModel.getChannelNO());

        // The name is device key + "_" + channel number with no timestamp, for example "12_3".
        // Each new image for the same channel therefore gets the same path and replaces the
        // earlier one.
        String fileName = nameBuilder.toString();

        if (type.equals("VIDEO")) {
            // 无线的不做录象
        } else if (type.equals("IMAGE")) {
            return imageWirelessPath + fileName + ".jpg";
        } else if (type.equals("VIDEOCOVER")) {
            // 无线的不做录象
        }
        // Only "IMAGE" produces a path; "VIDEO", "VIDEOCOVER" and any other type reach this "".
        return "";
    }

    public static <T> T checkNotNull(
            final @Nullable T reference, final String errorMessage) {
        if (reference == null) {
            // Fails fast with the caller's message instead of letting a later dereference fail
            // without context.
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * byte数组合并
     *
     * @param buf1 数组1
     * @param buf2 数组2
     * @return buf ,byte[]
     */
    public static byte[] bytesMerger(byte[] buf1, byte[] buf2) {
        // Result is buf1 followed by buf2. Either argument being null throws a
        // NullPointerException when its length is read.
        byte[] buf3 = new byte[buf1.length + buf2.length];
        System.arraycopy(buf1, 0, buf3, 0, buf1.length);
        System.arraycopy(buf2, 0, buf3, buf1.length, buf2.length);
        return buf3;
    }

    /**
     * 用来将long类型的字节变为32个byte字节存储，前面空白用"0"填充
     *
     * @param abilitySet long
     * @return byte[32]
     */
    public static byte[] long2Bytes(long abilitySet) {
        // Output is ASCII '0'/'1' characters, most significant bit first. For example, 5 gives
        // "101", which is padded to 29 '0' bytes followed by "101". A value needing more than 32
        // bits, which includes any negative long (64 chars), matches neither branch, so all 32
        // bytes are left as zero bytes rather than '0' characters.
        String binaryAbility = Long.toBinaryString(abilitySet);
        byte[] abilityBytes = new byte[32];
        byte[] temp = binaryAbility.getBytes();
        int length = binaryAbility.length();
        int index = 0;
        if (length < 32) {
            int gap = 32 - length;
            for (int i = 0; i < gap; i++) {
                abilityBytes[i] = (byte) '0';
            }
            index = gap;
            for (int i = 0; i < length; i++) {
                abilityBytes[index] = temp[i];
                index++;
            }
        } else if (length == 32) {
            index = 0;
            while (index < 8) {
                abilityBytes[index] = (byte) '0';
                index++;
            }
            index = 0;
            // With exactly 32 digits, this copy overwrites all 32 slots, including the 8 set just
            // above.
            for (int i = 0; i < length; i++) {
                abilityBytes[index] = temp[i];
                index++;
            }
        }
        return abilityBytes;
    }

    /**
     * 根据解析出来的32字节数组，判断对应的chanel是否支持对应的能力
     *
     * @param index     channel index
     * @param abilities 能力数组
     * @return boolean
     */
    public static boolean checkChannelAbility(int index, byte[] abilities) {
        if (abilities == null) {
            return false;
        }
        // index counts from the least significant bit, so index 0 reads abilities[31]. With the
        // array for 5 ("…101"), index 0 and index 2 are true and index 1 is false. index must be
        // 0..31, or the array access throws.
        return abilities[32 - index - 1] == (byte) '1';
    }

    /**
     * Get pixel value according to the device screen resolution
     */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // density 2.75 and dp 10 give 27.5 + 0.5 = 28.
        return (int) (getDensity(context) * dp + 0.5);
    }

    /**
     * Get screen density
     */
    public static float getDensity(Context context) {
        // The 0 sentinel means the density is read from the display only once per process.
        if (sDensity == 0.0f) {
            sDensity = getDisplayMetrics(context).density;
        }
        return sDensity;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay()
               .getMetrics(dm);
        return dm;
    }

    /**
     * Whether the requested screen orientation is portrait
     *
     * @param activity Activity
     */
    public static boolean isOrientationPortrait(Activity activity) {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static String toBinary(int number, int length) {
        // 1 << length is a '1' followed by length zeros, so substring(1) leaves length zeros to
        // pad with. For example, number 5 and length 8 give "00000" + "101" = "00000101". A number
        // already at least length digits long is returned unpadded.
        String baseStr = Integer.toBinaryString(1 << length)
                                .substring(1);
        String numberStr = Integer.toBinaryString(number);
        return numberStr.length() < length ? baseStr.substring(numberStr.length()) + numberStr
                : numberStr;
    }

    public static String getLocaleLanguage() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 7.0有多语言设置获取顶部的语言
            locale = LocaleList.getDefault()
                               .get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Produces strings such as "en-US". When the locale has no country, the result ends in
        // "-", for example "en-".
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
    }

    public static String getSysLanguageSend2Web() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 7.0有多语言设置获取顶部的语言
            locale = LocaleList.getDefault()
                               .get(0);
        } else {
            locale = Locale.getDefault();
        }
        List<String> support = new ArrayList<>();
        support.add("en");
        support.add("es");
        support.add("fr");

        String language = locale.getLanguage();

        // Only English, Spanish and French are passed through. Any other language, for example
        // "de", is reported as "en".
        if (support.contains(language)) {
            return language;
        }
        return "en";
    }

    /**
     * format to 1hour2min3sec
     */
    public static String getTimeSize(int timeSize) {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "1hour2min5sec". Zero
        // parts are skipped, so 60 gives "1min" and 0 gives an empty string.
        int seconds = timeSize % 60;
        int minutes = (timeSize / 60) % 60;
        int hours = (timeSize / 60) / 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append("hour");
        }
        if (minutes > 0) {
            sb.append(minutes);
            sb.append("min");
        }
        if (seconds > 0) {
            sb.append(seconds);
            sb.append("sec");
        }
        return sb.toString();
    }

    /**
     * 对字符串进行Base64编码
     *
     * @param str str to be encoded
     * @return Base64后的字符串
     */
    public static String Base64Encode(String str) throws UnsupportedEncodingException {
        // NO_WRAP keeps the encoded output on one line with no line breaks, and Base64Decode uses
        // the same flag.
        String result = android.util.Base64.encodeToString(str.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        return result;
    }

    /**
     * 对Base64编码后的字符串进行解码
     *
     * @param str base64 str to be decoded
     * @return str after decode
     */
    public static String Base64Decode(String str) throws UnsupportedEncodingException {
        byte[] bytes = android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
        String result = new String(bytes, "UTF-8");
        return result;
    }

    public static String getUniqueID() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * 判断网络是否可用
     *
     * @param context context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Requires an active network that reports itself as connected and whose state is
                // CONNECTED; any missing piece gives false.
                return info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static int getDbVersionFromFile(File file) throws Exception {
        //8bits - > 1 byte
        RandomAccessFile randomFile = new RandomAccessFile(file, "r");
        try {
            // Reads the 4 bytes at offset 60 as a big-endian int, the default ByteBuffer order. If
            // the file ends before these bytes, the unread bytes stay zero and lower the result; a
            // file of 60 bytes or less returns 0.
            randomFile.seek(60);
            byte[] bytes = new byte[4];
            randomFile.read(bytes, 0, 4);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return buffer.getInt();
        } finally {
            randomFile.close();
        }
    }

    public static boolean isLanguageChanged(Activity activity) {
        // compare language to decide whether to clear data
        String nowLanguage = AppUtil.getLocaleLanguage();
        String lastLanguage = SharePreferenceUtil.getString(activity, "lastLanguage", "");
        // file has no data,return false
        if (TextUtils.isEmpty(lastLanguage)) {
            SharePreferenceUtil.setString(activity, "lastLanguage", nowLanguage);
            return false;
        }
        if (lastLanguage.equals(nowLanguage)) return false;
        // language has changed,return true;
        SharePreferenceUtil.setString(activity, "lastLanguage", nowLanguage);
        return true;
    }

    /**
     * 验证设备名称是否合法，是否包含非法字符，是否超出长度限制
     */
    public static boolean isValidDeviceName(String name) {
        if (name == null || name.length() <= 0) {
            return false;
        }
        // Length is measured in bytes of the platform default charset, not in characters. In
        // UTF-8, 11 three-byte characters (33 bytes) pass, while 12 (36 bytes) fail.
        if (name.getBytes().length > 33) {
            return false;
        }
        // 非法字符%^%
        Pattern pattern = Pattern.compile("%\\^%");
        Matcher matcher = pattern.matcher(name);
        if (matcher.find()) {
            return false;
        }
        // 检查当前目录是否存在跳转问题
        pattern = Pattern.compile("/");
        matcher = pattern.matcher(name);
        if (matcher.find()) {
            name = matcher.replaceAll("%");
        }
        // After the same '/' to '%' swap that getMediaFilePath applies, the name must be unchanged
        // by canonical resolution. This rejects names such as "." or "..", which resolve to a
        // different final path component.
        File testFileDir = new File(name);
        try {
            String canonicalPath = testFileDir.getCanonicalFile()
                                              .getName();
            return canonicalPath.equals(name);
        } catch (IOException e) {
            // 会抛出异常
            return false;
        }
    }

    /**
     * 获取当前语言
     */
    public static String getLanguage() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 7.0有多语言设置获取顶部的语言
            locale = LocaleList.getDefault()
                               .get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    public static String sqliteEscape(String keyWord) {
        // '/' must be doubled first; if it were escaped later, the '/' characters added by the
        // other replacements would be doubled too. '/' works as the escape only where the LIKE
        // clause names it as ESCAPE, and "'" is doubled for SQL string literals.
        keyWord = keyWord.replace("/", "//");
        keyWord = keyWord.replace("'", "''");
        keyWord = keyWord.replace("[", "/[");
        keyWord = keyWord.replace("]", "/]");
        keyWord = keyWord.replace("%", "/%");
        keyWord = keyWord.replace("&", "/&");
        keyWord = keyWord.replace("(", "/(");
        keyWord = keyWord.replace(")", "/)");
        return keyWord;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns "" when no running process has this process's pid.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Resulting layout size: 10 or more gives 16, 7 to 9 gives 9, 5 to 6 gives 6, 2 to 4 gives 4,
     * and 1 or less gives 1. The last test reaches 1 only through size <= 1, because larger sizes
     * are handled earlier.
     */
    public static int getShowView(int size) {
        int show = 4;
        if (size > 9) {
            show = 16;
        }else if (size > 6 && size <=9){
            show = 9;
        }else if (size > 4 & size <= 6){
            show = 6;
        }else if (size > 4 || size <= 1){
            show = 1;
        }

        return show;
    }
}
