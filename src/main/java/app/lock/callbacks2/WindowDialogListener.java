/*
 * Window-dialog callback bound to the lock window it was built with, kept as owner.
 */
package app.lock.callbacks2;

import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;

public final class WindowDialogListener implements
        WindowDialogViewComponent.WindowDialogCallback {
    public final LockWindow owner;

    public WindowDialogListener(LockWindow owner) {
        super();
        this.owner = owner;
    }

}
