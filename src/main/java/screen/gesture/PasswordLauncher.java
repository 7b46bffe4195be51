package screen.gesture;

import android.content.DialogInterface;
import android.content.Intent;

final class PasswordLauncher implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    PasswordLauncher(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button opens the password screen. Any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent launchIntent = new Intent(activity, PasswordActivity.class);
            launchIntent.putExtra("extra.PASSWORD_STATE", 0);
            // The result returns with request code 512012, kept distinct from the gesture code.
            activity.startActivityForResult(launchIntent, 512012);
        }
    }
}
