package screen.gesture;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the error sound with Android's own tones.
 */
final class SoundPlayer {
    private final ToneGenerator tones = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);

    /** A player when sound is on, else null. */
    static SoundPlayer create(Context context) {
        return SettingsSoundActivity.isSoundEnabled(context) ? new SoundPlayer() : null;
    }

    void play(int sound) {
        tones.startTone(sound, 300);
    }
}
