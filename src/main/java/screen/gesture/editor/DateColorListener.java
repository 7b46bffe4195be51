package screen.gesture.editor;

import android.widget.TextView;

/**
 * Applies the picked colour to the date view and saves it under date_color, the key
 * setupClockViews reads.
 */
final class DateColorListener implements net.margaritov.preference.colorpicker.d {
    final DateTimeDialog dateTimeDialog;
    private final TextView textView;

    DateColorListener(DateTimeDialog dateTimeDialog, TextView textView) {
        this.dateTimeDialog = dateTimeDialog;
        this.textView = textView;
    }

    @Override
    public final void a(int color) {
        textView.setTextColor(color);
        EditorSettings.saveInt(dateTimeDialog.activity, "date_color", color);
    }
}
