/*
 * Shadows WallpaperManager so that peekDrawable always answers null, and the code under test never
 * gets a wallpaper drawable.
 */
package screen.gesture;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * No wallpaper, for every test (robolectric.properties): Robolectric's own WallpaperManager shadow
 * needs a class that only SDK 36 has, and fails to load at SDK 35.
 */
@Implements(WallpaperManager.class)
public class NoWallpaper {
    @Implementation
    protected Drawable peekDrawable() {
        return null;
    }
}
