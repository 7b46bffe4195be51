/*
 * Handles clicks on a dialog: only the positive button acts, and it asks the owning
 * SettingsActivity to start its gesture screen with the argument 0.
 */
package screen.gesture;

import android.content.DialogInterface;

    final class GestureLauncher implements DialogInterface.OnClickListener {
        /**
         * Kept so the click can call back into the activity that showed the dialog.
         */
        final SettingsActivity activity;

        GestureLauncher(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Negative and neutral buttons fall through, so they trigger no launch.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.startGestureActivity(0);
            }
        }
    }
