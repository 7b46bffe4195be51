/*
 * Runs keypad passcode entry as a small state machine over PasscodeStage. Key taps build up the
 * entry. Once the entry reaches the target length it is submitted, and submit either advances the
 * stage through moveTo, refuses the entry back to a stage through refuse, or reports acceptance to
 * the listener. The listener hears about every key press, every refusal and every acceptance. One
 * of the begin methods must run before the first key tap, since onClick relies on the listener,
 * messages and stage that begin sets.
 */
package qlocker.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import screen.gesture.IdResources;

/**
 * Takes a passcode from the keys inside root (each key's tag is its digit, or "delete"), shows
 * the digits entered on the indicator and the prompt on the title. An entry is taken once it has
 * as many digits as the password it is checked against, or, for a new password, as the keypad's
 * lock mode says.
 */
public final class PasscodeController implements View.OnClickListener {

    /**
     * Holds the new-password length, which is read only when no password is being checked.
     */
    public final Keypad keypad = new Keypad();
    private final TextView prompt;
    private final TextView indicator;
    private final StringBuilder entry = new StringBuilder();
    private PasscodeListener listener;
    private PasscodeStage stage;
    /** The password checked at VERIFY and CHANGE, or the new one at CONFIRM. */
    private String password;
    /** VERIFY: prompt, wrong. NEW: new, confirm, mismatch. CHANGE: current, wrong, new, confirm, mismatch. */
    private String[] messages;
    /**
     * The index in messages of the "new" prompt: 0 for NEW flows and 2 for CHANGE. The confirm and
     * mismatch prompts follow at +1 and +2.
     */
    private int newPrompt;

    public PasscodeController(View root) {
        prompt = (TextView) root.findViewById(IdResources.title);
        indicator = (TextView) root.findViewById(IdResources.indicator);
        // Only views inside the keypad group get click listeners.
        listenToKeys((ViewGroup) root.findViewById(IdResources.keypad));
    }

    private void listenToKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            // A child with a tag counts as a key even if it is a group, and its own children are
            // not searched. Untagged groups are searched deeper.
            if (child.getTag() != null) {
                child.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                listenToKeys((ViewGroup) child);
            }
        }
    }

    public void beginVerifyState(String password, PasscodeListener listener, String[] messages) {
        begin(PasscodeStage.VERIFY, password, listener, messages, 0);
    }

    public void beginNewState(PasscodeListener listener, String[] messages) {
        begin(PasscodeStage.NEW, null, listener, messages, 0);
    }

    public void beginChangeState(String current, PasscodeListener listener, String[] messages) {
        // Passes 2 so that, once the current password passes, the new, confirm and mismatch
        // prompts are read from messages[2] to messages[4].
        begin(PasscodeStage.CHANGE, current, listener, messages, 2);
    }

    private void begin(PasscodeStage stage, String password, PasscodeListener listener, String[] messages,
                       int newPrompt) {
        this.listener = listener;
        this.messages = messages;
        this.newPrompt = newPrompt;
        // messages[0] is the first prompt in every flow: the verify prompt, the new prompt or the
        // current-password prompt.
        moveTo(stage, password, messages[0]);
    }

    private void moveTo(PasscodeStage stage, String password, String message) {
        this.stage = stage;
        this.password = password;
        // Clearing the entry and indicator here means every stage change, a refusal included,
        // starts from empty.
        entry.setLength(0);
        indicator.setText("");
        prompt.setText(message);
    }

    @Override
    public void onClick(View key) {
        // The listener hears every tap, delete included, before the entry changes.
        listener.onKeyPressed();
        final String tag = key.getTag().toString();
        if ("delete".equals(tag)) {
            if (entry.length() > 0) {
                entry.setLength(entry.length() - 1);
            }
        } else {
            // The tag text is appended as is, so a multi-character tag adds several characters at
            // once.
            entry.append(tag);
        }
        // Each character shows as a dot, so an entry of "12" shows two dots.
        indicator.setText(entry.toString().replaceAll(".", "\u25CF"));

        // When checking, the stored password's length decides. At NEW, the keypad's length
        // decides. At CONFIRM, password holds the first entry, so the repeat is cut off at that
        // entry's length.
        final int digits = password != null ? password.length() : keypad.digits;
        // Uses >= so the entry never grows past the target; with 4 digits, the fourth tap submits.
        if (entry.length() >= digits) {
            final String passcode = entry.toString();
            // The entry is cleared before submit, so any stage change made inside submit starts
            // fresh.
            entry.setLength(0);
            indicator.setText("");
            submit(passcode);
        }
    }

    private void submit(String passcode) {
        // Captures the stage before submit changes it, so the listener hears the stage the entry
        // was made at. A passed CHANGE is reported as CHANGE even though the controller has
        // already moved to NEW.
        final PasscodeStage entered = stage;
        switch (entered) {
            case VERIFY:
            case CHANGE:
                if (!passcode.equals(password)) {
                    // A wrong entry keeps the same stage and password and shows messages[1].
                    refuse(entered, password, messages[1]);
                    return;
                }
                if (entered == PasscodeStage.CHANGE) {
                    moveTo(PasscodeStage.NEW, null, messages[newPrompt]);
                }
                break;
            case NEW:
                // The first new entry becomes the password CONFIRM must match, and it is also
                // reported to the listener as NEW.
                moveTo(PasscodeStage.CONFIRM, passcode, messages[newPrompt + 1]);
                break;
            case CONFIRM:
                if (!passcode.equals(password)) {
                    // A mismatch drops the first entry and goes back to NEW with the mismatch
                    // prompt. The listener hears onStageChanged(NEW), not onPasscodeEntered.
                    refuse(PasscodeStage.NEW, null, messages[newPrompt + 2]);
                    return;
                }
                break;
        }
        // Reached only by accepted entries: a matching VERIFY or CHANGE, any NEW entry, or a
        // matching CONFIRM.
        listener.onPasscodeEntered(passcode, entered);
    }

    private void refuse(PasscodeStage next, String password, String message) {
        moveTo(next, password, message);
        // The listener is told after moveTo, so it already sees the new prompt and an empty entry.
        listener.onStageChanged(next);
    }

    /** Goes on to a new password without checking the current one, as after a recovery. */
    public void skipToNew() {
        // Relies on messages and newPrompt from the last begin call, so a begin must have run
        // first.
        moveTo(PasscodeStage.NEW, null, messages[newPrompt]);
    }

    /** A short key click. */
    public static void playKeyFeedback(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    /** How many digits a new password has. */
    public static final class Keypad {
        /**
         * The default of 4 holds until setLockMode is called.
         */
        int digits = 4;

        public void setLockMode(int digits) {
            // Takes the value as given; PasswordActivity passes the saved lock_mode.
            this.digits = digits;
        }
    }
}
