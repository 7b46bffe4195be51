/*
 * Hosts the gesture screen and drives a GestureOverlayController according to the requested flow,
 * giving each flow a listener wired back to this activity. When the recovery password screen
 * returns RESULT_OK, it stands in for the current gesture. In the change flow, the recovery button
 * is removed and gesture creation begins. In the turn-off flow, the saved gesture is cleared and
 * the activity finishes. The temporary gesture library is cleared whenever the activity is
 * destroyed.
 */
package screen.gesture;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import screen.gesture.learn.ExistingGestureState;
import screen.gesture.learn.GestureOverlayController;
import screen.gesture.learn.GestureStore;

/**
 * The gesture screen. extra.GESTURE_STATE picks the flow: 0 create a new gesture, 1 change it
 * (the current one first), 2 check it, 3 turn it off (the current one clears it).
 */
public class GestureActivity extends Activity implements View.OnClickListener {

    SoundPlayer soundPlayer;
    int gestureState;
    View recoveryView;
    ImageView newGesturePreview;
    ImageView deleteButton;
    private GestureOverlayController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soundPlayer = SoundPlayer.create(this);
        // Defaults to 0, the create flow, when the extra is missing.
        gestureState = getIntent().getIntExtra("extra.GESTURE_STATE", 0);
        setContentView(LayoutResources.gesture);

        ((GestureOverlayView) findViewById(IdResources.gestures_overlay))
            .setGestureVisible(SettingsActivity.isGestureVisible(this));
        // The controller works inside the fits_system_windows layout, the same layout the preview,
        // delete and recovery views are added to.
        controller = new GestureOverlayController(findViewById(IdResources.fits_system_windows));
        // A state outside 0 to 3 leaves the controller with no flow started.
        switch (gestureState) {
            case 0:
                controller.beginCreateState(new GesturePreviewListener(this));
                break;
            case 1:
                // Sets the state directly instead of through a begin method, handing the
                // controller itself to ExistingGestureState.
                controller.state = new ExistingGestureState(controller, new GesturePreviewListener(this));
                break;
            case 2:
                controller.beginRecognizeState(new GestureFinishListener(this));
                break;
            case 3:
                controller.beginRecognizeState(new GestureRestartListener(this));
                break;
        }
    }

    /** Adds a button that opens the recovery password instead of the current gesture. */
    static void addRecoveryView(GestureActivity activity) {
        // Opens the password screen in its check flow, whose OK result arrives in
        // onActivityResult.
        activity.recoveryView = PasswordActivity.addRecoveryButton(activity, "Use recovery password",
            new Intent(activity, PasswordActivity.class).putExtra("extra.PASSWORD_STATE", 2),
            RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /** An accepted recovery password stands for the current gesture. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; only the result code matters.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (gestureState == 1) {
            // Removes the recovery button, then starts creating a new gesture as if the current
            // one had been drawn.
            handleRecovery();
            controller.beginCreateState(new GesturePreviewListener(this));
        } else if (gestureState == 3) {
            // In the turn-off flow, the password counts as the matched gesture, so the gesture is
            // cleared here too.
            onGestureMatched();
        }
    }

    /**
     * recoveryView must already have been added by addRecoveryView.
     */
    void handleRecovery() {
        ((RelativeLayout) recoveryView.getParent()).removeView(recoveryView);
        recoveryView = null;
    }

    /** Clears the saved gesture and returns RESULT_OK with the state. */
    void onGestureMatched() {
        GestureStore.clearGestures(this);
        final Intent data = new Intent();
        // The state is returned so that SettingsActivity can tell which flow finished.
        data.putExtra("extra.GESTURE_STATE", gestureState);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The delete button: drops the new gesture's preview and starts creating again. */
    @Override
    public void onClick(View view) {
        // Removes the new gesture's preview and the delete button from the same layout before
        // starting over.
        final RelativeLayout layout = (RelativeLayout) findViewById(IdResources.fits_system_windows);
        layout.removeView(newGesturePreview);
        layout.removeView(deleteButton);
        controller.beginCreateState(new GesturePreviewListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the temporary library on every exit, whether the flow finished or not.
        GestureStore.clearTempLibrary(this);
    }
}
