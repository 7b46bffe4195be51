/*
 * Records a new gesture. On entry it sets the title and clears the message, then reloads the temp
 * library from its raw resource. A drawn gesture is rejected when it has one stroke and its best
 * prediction against that library scores above 5.0. An accepted gesture is reported with mode 0
 * and added to the temp library. Control then passes to a RecognizeState, which asks the user to
 * redraw it against the same library and stroke count.
 */
package screen.gesture.learn;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

final class CreateGestureState extends GestureState {
    /**
     * Temp library stored in the gesture_temp file. It is handed on to RecognizeState so the
     * redraw is compared with the gesture added here.
     */
    private GestureLibrary library;

    public CreateGestureState(GestureOverlayController controller, GestureStateListener callback) {
        super(controller, callback);
        if (controller.titleView != null) {
            controller.titleView.setText("Create new gesture");
        }
        controller.showMessage("");
        // loadTempLibrary rewrites gesture_temp from the raw resource, so a gesture added in an
        // earlier attempt is dropped.
        this.library = GestureStore.loadTempLibrary(controller.gestureOverlay.getContext());
    }

    @Override
    final boolean isRecognized(Gesture gesture) {
        // Example: a one-stroke gesture whose top score is 6.0 makes isSingleStrokeMatch true, so
        // this returns false and handleWrong runs. Any gesture with two or more strokes is
        // accepted, because isSingleStrokeMatch returns false for it.
        return !GestureStore.isSingleStrokeMatch(library, gesture);
    }

    @Override
    final void handleGesture(Gesture gesture) {
        // The listener hears onGestureCompleted with mode 0 before the gesture is stored.
        super.handleGesture(gesture);
        // The gesture is flattened to one stroke, stored under the name "gesture" and saved to the
        // temp file.
        GestureStore.addGesture(library, gesture);
        // The next onGesturePerformed goes to this new state. It accepts only a gesture with the
        // same stroke count that matches the stored entry with a score above 2.0.
        controller.state = new RecognizeState(controller, callback, library, gesture.getStrokesCount(), "Redraw new gesture");
    }

    @Override
    final void handleWrong() {
        super.handleWrong();
        // super has already sent onModeChanged(0); this then shows the rejection text with the
        // shake animation.
        controller.showMessage("Straight line cannot be gesture");
    }

    @Override
    final int getMode() {
        return 0;
    }
}
