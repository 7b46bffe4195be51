/*
 * Checks the lock screen that LockerService puts up when the screen turns off, with stored
 * gestures cleared and a fresh service created before each test. A test sets what the lock should
 * offer, sends the screen-off broadcast, then works the views the shadow window manager holds:
 * strokes on the gesture overlay, digits on the tagged keypad, swipes on the pager, and reads of
 * the clock, message and battery. Unlocking shows as the window list going empty.
 * SettingsActivityTest reuses the static helpers and the two stroke sets.
 */
package screen.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import screen.gesture.editor.EditorSettings;
import screen.gesture.learn.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    /**
     * Both hold two strokes as flat x, y pairs. OTHER has the same stroke count as GESTURE, so it
     * is refused on shape alone, while a one-stroke line is refused on count.
     */
    static final float[][] GESTURE = {{100, 100, 500, 100, 500, 500}, Draw.line(100, 600, 600, 600)};
    static final float[][] OTHER = {{100, 500, 300, 100, 500, 500}, Draw.line(300, 600, 300, 900)};

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        GestureStore.clearGestures(app);
        // The service is created before every test so that screenOff finds it listening for the
        // broadcast.
        Robolectric.buildService(LockerService.class).create();
    }

    @After
    public void clear() {
        GestureStore.clearGestures(app);
    }

    /** Saves GESTURE and turns the gesture lock on. */
    static void saveGesture(Context context) {
        GestureStore.loadTempLibrary(context);
        final Gesture gesture = new Gesture();
        for (float[] stroke : GESTURE) {
            final ArrayList<GesturePoint> points = new ArrayList<>();
            for (int i = 0; i < stroke.length; i += 2) {
                // The array index doubles as the time stamp, so {100, 100, 500, 100, 500, 500}
                // gives (100, 100) at 0, (500, 100) at 2 and (500, 500) at 4.
                points.add(new GesturePoint(stroke[i], stroke[i + 1], i));
            }
            gesture.addStroke(new GestureStroke(points));
        }
        SettingsActivity.saveGesture(context, gesture);
        EditorSettings.saveBoolean(context, "enable_gesture", true);
    }

    /** The screen turns off; returns what the window manager shows. */
    static List<View> screenOff(Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered through the main looper; until it is idled, the lock window
        // has not been added.
        ShadowLooper.idleMainLooper();
        return shown(context);
    }

    static List<View> shown(Context context) {
        // Views are listed in the order they were added, and overlay relies on that when it takes
        // the last one.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The gesture overlay of the window shown last. */
    static GestureOverlayView overlay(List<View> shown) {
        return (GestureOverlayView) shown.get(shown.size() - 1).findViewById(IdResources.gestures_overlay);
    }

    @Test
    public void savedGestureUnlocks() {
        saveGesture(app);
        final GestureOverlayView overlay = overlay(screenOff(app));
        // One stroke against a saved two-stroke gesture is refused, and the subtitle asks again.
        Draw.strokes(overlay, Draw.line(100, 100, 600, 100));
        assertEquals("Wrong gesture, please try again", text(overlay, IdResources.subtitle));
        Draw.strokes(overlay, OTHER);
        // Each wrong try plays one tone, so after two tries the list holds two.
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(24, ShadowToneGenerator.getPlayedTones().get(1).type());
        assertEquals(1, shown(app).size());
        Draw.strokes(overlay, GESTURE);
        assertTrue(shown(app).isEmpty());
    }

    @Test
    public void recoveryPasswordUnlocksAfterAWrongGesture() {
        saveGesture(app);
        SettingsActivity.savePassword(app, "1234");
        EditorSettings.saveBoolean(app, "keypad_icon", true);
        final ViewGroup panel = (ViewGroup) screenOff(app).get(0);
        // Before any wrong gesture the panel holds only its first child; the passcode view and the
        // icon at indexes 1 and 2 are read only after OTHER is refused.
        assertEquals(1, panel.getChildCount());
        Draw.strokes(overlay(shown(app)), OTHER);
        final View passcode = panel.getChildAt(1);
        final ImageView icon = (ImageView) panel.getChildAt(2);

        // The icon toggles the mode: one click shows the passcode and switches the icon's drawable
        // to the gesture image, and the next click shows child 0 again with the password image.
        icon.performClick();
        assertEquals(View.VISIBLE, passcode.getVisibility());
        assertEquals(DrawableResources.gesture, shadowOf(icon.getDrawable()).getCreatedFromResId());
        type(passcode, "1111");
        assertEquals("Wrong password", text(passcode, IdResources.title));

        icon.performClick();
        assertEquals(View.VISIBLE, panel.getChildAt(0).getVisibility());
        assertEquals(DrawableResources.password, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        type(passcode, "1234");
        // Idling lets the unlock that follows the right password run before the window list is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(app).isEmpty());
    }

    private static void type(View passcode, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each keypad button is found by a tag equal to its digit as a string, so '1' looks up
            // "1".
            passcode.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void swipeEitherWayUnlocks() {
        ViewPager pager = (ViewPager) ((ViewGroup) screenOff(app).get(0)).getChildAt(0);
        swipe(pager, -400);
        assertTrue(shown(app).isEmpty());
        assertNotNull(shadowOf(pager).getOnTouchListener());

        // The second lock builds a new pager that opens on item 1 and has no touch listener,
        // unlike the first; a swipe right unlocks it as well.
        pager = (ViewPager) ((ViewGroup) screenOff(app).get(0)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(pager).getOnTouchListener());
        swipe(pager, 400);
        assertTrue(shown(app).isEmpty());
    }

    /** A finger drags across the pager by dx. */
    private static void swipe(View pager, float dx) {
        // All events share one down time. The ten moves come 10 ms apart and each adds dx / 10, so
        // dx = -400 steps x from 160 through 120, 80 and on to -240, where the up lands at 110 ms.
        final long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 160, 200, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 160 + dx * i / 10, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 160 + dx, 200, 0));
        // Idling runs the work the swipe queued on the main looper before the caller checks the
        // window list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clockMessageAndBatteryShowAsSaved() {
        SettingsActivity.getSettings(app).edit().putInt("time_color", Color.RED).putFloat("date_size", 30)
            .putString("slider_message", "Hello").putInt("msg_y", 300)
            .putBoolean("show_battery", true).putInt("battery_x", 60).commit();
        // A sticky broadcast stays available to receivers registered later, so the lock created by
        // screenOff still sees level 80.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        final View panel = screenOff(app).get(0);

        // Only the shape of the time is checked (digits, a colon, two digits), because the clock
        // shows the real time.
        assertTrue(text(panel, IdResources.time).matches("\\d+:\\d\\d"));
        assertEquals(Color.RED, ((TextView) panel.findViewById(IdResources.time)).getCurrentTextColor());
        assertEquals(30, ((TextView) panel.findViewById(IdResources.date)).getTextSize(), 0.01);
        assertEquals("Hello", text(panel, IdResources.slider));
        assertEquals(300, margins(panel.findViewById(IdResources.slider)).topMargin);
        final View battery = ((ViewGroup) panel.findViewById(IdResources.root)).getChildAt(1);
        assertEquals("80%", ((TextView) battery).getText().toString());
        assertEquals(60, margins(battery).leftMargin);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }
}
