/*
 * Copies the ids of the settings and settings_sound XML resources from R.xml into public int
 * constants.
 */
package screen.gesture;

public final class XmlResources {

    public static final int settings = R.xml.settings;
    public static final int settings_sound = R.xml.settings_sound;
}
