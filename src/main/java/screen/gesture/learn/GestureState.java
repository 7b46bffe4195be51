/*
 * Base for the steps of the gesture flow. It holds the controller whose state field it lives in
 * and the listener it reports to. By default, success calls onGestureCompleted and failure calls
 * onModeChanged, each with the subclass's getMode value (0 create, 1 existing, 2 recognize).
 * Subclasses supply the recognition test and may extend the handlers to update messages or switch
 * the controller's state.
 */
package screen.gesture.learn;

import android.gesture.Gesture;

public abstract class GestureState {
    /**
     * Passed along unchanged when one state creates the next, so every step reports to the same
     * listener.
     */
    protected GestureStateListener callback;
    final GestureOverlayController controller;

    public GestureState(GestureOverlayController controller, GestureStateListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    void handleGesture(Gesture gesture) {
        // Subclasses call super first, so the listener is told before any message change or state
        // switch.
        this.callback.onGestureCompleted(gesture, getMode());
    }

    void handleWrong() {
        this.callback.onModeChanged(getMode());
    }

    abstract boolean isRecognized(Gesture gesture);

    abstract int getMode();

}
