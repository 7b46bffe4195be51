/*
 * Applies a colour picked in the date-time panel to the time text and saves it as time_color,
 * which setupClockViews reads, defaulting to white, when the screen is next built.
 */
package screen.gesture.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class TimeColorListener implements OnColorChangedListener {
    final DateTimeDialog dateTimeDialog;
    private final TextView textView;

    TimeColorListener(DateTimeDialog dateTimeDialog, TextView textView) {
        this.dateTimeDialog = dateTimeDialog;
        this.textView = textView;
    }

    @Override
    public final void onColorChanged(int color) {
        textView.setTextColor(color);
        EditorSettings.saveInt(dateTimeDialog.activity, "time_color", color);
    }
}
