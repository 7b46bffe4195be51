package screen.gesture.learn;

import android.gesture.Gesture;

/**
 * Checks the current gesture, then switches the controller to creating a new one. Reports mode 1.
 */
public final class ExistingGestureState extends RecognizeState {
    final GestureOverlayController controller3;

    public ExistingGestureState(GestureOverlayController controller, GestureStateListener callback) {
        super(controller, callback);
        this.controller3 = controller;
    }

    @Override
    final void handleGesture(Gesture gesture) {
        super.handleGesture(gesture);
        // Runs after the callback, so any state the callback set is overwritten here.
        this.controller3.state = new CreateGestureState(this.controller3, this.callback);
    }

    @Override
    final int getMode() {
        return 1;
    }
}
