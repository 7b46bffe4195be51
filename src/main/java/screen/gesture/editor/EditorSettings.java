/*
 * Static access to the settings behind the lock screen's look: getters read one key each with a
 * default, and savers write one key each. Two helpers serve the editor's size buttons and
 * centring. Size getters with nothing saved convert the dimen resource from pixels back by the
 * display density. Every saver uses commit, which writes before returning, so a read right after
 * sees the value.
 */
package screen.gesture.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import screen.gesture.DimenResources;
import screen.gesture.ResourceStrings;
import screen.gesture.SettingsActivity;

/**
 * The lock screen's look as the editor saves it. Sizes are in sp (dp for the battery); their
 * defaults come from the dimens.
 */
public final class EditorSettings {

    private static SharedPreferences prefs(Context context) {
        return SettingsActivity.getSettings(context);
    }

    private static float defaultSize(Context context, int dimen) {
        // getDimension gives pixels, and dividing by density undoes the scaling: a 96-pixel dimen
        // on a density-2 display reads as 48.
        return context.getResources().getDimension(dimen) / context.getResources().getDisplayMetrics().density;
    }

    public static boolean isShowBattery(Context context) {
        return prefs(context).getBoolean("show_battery", false);
    }

    public static float getBatterySize(Context context) {
        return prefs(context).getFloat("battery_size", defaultSize(context, DimenResources.default_battery_size));
    }

    public static float getTimeSize(Context context) {
        return prefs(context).getFloat("time_size", defaultSize(context, DimenResources.default_time_size));
    }

    public static float getDateSize(Context context) {
        return prefs(context).getFloat("date_size", defaultSize(context, DimenResources.default_date_size));
    }

    public static float getSliderSize(Context context) {
        return prefs(context).getFloat("slider_size", defaultSize(context, DimenResources.default_slider_size));
    }

    public static boolean isTimeFormat(Context context) {
        return prefs(context).getBoolean("time_format", false);
    }

    public static String getDateFormat(Context context) {
        return prefs(context).getString("date_format2", "0");
    }

    /** The saved message, else the default for the lock in use. */
    public static String getSliderMessage(Context context) {
        // Only a missing key falls back; a saved empty string is returned as it is.
        final String message = prefs(context).getString("slider_message", null);
        if (message != null) {
            return message;
        }
        // The default follows enable_gesture as it is at call time, so until a message is saved it
        // changes with the lock in use.
        return context.getString(prefs(context).getBoolean("enable_gesture", false)
            ? ResourceStrings.default_slider_message_gesture : ResourceStrings.default_slider_message_slide);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void saveFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** One sp smaller, down to 8 sp at the least. */
    public static float decrementSize(float size) {
        // For example 9.5 steps to 8.5, then to 8, and 8 stays 8; growing has no limit, since
        // callers grow a size with a plain increment.
        return Math.max(8, size - 1);
    }

    /** Centres the view vertically in its RelativeLayout, in place of a top margin or bottom rule. */
    public static void centerVertically(View view) {
        // The cast holds only while the view's parent is a RelativeLayout; any other layout params
        // type throws ClassCastException.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        // A rule subject of 0 clears ALIGN_PARENT_BOTTOM, so only the vertical centring rule
        // positions the view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Setting the params back requests a new layout, so the changed rules take effect.
        view.setLayoutParams(layoutParams);
    }
}
