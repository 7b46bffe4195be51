/*
 * Passcode callbacks for PasswordActivity while a password is set or changed. At the CONFIRM stage
 * the entry is saved and the activity finishes with RESULT_OK; at CHANGE, recovery handling runs
 * if its view exists. A stage change plays the base sound and, on reaching CHANGE with recovery
 * enabled, adds the recovery view once.
 */
package screen.gesture;

import android.app.Activity;
import qlocker.common.passcode.PasscodeStage;

final class PasswordChangeListener extends PasswordModeBase {

  PasswordChangeListener(PasswordActivity activity) {
    super(activity);
  }

  @Override
  public final void onPasscodeEntered(String password, PasscodeStage state) {
    if (state == PasscodeStage.CONFIRM) {
      SettingsActivity.savePassword(activity, password);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();

    } else if (state == PasscodeStage.CHANGE) {
      if (activity.recoveryView != null) {
        activity.handleRecovery();
      }
    }
  }

  @Override
  public final void onStageChanged(PasscodeStage state) {
    super.onStageChanged(state);

    if (state == PasscodeStage.CHANGE && activity.recoveryView == null
        && SettingsActivity.isRecoveryEnabled(activity)) {
      PasswordActivity.addRecoveryView(activity);
    }
  }

}
