/*
 * Text-timer listener that writes one fixed value into the container's savedIndex when locked and
 * another when unlocked, in both cases only when show is true. reset() and the reset flag are
 * ignored.
 */
package app.lockwindow;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;

import gesture2.GestureTextTimer;

public final class ContainerStateListener extends GestureTextTimer {
    public LockContainer lockContainer;

    @Override
    public final void reset() {
    }

    @Override
    public final void updateViews(boolean show, boolean locked, boolean reset) {
        LockContainer lockContainer = this.lockContainer;
        if (locked) {
            if (lockContainer != null) {
                // The cast throws ClassCastException for any LockContainer that is not a
                // LinearLockContainerComponent.
                LinearLockContainerComponent component = (LinearLockContainerComponent) lockContainer;
                if (show) {
                    component.savedIndex = 2131821786;
                }
            }
        } else if (lockContainer != null) {
            LinearLockContainerComponent component = (LinearLockContainerComponent) lockContainer;
            if (show) {
                component.savedIndex = 2131822171;
            }
        }
    }
}
