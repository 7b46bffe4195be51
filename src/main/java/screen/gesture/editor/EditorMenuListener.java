/*
 * Lets a PopupMenu share EditorActivity's options-menu handling: each clicked item goes to
 * onOptionsItemSelected, whose result tells the menu whether the click was handled.
 */
package screen.gesture.editor;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Hands the popup menu's item to the activity's menu handling.
 */
final class EditorMenuListener implements PopupMenu.OnMenuItemClickListener {
    final EditorActivity activity;

    EditorMenuListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
