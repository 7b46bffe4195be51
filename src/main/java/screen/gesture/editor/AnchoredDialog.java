package screen.gesture.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

// SKELETON: to be written
public abstract class AnchoredDialog extends Dialog {
    View anchor;

    public AnchoredDialog(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
    }

    protected abstract View createContentView();

    static void setHighlight(View view, boolean highlight) {
    }
}
