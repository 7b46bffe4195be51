/*
 * Checks a drawn gesture against a library and an expected stroke count through
 * GestureStore.isGestureMatch. The short constructor uses the saved library and count with the
 * title "Draw current gesture". CreateGestureState uses the long one with its temp library to
 * confirm a new gesture. Success reports onGestureCompleted with getMode (2 here) and clears the
 * message. Failure reports onModeChanged and shows a retry message. The state itself never
 * replaces controller.state, so after a success it stays in place unless a subclass switches it.
 */
package screen.gesture.learn;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

class RecognizeState extends GestureState {
    private GestureLibrary library;
    private int strokeCount;

    public RecognizeState(GestureOverlayController controller, GestureStateListener callback) {
        // Both values are read through GestureStore's caches, so a RecognizeState built after
        // saveGesture sees the new gesture.
        this(controller, callback, GestureStore.getLibrary(controller.gestureOverlay.getContext()), GestureStore.getSavedStrokeCount(controller.gestureOverlay.getContext()), "Draw current gesture");
    }

    public RecognizeState(GestureOverlayController controller, GestureStateListener callback, GestureLibrary library, int strokes, String title) {
        super(controller, callback);
        if (controller.titleView != null) {
            controller.titleView.setText( title);
        }
        this.library = library;
        this.strokeCount = strokes;
    }

    @Override
    final boolean isRecognized(Gesture gesture) {
        // True only when the stroke counts are equal and the flattened gesture's top prediction is
        // "gesture" with a score above 2.0.
        return GestureStore.isGestureMatch(this.library, this.strokeCount, gesture);
    }

    @Override
    void handleGesture(Gesture gesture) {
        super.handleGesture(gesture);
        this.controller.showMessage("");
    }

    @Override
    final void handleWrong() {
        super.handleWrong();
        // The onModeChanged report happens in super before the shaking retry message is shown.
        this.controller.showMessage("Wrong gesture, please try again");
    }

    @Override
    int getMode() {
        // Not final, so ExistingGestureState can report 1 through the same handlers.
        return 2;
    }
}
