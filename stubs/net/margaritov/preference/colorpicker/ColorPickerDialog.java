/*
 * Stand-in for an outside colour-picker library that no registry serves: a small dialog where the
 * user types a colour (#RRGGBB or #AARRGGBB) or taps a swatch, and OK hands it to the listener.
 * Its names are the ones the callers use.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows eight fixed swatches and a hex field, unlike the library's dialog, which picks colours
 * from a hue and saturation-value panel; tapping a swatch only fills the field, and OK parses it
 * for the public listener.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    private static final int[] SWATCHES = {
        Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA
    };

    public OnColorChangedListener listener;
    private final EditText hex;

    public ColorPickerDialog(Context context, int initialColor, String title) {
        super(context);
        setTitle(title);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout swatches = new LinearLayout(context);
        for (int color : SWATCHES) {
            final View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        content.addView(swatches);

        hex = new EditText(context);
        hex.setSingleLine();
        hex.setText(String.format("#%08X", initialColor));
        content.addView(hex);

        final Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        content.addView(ok);
        setContentView(content);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof Integer) {
            hex.setText(String.format("#%08X", (Integer) view.getTag()));
            return;
        }
        try {
            final int color = Color.parseColor(hex.getText().toString().trim());
            if (listener != null) {
                listener.onColorChanged(color);
            }
            dismiss();
        } catch (IllegalArgumentException e) {
            hex.setError("#RRGGBB or #AARRGGBB");
        }
    }
}
