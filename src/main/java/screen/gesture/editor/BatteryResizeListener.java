/*
 * Resizes the battery view while a size button is held: the saved size is read on press, changed
 * by 8 on each repeat step and shown at once, then saved on release.
 */
package screen.gesture.editor;

import android.view.View;

import com.util.Ranges;

import qlocker.common.battery.BatteryView;

import screen.gesture.IdResources;

final class BatteryResizeListener extends RepeatTouchListener {
    final BatteryDialog dialog;
    private float batterySize;

    BatteryResizeListener(BatteryDialog batteryDialog) {
        dialog = batteryDialog;
    }

    @Override
    protected final void onPress(View view) {
        batterySize = EditorSettings.getBatterySize(dialog.getContext());
    }

    @Override
    protected final void onStep(View view) {
        if (view.getId() == IdResources.inc) {
            // Each step moves by 8 and stays within 24 to 72: from 64, two increase steps give 72
            // and then 72 again; from 32, two decrease steps give 24 and 24.
            batterySize = Ranges.clamp(batterySize + 8.0F, 24.0F, 72.0F);
        } else {
            batterySize = Ranges.clamp(batterySize - 8.0F, 24.0F, 72.0F);
        }
        ((BatteryView) dialog.anchor).setBatterySize(batterySize);
    }

    @Override
    protected final void onRelease(View view) {
        EditorSettings.saveFloat(dialog.getContext(), "battery_size", batterySize);
    }
}
