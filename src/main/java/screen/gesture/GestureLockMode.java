/*
 * Lock-screen mode driven by gestures. It lays a recognizing gesture overlay over the background
 * in the locker panel and unlocks the Locker when the controller reports a completed gesture. When
 * a recovery password is stored, the background and overlay are wrapped in one FrameLayout so they
 * can be hidden together. On the first mode change, a passcode pad and a toggle icon are added to
 * the panel; the icon flips between the wrapper and the pad, and a passcode entered on the pad
 * also unlocks. setInputEnabled walks up to the overlay's parent or grandparent, using the same
 * recovery check.
 */
package screen.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.Views;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeStage;
import screen.gesture.learn.GestureOverlayController;
import screen.gesture.learn.GestureStateListener;

/**
 * One object serves three roles: it handles clicks on the toggle icon, passcode events from the
 * recovery pad and gesture events from the overlay controller.
 */
final class GestureLockMode extends LockMode
    implements View.OnClickListener, PasscodeListener, GestureStateListener {

    private GestureOverlayView gestureOverlay;
    /**
     * Stays null until the first onModeChanged that runs while a recovery password exists. onClick
     * relies on it being set, which holds because the toggle icon that triggers onClick is created
     * in that same step.
     */
    private View passcodeView;
    private ImageView toggleIcon;

    GestureLockMode(Locker locker, RelativeLayout lockerPanel, View background) {
        super(locker);

        final Context context = locker.mContext;
        // Inflated with no parent. Where it is placed below decides whether its parent is
        // lockerPanel or a wrapper, and the other methods depend on that nesting.
        gestureOverlay = (GestureOverlayView) Views.inflate(LayoutResources.gesture_overlay, context);
        gestureOverlay.setGestureVisible(SettingsActivity.isGestureVisible(context));

        final GestureOverlayController controller = new GestureOverlayController(gestureOverlay);
        // The controller reports back to this object through onGestureCompleted and onModeChanged.
        controller.beginRecognizeState(this);

        final ViewGroup.LayoutParams fillParam = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With no recovery password, both views go straight into lockerPanel, so the overlay's
        // parent is the panel. Otherwise they share a FrameLayout whose parent is the panel, which
        // lets onClick hide the background and overlay as one view.
        if (SettingsActivity.getRecoveryPassword(context) == null) {
            lockerPanel.addView(background, fillParam);
            lockerPanel.addView(gestureOverlay, fillParam);

        } else {
            final FrameLayout wrapper = new FrameLayout(context);
            wrapper.addView(background, fillParam);
            wrapper.addView(gestureOverlay, fillParam);
            lockerPanel.addView(wrapper, fillParam);
        }
    }

    @Override
    final void setInputEnabled(boolean enabled) {
        // Reaches lockerPanel by walking up the same nesting the constructor built: the parent
        // with no recovery password, the grandparent with one. This relies on the recovery setting
        // being the same as when the constructor ran.
        Views.setEnabled((View) (SettingsActivity.getRecoveryPassword(locker.mContext) == null
                ? gestureOverlay.getParent() : gestureOverlay.getParent().getParent()),
            enabled);
    }

    @Override
    public final void onGestureCompleted(Gesture gesture, int gestureState) {
        locker.unlock();
    }

    @Override
    public final void onModeChanged(int gestureState) {
        // The player may be null, in which case no sound is played.
        if (locker.mPlayer != null) {
            locker.mPlayer.play(SettingsSoundActivity.getSound(locker.mContext));
        }

        // The setup below runs once, because passcodeView stays non-null afterwards; later mode
        // changes only play the sound.
        if (passcodeView == null && SettingsActivity.getRecoveryPassword(locker.mContext) != null) {
            // With recovery set, the overlay sits inside the wrapper, so its grandparent is the
            // panel.
            final RelativeLayout lockerPanel = (RelativeLayout) gestureOverlay.getParent().getParent();
            // View.inflate attaches the inflated layout to lockerPanel, so the new view is its last
            // child.
            View.inflate(locker.mContext, LayoutResources.passcode, lockerPanel);
            passcodeView = lockerPanel.getChildAt(lockerPanel.getChildCount() - 1);
            // The pad starts hidden, so the gesture stays the default input until the toggle icon
            // is tapped.
            passcodeView.setVisibility(View.GONE);

            // The pad's container is found under IdResources.root inside the inflated passcode
            // layout.
            final PasscodeController control = new PasscodeController(passcodeView.findViewById(IdResources.root));
            // Checks entries against the stored recovery password and reports to this object; the
            // array carries the prompt text and the wrong-password text.
            control.beginVerifyState(
                SettingsActivity.getRecoveryPassword(locker.mContext),
                this,
                new String[]{
                    "Enter recovery password",
                    "Wrong password"
                }
            );

            toggleIcon = PasswordActivity.addToggleIcon(lockerPanel, DrawableResources.password);
            toggleIcon.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        // Flips between the two inputs. Showing the pad hides the overlay's parent (with recovery
        // set, the wrapper that holds both background and overlay), and showing that parent hides
        // the pad.
        if (passcodeView.getVisibility() == View.VISIBLE) {
            ((View) gestureOverlay.getParent()).setVisibility(View.VISIBLE);
            passcodeView.setVisibility(View.GONE);

            // The icon swap is optional; when it is on, the icon always shows the input a tap
            // would switch to.
            if (SettingsActivity.shouldSwapToggleIcon(locker.mContext)) {
                toggleIcon.setImageResource(DrawableResources.password);
            }

        } else {
            ((View) gestureOverlay.getParent()).setVisibility(View.GONE);
            passcodeView.setVisibility(View.VISIBLE);

            if (SettingsActivity.shouldSwapToggleIcon(locker.mContext)) {
                toggleIcon.setImageResource(DrawableResources.gesture);
            }
        }
    }

    @Override
    public final void onKeyPressed() {
        // Key feedback plays only when the setting is enabled.
        if (SettingsSoundActivity.isKeyFeedbackEnabled(locker.mContext)) {
            PasscodeController.playKeyFeedback(locker.mContext);
        }
    }

    @Override
    public final void onPasscodeEntered(String password, PasscodeStage state) {
        // Unlocks on any call without checking the stage argument; the controller was started in
        // verify state in onModeChanged.
        locker.unlock();
    }

    @Override
    public final void onStageChanged(PasscodeStage state) {
        // Stage changes on the pad play the same sound as gesture mode changes.
        if (locker.mPlayer != null) {
            locker.mPlayer.play(SettingsSoundActivity.getSound(locker.mContext));
        }
    }

}
