package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * String helpers: resource text, two-digit time units, blank removal and the import key.
 */
public class StringUtil {

    public static String getStringByResId(int resId) {
        return com.blankj.utilcode.util.Utils.getApp().getString(resId);
    }

    /**
     * A time unit with at least two digits: 5 gives "05", 12 gives "12".
     */
    public static String formatTimeUnit(int unit) {
        return String.format(Locale.US, "%02d", unit);
    }

    /**
     * Removes all whitespace (spaces, tabs, line breaks), so a JSON parameter logs on one line.
     */
    public static String replaceAllBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s+", "");
    }

    /**
     * The AES key shared by server and client: the MD5 of both tokens, 32 hex characters.
     */
    public static String createEncryptKey(String serverToken, String clientToken) {
        return EncryptUtils.encryptMD5ToString(serverToken + clientToken).toLowerCase(Locale.US);
    }
}
