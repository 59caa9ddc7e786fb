/*
 * Tells whether the current window has a display cutout.
 */
package com.quatato.mrccy.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class ScreenUtils {

    /**
     * True when the activity's window reports a display cutout. Before Android P, or before the
     * window has insets, there is none to report.
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached, so an early call
            // returns false even on a notched device.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }
}
