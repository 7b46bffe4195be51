/*
 * A player exists only while sound is enabled, so callers test the returned player for null rather
 * than the setting. Every player shares one ToneGenerator, built on the first play at full volume
 * on the system stream.
 */
package screen.gesture;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the error sound with Android's own tones.
 */
final class SoundPlayer {
    /**
     * One generator for every player: each lock and screen makes a player, and a generator holds
     * native audio resources.
     */
    private static ToneGenerator tones;

    /** A player when sound is on, else null. */
    static SoundPlayer create(Context context) {
        return SettingsSoundActivity.isSoundEnabled(context) ? new SoundPlayer() : null;
    }

    void play(int sound) {
        if (tones == null) {
            tones = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        }
        tones.startTone(sound, 300);
    }
}
