/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.LogUtils (library not served): debug and
 * error lines to android.util.Log, written only while debug is on.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";
    private static volatile boolean sDebug;

    private LogUtils() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String message) {
        if (sDebug) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (sDebug) {
            Log.e(TAG, message);
        }
    }
}
