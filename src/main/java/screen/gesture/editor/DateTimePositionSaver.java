/*
 * Saves the date-time block's current left and top margins as its position after a drag, and
 * clears the centring flags set by the date-time panel.
 */
package screen.gesture.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import screen.gesture.SettingsActivity;

final class DateTimePositionSaver implements PositionCallback {
    final EditorActivity activity;

    DateTimePositionSaver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void savePosition(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
        editor.putInt("dt_x", layoutParams.leftMargin);
        editor.putInt("dt_y", layoutParams.topMargin);
        // The saved coordinates replace centring; setupClockViews checks dt_x and dt_y before any
        // flag, and dt_v is only used when dt_y is missing.
        editor.remove("dt_h");
        editor.remove("dt_v");
        editor.commit();
    }
}
