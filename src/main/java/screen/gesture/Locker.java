package screen.gesture;

import android.content.Context;

// SKELETON: to be written
final class Locker {
    final Context mContext;
    SoundPlayer mPlayer;

    Locker(Context context) {
        mContext = context;
    }

    void unlock() { }
}
