/*
 * Builds US-locale SimpleDateFormat instances with a given time zone, falling back to the
 * "MM/dd/yyyy HH:mm:ss" pattern when the given pattern is null or empty.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    /**
     * Each call returns a fresh formatter, so no two callers share one formatter's state.
     */
    public static SimpleDateFormat createFormat(final String format, final TimeZone timeZone) {
        final SimpleDateFormat ret = TextUtils.isEmpty(format)
                ? new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                : new SimpleDateFormat(format, Locale.US);
        ret.setTimeZone(timeZone);
        return ret;
    }

    public static TimeZone defaultTimeZone() {
        return TimeZone.getDefault();
    }

}
