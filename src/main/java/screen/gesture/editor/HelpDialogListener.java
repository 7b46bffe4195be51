/*
 * Records that the editor help was confirmed, so EditorActivity.onCreate stops showing it on later
 * starts.
 */
package screen.gesture.editor;

import android.content.DialogInterface;

final class HelpDialogListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    HelpDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorSettings.saveBoolean(activity, "edit_help_shown", true);
    }
}
