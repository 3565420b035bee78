package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.reflect.Type;

/**
 * Every fromJson overload logs and returns null on a JsonSyntaxException, so callers must
 * null-check the result. Other runtime exceptions are not caught and reach the caller.
 */
public class GsonUtil {
    private static final String TAG = "GsonUtil";

    /**
     * 将json字符串解析成实体类
     *
     * @param str        字符串
     * @param modelClass 实体类
     * @return 实体类
     */
    public static <T> T fromJson(String str, Class<T> modelClass) {
        try {
            return GsonUtils.getGson().fromJson(str, modelClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // The raw input goes to the Bugly log so the payload that failed to parse is kept with
            // crash reports.
            BuglyLog.e(TAG, str);
            return null;
        }
    }


    /**
     * 将json字符串解析成实体类
     *
     * @param element    jsonElement
     * @param modelClass 实体类
     * @return 实体类
     */
    public static <T> T fromJson(JsonElement element, Class<T> modelClass) {
        try {
            return GsonUtils.getGson().fromJson(element, modelClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Gson returns null for a null element without throwing, so this line only runs with a
            // non-null element.
            BuglyLog.e(TAG, element.toString());
            return null;
        }
    }


    /**
     * 将json字符串解析成实体类
     *
     * @param element    jsonElement
     * @param modelType 实体类
     * @return 实体类
     */
    public static <T> T fromJson(JsonElement element, Type modelType) {
        try {
            return GsonUtils.getGson().fromJson(element, modelType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            BuglyLog.e(TAG, element.toString());
            return null;
        }
    }


    /**
     * 将json字符串解析成实体类
     *
     * @param str       字符串
     * @param modelType 实体类
     * @return 实体类
     */
    public static <T> T fromJson(String str, Type modelType) {
        try {
            return GsonUtils.getGson().fromJson(str, modelType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            BuglyLog.e(TAG, str);
            return null;
        }

    }

    /**
     * 将实体类解析成json字符串
     *
     * @param t   实体类
     * @param <T> 实体类范型
     * @return json字符串
     */
    public static <T> String toJson(T t) {
        // The shared Gson from GsonUtils serializes here too, so output matches what the fromJson
        // overloads read.
        return GsonUtils.getGson().toJson(t);
    }

}
