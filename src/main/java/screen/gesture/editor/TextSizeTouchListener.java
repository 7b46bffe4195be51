/*
 * Resizes the time or date text while one of the four size buttons is held. onPress picks the
 * target text and loads its saved size, onStep changes the size and shows it at once, and
 * onRelease saves it under the key for that button. onStep and onRelease depend on onPress having
 * set sizedText and textSize for the same button first.
 */
package screen.gesture.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import screen.gesture.IdResources;

final class TextSizeTouchListener extends RepeatTouchListener {
    final DateTimeDialog dialog;
    private TextView sizedText;
    private float textSize;

    TextSizeTouchListener(DateTimeDialog dateTimeDialog) {
        dialog = dateTimeDialog;
    }

    @Override
    protected final void onPress(View view) {
        // Each press reloads the saved size, so a press on the date buttons never carries over the
        // time text's size.
        int id = view.getId();
        if (id == IdResources.time_dec || id == IdResources.time_inc) {
            sizedText = (TextView) dialog.activity.findViewById(IdResources.time);
            textSize = EditorSettings.getTimeSize(dialog.activity);
        } else if (id == IdResources.date_dec || id == IdResources.date_inc) {
            sizedText = (TextView) dialog.activity.findViewById(IdResources.date);
            textSize = EditorSettings.getDateSize(dialog.activity);
        }
    }

    @Override
    protected final void onStep(View view) {
        int id = view.getId();
        if (id == IdResources.time_inc || id == IdResources.date_inc) {
            textSize++;
            sizedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else if (id == IdResources.time_dec || id == IdResources.date_dec) {
            // Increase adds 1 per step, for example 20 then 21; decrease uses
            // EditorSettings.decrementSize instead of a fixed step.
            textSize = EditorSettings.decrementSize(textSize);
            sizedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    @Override
    protected final void onRelease(View view) {
        int id = view.getId();
        // The key follows the released button, so a time button saves time_size and a date button
        // saves date_size, each read back by setupClockViews.
        if (id == IdResources.time_inc || id == IdResources.time_dec) {
            EditorSettings.saveFloat(dialog.activity, "time_size", textSize);
        } else if (id == IdResources.date_inc || id == IdResources.date_dec) {
            EditorSettings.saveFloat(dialog.activity, "date_size", textSize);
        }
    }
}
