// Stand-in for mars xlog's Log (not served): the called member, handed on to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
