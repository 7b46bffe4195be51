package screen.gesture;

import android.content.DialogInterface;
import android.content.Intent;

    final class GestureLauncher implements DialogInterface.OnClickListener {
        final SettingsActivity activity;

        GestureLauncher(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Only the positive button opens the gesture screen. Any other button does nothing
            // here.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent launchIntent = new Intent(activity, GestureActivity.class);
                launchIntent.putExtra("extra.GESTURE_STATE", 0);
                // The result returns to the activity with request code 512011, kept distinct from
                // the password code.
                activity.startActivityForResult(launchIntent, 512011);
            }
        }
    }
