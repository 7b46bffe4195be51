/*
 * An anchored panel whose controls change the lock screen's message view in EditorActivity at once
 * and save the matching setting. The text field saves on each change, and the centring buttons add
 * a layout rule and swap the saved coordinate for a flag. The colour button opens a
 * ColorPickerDialog whose listener applies and saves the colour, and the two size buttons share a
 * repeat listener that saves on release. The message view is looked up by its slider id on every
 * use and must be a TextView.
 */
package screen.gesture.editor;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.OnColorChangedListener;

import screen.gesture.IdResources;
import screen.gesture.LayoutResources;
import screen.gesture.ResourceStrings;
import screen.gesture.SettingsActivity;

/**
 * Settings panel for the slider message: its text, centering, colour and size.
 */
final class SliderEditDialog extends AnchoredDialog implements View.OnClickListener, TextWatcher {
    final EditorActivity activity;

    SliderEditDialog(EditorActivity activity, View anchor) {
        super(activity, anchor);
        this.activity = activity;
    }

    @Override
    protected final View createContentView() {
        // Inflated without a parent, since AnchoredDialog installs it as the window's content.
        View dialogView = View.inflate(activity, LayoutResources.edit_slider, null);
        EditText message = (EditText) dialogView.findViewById(IdResources.msg);
        // The text is filled before the watcher is added, so showing the default message does not
        // save it under slider_message.
        message.setText(EditorSettings.getSliderMessage(activity));
        message.addTextChangedListener(this);
        dialogView.findViewById(IdResources.msg_center_h).setOnClickListener(this);
        dialogView.findViewById(IdResources.msg_center_v).setOnClickListener(this);
        dialogView.findViewById(IdResources.msg_color).setOnClickListener(this);

        // One listener serves both buttons; onStep tells them apart by id.
        SliderSizeTouchListener resizeListener = new SliderSizeTouchListener(activity);
        dialogView.findViewById(IdResources.msg_dec).setOnTouchListener(resizeListener);
        dialogView.findViewById(IdResources.msg_inc).setOnTouchListener(resizeListener);
        return dialogView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        View slider = activity.findViewById(IdResources.slider);
        if (id == IdResources.msg_center_h) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            slider.setLayoutParams(layoutParams);
            // Without msg_x, setupClockViews centres the message horizontally.
            SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
            editor.putBoolean("msg_h", true);
            editor.remove("msg_x");
            editor.commit();
        } else if (id == IdResources.msg_center_v) {
            // Without msg_y, the msg_v flag selects CENTER_VERTICAL.
            EditorSettings.centerVertically(slider);
            SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
            editor.putBoolean("msg_v", true);
            editor.remove("msg_y");
            editor.commit();
        } else if (id == IdResources.msg_color) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    activity, ((TextView) slider).getCurrentTextColor(), activity.getString(ResourceStrings.slider_color));
            // The listener is set before show, so every colour picked in the dialog reaches the
            // message and is saved.
            colorPickerDialog.listener = new SliderColorListener(activity, (TextView) slider);
            colorPickerDialog.show();
        }
    }

    /** Each change of the text shows on the message at once and is saved. */
    @Override
    public final void afterTextChanged(Editable text) {
        ((TextView) activity.findViewById(IdResources.slider)).setText(text.toString());
        // Each keystroke commits its own write. Clearing the field saves an empty message, which
        // getSliderMessage then returns in place of the default.
        EditorSettings.saveString(activity, "slider_message", text.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * Applies the picked colour to the message and saves it under slider_color, the key
     * setupClockViews reads.
     */
    static final class SliderColorListener implements OnColorChangedListener {
        final EditorActivity activity;
        private final TextView textView;

        SliderColorListener(EditorActivity activity, TextView textView) {
            this.activity = activity;
            this.textView = textView;
        }

        @Override
        public final void onColorChanged(int color) {
            textView.setTextColor(color);
            EditorSettings.saveInt(activity, "slider_color", color);
        }
    }

    /**
     * Changes the message's text size while msg_inc/msg_dec is held: read from settings on press,
     * saved to slider_size on release.
     */
    static final class SliderSizeTouchListener extends RepeatTouchListener {
        final EditorActivity activity;
        private float textSize;

        SliderSizeTouchListener(EditorActivity activity) {
            this.activity = activity;
        }

        @Override
        protected final void onPress(View view) {
            // Starting each press from the saved size works because onRelease saves the last size,
            // so a press continues where the previous one stopped.
            textSize = EditorSettings.getSliderSize(activity);
        }

        @Override
        protected final void onStep(View view) {
            if (view.getId() == IdResources.msg_inc) {
                // Growing has no limit, while shrinking stops at 8 sp. For example, holding inc
                // for 950 ms from 20 sp steps at 0, 400, 500, 600, 700, 800 and 900 ms, ending at
                // 27.
                textSize++;
            } else {
                textSize = EditorSettings.decrementSize(textSize);
            }
            ((TextView) activity.findViewById(IdResources.slider)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        @Override
        protected final void onRelease(View view) {
            // Only the size at release is saved; the steps in between change just the view.
            EditorSettings.saveFloat(activity, "slider_size", textSize);
        }
    }
}
