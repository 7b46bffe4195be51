/*
 * Turns a held button into repeated steps. DOWN records the view in pressed, marks it pressed,
 * calls onPress then onStep, and posts itself on the main looper; run then calls onStep 400 ms
 * after the press and every 100 ms after that. UP or CANCEL clears pressed and removes the posted
 * callback, and run also stops on its own once pressed is null.
 */
package screen.gesture.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * A button held down: the press calls onPress and onStep, then onStep repeats while it is held;
 * the release calls onRelease.
 */
abstract class RepeatTouchListener implements View.OnTouchListener, Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View pressed;

    protected abstract void onPress(View view);

    protected abstract void onStep(View view);

    protected abstract void onRelease(View view);

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = view;
                view.setPressed(true);
                onPress(view);
                onStep(view);
                handler.postDelayed(this, 400);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The check means only the first UP or CANCEL of a press calls onRelease; a later
                // one finds pressed already null.
                if (pressed != null) {
                    handler.removeCallbacks(this);
                    pressed = null;
                    view.setPressed(false);
                    onRelease(view);
                }
                break;
        }
        return true;
    }

    @Override
    public final void run() {
        if (pressed != null) {
            onStep(pressed);
            handler.postDelayed(this, 100);
        }
    }
}
