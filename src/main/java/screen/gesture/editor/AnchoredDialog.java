/*
 * Base for panels whose subclass builds the content. onCreate installs that view with no title and
 * no dimming and listens to its touches; with an anchor, it places the window by the anchor's
 * screen position and the content's measured height. Each touch on the content goes to onTouch.
 * onTouch adds the finger's movement since the previous event, kept in lastX and lastY, to the
 * window's x and y and writes the attributes back.
 */
package screen.gesture.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import screen.gesture.DrawableResources;

/**
 * A settings panel without title or dimming, shown just below its anchor (above it where there is
 * no room below), or centred without one. Dragging the panel's content moves it.
 */
public abstract class AnchoredDialog extends Dialog implements View.OnTouchListener {
    /**
     * May be null, in which case the window keeps the dialog's default centred placement and drags
     * offset from the centre.
     */
    View anchor;
    /**
     * Raw screen coordinates of the previous touch event, so each move becomes a delta rather than
     * an absolute position.
     */
    private int lastX;
    private int lastY;

    public AnchoredDialog(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
    }

    protected abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform refuses window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = createContentView();
        contentView.setOnTouchListener(this);
        setContentView(contentView);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The window is not laid out yet, so the content is measured without limits; its
            // height is used only to test whether the panel fits below the anchor.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int height = contentView.getMeasuredHeight();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = location[0];
            layoutParams.y = location[1] + anchor.getHeight();
            // For example, an anchor at y 1700 and 100 high on a 1920-pixel display puts the top
            // at 1800. A 300-pixel panel would then end at 2100, so it moves to 1700 − 300 = 1400
            // and ends at the anchor's top edge.
            if (layoutParams.y + height > getContext().getResources().getDisplayMetrics().heightPixels) {
                layoutParams.y = location[1] - height;
            }
            window.setAttributes(layoutParams);
        }
    }

    /** Moves the panel with the finger, highlighted while held. */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setHighlight(view, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // x and y are offsets from the gravity, the top left or (no anchor) the centre.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.x += rawX - lastX;
                layoutParams.y += rawY - lastY;
                getWindow().setAttributes(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setHighlight(view, false);
                break;
        }
        // Stored on every event, DOWN included, so the first MOVE measures from where the finger
        // landed and not from the end of an earlier drag.
        lastX = rawX;
        lastY = rawY;
        // Consuming every event, DOWN included, keeps the MOVE and UP events of the gesture coming
        // to this listener.
        return true;
    }

    /** The highlight drawable as the view's background while it is dragged, none otherwise. */
    static void setHighlight(View view, boolean highlight) {
        view.setBackgroundResource(highlight ? DrawableResources.highlight : 0);
    }
}
