package callback;

import android.ac.be.core.GestureViewManager;

/**
 * A tip or indicator that follows an input slot of a GestureViewManager (getType: 1 pattern,
 * 2 PIN): it shows the start of an entry, errors and warnings, and hides them again.
 */
public interface IndicatorListener {
    void attach(GestureViewManager.ManagerState state);

    int getType();

    void refresh();

    void activate();

    void showError();

    void showWarning(boolean showIcon);

    void reset();

    void onDestroy();

    boolean dismiss();

    default void onError() {
        showError();
    }
}
