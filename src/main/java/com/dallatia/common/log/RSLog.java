/*
 * Logs at five levels through one synchronized write, which prints to logcat when init asked for
 * the console and appends a timestamped line to the open file writer. init closes any earlier
 * writer before opening the new file in append mode, so calling it again switches files and keeps
 * earlier lines. Until init, or after close or a failed open, only logcat receives lines. Output
 * is buffered, so lines reach the file on appenderFlush, on close or when the buffer fills.
 */
package com.dallatia.common.log;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: every line goes to logcat (when enabled at init) and, once init has named a
 * log folder, is appended to "<name>.log" there, the file that the log manager lists and zips.
 */
public final class RSLog {

    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the synchronized write.
     */
    private static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private static BufferedWriter sWriter;
    private static boolean sConsole = true;

    private RSLog() {
    }

    public static synchronized void init(Context context, String logName, String logPath, boolean console) {
        close();
        sConsole = console;
        File dir = new File(logPath);
        // A folder that cannot be made leaves sWriter null, so lines then go only to logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("RSLog", "cannot create log folder " + logPath);
            return;
        }
        try {
            sWriter = new BufferedWriter(new FileWriter(new File(dir, logName + ".log"), true));
        } catch (IOException e) {
            Log.e("RSLog", "cannot open log file", e);
        }
    }

    public static synchronized void appenderFlush() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException e) {
                Log.e("RSLog", "flush failed", e);
            }
        }
    }

    public static synchronized void close() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                Log.e("RSLog", "close failed", e);
            }
            sWriter = null;
        }
    }

    public static void v(String tag, String msg, Object... args) {
        write(Log.VERBOSE, "V", tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        write(Log.DEBUG, "D", tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        write(Log.INFO, "I", tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        write(Log.WARN, "W", tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        write(Log.ERROR, "E", tag, format(msg, args));
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        StringWriter trace = new StringWriter();
        if (t != null) {
            t.printStackTrace(new PrintWriter(trace));
        }
        write(Log.ERROR, "E", tag, format(msg, args) + "\n" + trace);
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message is taken as it is, so a '%' in it needs no escaping; a
        // null message becomes "null".
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    private static synchronized void write(int priority, String level, String tag, String msg) {
        if (sConsole) {
            Log.println(priority, tag, msg);
        }
        if (sWriter != null) {
            try {
                // Each line reads as time, level letter, tag and message, such as "W/Net: timeout"
                // after the time.
                sWriter.write(TIME_FORMAT.format(new Date()) + " " + level + "/" + tag + ": " + msg);
                sWriter.newLine();
            } catch (IOException e) {
                Log.e("RSLog", "write failed", e);
            }
        }
    }
}
