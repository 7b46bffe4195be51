/*
 * Shows the settings screen, starts the gesture and password screens for the options that need
 * them, and offers static accessors that other screens use to read and save settings in the
 * default shared preferences. A toggle change that needs a flow is refused at first by returning
 * false, then applied from onActivityResult once the gesture screen reports which flow finished.
 * isRecoveryEnabled tests for a saved entry named "gesture" in GestureStore's library.
 */
package screen.gesture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import screen.gesture.editor.EditorActivity;
import screen.gesture.learn.GestureStore;

/**
 * The settings screen, and the settings every other screen reads.
 */
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlResources.settings);
        findPreference("enable_locker").setOnPreferenceChangeListener(this);
        findPreference("enable_gesture").setOnPreferenceChangeListener(this);
        updatePasswordTitle();
    }

    /**
     * enable_locker starts or stops the service; from Android 6 on, it first asks for the grant to
     * show the lock screen over other apps. enable_gesture goes through the gesture screens and
     * stays as it is until their result, unless no gesture flow is needed.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Both watched preferences are checkboxes, so newValue is always a Boolean here.
        final boolean checked = (Boolean) newValue;
        if ("enable_locker".equals(preference.getKey())) {
            final Intent service = new Intent(this, LockerService.class);
            // Returning false leaves the box unchecked, so it must be turned on again once the
            // overlay grant is given.
            if (checked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // The package: URI opens the overlay grant page for this app directly.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                return false;
            }
            if (checked) {
                // Locker reads the settings afresh on each lock, so starting the service is all
                // that is needed here.
                startService(service);
            } else {
                stopService(service);
            }
            return true;
        }
        // Turning gestures on with no saved gesture shows an explanation first, and the box stays
        // off until a gesture flow returns.
        if (checked && !isRecoveryEnabled(this)) {
            new AlertDialog.Builder(this)
                .setMessage("Draw the gesture that will unlock the screen.")
                .setPositiveButton(android.R.string.ok, new GestureLauncher(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
            return false;
        }
        // Turning gestures off while one is saved needs flow 3, which clears the gesture; the box
        // is unchecked later, from onActivityResult.
        if (!checked && isRecoveryEnabled(this)) {
            startGestureActivity(3);
            return false;
        }
        // Checking the box with a gesture already saved, or unchecking it with none saved, needs
        // no flow.
        return true;
    }

    /** The plain preferences open their screen or dialog. */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "change_gesture":
                // Flow 1 changes the gesture after the current one is drawn.
                startGestureActivity(1);
                break;
            case "gesture_color":
                final ColorPickerDialog picker = new ColorPickerDialog(this, getGestureColor(this), preference.getTitle().toString());
                // Saved with commit, which writes synchronously before returning.
                picker.listener = color -> getSettings(this).edit().putInt("gesture_color", color).commit();
                picker.show();
                break;
            case "recovery_password":
                // With no password yet, an explanation comes first; otherwise the change flow
                // starts.
                if (getRecoveryPassword(this) == null) {
                    new AlertDialog.Builder(this)
                        .setMessage("A recovery password unlocks the screen when the gesture is forgotten.")
                        .setPositiveButton(android.R.string.ok, new PasswordLauncher(this))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                } else {
                    startPasswordActivity(1);
                }
                break;
            case "sound_settings":
                startActivity(new Intent(this, SettingsSoundActivity.class));
                break;
            case "editor":
                startActivity(new Intent(this, EditorActivity.class));
                break;
        }
        // The superclass still handles every click, so nested screens and checkboxes behave as
        // usual.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    void startGestureActivity(int state) {
        // 512011 tags gesture results and 512012 tags password results in onActivityResult.
        startActivityForResult(new Intent(this, GestureActivity.class).putExtra("extra.GESTURE_STATE", state), 512011);
    }

    void startPasswordActivity(int state) {
        startActivityForResult(new Intent(this, PasswordActivity.class).putExtra("extra.PASSWORD_STATE", state), 512012);
    }

    /** A finished gesture flow sets enable_gesture to match; a set password changes the title. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 512011) {
            // A missing extra defaults to 1, which leaves the box unchanged.
            final int state = data.getIntExtra("extra.GESTURE_STATE", 1);
            // State 0 (create) checks the box, while any other state except 1 unchecks it; for
            // example, 3 (turn off) unchecks it.
            if (state != 1) {
                ((CheckBoxPreference) findPreference("enable_gesture")).setChecked(state == 0);
            }
        } else if (requestCode == 512012) {
            // The title switches from add to change once a password exists.
            updatePasswordTitle();
        }
    }

    private void updatePasswordTitle() {
        findPreference("recovery_password").setTitle(getRecoveryPassword(this) == null
            ? ResourceStrings.add_password : ResourceStrings.change_password);
    }

    public static SharedPreferences getSettings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isGestureVisible(Context context) {
        // Shown by default when the setting has never been saved.
        return getSettings(context).getBoolean("show_gesture", true);
    }

    public static int getGestureColor(Context context) {
        // Falls back to the default gesture color resource when no color is saved.
        return getSettings(context).getInt("gesture_color",
            context.getResources().getColor(ColorResources.default_gesture_color));
    }

    public static boolean shouldSwapToggleIcon(Context context) {
        return getSettings(context).getBoolean("keypad_icon", false);
    }

    /** Null when no recovery password is set. */
    public static String getRecoveryPassword(Context context) {
        // Returns null rather than an empty string when nothing was saved, which
        // updatePasswordTitle and the recovery_password click both rely on.
        return getSettings(context).getString("recovery_password", null);
    }

    public static void savePassword(Context context, String password) {
        // commit writes synchronously, and its success flag is ignored.
        getSettings(context).edit().putString("recovery_password", password).commit();
    }

    /** A gesture is saved, so it can stand in for the recovery password. */
    public static boolean isRecoveryEnabled(Context context) {
        // Loads the library through GestureStore on every call and checks it for the entry named
        // "gesture".
        return GestureStore.getLibrary(context).getGestureEntries().contains("gesture");
    }

    public static void saveGesture(Context context, Gesture gesture) {
        GestureStore.saveGesture(context, gesture);
    }

    public static void saveLockMode(int lockMode, Context context) {
        // Stores the digit count that PasswordActivity later passes to setLockMode.
        getSettings(context).edit().putInt("lock_mode", lockMode).commit();
    }
}
