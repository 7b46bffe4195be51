package screen.gesture.editor;

import android.view.View;

// SKELETON: to be written
final class SliderEditDialog extends AnchoredDialog {
    final EditorActivity activity;

    SliderEditDialog(EditorActivity activity, View anchor) {
        super(activity, anchor);
        this.activity = activity;
    }

    @Override
    protected final View createContentView() {
        return null;
    }
}
