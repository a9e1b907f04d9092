package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a binding's child view by id, or null when the layout has none.
 */
public final class ChildViewFinder {
    public static <T extends View> T findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
