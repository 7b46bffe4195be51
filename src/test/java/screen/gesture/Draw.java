/*
 * Fakes a finger on a GestureOverlayView. Each stroke gets one DOWN at its first point, ten MOVE
 * events along each segment and one UP at its last point, 10 ms apart on a clock that runs on
 * across strokes. After the last stroke it runs the main looper through two seconds of posted
 * work, so the overlay's delayed handling is done before the caller checks anything.
 */
package screen.gesture;

import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Draws on a gesture overlay with touch events, as a finger would, and lets it hand the gesture on.
 */
final class Draw {

    /** A straight stroke from (x0, y0) to (x1, y1). */
    static float[] line(float x0, float y0, float x1, float y1) {
        return new float[] {x0, y0, x1, y1};
    }

    /** Each stroke is a polyline of x, y pairs, drawn in order; then the overlay ends the gesture. */
    static void strokes(GestureOverlayView overlay, float[]... strokes) {
        long time = SystemClock.uptimeMillis();
        for (float[] stroke : strokes) {
            final long down = time;
            // All events of a stroke share the down time of its own DOWN, as the events of one
            // touch gesture do.
            overlay.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, stroke[0], stroke[1], 0));
            for (int p = 2; p < stroke.length; p += 2) {
                final float x0 = stroke[p - 2], y0 = stroke[p - 1];
                // For the segment (100, 100) to (500, 100), step 1 lands at (140 − 2, 100 − 2) =
                // (138, 98) and step 2 at (182, 102), alternating sides of the line.
                for (int i = 1; i <= 10; i++) {
                    // A finger's line is never quite straight: the overlay takes only a stroke
                    // with some width as a gesture.
                    final float wobble = i % 2 == 0 ? 2 : -2;
                    time += 10;
                    overlay.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE,
                        x0 + (stroke[p] - x0) * i / 10 + wobble, y0 + (stroke[p + 1] - y0) * i / 10 + wobble, 0));
                }
            }
            time += 10;
            overlay.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP,
                stroke[stroke.length - 2], stroke[stroke.length - 1], 0));
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
