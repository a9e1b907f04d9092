package J;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The name R8 gave AppCompatResources in the code: a(context, id) loads a drawable, vectors
 * included.
 */
public final class a_2 {
    public static Drawable a(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
