package app.color;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource, falling back to the default typeface when it can't be read.
 */
public final class FontHelper {
    public static Typeface getFont(int fontRes, Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getTypeface(int fontRes, Context context) {
        return getFont(fontRes, context);
    }

    public static Typeface loadFont(int fontRes, Context context) {
        return getFont(fontRes, context);
    }
}
