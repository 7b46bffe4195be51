/*
 * Checks GestureStore: saving a gesture with its stroke count, matching a new drawing against it,
 * telling single straight lines apart with the temp library, and moving a library file from its
 * old location. Each test clears the saved gesture and the temp library afterwards.
 */
package screen.gesture.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;

import com.appdata.storage.FileLocator;
import com.appdata.storage.StorageHelper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each stroke is a polyline of x, y pairs, sampled every few pixels. */
    static Gesture gesture(float[]... strokes) {
        final Gesture gesture = new Gesture();
        long time = 0;
        for (float[] stroke : strokes) {
            final ArrayList<GesturePoint> points = new ArrayList<>();
            for (int p = 2; p < stroke.length; p += 2) {
                for (int i = 0; i < 10; i++) {
                    // Each segment gives ten points from its start toward its end, leaving the end
                    // itself to the next segment. BAR becomes x 100, 150 up to 550 at y 600. Time
                    // stamps rise by 10 and carry on across strokes.
                    points.add(new GesturePoint(stroke[p - 2] + (stroke[p] - stroke[p - 2]) * i / 10,
                        stroke[p - 1] + (stroke[p + 1] - stroke[p - 1]) * i / 10, time += 10));
                }
            }
            gesture.addStroke(new GestureStroke(points));
        }
        return gesture;
    }

    static final float[] HOOK = {100, 100, 500, 100, 500, 500};
    static final float[] BAR = {100, 600, 600, 600};
    /** The same shape drawn again, never quite on the same points. */
    static final float[] HOOK_AGAIN = {105, 95, 495, 105, 505, 495};
    static final float[] BAR_AGAIN = {95, 605, 605, 595};

    @After
    public void clear() {
        GestureStore.clearGestures(context);
        GestureStore.clearTempLibrary(context);
    }

    @Test
    public void savedGestureMatchesOnlyWithItsStrokeCountAndShape() {
        // The temp library is loaded before the save, the same order LockerTest keeps.
        GestureStore.loadTempLibrary(context);
        GestureStore.saveGesture(context, gesture(HOOK, BAR));
        final GestureLibrary library = GestureStore.getLibrary(context);
        final int strokes = GestureStore.getSavedStrokeCount(context);

        // The stroke count is stored with the gesture: two for HOOK and BAR.
        assertEquals(2, strokes);
        // A drawing a few pixels off the saved one at every point still matches.
        assertTrue(GestureStore.isGestureMatch(library, strokes, gesture(HOOK_AGAIN, BAR_AGAIN)));
        // The same points in one stroke, or an extra stroke, are refused before any matching.
        assertFalse(GestureStore.isGestureMatch(library, strokes, gesture(new float[] {105, 95, 495, 105, 505, 495, 95, 605, 605, 595})));
        assertFalse(GestureStore.isGestureMatch(library, strokes, gesture(HOOK_AGAIN, BAR_AGAIN, BAR)));
        // A straight line's best match is one of the bundled "sl" lines.
        assertFalse(GestureStore.isGestureMatch(library, 1, gesture(new float[] {100, 300, 700, 300})));
        // Another two-stroke shape scores under the threshold.
        assertFalse(GestureStore.isGestureMatch(library, strokes, gesture(new float[] {500, 500, 100, 500, 100, 100}, new float[] {600, 100, 600, 600})));
    }

    @Test
    public void severalStrokesAreStoredAsOne() {
        final GestureLibrary library = GestureStore.loadTempLibrary(context);
        GestureStore.addGesture(library, gesture(HOOK, BAR));

        // The library is read back from the gesture_temp file itself, where the two added strokes
        // arrive as one.
        final GestureLibrary reloaded = GestureLibraries.fromFile(StorageHelper.getFile("gesture_temp", context));
        reloaded.load();
        assertEquals(1, reloaded.getGestures("gesture").get(0).getStrokesCount());
    }

    @Test
    public void createStateRefusesOnlySingleStraightLines() {
        final GestureLibrary lines = GestureStore.loadTempLibrary(context);

        // A horizontal line and a diagonal line count as single-stroke matches; a bent stroke and
        // two strokes do not.
        assertTrue(GestureStore.isSingleStrokeMatch(lines, gesture(new float[] {100, 300, 700, 300})));
        assertTrue(GestureStore.isSingleStrokeMatch(lines, gesture(new float[] {600, 600, 105, 95})));
        assertFalse(GestureStore.isSingleStrokeMatch(lines, gesture(HOOK)));
        assertFalse(GestureStore.isSingleStrokeMatch(lines, gesture(BAR, BAR)));
    }

    @Test
    public void oldFileMovesOnceAndClearingForgetsTheGesture() {
        // getLibrary picks up a library written at the old location and moves it: afterwards the
        // old file is gone and the new one exists.
        final GestureLibrary old = GestureLibraries.fromFile(FileLocator.getOldFile("gesture", context));
        old.addGesture("gesture", gesture(HOOK));
        old.save();

        assertTrue(GestureStore.getLibrary(context).getGestureEntries().contains("gesture"));
        assertFalse(FileLocator.getOldFile("gesture", context).exists());
        assertTrue(StorageHelper.getFile("gesture", context).exists());

        GestureStore.clearGestures(context);
        assertTrue(GestureStore.getLibrary(context).getGestureEntries().isEmpty());
        // With nothing saved, the stroke count reads 1.
        assertEquals(1, GestureStore.getSavedStrokeCount(context));
    }
}
