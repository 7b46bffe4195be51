/*
 * Writes the current time and date into two text views and, once started, refreshes them on each
 * minute tick and on any clock or time zone change. Each update builds fresh formatters from the
 * current time24 flag and date format index, so the setters take effect at once. start and stop
 * must pair: the started flag prevents a double registration and prevents unregistering when
 * nothing is registered.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the time and date on two views and, while started, follows the minute.
 */
public final class ClockUpdater extends BroadcastReceiver {

    private final TextView time;
    private final TextView date;
    private boolean time24;
    private String dateFormat;
    private boolean started;

    /**
     * The date format is kept as a string index into DateFormats.PATTERNS and resolved on every
     * update.
     */
    public ClockUpdater(TextView time, boolean time24, TextView date, String dateFormatIndex) {
        this.time = time;
        this.time24 = time24;
        this.date = date;
        this.dateFormat = dateFormatIndex;
    }

    public void start() {
        if (!started) {
            started = true;
            // TIME_TICK arrives once a minute, and only to receivers registered in code like this
            // one.
            final IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            time.getContext().registerReceiver(this, filter);
        }
        // Updates even when already started, so the views are current at once rather than at the
        // next tick.
        update();
    }

    public void stop() {
        if (started) {
            started = false;
            time.getContext().unregisterReceiver(this);
        }
    }

    public void setTimeFormat(boolean time24) {
        this.time24 = time24;
        update();
    }

    public void setDateFormat(String index) {
        this.dateFormat = index;
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        final Date now = new Date();
        // The 12-hour form has no AM/PM marker and no leading zero, for example 9:05, while the
        // 24-hour form gives 09:05 or 21:05.
        time.setText(new SimpleDateFormat(time24 ? "HH:mm" : "h:mm").format(now));
        // An unparseable or out-of-range index falls back to the first pattern.
        date.setText(new SimpleDateFormat(DateFormats.getPattern(dateFormat)).format(now));
    }
}
