/*
 * Listens for the sticky battery-changed broadcast on the view's context and turns each one into a
 * percentage and a charging flag for BatteryView. start and stop must pair: the started flag stops
 * a second start from registering twice and stops a stop without a start from unregistering.
 */
package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Follows the battery level while started and shows it on the view.
 */
public final class BatteryController extends BroadcastReceiver {

    public final BatteryView view;
    private boolean started;

    public BatteryController(BatteryView view) {
        this.view = view;
    }

    public void start() {
        if (!started) {
            started = true;
            // registerReceiver returns the last sticky battery intent, so the view gets a level at
            // once instead of waiting for the next change.
            final Intent sticky = view.getContext().registerReceiver(this,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                onReceive(view.getContext(), sticky);
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            view.getContext().unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        // Scales to percent, so level 150 on scale 200 gives 75, and a scale of 0 or less leaves
        // the raw level. Only CHARGING counts as charging; FULL does not.
        view.setLevel(scale > 0 ? level * 100 / scale : level,
            status == BatteryManager.BATTERY_STATUS_CHARGING);
    }
}
