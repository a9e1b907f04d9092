/*
 * Turns a possibly null color state list into a usable one. Null becomes a single transparent
 * color, and any other list is returned as the same object.
 */
package app.color2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

public final class ColorStateListHelper {

    /**
     * The state set used to ask a list for its enabled-and-pressed color.
     */
    public static final int[] enabledPressedStates = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList fixColorStateList(ColorStateList colorStateList) {
        if (colorStateList == null) {
            // valueOf(0) gives the fully transparent color 0 for every state.
            return ColorStateList.valueOf(0);
        }
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
            Color.alpha(colorStateList.getColorForState(enabledPressedStates, 0));
        }
        return colorStateList;
    }
}
