/*
 * Returns the foreground layer of an adaptive icon drawable, a class that exists only from API 26.
 */
package heartbeat;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public final class AdaptiveIconHelper {
    public static Drawable getForegroundDrawable(AdaptiveIconDrawable drawable) {
        return drawable.getForeground();
    }
}
