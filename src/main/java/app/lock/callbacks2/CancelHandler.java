/*
 * Dialog cancel listener whose target type depends on kind. Kind 0 treats target as a LockWindow
 * and restarts fingerprint with false, and any other kind treats it as the gallery home activity.
 * A target that does not match its kind throws ClassCastException only when the dialog is
 * cancelled.
 */
package app.lock.callbacks2;

import android.content.DialogInterface;

import com.talvelor.gallery.vault.GalleryHomeActivity;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    /**
     * The argument order is target, then kind.
     */
    public CancelHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                final LockWindow lockWindow = (LockWindow) this.target;
                lockWindow.startFingerprint(false);
                return;
            }
            default:
                // A cancelled storage-permission dialog closes the vault when the permission is required.
                GalleryHomeActivity activity = (GalleryHomeActivity) this.target;
                if (activity.getMForceRequestPermission()) {
                    activity.finish();
                }
        }
    }
}
