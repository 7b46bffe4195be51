/*
 * Connects a view's title, subtitle and gesture overlay to a replaceable GestureState. The
 * constructor looks up the views, applies the gesture colour from SettingsActivity and registers
 * itself for both gesture callbacks. Each finished gesture goes to state.isRecognized. Depending
 * on the result, state.handleGesture or state.handleWrong runs, and the states may swap the state
 * field themselves. beginCreateState or beginRecognizeState must be called before the first
 * gesture, or onGesturePerformed hits a null state.
 */
package screen.gesture.learn;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import screen.gesture.AnimResources;
import screen.gesture.IdResources;
import screen.gesture.SettingsActivity;

public final class GestureOverlayController implements GestureOverlayView.OnGesturePerformedListener, GestureOverlayView.OnGesturingListener {
    GestureOverlayView gestureOverlay;
     /**
      * Public and rewritten by the states (CreateGestureState, ExistingGestureState) to move the
      * flow to its next step.
      */
     public GestureState state;
    /**
     * May be null if the layout has no title view; the states check for that before setting text.
     */
    TextView titleView;
    private TextView subtitleView;

    /**
     * The view must contain gestures_overlay. Otherwise the colour and listener setup on the next
     * lines throws a NullPointerException.
     */
    public GestureOverlayController(View view) {
        this.titleView = ((TextView) view.findViewById(IdResources.title));
        this.subtitleView = ((TextView) view.findViewById(IdResources.subtitle));
        this.gestureOverlay = ((GestureOverlayView) view.findViewById(IdResources.gestures_overlay));
        this.gestureOverlay.setGestureColor(SettingsActivity.getGestureColor(this.gestureOverlay.getContext()));
        this.gestureOverlay.addOnGesturingListener(this);
        this.gestureOverlay.addOnGesturePerformedListener(this);
    }

    @Override
    public final void onGesturingStarted(GestureOverlayView overlay) {
        // Clears any earlier error as soon as a new stroke begins, so a stale "wrong gesture" text
        // does not stay visible while drawing.
        showMessage("");
    }

    @Override
    public final void onGesturingEnded(GestureOverlayView overlay) {}

    @Override
    public final void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // Recognition and handling are split so each state can choose its own test, such as a
        // score threshold, while sharing the listener reporting in GestureState.
        if (this.state.isRecognized(gesture)) {
            this.state.handleGesture(gesture);
            return;
        }
        this.state.handleWrong();
    }

    /**
     * Starts the flow at gesture creation, with no check of any saved gesture.
     */
    public final void beginCreateState(GestureStateListener callback) {
        state = new CreateGestureState(this, callback);
    }

    /**
     * The two-argument RecognizeState loads the saved library and stroke count through
     * GestureStore.
     */
    public final void beginRecognizeState(GestureStateListener callback) {
        this.state = new RecognizeState(this, callback);
    }

    /**
     * An empty message only clears the subtitle. Non-empty text also plays the shake animation.
     * CycleInterpolator(5) runs the animation curve through five back-and-forth cycles. Nothing
     * happens if the layout has no subtitle view.
     */
    void showMessage(String message) {
        if (this.subtitleView != null) {
            this.subtitleView.setText(message);
            if (!message.isEmpty()) {
                final Animation anim = AnimationUtils.loadAnimation(this.subtitleView.getContext(), AnimResources.shake);
                anim.setInterpolator(new CycleInterpolator(5.0f));
                this.subtitleView.startAnimation(anim);
            }
        }
    }
}
