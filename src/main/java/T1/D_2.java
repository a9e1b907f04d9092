package T1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a binding's child view by id, or null when the layout has none.
 */
public final class D_2 {
    public static <T extends View> T c(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
