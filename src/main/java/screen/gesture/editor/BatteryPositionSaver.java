/*
 * Saves the battery view's current left and top margins as its position after a drag, under the
 * keys addBatteryView reads when the screen is next built.
 */
package screen.gesture.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import screen.gesture.SettingsActivity;

final class BatteryPositionSaver implements PositionCallback {
    final EditorActivity activity;

    BatteryPositionSaver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void savePosition(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
        // Once a drag has started the view has absolute margins, so a saved battery_y makes the
        // next load use a top margin instead of bottom alignment.
        editor.putInt("battery_x", layoutParams.leftMargin);
        editor.putInt("battery_y", layoutParams.topMargin);
        editor.commit();
    }
}
