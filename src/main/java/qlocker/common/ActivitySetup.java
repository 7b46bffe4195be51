/*
 * Puts an activity into the lock screen's look: no title bar, and fullscreen flags on its window.
 */
package qlocker.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class ActivitySetup {

    /**
     * Full screen with no title, as the lock screen shows. Call before setContentView.
     */
    public static void apply(Activity activity) {
        // requestWindowFeature throws once content has been set, which is why this must run before
        // setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
