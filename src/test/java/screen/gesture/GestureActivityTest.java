/*
 * Drives GestureActivity under Robolectric: each test starts it with an extra.GESTURE_STATE value,
 * draws strokes through Draw, and checks the subtitle, the exposed views, the result code and the
 * state returned. save records a gesture with state 0 by drawing it twice, and accepts checks a
 * drawing in a fresh activity with state 2. State 1 changes the gesture once the current one is
 * drawn, and state 3 turns it off. A saved password enables the recovery path.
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
import android.gesture.GestureOverlayView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import screen.gesture.learn.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    /**
     * Two strokes each, different enough in shape that neither is taken for the other: GESTURE is
     * a right-then-down corner over a horizontal line, OTHER a peak over a vertical line.
     */
    private static final float[][] GESTURE = {{100, 100, 500, 100, 500, 500}, Draw.line(100, 600, 600, 600)};
    private static final float[][] OTHER = {{100, 500, 300, 100, 500, 500}, Draw.line(300, 600, 300, 900)};

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clearing both before and after each test keeps saved gestures from passing from one test to
     * another.
     */
    @Before
    @After
    public void clear() {
        GestureStore.clearGestures(app);
    }

    private static GestureActivity start(int state) {
        return Robolectric.buildActivity(GestureActivity.class,
            new Intent().putExtra("extra.GESTURE_STATE", state)).setup().get();
    }

    private static void draw(Activity activity, float[]... strokes) {
        Draw.strokes((GestureOverlayView) activity.findViewById(IdResources.gestures_overlay), strokes);
    }

    private static String subtitle(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.subtitle)).getText().toString();
    }

    private static void assertResult(Activity activity, int state) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(state, shadowOf(activity).getResultIntent().getIntExtra("extra.GESTURE_STATE", -1));
    }

    /** Whether a check (state 2) takes these strokes. */
    private static boolean accepts(float[]... strokes) {
        final GestureActivity activity = start(2);
        draw(activity, strokes);
        // Any result other than RESULT_OK counts as a refusal.
        return shadowOf(activity).getResultCode() == Activity.RESULT_OK;
    }

    private static void save(float[]... strokes) {
        final GestureActivity activity = start(0);
        // The second drawing has to match the first before the gesture is saved.
        draw(activity, strokes);
        draw(activity, strokes);
    }

    @Test
    public void newGestureIsDrawnTwiceAndSaved() {
        final GestureActivity activity = start(0);
        draw(activity, Draw.line(100, 100, 600, 100));
        // A single straight stroke is refused with this message and creates no preview.
        assertEquals("Straight line cannot be gesture", subtitle(activity));
        assertNull(activity.newGesturePreview);

        draw(activity, OTHER);
        assertNotNull(activity.newGesturePreview.getParent());
        // Delete takes both the preview and its own button out of the layout, so recording starts
        // again.
        activity.deleteButton.performClick();
        assertNull(activity.newGesturePreview.getParent());
        assertNull(activity.deleteButton.getParent());

        draw(activity, GESTURE);
        // A second drawing unlike the first is refused and asks again; drawing the first gesture
        // again then finishes with state 0.
        draw(activity, OTHER);
        assertEquals("Wrong gesture, please try again", subtitle(activity));
        draw(activity, GESTURE);
        assertResult(activity, 0);
        assertTrue(accepts(GESTURE));
    }

    @Test
    public void changeChecksTheCurrentGestureFirst() {
        save(GESTURE);
        // With a recovery password saved, a wrong drawing shows the recovery view, which the right
        // gesture then removes.
        SettingsActivity.savePassword(app, "1234");
        final GestureActivity activity = start(1);
        draw(activity, OTHER);
        assertNotNull(activity.recoveryView);

        draw(activity, GESTURE);
        assertNull(activity.recoveryView);
        // Once the current gesture is confirmed, OTHER drawn twice becomes the new gesture and
        // replaces GESTURE.
        draw(activity, OTHER);
        draw(activity, OTHER);
        assertResult(activity, 1);
        assertTrue(accepts(OTHER));
        assertFalse(accepts(GESTURE));
    }

    @Test
    public void turnOffClearsTheGestureByGestureOrRecoveryPassword() {
        save(GESTURE);
        GestureActivity activity = start(3);
        draw(activity, GESTURE);
        // The right gesture alone finishes turning off, and recovery is off afterwards.
        assertResult(activity, 3);
        assertFalse(SettingsActivity.isRecoveryEnabled(app));

        save(GESTURE);
        SettingsActivity.savePassword(app, "1234");
        activity = start(3);
        draw(activity, OTHER);
        activity.recoveryView.performClick();
        // The recovery view starts PasswordActivity for a result with extra.PASSWORD_STATE 2. A
        // cancelled result leaves things as they were; only RESULT_OK finishes the turn-off and
        // disables recovery.
        final ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(PasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("extra.PASSWORD_STATE", -1));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(SettingsActivity.isRecoveryEnabled(app));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertResult(activity, 3);
        assertFalse(SettingsActivity.isRecoveryEnabled(app));
    }

    @Test
    public void checkTakesOnlyTheSavedGesture() {
        save(GESTURE);
        assertFalse(accepts(OTHER));
        assertTrue(accepts(GESTURE));
    }
}
