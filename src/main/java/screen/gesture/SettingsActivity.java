package screen.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import screen.gesture.learn.GestureStore;

/**
 * The settings screen, and the settings every other screen reads.
 */
public class SettingsActivity extends PreferenceActivity {

    // SKELETON: the screen itself is to be written

    public static SharedPreferences getSettings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isGestureVisible(Context context) {
        return getSettings(context).getBoolean("show_gesture", true);
    }

    public static int getGestureColor(Context context) {
        return getSettings(context).getInt("gesture_color",
            context.getResources().getColor(ColorResources.default_gesture_color));
    }

    public static boolean shouldSwapToggleIcon(Context context) {
        return getSettings(context).getBoolean("keypad_icon", false);
    }

    /** Null when no recovery password is set. */
    public static String getRecoveryPassword(Context context) {
        return getSettings(context).getString("recovery_password", null);
    }

    public static void savePassword(Context context, String password) {
        getSettings(context).edit().putString("recovery_password", password).commit();
    }

    /** A gesture is saved, so it can stand in for the recovery password. */
    public static boolean isRecoveryEnabled(Context context) {
        return GestureStore.getLibrary(context).getGestureEntries().contains("gesture");
    }

    public static void saveGesture(Context context, Gesture gesture) {
        GestureStore.saveGesture(context, gesture);
    }

    public static void saveLockMode(int lockMode, Context context) {
        getSettings(context).edit().putInt("lock_mode", lockMode).commit();
    }
}
