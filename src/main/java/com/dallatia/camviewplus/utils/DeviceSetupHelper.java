/*
 * Holds device-setup helpers that format dates and times, look up language and time-zone entries
 * from string-array resources, build GMT offset strings, and pick a city from a bundled time-zone
 * JSON asset. init must run before the other lookups. It loads both arrays and creates the single
 * static SimpleDateFormat that getDateString and getTimeString re-pattern on every call. Until
 * init runs, those fields are null. getTimeZoneId reads the asset through getJson and may first
 * swap an "Etc" name for a zone found through the telephony service.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.icu.util.TimeZone;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.data.TimeZoneInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

public class DeviceSetupHelper {

    /**
     * getModel returns the raw int that getDateString compares against its dateMode argument.
     */
    public enum DateMode {
        date_mode_0(0),
        date_mode_1(1),
        date_mode_2(2);

        public int getModel() {
            return model;
        }

        private final int model;

        DateMode(int model) {
            this.model = model;
        }
    }

    public enum TimeMode {
        time_mode_0(0),
        time_mode_1(1);

        public int getModel() {
            return model;
        }

        private final int model;

        TimeMode(int model) {
            this.model = model;
        }
    }

    /**
     * A null calendar returns null, and an unmatched mode returns the empty string. Each branch
     * sets the shared formatter's pattern, then formats cal's time. The span of 0 passed to
     * TimeUtils adds no offset, so cal's own instant is printed.
     */
    public static String getDateString(int dateMode, Calendar cal) {
        String mDateStr = "";

        if (cal == null) {
            return null;
        }

        if (DateMode.date_mode_0.getModel() == dateMode) {
            mDateFormat.applyPattern("MM/dd/yyyy");
            mDateStr = TimeUtils.getString(cal.getTime(), mDateFormat, 0, 1000 * 60 * 60);
        } else if (DateMode.date_mode_1.getModel() == dateMode) {
            mDateFormat.applyPattern("yyyy-MM-dd");
            mDateStr = TimeUtils.getString(cal.getTime(), mDateFormat, 0, 1000 * 60 * 60);
        } else if (DateMode.date_mode_2.getModel() == dateMode) {
            mDateFormat.applyPattern("dd/MM/yyyy");
            mDateStr = TimeUtils.getString(cal.getTime(), mDateFormat, 0, 1000 * 60 * 60);
        }
        return mDateStr;
    }

    /**
     * time_mode_0 gives 24-hour HH:mm:ss. time_mode_1 gives 12-hour hh:mm:ss followed by the
     * locale's AM/PM marker.
     */
    public static String getTimeString(int timeMode, Calendar cal) {
        String mDateStr = "";

        if (cal == null) {
            return null;
        }

        if (TimeMode.time_mode_0.getModel() == timeMode) {
            mDateFormat.applyPattern("HH:mm:ss");
            mDateStr = TimeUtils.getString(cal.getTime(), mDateFormat, 0, 1000 * 60 * 60);
        } else if (TimeMode.time_mode_1.getModel() == timeMode) {
            mDateFormat.applyPattern("hh:mm:ss aa");
            mDateStr = TimeUtils.getString(cal.getTime(), mDateFormat, 0, 1000 * 60 * 60);
        }
        return mDateStr;
    }

    private static final String TAG = "DeviceSetupHelper";

    /**
     * Set only by init and shared by every static method here.
     */
    private static String[] mTimeZoneAr;
    private static String[] mLanguesArr;
    private static SimpleDateFormat mDateFormat;

    public static void init(Context context) {
        mLanguesArr = context.getResources().getStringArray(R.array.Wizard_Language);
        mTimeZoneAr = context.getResources().getStringArray(R.array.Wizard_timeZone);

        mDateFormat = new SimpleDateFormat();
    }

    /**
     * Any index outside the array, including a negative one, returns the empty string instead of
     * throwing.
     */
    public static String getLangues(int which) {
        if (which >= 0 && which < getLanguesArr().length) {
            return getLanguesArr()[which];
        } else {
            return "";
        }
    }

    /**
     * Performs a linear, case-sensitive search and returns the first matching index. Returns -1
     * when timeZoneStr is null or not in the array.
     */
    public static int getTimeZone(String timeZoneStr) {
        int result = -1;
        for (int i = 0; i < getTimeZoneArr().length; i++) {
            if (timeZoneStr != null && timeZoneStr.equals(getTimeZoneArr()[i])) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static String[] getLanguesArr() {
        return mLanguesArr;
    }

    public static String[] getTimeZoneArr() {
        return mTimeZoneAr;
    }

    /**
     * Converts milliseconds to whole minutes, truncating toward zero, then writes the sign,
     * two-digit hours and two-digit minutes. For example, -19800000 ms is -330 minutes, giving
     * sign '-', 330/60 = 5 and 330%60 = 30. That yields "GMT-05:30" with both flags true, or
     * "-0530" with both false.
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, long offsetMillis) {
        long offsetMinutes = offsetMillis / 1000 / 60;
        char sign;
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        } else {
            sign = '+';
        }

        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads value with zeros up to count digits; longer numbers are appended unpadded. For
     * example, 7 becomes "07" and 123 stays "123".
     */
    private static void appendNumber(StringBuilder builder, int count, long value) {
        String string = Long.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * @param context Context
     * @param cityName cityName
     * @param region region
     * @return String
     */
    public static String getTimeZoneId(Context context, String cityName, String region) {
        // On non-CDMA phones at API 28 and above, a name starting with "Etc" is replaced with the
        // first canonical location zone ID matching the network country and the device's current
        // raw offset. If no such zone is found, the original name is kept.
        if (cityName.startsWith("Etc")) {
            TelephonyManager tm = (TelephonyManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA && Build.VERSION.SDK_INT >= 28) {
                TelephonyManager telephonyManager = ((TelephonyManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE));
                String simCurrentCountryISO = telephonyManager.getNetworkCountryIso();
                Set<String> set = TimeZone.getAvailableIDs(
                        TimeZone.SystemTimeZoneType.CANONICAL_LOCATION,
                        simCurrentCountryISO,
                        TimeZone.getDefault().getRawOffset());
                RSLog.e(TAG, "city name: %s", set);
                if (set != null && set.size() > 0) {
                    cityName = (String) set.toArray()[0];
                }
            }
        }
        // The asset is parsed as a JSON object whose keys are regions, each mapping to an array of
        // TimeZoneInfo entries.
        String strJson = getJson(context, "TimeZone.json");

        JsonParser jsonParser = new JsonParser();

        JsonObject obj = jsonParser.parse(strJson).getAsJsonObject();

        JsonArray jsonArray = obj.getAsJsonArray(region);

        Gson gson = new Gson();

        List<TimeZoneInfo> list = new ArrayList<>();

        // Returns cityName as soon as an entry in the region's array has that exact city name.
        // Otherwise it falls back to the first entry's city.
        if (jsonArray != null) {
            for (JsonElement j : jsonArray) {
                TimeZoneInfo person = gson.fromJson(j, new TypeToken<TimeZoneInfo>() {
                }.getType());
                list.add(person);
                if (cityName.equals(person.getCityName())) {
                    return cityName;
                }
            }
        }

        return list.get(0).getCityName();
    }

    /**
     * Reads the asset as UTF-8 line by line and joins the lines with no separators. On IOException
     * it prints the stack trace and returns whatever was read so far.
     */
    private static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName),"utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
