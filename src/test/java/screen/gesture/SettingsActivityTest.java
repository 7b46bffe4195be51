/*
 * Walks SettingsActivity's preferences one by one, and SettingsSoundActivity's error sound. Each
 * step checks which screen or service a click starts and feeds a result back where one is
 * expected. The effects of colour, visibility and sound settings are then confirmed on a real lock
 * window through LockerTest's helpers.
 */
package screen.gesture;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToneGenerator;
import screen.gesture.editor.EditorActivity;
import screen.gesture.learn.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clear() {
        GestureStore.clearGestures(app);
    }

    private static void click(PreferenceActivity activity, String key) {
        // The preference's order is passed as its list position, so this reaches the right item
        // only while order and adapter position agree; idling lets any dialog or started work
        // settle.
        activity.getPreferenceScreen().onItemClick(null, null, activity.findPreference(key).getOrder(), 0);
        ShadowLooper.idleMainLooper();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Checks the screen started for a result with that state, and hands it the result. */
    private static void started(Activity activity, Class<?> screen, int state, int result) {
        // GestureActivity takes its state under "extra.GESTURE_STATE", and every other screen
        // takes it under "extra.PASSWORD_STATE".
        final String extra = screen == GestureActivity.class ? "extra.GESTURE_STATE" : "extra.PASSWORD_STATE";
        final Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(state, started.getIntExtra(extra, -1));
        // The returned intent echoes the state under the same extra name.
        shadowOf(activity).receiveResult(started, result, new Intent().putExtra(extra, state));
    }

    private static void next(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPreferenceDoesWhatItSays() {
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final CheckBoxPreference gestureLock = (CheckBoxPreference) activity.findPreference("enable_gesture");
        click(activity, "enable_locker");
        // Without overlay permission, the locker switch only opens the overlay permission screen
        // and starts no service.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        click(activity, "enable_locker");
        final Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockerService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the started intent, so the service is created by hand from it.
        Robolectric.buildService(LockerService.class, service).create();

        click(activity, "enable_gesture");
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, "enable_gesture");
        answer(AlertDialog.BUTTON_POSITIVE);
        // Accepting still leaves the box unchecked. It turns on only when GestureActivity in state
        // 0 returns RESULT_OK, and a gesture is saved before that result arrives.
        assertFalse(gestureLock.isChecked());
        LockerTest.saveGesture(app);
        started(activity, GestureActivity.class, 0, RESULT_OK);
        assertTrue(gestureLock.isChecked());
        click(activity, "change_gesture");
        started(activity, GestureActivity.class, 1, RESULT_OK);

        click(activity, "gesture_color");
        ((ColorPickerDialog) ShadowDialog.getLatestDialog()).listener.onColorChanged(Color.RED);
        click(activity, "show_gesture");
        // The picked colour and the show_gesture switch are read back from the overlay of a real
        // lock window, not from the preferences.
        final GestureOverlayView overlay = LockerTest.overlay(LockerTest.screenOff(app));
        assertEquals(Color.RED, overlay.getGestureColor());
        assertFalse(overlay.isGestureVisible());

        click(activity, "enable_gesture");
        // With the gesture lock on, its switch starts GestureActivity in state 3; a cancelled
        // result keeps it on, and only RESULT_OK turns it off.
        started(activity, GestureActivity.class, 3, RESULT_CANCELED);
        assertTrue(gestureLock.isChecked());
        click(activity, "enable_gesture");
        started(activity, GestureActivity.class, 3, RESULT_OK);
        assertFalse(gestureLock.isChecked());
        click(activity, "enable_locker");
        // Switching the locker off stops the same service that was started earlier.
        assertEquals(service.getComponent(), shadowOf(app).getNextStoppedService().getComponent());

        click(activity, "recovery_password");
        answer(AlertDialog.BUTTON_POSITIVE);
        // The password is stored before the result is delivered, so the title changes to the
        // change-password text and the next click opens PasswordActivity in state 1.
        SettingsActivity.savePassword(app, "1234");
        started(activity, PasswordActivity.class, 0, RESULT_OK);
        assertEquals(app.getString(ResourceStrings.change_password), activity.findPreference("recovery_password").getTitle());
        click(activity, "recovery_password");
        started(activity, PasswordActivity.class, 1, RESULT_OK);

        click(activity, "keypad_icon");
        assertTrue(SettingsActivity.shouldSwapToggleIcon(app));
        click(activity, "sound_settings");
        next(activity, SettingsSoundActivity.class);
        click(activity, "editor");
        next(activity, EditorActivity.class);
    }

    @Test
    public void soundSettingsChooseAndSilenceTheErrorSound() {
        LockerTest.saveGesture(app);
        Robolectric.buildService(LockerService.class).create();
        final SettingsSoundActivity activity = Robolectric.buildActivity(SettingsSoundActivity.class).setup().get();
        click(activity, "error_sound");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        final GestureOverlayView overlay = LockerTest.overlay(LockerTest.screenOff(app));
        Draw.strokes(overlay, LockerTest.OTHER);
        // With item 1 chosen, the wrong gesture plays tone type 28 instead of the 24 seen in
        // LockerTest.
        assertEquals(28, ShadowToneGenerator.getPlayedTones().get(0).type());
        // The right gesture unlocks, so the next screenOff puts up a new lock.
        Draw.strokes(overlay, LockerTest.GESTURE);

        click(activity, "enable_sound");
        Draw.strokes(LockerTest.overlay(LockerTest.screenOff(app)), LockerTest.OTHER);
        // The tone list still holds only the earlier tone: once enable_sound is clicked off, a
        // wrong gesture plays none.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }
}
