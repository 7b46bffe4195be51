/*
 * Checks the user against the gesture already saved before a new one can be created. The inherited
 * two-argument RecognizeState constructor loads the saved library and stroke count. On a match it
 * reports mode 1 and replaces the controller's state with a CreateGestureState. A wrong gesture
 * runs RecognizeState's final handleWrong, which also reports mode 1 because getMode is
 * overridden.
 */
package screen.gesture.learn;

import android.gesture.Gesture;

public final class ExistingGestureState extends RecognizeState {

    public ExistingGestureState(GestureOverlayController controller, GestureStateListener callback) {
        super(controller, callback);
    }

    @Override
    final void handleGesture(Gesture gesture) {
        // RecognizeState.handleGesture sends onGestureCompleted(gesture, 1) and clears the
        // message. Only after that does the state change.
        super.handleGesture(gesture);
        // From here on, drawn gestures are treated as a new gesture to record.
        this.controller.state = new CreateGestureState(this.controller, this.callback);
    }

    @Override
    final int getMode() {
        // Mode 1 tells the listener that the existing gesture is being checked, not recognized for
        // unlock (2) or created (0).
        return 1;
    }
}
