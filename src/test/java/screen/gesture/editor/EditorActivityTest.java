/*
 * Checks EditorActivity, where the date-time block, the message and the battery text are placed
 * and styled on a preview. The touch helpers send synthetic events that share one down time. tap
 * returns the dialog that opened, menu goes through the settings popup, and hold keeps a button
 * pressed while the looper advances. Every change is checked twice, on the running editor and on a
 * fresh start, because the editor writes its values to the settings returned by
 * SettingsActivity.getSettings.
 */
package screen.gesture.editor;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static screen.gesture.IdResources.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import screen.gesture.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    static SharedPreferences prefs() {
        return SettingsActivity.getSettings(RuntimeEnvironment.getApplication());
    }

    static EditorActivity start() {
        return Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(obtain(now, now, action, x, y, 0));
    }

    /** Down, past the drag threshold, on by (dx, dy), up. */
    static void drag(View view, int dx, int dy) {
        touch(view, ACTION_DOWN, 1, 1);
        // The first move crosses the threshold by 20 pixels, and only the following move of (dx,
        // dy) shifts an item; dragging an item by 30 therefore adds 30 to its left margin.
        touch(view, ACTION_MOVE, 21, 1);
        touch(view, ACTION_MOVE, 21 + dx, 1 + dy);
        touch(view, ACTION_UP, 21 + dx, 1 + dy);
    }

    static Dialog tap(View view) {
        // Down and up at the same point make a tap, not a drag.
        touch(view, ACTION_DOWN, 5, 5);
        touch(view, ACTION_UP, 5, 5);
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog panel, int id) {
        panel.findViewById(id).performClick();
    }

    /** Opens the colour picker and picks the colour. */
    static void pick(Dialog panel, int id, int color) {
        click(panel, id);
        ((ColorPickerDialog) ShadowDialog.getLatestDialog()).listener.onColorChanged(color);
    }

    static void hold(View button, long millis) {
        touch(button, ACTION_DOWN, 1, 1);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        touch(button, ACTION_UP, 1, 1);
    }

    /** The settings button, then the popup's item: the dialog that opened. */
    static Dialog menu(EditorActivity activity, int item) {
        activity.findViewById(settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the popup item. Items use the same ids as the views
        // dt, slider and battery, plus help.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return ShadowDialog.getLatestDialog();
    }

    static View[] items(EditorActivity activity) {
        // The tests rely on this order: date-time, message, battery.
        return new View[] {activity.findViewById(dt), activity.findViewById(slider), activity.getBatteryView()};
    }

    static RelativeLayout.LayoutParams params(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    static boolean centred(View view) {
        int[] rules = params(view).getRules();
        // An item counts as centred when both the horizontal and the vertical centre rules are
        // set, whatever its margins are.
        return rules[RelativeLayout.CENTER_HORIZONTAL] != 0 && rules[RelativeLayout.CENTER_VERTICAL] != 0;
    }

    @Test
    public void j11_dragTapMenuAndHelp() {
        // The battery view shows only with show_battery on, so that flag is set before the first
        // start to make all three items draggable.
        prefs().edit().putBoolean("show_battery", true).commit();
        EditorActivity activity = start();
        // With no help flag stored, the first start shows the help as an AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View[] views = items(activity);
        int[] x = new int[3], y = new int[3];
        for (int i = 0; i < 3; i++) {
            int left = views[i].getLeft();
            drag(views[i], 30, -40);
            x[i] = params(views[i]).leftMargin;
            y[i] = params(views[i]).topMargin;
            assertEquals(left + 30, x[i]);
        }

        // The next start puts them there; the help shows again, until "OK, got it".
        activity = start();
        views = items(activity);
        for (int i = 0; i < 3; i++) {
            assertTrue(params(views[i]).leftMargin == x[i] && params(views[i]).topMargin == y[i]);
        }
        AlertDialog helpDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        helpDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A tap opens the item's panel, below it; the panel is dragged by its content.
        Dialog panel = tap(views[0]);
        assertTrue(panel instanceof DateTimeDialog && panel.isShowing());
        // The panel's window y equals the item's bottom, so the panel opens just below the item.
        assertEquals(views[0].getBottom(), panel.getWindow().getAttributes().y);
        View content = ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
        int panelX = panel.getWindow().getAttributes().x;
        touch(content, ACTION_DOWN, 1, 1);
        // Pressing the content gives it a background while it is held, and the drag clears it
        // again.
        assertNotNull(content.getBackground());
        drag(content, 30, 0);
        // Unlike an item, a panel moves by the whole drag, including the first 20 pixels: 30 + 20
        // = 50.
        assertEquals(panelX + 50, panel.getWindow().getAttributes().x);
        assertNull(content.getBackground());
        assertTrue(tap(views[1]) instanceof SliderEditDialog && tap(views[2]) instanceof BatteryDialog);

        // The popup opens each panel and the help; once OK'd, the help stays away.
        assertTrue(menu(activity, dt) instanceof DateTimeDialog);
        assertTrue(menu(activity, slider) instanceof SliderEditDialog);
        assertTrue(menu(activity, battery) instanceof BatteryDialog);
        assertTrue(menu(activity, help) == helpDialog);
        // Once the help has been dismissed with OK, a new start shows no dialog at all.
        assertNull(Shadows.shadowOf(start()).getLastShownDialogId());
    }

    @Test
    public void j12_dateTimePanel() {
        // Storing edit_help_shown keeps the help dialog from opening over the panel.
        prefs().edit().putInt("dt_x", 5).putInt("dt_y", 7).putBoolean("edit_help_shown", true).commit();
        EditorActivity activity = start();
        Dialog panel = menu(activity, dt);
        click(panel, dt_center_h);
        click(panel, dt_center_v);
        pick(panel, time_color, Color.RED);
        pick(panel, date_color, Color.GREEN);
        // Held 450 ms: a step on press and one repeat; a short press: one step.
        hold(panel.findViewById(time_inc), 450);
        hold(panel.findViewById(date_dec), 0);
        click(panel, time_format);
        ((Spinner) panel.findViewById(date_format)).setSelection(5);
        ShadowLooper.idleMainLooper();

        // Each shows at once and is saved: the next start shows the same.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        Date now = new Date();
        for (EditorActivity editor : new EditorActivity[] {activity, start()}) {
            TextView timeView = editor.findViewById(time);
            TextView dateView = editor.findViewById(date);
            assertTrue(centred(editor.findViewById(dt)));
            assertTrue(timeView.getCurrentTextColor() == Color.RED && dateView.getCurrentTextColor() == Color.GREEN);
            // The 66 sp follows from the held time_inc (two steps), and the 17 sp from the short
            // date_dec press (one step).
            assertEquals(66 * sp, timeView.getTextSize(), 0.01);
            assertEquals(17 * sp, dateView.getTextSize(), 0.01);
            assertEquals(new SimpleDateFormat("HH:mm").format(now), timeView.getText().toString());
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now), dateView.getText().toString());
        }
    }

    @Test
    public void j13_messagePanel() {
        prefs().edit().putInt("msg_x", 5).putInt("msg_y", 7).putBoolean("edit_help_shown", true).commit();
        EditorActivity activity = start();
        Dialog panel = menu(activity, slider);
        TextView message = activity.findViewById(slider);
        ((EditText) panel.findViewById(msg)).setText("Hello");
        click(panel, msg_center_h);
        click(panel, msg_center_v);
        pick(panel, msg_color, Color.BLUE);
        // Two steps up and one step down leave the message at 19 sp.
        hold(panel.findViewById(msg_inc), 450);
        hold(panel.findViewById(msg_dec), 0);

        // Each shows at once and is saved: the next start shows the same.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        for (TextView view : new TextView[] {message, start().findViewById(slider)}) {
            assertEquals("Hello", view.getText().toString());
            assertEquals(Color.BLUE, view.getCurrentTextColor());
            assertEquals(19 * sp, view.getTextSize(), 0.01);
            assertTrue(centred(view));
        }
    }

    static void battery(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j14_batteryPanel() {
        prefs().edit().putBoolean("edit_help_shown", true).commit();
        // The sticky broadcast is sent before start, so the editor shows 50 right away.
        battery(50);
        EditorActivity activity = start();
        Dialog panel = menu(activity, battery);
        View checkBox = panel.findViewById(show_battery);
        checkBox.performClick();
        TextView view = activity.getBatteryView();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("50%", view.getText().toString());
        assertTrue(EditorSettings.isShowBattery(activity));

        // Steps of 8 from 48 (text half that), within 24..72, saved on release.
        float dp = activity.getResources().getDisplayMetrics().density;
        View plus = panel.findViewById(inc);
        touch(plus, ACTION_DOWN, 1, 1);
        // The first step runs on press: 48 + 8 = 56 for the size, and half of that, 28 dp, for the
        // text.
        assertEquals(28 * dp, view.getTextSize(), 0.01);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Holding repeats the step up to the cap of 72, but nothing is written while the button
        // stays down.
        assertFalse(prefs().contains("battery_size"));
        touch(plus, ACTION_UP, 1, 1);
        assertEquals(72f, prefs().getFloat("battery_size", 0), 0);
        hold(panel.findViewById(dec), 1000);
        // Held for a second on minus, the size falls to the floor of 24, giving 12 dp text.
        assertEquals(24f, prefs().getFloat("battery_size", 0), 0);
        assertEquals(12 * dp, view.getTextSize(), 0.01);

        drag(view, 30, -40);
        click(panel, reset_position);
        // Reset removes the stored position and puts the view back at the bottom with a zero left
        // margin.
        assertFalse(prefs().contains("battery_x") || prefs().contains("battery_y"));
        assertEquals(0, params(view).leftMargin);
        assertTrue(params(view).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);

        // Hidden: gone and no longer following the level.
        checkBox.performClick();
        battery(60);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("50%", view.getText().toString());
        assertFalse(EditorSettings.isShowBattery(activity));
    }
}
