/*
 * View helpers: inflating a layout with no parent, and enabling or disabling a whole view tree by
 * walking it depth first.
 */
package com.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class Views {

    public static View inflate(int layout, Context context) {
        // With a null root, the returned view has no parent layout params until it is added
        // somewhere.
        return View.inflate(context, layout, null);
    }

    /**
     * Sets the view and all its descendants enabled or disabled.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
