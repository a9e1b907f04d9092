package gesture2;

import android.ac.be.core.GestureViewManager;

import callback.IndicatorListener;

/**
 * Base class containing common state for gesture timers. Subclasses implement the type-specific
 * text/view updates and display scheduling.
 */
public abstract class GestureTimerBase implements IndicatorListener {

    public GestureViewManager.ManagerState gestureHolder;
    public boolean enabled = false;
    /**
     * Delay before an auto-hide, in milliseconds. Subclasses schedule their hide message with it.
     */
    public int timeoutMillis = 1500;

    /**
     * Attach holder containing UI references. A non-null holder enables the timer.
     */
    @Override
    public final void attach(GestureViewManager.ManagerState gestureHolder) {
        // A null holder leaves enabled unchanged, so detaching does not disable the timer.
        this.gestureHolder = gestureHolder;
        if (gestureHolder != null) {
            this.enabled = true;
        }
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void showWarning(final boolean showIcon) {
        // default no-op
    }
}
