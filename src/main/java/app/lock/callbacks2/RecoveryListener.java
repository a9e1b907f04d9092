/*
 * Recovery-password callback bound to the lock window it was built with, kept as owner.
 */
package app.lock.callbacks2;

import com.talvelor.applock.lockwindow.component.RecoveryPasswordViewComponent;

public final class RecoveryListener implements RecoveryPasswordViewComponent.RecoveryPasswordCallback {
    public final LockWindow owner;

    public RecoveryListener(LockWindow owner) {
        super();
        this.owner = owner;
    }

}
