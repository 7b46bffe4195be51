/*
 * Builds the battery settings panel and applies each change straight to the editor screen and to
 * saved settings. createContentView inflates the panel and wires a show/hide checkbox, two size
 * buttons and a reset-position button. Checking the box creates the battery view on the owning
 * EditorActivity if it does not exist yet, or shows it again; unchecking hides and stops it. The
 * dialog's anchor is the battery view, which the resize listener and the reset button both cast
 * and change.
 */
package screen.gesture.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.util.Views;

import qlocker.common.battery.BatteryView;

import screen.gesture.IdResources;
import screen.gesture.LayoutResources;
import screen.gesture.SettingsActivity;

public final class BatteryDialog extends AnchoredDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public BatteryDialog(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    protected final View createContentView() {
        View dialogView = View.inflate(getContext(), LayoutResources.edit_battery, null);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(IdResources.show_battery);
        // The saved state is applied before the listener is attached, so setting the box here does
        // not call onCheckedChanged or write the setting back.
        boolean isChecked = EditorSettings.isShowBattery(getContext());
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(this);

        // The rest of the panel under IdResources.main stays disabled while the battery is hidden,
        // and onCheckedChanged keeps it in step.
        Views.setEnabled(dialogView.findViewById(IdResources.main), isChecked);

        // One listener serves both size buttons; it tells them apart by view id.
        BatteryResizeListener resizeListener = new BatteryResizeListener(this);
        dialogView.findViewById(IdResources.dec).setOnTouchListener(resizeListener);
        dialogView.findViewById(IdResources.inc).setOnTouchListener(resizeListener);

        dialogView.findViewById(IdResources.reset_position).setOnClickListener(this);

        return dialogView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == IdResources.show_battery) {
            EditorActivity activity = (EditorActivity) getOwnerActivity();
            EditorSettings.saveBoolean(activity, "show_battery", isChecked);
            Views.setEnabled(findViewById(IdResources.main), isChecked);
            if (isChecked) {
                boolean isFirstTime;
                // battery is null when onCreate found show_battery off, so the view is created now
                // with the same tap and drag wiring onCreate gives it.
                if (activity.battery == null) {
                    activity.battery = EditorActivity.addBatteryView((RelativeLayout) activity
                            .findViewById(IdResources.root));
                    View view = activity.battery.view;
                    GestureDetector gestureDetector = new GestureDetector(activity,
                            new TapListener(activity, 60323));
                    view.setOnTouchListener(new DragTouchListener(activity, gestureDetector,
                            new BatteryPositionSaver(activity)));
                    isFirstTime = true;
                } else {
                    activity.battery.view.setVisibility(View.VISIBLE);
                    isFirstTime = false;
                }
                activity.battery.start();
                // The activity caches this dialog, and it may have been built when getBatteryView
                // returned null, so the anchor is pointed at the new view for the resize and reset
                // code.
                if (isFirstTime) {
                    anchor = activity.getBatteryView();
                }
            } else {
                // battery exists here: the box can only be unchecked after onCreate or an
                // earlier check created it.
                activity.battery.view.setVisibility(View.GONE);
                activity.battery.stop();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == IdResources.reset_position) {
            SharedPreferences.Editor editor = SettingsActivity.getSettings(getContext()).edit();
            // Removing both keys makes addBatteryView fall back to its defaults on the next start:
            // left margin 0 and bottom alignment, which the lines below also apply now.
            editor.remove("battery_x");
            editor.remove("battery_y");
            editor.commit();
            BatteryView batteryView = (BatteryView) anchor;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batteryView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            batteryView.setLayoutParams(layoutParams);
        }
    }
}
