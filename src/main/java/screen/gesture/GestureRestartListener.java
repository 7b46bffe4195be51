/*
 * Gesture callbacks for GestureActivity. They forward every completed gesture to onGestureMatched,
 * whatever its state value. On each mode change they play the configured sound if a player exists,
 * and they add the recovery view once, if a recovery password is stored.
 */
package screen.gesture;

import android.gesture.Gesture;
import screen.gesture.learn.GestureStateListener;

public final class GestureRestartListener implements GestureStateListener {

    final GestureActivity activity;

    public GestureRestartListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureCompleted(Gesture gesture, int gestureState) {
        activity.onGestureMatched();
    }

    @Override
    public final void onModeChanged(int gestureState) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getSound(activity));
        }

        if (activity.recoveryView == null && SettingsActivity.getRecoveryPassword(activity) != null) {
            GestureActivity.addRecoveryView(activity);
        }
    }

}
