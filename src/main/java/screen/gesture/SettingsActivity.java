package screen.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

// SKELETON: to be written
public class SettingsActivity extends PreferenceActivity {

    public static SharedPreferences getSettings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isGestureVisible(Context context) { return true; }

    public static int getGestureColor(Context context) { return 0; }

    public static boolean shouldSwapToggleIcon(Context context) { return false; }

    public static String getRecoveryPassword(Context context) { return null; }

    public static void savePassword(Context context, String password) { }

    public static boolean isRecoveryEnabled(Context context) { return false; }

    public static void saveGesture(Context context, Gesture gesture) { }

    public static void saveLockMode(int lockMode, Context context) { }
}
