/*
 * Drives a PasscodeController over the inflated passcode layout by clicking keys found by their
 * tags. The test is its own listener and records each callback as a string in heard. type clicks
 * one key per character, mapping '<' to the delete key, and then drops the key-press entries so
 * that tests compare only outcomes. The tests check three things: verification waits for as many
 * digits as the password has, a wrong entry is reported as a stage change with the second prompt
 * shown, and a right entry is reported with the passcode.
 */
package qlocker.common.passcode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screen.gesture.IdResources;
import screen.gesture.LayoutResources;

@RunWith(RobolectricTestRunner.class)
public class PasscodeControllerTest implements PasscodeListener {

    private final View root = View.inflate(RuntimeEnvironment.getApplication(), LayoutResources.passcode, null);
    private final PasscodeController controller = new PasscodeController(root);
    private final List<String> heard = new ArrayList<>();

    @Override
    public void onKeyPressed() {
        heard.add("key");
    }

    @Override
    public void onStageChanged(PasscodeStage stage) {
        heard.add("refused, now " + stage);
    }

    @Override
    public void onPasscodeEntered(String passcode, PasscodeStage stage) {
        heard.add(passcode + " at " + stage);
    }

    private void type(String keys) {
        // split("") gives one string per character, so "1357<<" clicks 1, 3, 5, 7 and then delete
        // twice.
        for (String key : keys.split("")) {
            root.findViewWithTag("<".equals(key) ? "delete" : key).performClick();
        }
        heard.removeIf("key"::equals);
    }

    private String prompt() {
        return ((TextView) root.findViewById(IdResources.title)).getText().toString();
    }

    @Test
    public void verifyTakesAnEntryAsLongAsThePasswordAndChecksIt() {
        controller.keypad.setLockMode(4);
        controller.beginVerifyState("135790", this, new String[] {"Enter", "Wrong"});
        assertEquals("Enter", prompt());

        type("135791");
        assertEquals(List.of("refused, now VERIFY"), heard);
        assertEquals("Wrong", prompt());
        // After a wrong entry the indicator is empty again, so the next entry starts from nothing.
        assertEquals("", ((TextView) root.findViewById(IdResources.indicator)).getText().toString());

        heard.clear();
        // Typing 1357 and deleting twice leaves 13. 5790 then completes 135790, the password, at
        // its sixth digit, so exactly one entry is reported.
        type("1357<<5790");
        assertEquals(List.of("135790 at VERIFY"), heard);
    }

    @Test
    public void keysAreHeardOneByOne() {
        controller.beginVerifyState("12", this, new String[] {"Enter", "Wrong"});
        root.findViewWithTag("1").performClick();
        root.findViewWithTag("delete").performClick();
        assertEquals(List.of("key", "key"), heard);
        assertEquals("", ((TextView) root.findViewById(IdResources.indicator)).getText().toString());
    }
}
