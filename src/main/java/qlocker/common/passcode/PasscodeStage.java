/*
 * The stages of passcode entry; CHANGE leads to NEW, and NEW leads to CONFIRM.
 */
package qlocker.common.passcode;

public enum PasscodeStage {
    /** Checking the one password. */
    VERIFY,
    /** Checking the current password before a new one. */
    CHANGE,
    /** Taking a new password. */
    NEW,
    /** Repeating the new password. */
    CONFIRM
}
