/*
 * Passcode feedback shared by the PasswordActivity listeners. A key press gives key feedback when
 * that is enabled, and each stage change plays the configured sound if a player exists. Subclasses
 * must supply onPasscodeEntered; they may extend onStageChanged, but onKeyPressed is final.
 */
package screen.gesture;

import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeStage;

abstract class PasswordModeBase implements PasscodeListener {

  final PasswordActivity activity;

  PasswordModeBase(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onKeyPressed() {
    if (SettingsSoundActivity.isKeyFeedbackEnabled(activity)) {
      PasscodeController.playKeyFeedback(activity);
    }
  }

  @Override
  public void onStageChanged(PasscodeStage state) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getSound(activity));
    }
  }

}
