/*
 * Receives results from the gesture states. mode is the reporting state's getMode value: 0 when
 * creating, 1 when checking the existing gesture, 2 when recognizing.
 */
package screen.gesture.learn;

import android.gesture.Gesture;

public interface GestureStateListener {
    void onGestureCompleted(Gesture gesture, int mode);
    void onModeChanged(int mode);
}
