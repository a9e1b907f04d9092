/*
 * Extends the gesture indicator timer so that a lock-state change also updates the PIN indicator
 * and the container. The super call runs first. On unlock, the indicator's inverted flag is
 * cleared, its normal colour restored and its index set to -1. On lock, a fixed value is stored in
 * the container's savedIndex.
 */
package app.lockwindow;

import android.ac.be.view.pincode.PinNumberIndicatorView;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;

import gesture2.GestureIndicatorTimer;

public final class ContainerPasswordStateListener extends GestureIndicatorTimer {
    public LockContainer lockContainer;

    @Override
    public final void updateViews(boolean locked) {
        super.updateViews(locked);
        if (!locked) {
            PinNumberIndicatorView indicatorView = this.gestureHolder.getIndicatorView();
            if (indicatorView != null) {
                indicatorView.inverted = false;
                indicatorView.paint.setColor(indicatorView.normalColor);
                indicatorView.setCurrentIndex(-1);
            }
        }
        LockContainer lockContainer = this.lockContainer;
        if (lockContainer != null) {
            // The cast throws ClassCastException if lockContainer is any other LockContainer type.
            LinearLockContainerComponent component = (LinearLockContainerComponent) lockContainer;
            if (locked) {
                component.savedIndex = 2131822172;
            }
        }
    }
}
