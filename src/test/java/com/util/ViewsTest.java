/*
 * Builds a two-level tree of a layout, a nested layout and a button, and checks that
 * Views.setEnabled on the root reaches every level, first disabling and then enabling them again.
 */
package com.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void setEnabledReachesEveryDescendant() {
        final Context context = RuntimeEnvironment.getApplication();
        final LinearLayout group = new LinearLayout(context);
        final LinearLayout inner = new LinearLayout(context);
        final View button = new Button(context);
        inner.addView(button);
        group.addView(inner);

        Views.setEnabled(group, false);
        // One assertion over all three views: any one still enabled makes it fail.
        assertFalse(group.isEnabled() || inner.isEnabled() || button.isEnabled());
        Views.setEnabled(group, true);
        // Checks the way back as well, so a helper that only ever disables would fail here.
        assertTrue(group.isEnabled() && inner.isEnabled() && button.isEnabled());
    }
}
