/*
 * Gesture callbacks for GestureActivity. They finish the activity with RESULT_OK as soon as the
 * controller reports a completed gesture, whatever its state value, and on each mode change they
 * play the configured sound if a player exists.
 */
package screen.gesture;

import android.app.Activity;
import android.gesture.Gesture;
import screen.gesture.learn.GestureStateListener;

public final class GestureFinishListener implements GestureStateListener {

    final GestureActivity activity;

    public GestureFinishListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureCompleted(Gesture gesture, int gestureState) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onModeChanged(int gestureState) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getSound(activity));
        }
    }

}
