/*
 * The callbacks PasscodeController makes: every key tap, every refused entry and every accepted
 * one.
 */
package qlocker.common.passcode;

public interface PasscodeListener {

    void onKeyPressed();

    /** An entry was refused; the controller is now at this stage. */
    void onStageChanged(PasscodeStage stage);

    /** An entry was accepted at this stage. */
    void onPasscodeEntered(String passcode, PasscodeStage stage);
}
