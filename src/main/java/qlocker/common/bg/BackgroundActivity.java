/*
 * A static helper that puts the device wallpaper onto the lock screen's PhotoView.
 */
package qlocker.common.bg;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

public final class BackgroundActivity {

    /**
     * Shows the device wallpaper; where there is none, or it may not be read, the layout's plain
     * background stays.
     */
    public static void loadBackground(PhotoView view) {
        // Catching RuntimeException also covers the SecurityException thrown when the wallpaper
        // may not be read.
        try {
            // peekDrawable returns null, rather than loading anything, when no wallpaper is
            // available.
            final Drawable wallpaper = WallpaperManager.getInstance(view.getContext()).peekDrawable();
            if (wallpaper != null) {
                view.setImageDrawable(wallpaper);
            }
        } catch (RuntimeException e) {
            // no wallpaper to show
        }
    }
}
