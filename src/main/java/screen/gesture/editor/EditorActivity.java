/*
 * Runs the editor screen where the user arranges and styles the clock, date, slider message and
 * battery view. onCreate builds the views from saved settings and gives each movable view a drag
 * listener, a position saver and a tap listener carrying that element's dialog id. The settings
 * button opens a menu whose items map to the same dialog ids, and onCreateDialog builds the
 * matching panel. The clock and a visible battery run only between onResume and onPause.
 * setupClockViews, setupBattery and addBatteryView are static and read only saved settings, so
 * they can build the same layout on another screen.
 */
package screen.gesture.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.util.Dimensions;

import qlocker.common.ActivitySetup;
import qlocker.common.battery.BatteryController;
import qlocker.common.battery.BatteryView;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockUpdater;

import screen.gesture.IdResources;
import screen.gesture.LayoutResources;
import screen.gesture.MiscResources;
import screen.gesture.SettingsActivity;

public class EditorActivity extends Activity implements View.OnClickListener {
    ClockUpdater clock;
    BatteryController battery;
    /**
     * Set and read by every DragTouchListener of this activity; each touch down starts it at 0.
     */
    int dragDistance = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        setContentView(LayoutResources.editor);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(IdResources.root);
        clock = setupClockViews(mainLayout);
        GestureDetector gestureDetector;

        View view = mainLayout.findViewById(IdResources.dt);
        // The id given to each TapListener is the one onCreateDialog maps to that element's panel:
        // 601241 date-time, 601242 slider, 60323 battery.
        gestureDetector = new GestureDetector(this, new TapListener(this, 601241));
        view.setOnTouchListener(new DragTouchListener(this, gestureDetector, new DateTimePositionSaver(this)));

        view = mainLayout.findViewById(IdResources.slider);
        gestureDetector = new GestureDetector(this, new TapListener(this, 601242));
        view.setOnTouchListener(new DragTouchListener(this, gestureDetector, new PositionSaver(this)));

        // battery stays null while the battery is hidden in settings; BatteryDialog creates it
        // later if the user turns it on.
        battery = setupBattery(mainLayout);
        if (battery != null) {
            view = battery.view;
            gestureDetector = new GestureDetector(this, new TapListener(this, 60323));
            view.setOnTouchListener(new DragTouchListener(this, gestureDetector, new BatteryPositionSaver(this)));
        }

        mainLayout.findViewById(IdResources.settings).setOnClickListener(this);
        BackgroundActivity.loadBackground((PhotoView) mainLayout.findViewById(IdResources.background));

