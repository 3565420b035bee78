/*
 * Forwards calls to the common log library's RSLog class of the same name, keeping the same tag
 * and message. Every level, v, d, i, w and e, has a plain form and a varargs form that passes args
 * on as given. e also has a form that carries a Throwable. Callers can pass a tag from anywhere
 * without checking it first, since the null guard lives here.
 */
package com.dallatia.camviewplus.utils;

/**
 * Wrapper over com.dallatia.common.log.RSLog. Every call with a null tag is dropped silently. A
 * null message is passed through.
 */
public class RSLog {

    public static void v(String tag, String msg) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.v(tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        if (tag == null) return;
        com.dallatia.common.log.RSLog.v(tag, msg, args);
    }


    public static void d(String tag, String msg) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.d(tag, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        if (tag == null) return;
        com.dallatia.common.log.RSLog.d(tag, msg, args);
    }


    public static void i(String tag, String msg) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.i(tag,msg);
    }

    public static void i(String tag, String msg, Object... args) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.i(tag, msg, args);
    }


    public static void w(String tag, String msg) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.w(tag, msg);
    }
    public static void w(String tag, String msg, Object... args) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.w(tag, msg, args);
    }


    public static void e(String tag, String msg) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.e(tag, msg);
    }


    public static void e(String tag, String msg, Object... args) {
        if (tag == null) return;
        com.dallatia.common.log.RSLog.e(tag, msg, args);
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        if(tag == null) return;
        com.dallatia.common.log.RSLog.e(tag, t, msg, args);
    }



}
