/*
 * Cancel listener for an update check: it logs the cancel, then reports null update info to the
 * CheckHandler held in kind.
 */
package app.lock.callbacks2;

import com.google.android.gms.tasks.OnCanceledListener;

import app.update.UpdateCheckCallback;
import app.update.UpgradeManager;

public final class UpdateCancelHandler implements OnCanceledListener {
    /**
     * Holds the target despite its name: the CheckHandler that onCanceled reports to.
     */
    public final Object kind;

    public UpdateCancelHandler(Object target) {
        super();
        this.kind = target;
    }

    @Override
    public void onCanceled() {
        UpdateCheckCallback callback = (UpgradeManager.CheckHandler) kind;
        UpgradeManager.logDebug("check update cancel");
        // Null is the cancel signal, so the callback must accept a null result.
        callback.onUpdateInfo(null);
    }
}
