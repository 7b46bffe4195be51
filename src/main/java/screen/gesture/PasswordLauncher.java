/*
 * Handles clicks on a dialog: only the positive button acts, and it calls startPasswordActivity(0)
 * on the SettingsActivity passed in at construction.
 */
package screen.gesture;

import android.content.DialogInterface;

final class PasswordLauncher implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    PasswordLauncher(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button value is ignored, so cancelling or declining starts nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startPasswordActivity(0);
        }
    }
}
