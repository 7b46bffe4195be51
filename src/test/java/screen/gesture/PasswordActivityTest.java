/*
 * Checks PasswordActivity in the three states given by "extra.PASSWORD_STATE": 0 sets a new
 * password, 1 changes it and 2 checks it. Each activity is built through setup. Digits are typed
 * by clicking keypad buttons found by tag under the root view, and the prompt is read from the
 * title view. A run counts as done only when the activity is finishing with RESULT_OK.
 */
package screen.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import screen.gesture.learn.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clearing both before and after each test keeps a gesture saved in one test from reaching
     * another.
     */
    @Before
    @After
    public void clear() {
        GestureStore.clearGestures(app);
    }

    private static PasswordActivity start(int state) {
        return Robolectric.buildActivity(PasswordActivity.class,
            new Intent().putExtra("extra.PASSWORD_STATE", state)).setup().get();
    }

    private static void type(Activity activity, String digits) {
        final ViewGroup root = (ViewGroup) activity.findViewById(IdResources.root);
        for (char digit : digits.toCharArray()) {
            root.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.title)).getText().toString();
    }

    private static boolean finishedOk(Activity activity) {
        return activity.isFinishing() && shadowOf(activity).getResultCode() == Activity.RESULT_OK;
    }

    @Test
    public void newPasswordTakesTheChosenDigitsAndIsConfirmed() {
        final PasswordActivity activity = start(0);
        final ViewGroup layout = (ViewGroup) activity.findViewById(IdResources.fits_system_windows);
        // The layout's last child opens a dialog whose third item makes the password six digits
        // long: five typed digits leave the prompt as it was, and the sixth moves it on to
        // confirmation.
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        type(activity, "12345");
        assertEquals("Enter new password", prompt(activity));
        type(activity, "6");
        assertEquals("Confirm new password", prompt(activity));
        type(activity, "654321");
        assertEquals("Passwords do not match", prompt(activity));
        // After a mismatch the entry starts over, so these twelve digits are a new "123456"
        // followed by its confirmation.
        type(activity, "123456123456");
        assertTrue(finishedOk(activity));
        assertEquals("123456", SettingsActivity.getRecoveryPassword(app));
    }

    @Test
    public void changeChecksTheCurrentPasswordOrTheGesture() {
        SettingsActivity.savePassword(app, "1234");
        final Gesture gesture = new Gesture();
        // A gesture is saved besides the password so that, after a wrong password, the recovery
        // view can hand over to GestureActivity.
        gesture.addStroke(new GestureStroke(new ArrayList<>(Arrays.asList(
            new GesturePoint(0, 0, 0), new GesturePoint(100, 0, 10), new GesturePoint(100, 100, 20)))));
        GestureStore.loadTempLibrary(app);
        SettingsActivity.saveGesture(app, gesture);

        PasswordActivity activity = start(1);
        type(activity, "9999");
        assertEquals("Wrong password", prompt(activity));
        assertNotNull(activity.recoveryView);
        type(activity, "1234");
        assertNull(activity.recoveryView);
        // Once the current password is accepted, the next eight digits are a new four-digit
        // password and its confirmation.
        type(activity, "56785678");
        assertTrue(finishedOk(activity));
        assertEquals("5678", SettingsActivity.getRecoveryPassword(app));

        activity = start(1);
        type(activity, "9999");
        activity.recoveryView.performClick();
        final ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(GestureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("extra.GESTURE_STATE", -1));
        // A RESULT_OK from GestureActivity counts like the right password: the recovery view goes
        // away and the prompt moves on to the new password.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNull(activity.recoveryView);
        assertEquals("Enter new password", prompt(activity));
    }

    @Test
    public void checkTakesOnlyTheSavedPassword() {
        SettingsActivity.savePassword(app, "4321");
        final PasswordActivity activity = start(2);
        type(activity, "1234");
        assertEquals("Wrong password", prompt(activity));
        // A wrong password leaves the activity open for another try.
        assertFalse(activity.isFinishing());
        type(activity, "4321");
        assertTrue(finishedOk(activity));
    }
}
