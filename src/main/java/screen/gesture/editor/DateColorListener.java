/*
 * Applies a colour picked in the date-time panel to the date text and saves it as date_color,
 * which setupClockViews reads when the screen is next built.
 */
package screen.gesture.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class DateColorListener implements OnColorChangedListener {
    final DateTimeDialog dateTimeDialog;
    private final TextView textView;

    DateColorListener(DateTimeDialog dateTimeDialog, TextView textView) {
        this.dateTimeDialog = dateTimeDialog;
        this.textView = textView;
    }

    @Override
    public final void onColorChanged(int color) {
        textView.setTextColor(color);
        EditorSettings.saveInt(dateTimeDialog.activity, "date_color", color);
    }
}
