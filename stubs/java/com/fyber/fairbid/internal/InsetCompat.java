// Stands in for the mediation SDK's display cutout inset helper.
package com.fyber.fairbid.internal;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class InsetCompat {

    private InsetCompat() {
    }

    public static boolean isLayoutInDisplayCutoutShortEdges(Window window) {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && window.getAttributes().layoutInDisplayCutoutMode
                == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static int getBottomInset(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetBottom();
    }

    public static int getTopInset(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout cutout(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? null : insets.getDisplayCutout();
    }
}
