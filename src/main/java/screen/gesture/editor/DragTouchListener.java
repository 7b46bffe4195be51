/*
 * Lets the user drag an editor element by finger while still passing every touch event to a
 * gesture detector. A drag starts only after the finger has moved 10 pixels in total, measured on
 * the activity's shared dragDistance. On the first drag step, centring and bottom rules become
 * absolute margins so the view can move freely. On release or cancel, a drag ends by clearing the
 * highlight and saving the position through the PositionCallback.
 */
package screen.gesture.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
    final EditorActivity activity;
    private GestureDetector detector;
    private PositionCallback listener;
    private boolean dragging;
    private int lastX;
    private int lastY;

    public DragTouchListener(EditorActivity activity, GestureDetector detector, PositionCallback listener) {
        this.activity = activity;
        this.detector = detector;
        this.listener = listener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        // Every event reaches the detector first, including those that end up moving the view.
        detector.onTouchEvent(event);
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        RelativeLayout.LayoutParams layoutParams;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // dragDistance lives on the activity, so all drag listeners of that activity share
                // it, and each new touch starts it again from 0.
                activity.dragDistance = 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    AnchoredDialog.setHighlight(view, false);
                    listener.savePosition(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance adds up as |dx| + |dy|: a finger at (100,200) moving to (104,203) adds
                // 7, then to (107,205) adds 5, giving 12, which starts a drag.
                activity.dragDistance += Math.abs(rawX - lastX) + Math.abs(rawY - lastY);
                if (dragging) {
                    layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin += rawX - lastX;
                    layoutParams.topMargin += rawY - lastY;
                    view.setLayoutParams(layoutParams);
                } else if (activity.dragDistance >= 10) {
                    dragging = true;
                    layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    int[] rules = layoutParams.getRules();
                    // Replace centering/bottom rules with absolute margins so the view can be moved freely
                    if (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 || rules[RelativeLayout.CENTER_VERTICAL] != 0 ||
                            rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
                        int[] offset = new int[2];
                        int[] viewLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        int[] parentLocation = new int[2];
                        ((View) view.getParent()).getLocationOnScreen(parentLocation);
                        // The view's place inside its parent comes from screen positions, so once
                        // the rules are gone the new margins leave it exactly where it was drawn.
                        offset[0] = viewLocation[0] - parentLocation[0];
                        offset[1] = viewLocation[1] - parentLocation[1];
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        // Drops the bottom margin that a bottom-aligned default layout may carry,
                        // so only the left and top margins place the view.
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = offset[0];
                        layoutParams.topMargin = offset[1];
                        view.setLayoutParams(layoutParams);
                    }
                    AnchoredDialog.setHighlight(view, true);
                }
                break;
        }
        // Updated on every event, so ACTION_DOWN sets the starting point for the first move's
        // distance.
        lastX = rawX;
        lastY = rawY;
        return true;
    }
}
