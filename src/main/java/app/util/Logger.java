package app.util;

import android.util.Log;

/**
 * The app's one logging home: debug logging by tag and message.
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** An analytics-style event; there is no analytics backend, so it is logged at info level. */
    public static void logEvent(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
