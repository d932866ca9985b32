/*
 * Static wrapper over android.util.Log that forwards a call only when its level is at or above a
 * global threshold. When a throwable is given, it adds the stack trace.
 */
package com.parse;

import android.util.Log;

public class PLog {

    public static final int LOG_LEVEL_NONE = Integer.MAX_VALUE;

    /**
     * Starts at Integer.MAX_VALUE, above every android.util.Log level, so nothing prints until
     * setLogLevel lowers it. For example, setLogLevel(Log.WARN) lets only w and e through.
     */
    private static int logLevel = LOG_LEVEL_NONE;

    private static void log(int level, String tag, String msg, Throwable tr) {
        if (level >= logLevel) {
            if (tr == null) {
                Log.println(level, tag, msg);
            } else {
                // The stack trace goes on a new line after the message, inside the same println
                // call.
                Log.println(level, tag, msg + '\n' + Log.getStackTraceString(tr));
            }
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        PLog.logLevel = logLevel;
    }
}
