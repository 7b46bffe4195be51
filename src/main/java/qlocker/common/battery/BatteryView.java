/*
 * A white text view showing the battery percent, with " +" appended while charging, for example
 * "75% +".
 */
package qlocker.common.battery;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shows the battery's charge level, in a size given in dp.
 */
public class BatteryView extends TextView {

    public BatteryView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    public void setBatterySize(float dp) {
        // The text is half the given size, so a battery size of 40 dp gives 20 dp text.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp / 2);
    }

    void setLevel(int percent, boolean charging) {
        setText(percent + "%" + (charging ? " +" : ""));
    }
}
