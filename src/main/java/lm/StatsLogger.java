package lm;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a binding's child view by id, or null when the layout has none.
 */
public final class StatsLogger {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
