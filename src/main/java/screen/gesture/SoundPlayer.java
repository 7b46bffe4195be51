package screen.gesture;

// SKELETON: to be written
final class SoundPlayer {
    void play(int sound) { }
}
