package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions, and marks that the code records, into files in AppUtil.CRASH_DIR
 * (which LogUtil collects), then hands the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        saveCrashInfo2File("thread: " + thread.getName() + "\n" + writer);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Saves the text to a new file crash-&lt;time&gt;.log.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveCrashInfo2File(String info) {
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        String path = AppUtil.CRASH_DIR + "crash-" + time + ".log";
        if (FileUtils.createOrExistsDir(AppUtil.CRASH_DIR) && FileIOUtils.writeFileFromString(path, info)) {
            RSLog.e(TAG, "crash info saved: " + path);
            return path;
        }
        return null;
    }
}