        SharedPreferences preferences = SettingsActivity.getSettings(this);
        // The help dialog shows on every start until its OK button saves edit_help_shown.
        if (!preferences.getBoolean("edit_help_shown", false))
            showDialog(60128);
    }

    /**
     * Styles and places the time, date and slider views from saved settings, then returns a
     * ClockUpdater that has not been started.
     */
    public static ClockUpdater setupClockViews(View parent) {
        Context context = parent.getContext();

        TextView timeView = (TextView) parent.findViewById(IdResources.time);
        timeView.setTextColor(SettingsActivity.getSettings(context).getInt("time_color", Color.WHITE));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getTimeSize(context));

        TextView dateView = (TextView) parent.findViewById(IdResources.date);
        dateView.setTextColor(SettingsActivity.getSettings(context).getInt("date_color", Color.WHITE));
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getDateSize(context));

        View view = parent.findViewById(IdResources.dt);
        resetRightMargin(view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        SharedPreferences preferences = SettingsActivity.getSettings(view.getContext());
        // A saved x wins over centring, so a dt_h flag alone is never read here; when dt_x is
        // missing the block is centred horizontally.
        if (preferences.contains("dt_x")) {
            layoutParams.leftMargin = preferences.getInt("dt_x", 0);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // Vertical order: saved top margin, then the dt_v centring flag, then a default top margin
        // of 80dp.
        if (preferences.contains("dt_y")) {
            layoutParams.topMargin = preferences.getInt("dt_y", 0);
        } else if (preferences.contains("dt_v")) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.topMargin = (int) Dimensions.dpToPx(80, view.getContext());
        }

        TextView slider = (TextView) parent.findViewById(IdResources.slider);
        slider.setText(EditorSettings.getSliderMessage(context));
        slider.setTextColor(SettingsActivity.getSettings(context).getInt("slider_color", Color.WHITE));
        slider.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getSliderSize(context));
        resetRightMargin(slider);
        layoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();
        preferences = SettingsActivity.getSettings(slider.getContext());
        if (preferences.contains("msg_x")) {
            layoutParams.leftMargin = preferences.getInt("msg_x", 0);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if (preferences.contains("msg_y")) {
            layoutParams.topMargin = preferences.getInt("msg_y", 0);
        } else if (preferences.contains("msg_v")) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            // The slider's default sits 80dp above the parent's bottom edge, unlike the date-time
            // block, which defaults to 80dp from the top.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = (int) Dimensions.dpToPx(80, slider.getContext());
        }

        return new ClockUpdater(timeView, EditorSettings.isTimeFormat(context), dateView,
                EditorSettings.getDateFormat(context));
    }

    /**
     * Writes Integer.MIN_VALUE into the right margin and applies the params again; it runs before
     * the left and top margins are set.
     */
    private static void resetRightMargin(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = Integer.MIN_VALUE;
        view.setLayoutParams(layoutParams);
    }

    public static BatteryController setupBattery(RelativeLayout parent) {
        if (EditorSettings.isShowBattery(parent.getContext()))
            return addBatteryView(parent);
        else
            return null;
    }

    static BatteryController addBatteryView(RelativeLayout parent) {
        BatteryView batteryView = new BatteryView(parent.getContext());
        int padding = (int) Dimensions.dpToPx(8, parent.getContext());
        batteryView.setPadding(padding, padding, padding, padding);
        // Index 1 places the view after the layout's first child in drawing order and before all
        // the others.
        parent.addView(batteryView, 1);
        // addView without params gives the child the parent's default layout params, which in a
        // RelativeLayout are RelativeLayout.LayoutParams, so the cast holds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batteryView.getLayoutParams();
        SharedPreferences preferences = SettingsActivity.getSettings(batteryView.getContext());
        // With no battery_x the view starts at the left edge, and with no battery_y it aligns to
        // the bottom, the same defaults BatteryDialog's reset applies.
        layoutParams.leftMargin = preferences.getInt("battery_x", 0);
        if (preferences.contains("battery_y")) {
            layoutParams.topMargin = preferences.getInt("battery_y", 0);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        batteryView.setBatterySize(EditorSettings.getBatterySize(batteryView.getContext()));
        return new BatteryController(batteryView);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        if (view.getId() == IdResources.settings) {
            // From Honeycomb on, the settings button opens a popup menu; on older systems it opens
            // the options menu, which onCreateOptionsMenu fills only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                PopupMenu popupMenu = new PopupMenu(this, view);
                getMenuInflater().inflate(MiscResources.editor, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new EditorMenuListener(this));
                popupMenu.show();
            } else {
                openOptionsMenu();
            }
        }
    }

    /**
     * Maps a menu item to the dialog id that onCreateDialog builds for it.
     */
    private void handleMenuItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == IdResources.dt) {
            showDialog(601241);
        } else if (itemId == IdResources.slider) {
            showDialog(601242);
        } else if (itemId == IdResources.battery) {
            showDialog(60323);
        } else if (itemId == IdResources.help) {
            showDialog(60128);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            super.onCreateOptionsMenu(menu);
            getMenuInflater().inflate(MiscResources.editor, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        handleMenuItem(item);
        return true;
    }

    /**
     * Activity managed dialogs are built once per id and then reused, so a BatteryDialog built
     * while the battery was hidden keeps a null anchor until its checkbox replaces it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 60323:
                dialog = new BatteryDialog(this, getBatteryView());
                break;
            case 601241:
                dialog = new DateTimeDialog(this, findViewById(IdResources.dt));
                break;
            case 601242:
                dialog = new SliderEditDialog(this, findViewById(IdResources.slider));
                break;
            case 60128:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View helpView = View.inflate(this, LayoutResources.edit_help, null);
                TextView msg = (TextView) helpView.findViewById(IdResources.msg);
                msg.setText(Html.fromHtml(
                        "<b><font color='red'>Drag to move</font></b> date, time, message, battery" +
                                "<br/><b><font color='red'>Tap item to show</font></b> settings panel" +
                                "<br/><b><font color='red'>Drag to move</font></b> settings panel"));
                builder.setView(helpView);
                // Only the positive button saves the flag, so closing the help any other way shows
                // it again on the next start.
                builder.setPositiveButton("OK, got it", new HelpDialogListener(this));
                dialog = builder.create();
                break;
        }
        return dialog;
    }

    @Override
    protected void onResume() {
        clock.start();
        // A hidden or never created battery is not started, matching what BatteryDialog stops when
        // it hides the view.
        if (isBatteryVisible())
            battery.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: a battery hidden since then is not stopped twice, since BatteryDialog
        // already stopped it when hiding it.
        super.onPause();
        clock.stop();
        if (isBatteryVisible())
            battery.stop();
    }

    private boolean isBatteryVisible() {
        // Visible means both created and not hidden by BatteryDialog's checkbox.
        return battery != null && battery.view.getVisibility() == View.VISIBLE;
    }

    public final BatteryView getBatteryView() {
        return battery != null ? battery.view : null;
    }
}
