package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource; 0 or a missing resource gives null.
 */
public final class DrawableLoader {
    public static Drawable load(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (Exception e) {
            return null;
        }
    }
}
