/*
 * Passcode callbacks that finish PasswordActivity with RESULT_OK on any entered passcode, whatever
 * the stage, keeping the base key and stage feedback.
 */
package screen.gesture;

import android.app.Activity;
import qlocker.common.passcode.PasscodeStage;

final class PasswordDoneListener extends PasswordModeBase {

    PasswordDoneListener(PasswordActivity activity) {
        super(activity);
    }

    @Override
    public final void onPasscodeEntered(String password, PasscodeStage state) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
