package screen.gesture;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import qlocker.common.passcode.PasscodeController;

// SKELETON: to be written
public class PasswordActivity extends Activity {
    SoundPlayer soundPlayer;
    View recoveryView;
    PasscodeController passcodeController;

    static ImageView addToggleIcon(RelativeLayout layout, int drawable) { return null; }

    static void addRecoveryView(PasswordActivity activity) { }

    void handleRecovery() { }
}
