/*
 * Hosts the keypad screen for the recovery password and sets up PasscodeController with each
 * flow's prompts and a listener tied to this activity. The new-password length comes from the
 * saved lock_mode, and in the set and change flows a keypad icon opens a dialog offering 4, 5 or 6
 * digits. It also builds the bottom recovery buttons that both screens use to check the other
 * secret, and after an OK result from the gesture check it goes straight to entering a new
 * password.
 */
package screen.gesture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.Dimensions;
import qlocker.common.passcode.PasscodeController;

/**
 * The recovery password screen. extra.PASSWORD_STATE picks the flow: 0 set a new password, 1
 * change it (the current one first), 2 check it.
 */
public class PasswordActivity extends Activity {

    /**
     * The one request code for the recovery check, which onActivityResult does not inspect.
     */
    private static final int REQUEST_RECOVERY = 1;

    SoundPlayer soundPlayer;
    View recoveryView;
    PasscodeController passcodeController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soundPlayer = SoundPlayer.create(this);
        setContentView(LayoutResources.password);

        passcodeController = new PasscodeController(findViewById(IdResources.root));
        // Set before any begin call so the NEW stage already uses the saved length, which is 4
        // when nothing is saved.
        passcodeController.keypad.setLockMode(SettingsActivity.getSettings(this).getInt("lock_mode", 4));
        // A missing extra means the set-new flow.
        final int state = getIntent().getIntExtra("extra.PASSWORD_STATE", 0);
        switch (state) {
            case 0:
                // Three messages, because a NEW flow reads new, confirm and mismatch starting from
                // index 0.
                passcodeController.beginNewState(new PasswordChangeListener(this), new String[]{
                    "Enter new password",
                    "Confirm new password",
                    "Passwords do not match"
                });
                break;
            case 1:
                // Five messages laid out for the change flow: current and wrong first, then new,
                // confirm and mismatch starting at index 2.
                passcodeController.beginChangeState(SettingsActivity.getRecoveryPassword(this),
                    new PasswordChangeListener(this), new String[]{
                        "Enter current password",
                        "Wrong password",
                        "Enter new password",
                        "Confirm new password",
                        "Passwords do not match"
                    });
                break;
            case 2:
                // Only the prompt and wrong-password messages, because this flow never reaches a
                // new password; accepted entries go to PasswordDoneListener.
                passcodeController.beginVerifyState(SettingsActivity.getRecoveryPassword(this),
                    new PasswordDoneListener(this), new String[]{
                        "Enter recovery password",
                        "Wrong password"
                    });
                break;
        }

        // A new password's length is chosen from the keypad icon's dialog.
        if (state != 2) {
            // The icon goes at the top right of the same layout the recovery buttons use.
            final RelativeLayout layout = (RelativeLayout) findViewById(IdResources.fits_system_windows);
            // The items read 4, 5 and 6 digits, and PasswordDialogListener receives the index of
            // the chosen item.
            addToggleIcon(layout, DrawableResources.keypad).setOnClickListener(view ->
                new AlertDialog.Builder(this)
                    .setItems(new String[]{"4 digits", "5 digits", "6 digits"}, new PasswordDialogListener(this))
                    .show());
        }
    }

    /** Adds a 48dp icon at the layout's top right corner and returns it. */
    static ImageView addToggleIcon(RelativeLayout layout, int drawable) {
        final Context context = layout.getContext();
        final ImageView icon = new ImageView(context);
        icon.setImageResource(drawable);

        // 48 dp in pixels, truncated to int; at density 3.0 this gives 144 px.
        final int size = (int) Dimensions.dpToPx(48, context);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(icon, params);
        return icon;
    }

    /** Adds a button that checks the gesture instead of the current password. */
    static void addRecoveryView(PasswordActivity activity) {
        // Opens the gesture screen in its check flow (2), whose OK result arrives in
        // onActivityResult.
        activity.recoveryView = addRecoveryButton(activity, "Use gesture",
            new Intent(activity, GestureActivity.class).putExtra("extra.GESTURE_STATE", 2),
            RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * Adds a button at the bottom of the activity's fits_system_windows layout (placed across by
     * horizontalRule) that starts the other screen's check for a result, and returns it.
     */
    static Button addRecoveryButton(Activity activity, String text, Intent check, int horizontalRule) {
        final Button button = new Button(activity);
        button.setText(text);
        // Started for a result, so the checking screen's RESULT_OK comes back to this activity's
        // onActivityResult.
        button.setOnClickListener(view -> activity.startActivityForResult(check, REQUEST_RECOVERY));

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button is always bottom-aligned; horizontalRule places it to the right or in the
        // center, depending on the caller.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(horizontalRule);
        ((RelativeLayout) activity.findViewById(IdResources.fits_system_windows)).addView(button, params);
        return button;
    }

    /** An accepted gesture stands for the current password: on to the new one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result counts, whatever the request code.
        if (resultCode == RESULT_OK) {
            handleRecovery();
            // Skips the current-password check and starts NEW with the prompts already stored in
            // the controller.
            passcodeController.skipToNew();
        }
    }

    /**
     * recoveryView must already have been added by addRecoveryView.
     */
    void handleRecovery() {
        ((RelativeLayout) recoveryView.getParent()).removeView(recoveryView);
        recoveryView = null;
    }
}
