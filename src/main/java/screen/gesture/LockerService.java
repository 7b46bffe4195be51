/*
 * Keeps a Locker for as long as the service runs and calls its lock on every screen-off broadcast.
 * The receiver is registered in onCreate and unregistered in onDestroy, so it lives exactly as
 * long as the service does.
 */
package screen.gesture;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the locker is enabled and shows the lock screen each time the screen turns off.
 */
public class LockerService extends Service {

    Locker locker;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            locker.lock();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locker = new Locker(this);
        // SCREEN_OFF is delivered only to receivers registered in code, which is why the service
        // must keep running.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started and stopped.
        return null;
    }
}
