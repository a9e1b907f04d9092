/*
 * Changes the given window layout params in place so the window always lays out into the display
 * cutout area.
 */
package app.dispatch3;

import android.view.WindowManager;

public final class WindowCutoutUtil {

    public static void applyCutoutMode(WindowManager.LayoutParams attrs){
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
