package screen.gesture;

import android.content.Context;
import android.preference.PreferenceActivity;

// SKELETON: to be written
public class SettingsSoundActivity extends PreferenceActivity {

    public static int getSound(Context context) { return 0; }

    public static boolean isKeyFeedbackEnabled(Context context) { return false; }
}
