/*
 * Passes every message straight to android.util.Log at info, debug or error level, without
 * filtering or formatting.
 */
package com.dordazo.Utils;

import android.util.Log;

/**
 * The app's log calls, written to android.util.Log under the caller's tag.
 */
public class Logger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
