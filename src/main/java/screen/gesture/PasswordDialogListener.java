/*
 * Handles a choice in PasswordActivity's lock-mode dialog by storing the mode and applying it to
 * the keypad at once.
 */
package screen.gesture;

import android.content.DialogInterface;

final class PasswordDialogListener implements DialogInterface.OnClickListener {

  final PasswordActivity activity;

  PasswordDialogListener(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // the first dialog item stands for lock mode 4
    final int lockMode = which + 4;
    // Item 1, for example, gives mode 5, which is both saved and set on the keypad.
    SettingsActivity.saveLockMode(lockMode, activity);
    activity.passcodeController.keypad.setLockMode(lockMode);
  }

}
