/*
 * Builds the lock screen as a window added straight to the WindowManager, and takes it down again.
 * lock inflates the locker layout, wires the clock, battery and wallpaper into it, picks gesture
 * or swipe unlocking, adds the panel, and only then turns input and updates on. unlock undoes
 * these steps. lockerPanel doubles as the showing flag: it is non-null while the screen is up.
 */
package screen.gesture;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.util.Views;
import qlocker.common.battery.BatteryController;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockUpdater;
import screen.gesture.editor.EditorActivity;

/**
 * The lock screen: a full-screen panel over everything, unlocked by a gesture when the gesture
 * lock is on and a gesture is saved, else by a swipe.
 */
final class Locker {
    final Context mContext;
    SoundPlayer mPlayer;
    private RelativeLayout lockerPanel;
    private LockMode mode;
    private ClockUpdater clock;
    private BatteryController battery;

    Locker(Context context) {
        mContext = context;
    }

    /** Builds the lock screen from the current settings and shows it, unless it is showing. */
    void lock() {
        // Screen-off can arrive again while the lock screen is showing, and this check keeps a
        // second window from being added.
        if (lockerPanel != null) {
            return;
        }
        mPlayer = SoundPlayer.create(mContext);

        final View background = Views.inflate(LayoutResources.locker, mContext);
        clock = EditorActivity.setupClockViews(background);
        // setupBattery may return null, which is why start and stop both check battery.
        battery = EditorActivity.setupBattery((RelativeLayout) background);
        BackgroundActivity.loadBackground((PhotoView) background.findViewById(IdResources.background));

        lockerPanel = new RelativeLayout(mContext);
        // Gesture mode needs both the setting and a saved gesture; with the setting on but no
        // gesture saved, swipe mode is used.
        if (SettingsActivity.getSettings(mContext).getBoolean("enable_gesture", false)
                && SettingsActivity.isRecoveryEnabled(mContext)) {
            mode = new GestureLockMode(this, lockerPanel, background);
        } else {
            mode = new SwipeLockMode(this, lockerPanel, background);
        }

        // Full screen, over every app; before Android 8 that window type did not exist.
        getWindowManager().addView(lockerPanel, new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR));
        // Input and updates start only after the window has been added.
        mode.setInputEnabled(true);
        clock.start();
        if (battery != null) {
            battery.start();
        }
    }

    /** Turns input off and removes the lock screen. */
    void unlock() {
        // Must follow a lock call, since mode, clock and lockerPanel all come from it.
        mode.setInputEnabled(false);
        clock.stop();
        if (battery != null) {
            battery.stop();
        }
        getWindowManager().removeView(lockerPanel);
        // Clearing the panel lets the next lock build a fresh screen.
        lockerPanel = null;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
