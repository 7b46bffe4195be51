/*
 * Shows the sound preferences from an XML resource and gives static readers for their values. Each
 * reader takes its value from the settings that SettingsActivity.getSettings returns and falls
 * back to its default when the key was never saved.
 */
package screen.gesture;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The sound settings: sound on or off, the error sound and key feedback.
 */
public class SettingsSoundActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlResources.settings_sound);
    }

    static boolean isSoundEnabled(Context context) {
        return SettingsActivity.getSettings(context).getBoolean("enable_sound", true);
    }

    /** The chosen error sound, one of Android's ToneGenerator tones. */
    public static int getSound(Context context) {
        // The tone is stored as a string and parsed on every call, the default included; a stored
        // value that is not a decimal integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(SettingsActivity.getSettings(context).getString("error_sound", "24"));
    }

    public static boolean isKeyFeedbackEnabled(Context context) {
        return SettingsActivity.getSettings(context).getBoolean("key_feedback", true);
    }
}
