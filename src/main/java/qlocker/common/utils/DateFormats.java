/*
 * Lists the date patterns the lock screen offers and maps a string index to one of them, falling
 * back to the first pattern.
 */
package qlocker.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date formats the lock screen offers. A stored index picks one of PATTERNS.
 */
public final class DateFormats {

    static final String[] PATTERNS = {
        "EEEE, MMMM d", "EEE, MMM d", "d MMMM yyyy", "MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd"
    };

    /** Today's date in each format, for the spinner. */
    public static String[] getFormats(Context context) {
        final Date now = new Date();
        final String[] samples = new String[PATTERNS.length];
        for (int i = 0; i < PATTERNS.length; i++) {
            // Uses the default locale, the same one ClockUpdater formats with, so each sample
            // matches what the clock shows for that index.
            samples[i] = new SimpleDateFormat(PATTERNS[i]).format(now);
        }
        return samples;
    }

    static String getPattern(String index) {
        try {
            // Both NumberFormatException and ArrayIndexOutOfBoundsException are runtime
            // exceptions, so null, "abc" or "9" all give the first pattern.
            return PATTERNS[Integer.parseInt(index)];
        } catch (RuntimeException e) {
            return PATTERNS[0];
        }
    }
}
