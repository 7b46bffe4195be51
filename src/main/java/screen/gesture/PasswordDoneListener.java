package screen.gesture;

import android.app.Activity;
import qlocker.common.passcode.PasscodeStage;

/**
 * Ends the activity with RESULT_OK on any entered passcode. Neither the stage nor the value is
 * checked here.
 */
final class PasswordDoneListener extends PasswordModeBase {

    final PasswordActivity passwordActivity;

    PasswordDoneListener(PasswordActivity activity) {
        super(activity);
        passwordActivity = activity;
    }

    @Override
    public final void onPasscodeEntered(String password, PasscodeStage state) {
        passwordActivity.setResult(Activity.RESULT_OK);
        passwordActivity.finish();
    }

}
