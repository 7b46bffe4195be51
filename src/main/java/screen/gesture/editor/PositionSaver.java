/*
 * Reads the view's left and top margins, which must be RelativeLayout params, and stores them in
 * one commit together with the removal of both centring flags. It is the counterpart of
 * SliderEditDialog's centring, which sets msg_h or msg_v and removes the coordinate. Either way,
 * the axis written last holds a coordinate or a flag, not both.
 */
package screen.gesture.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import screen.gesture.SettingsActivity;

/**
 * Saves the dragged message's margins as msg_x/msg_y and drops its centring flags.
 */
final class PositionSaver implements PositionCallback {
    final EditorActivity activity;

    PositionSaver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void savePosition(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
        editor.putInt("msg_x", layoutParams.leftMargin);
        editor.putInt("msg_y", layoutParams.topMargin);
        editor.remove("msg_h");
        editor.remove("msg_v");
        editor.commit();
    }
}
