/*
 * Copies an outline's rectangle into outRect through Outline.getRect, discarding its boolean
 * result.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;

public final class OutlineUtils {
    public static void getOutlineRectQC(Outline outline, Rect outRect) {
        outline.getRect(outRect);
    }
}
