/*
 * Builds the date-time settings panel and applies each change to the live editor screen and to
 * saved settings. It wires two centring buttons, two colour buttons, four text size buttons, a
 * time format checkbox and a date format spinner. Centring adds a layout rule and drops the saved
 * coordinate on that axis, so setupClockViews centres the block on the next start. Colour buttons
 * open a picker whose listener updates the text and saves its colour, and format changes go to the
 * activity's ClockUpdater.
 */
package screen.gesture.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import qlocker.common.utils.DateFormats;

import screen.gesture.IdResources;
import screen.gesture.LayoutResources;
import screen.gesture.ResourceStrings;
import screen.gesture.SettingsActivity;

public final class DateTimeDialog extends AnchoredDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    EditorActivity activity;

    public DateTimeDialog(EditorActivity activity, View anchor) {
        super(activity, anchor);
        this.activity = activity;
    }

    @Override
    protected final View createContentView() {
        View dialogView = View.inflate(activity, LayoutResources.edit_date_time, null);
        dialogView.findViewById(IdResources.dt_center_h).setOnClickListener(this);
        dialogView.findViewById(IdResources.dt_center_v).setOnClickListener(this);
        dialogView.findViewById(IdResources.time_color).setOnClickListener(this);
        dialogView.findViewById(IdResources.date_color).setOnClickListener(this);

        // One listener serves all four size buttons; on press it picks the time or date text from
        // the button id.
        TextSizeTouchListener resizeListener = new TextSizeTouchListener(this);
        dialogView.findViewById(IdResources.time_dec).setOnTouchListener(resizeListener);
        dialogView.findViewById(IdResources.time_inc).setOnTouchListener(resizeListener);
        dialogView.findViewById(IdResources.date_dec).setOnTouchListener(resizeListener);
        dialogView.findViewById(IdResources.date_inc).setOnTouchListener(resizeListener);

        CheckBox timeFormat = (CheckBox) dialogView.findViewById(IdResources.time_format);
        // Set before the listener is attached, so this does not call onCheckedChanged or save the
        // value again.
        timeFormat.setChecked(EditorSettings.isTimeFormat(activity));
        timeFormat.setOnCheckedChangeListener(this);

        Spinner dateFormat = (Spinner) dialogView.findViewById(IdResources.date_format);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, DateFormats.getFormats(activity));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateFormat.setAdapter(spinnerArrayAdapter);
        // The format is stored as a position in the format list; a stored value past the end of
        // the list, such as 5 with only 4 formats, leaves the spinner's default selection.
        int i = Integer.parseInt(EditorSettings.getDateFormat(activity));
        if (i < spinnerArrayAdapter.getCount()) {
            dateFormat.setSelection(i);
        }
        dateFormat.setOnItemSelectedListener(this);
        return dialogView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == IdResources.dt_center_h) {
            View dateTimeView = activity.findViewById(IdResources.dt);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dateTimeView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dateTimeView.setLayoutParams(layoutParams);
            // Removing dt_x makes setupClockViews choose CENTER_HORIZONTAL on the next start; dt_h
            // is cleared again by DateTimePositionSaver after a drag.
            SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
            editor.putBoolean("dt_h", true);
            editor.remove("dt_x");
            editor.commit();
        } else if (id == IdResources.dt_center_v) {
            EditorSettings.centerVertically(activity.findViewById(IdResources.dt));
            // With dt_y removed, setupClockViews takes its dt_v branch and adds CENTER_VERTICAL on
            // the next start.
            SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
            editor.putBoolean("dt_v", true);
            editor.remove("dt_y");
            editor.commit();
        } else if (id == IdResources.time_color) {
            TextView timeView = (TextView) activity.findViewById(IdResources.time);
            // The picker opens on the text's current colour, and the listener set below applies
            // and saves each colour chosen.
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    activity, timeView.getCurrentTextColor(), activity.getString(ResourceStrings.time_color));
            colorPickerDialog.listener = new TimeColorListener(this, timeView);
            colorPickerDialog.show();
        } else if (id == IdResources.date_color) {
            TextView dateView = (TextView) activity.findViewById(IdResources.date);
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    activity, dateView.getCurrentTextColor(), activity.getString(ResourceStrings.date_color));
            colorPickerDialog.listener = new DateColorListener(this, dateView);
            colorPickerDialog.show();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == IdResources.time_format) {
            activity.clock.setTimeFormat(isChecked);
            EditorSettings.saveBoolean(activity, "time_format", isChecked);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                     long selectedId) {
        if (parent.getId() == IdResources.date_format) {
            // The position is saved as a string, the form the spinner setup above parses with
            // Integer.parseInt.
            String selectedFormat = String.valueOf(selectedItemPosition);
            activity.clock.setDateFormat(selectedFormat);
            EditorSettings.saveString(activity, "date_format2", selectedFormat);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
