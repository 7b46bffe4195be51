package screen.gesture;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

// SKELETON: to be written
public class GestureActivity extends Activity implements View.OnClickListener {
    SoundPlayer soundPlayer;
    int gestureState;
    View recoveryView;
    ImageView newGesturePreview;
    ImageView deleteButton;

    static void addRecoveryView(GestureActivity activity) { }

    void handleRecovery() { }

    void onGestureMatched() { }

    @Override
    public void onClick(View view) { }
}
