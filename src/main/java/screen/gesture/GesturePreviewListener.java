/*
 * Gesture callbacks for GestureActivity while a gesture is being set, chosen by the state value
 * the controller passes. State 0 shows the drawn gesture as a thumbnail at the bottom of the
 * fits_system_windows layout, with a delete button beside it. State 1 hands over to recovery
 * handling if the recovery view exists. State 2 saves the gesture and finishes with RESULT_OK,
 * putting the activity's gestureState in the result.
 */
package screen.gesture;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.Dimensions;
import screen.gesture.learn.GestureStateListener;

final class GesturePreviewListener implements GestureStateListener {

  final GestureActivity activity;

  GesturePreviewListener(GestureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGestureCompleted(Gesture gesture, int gestureState) {
    // Any other state value is ignored.
    switch (gestureState) {
      case 2:
        SettingsActivity.saveGesture(activity, gesture);

        final Intent data = new Intent();
        data.putExtra("extra.GESTURE_STATE", activity.gestureState);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        break;

      case 1:
        if (activity.recoveryView != null) {
          activity.handleRecovery();
        }
        break;

      case 0:
        ImageView icon;
        RelativeLayout.LayoutParams params;

        final RelativeLayout layout = (RelativeLayout) activity.findViewById(IdResources.fits_system_windows);
        // One square size serves both the thumbnail and the delete button.
        final int iconSize = (int) Dimensions.dpToPx(48, activity);
        params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        activity.newGesturePreview = icon = new ImageView(activity);
        // The id lets the delete button's RIGHT_OF and ALIGN_TOP rules anchor to this thumbnail.
        icon.setId(IdResources.new_gesture_preview);
        // Renders the stroke into a square bitmap with an 8dp inset, in the configured gesture
        // color.
        icon.setImageBitmap(gesture.toBitmap(
            iconSize,
            iconSize,
            (int) Dimensions.dpToPx(8, activity),
            SettingsActivity.getGestureColor(activity)
        ));
        layout.addView(icon, params);

        params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.RIGHT_OF, IdResources.new_gesture_preview);
        params.addRule(RelativeLayout.ALIGN_TOP, IdResources.new_gesture_preview);

        activity.deleteButton = icon = new ImageView(activity);
        icon.setImageResource(DrawableResources.delete);
        // Clicks go to the activity itself, which keeps both new views in fields so it can reach
        // them later.
        icon.setOnClickListener(activity);
        layout.addView(icon, params);
        break;
    }
  }

  @Override
  public final void onModeChanged(int gestureState) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getSound(activity));
    }

    // Adds the recovery view only in state 1, only once, and only when a recovery password is
    // stored.
    if (gestureState == 1 && activity.recoveryView == null
        && SettingsActivity.getRecoveryPassword(activity) != null) {

      GestureActivity.addRecoveryView(activity);
    }
  }

}
