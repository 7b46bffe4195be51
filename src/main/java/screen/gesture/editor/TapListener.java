/*
 * Given to a GestureDetector, it shows the dialog whose id it was built with on every single tap,
 * and returns true so the detector treats the tap as handled.
 */
package screen.gesture.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on an item shows that item's dialog.
 */
final class TapListener extends GestureDetector.SimpleOnGestureListener {
    final EditorActivity activity;
    private final int dialogId;

    TapListener(EditorActivity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        activity.showDialog(dialogId);
        return true;
    }
}
