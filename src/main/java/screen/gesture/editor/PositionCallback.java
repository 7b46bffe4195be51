/*
 * Implemented by PositionSaver, which reads the given view's margins as its position.
 */
package screen.gesture.editor;

import android.view.View;

/**
 * Saves where a dragged view was left.
 */
interface PositionCallback {
    void savePosition(View view);
}
