/*
 * Callback that pairs a PresenterView with a given Android View.
 */
package player.callbacks;

import android.view.View;

public interface ViewBinder {
    void bindView(PresenterView presenterView, View view);
}
