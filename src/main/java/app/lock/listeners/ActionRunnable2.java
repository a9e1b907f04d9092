package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity;
import com.talvelor.applock.databinding.LockActivityCustomUnlockSelectAppBinding;
import com.talvelor.gallery.databinding.GalleryDialogRenameAlbumBinding;
import com.talvelor.gallery.vault.GalleryHomeActivity;
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog;
import com.samsung.android.sdk.pass.SpassFingerprint;
import fingerprint3.SpassFingerprintAuthenticator;
import app.util6.KeyboardUtils;

public final /* synthetic */ class ActionRunnable2 implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object receiver = this.target;
        // Kind sets the receiver type: 0 CustomUnlockTimeSelectAppActivity, 1
        // SpassFingerprintAuthenticator, 2 GalleryHomeActivity, anything else CreateAlbumDialog.
        switch (this.kind) {
            case 0:
                CustomUnlockTimeSelectAppActivity customUnlockTimeSelectAppActivity = (CustomUnlockTimeSelectAppActivity) receiver;
                customUnlockTimeSelectAppActivity.mViewBinding.subtitleText.playAnimation();
                return;

            case 1:
                SpassFingerprintAuthenticator spassFingerprintAuthenticator = (SpassFingerprintAuthenticator) receiver;
                // A null receiver throws here, before the try block, so it never reaches reportError.
                spassFingerprintAuthenticator.getClass();
                // Any error from cancelIdentify goes to reportError instead of leaving the runnable. A
                // null spassFingerprint is skipped.
                try {
                    SpassFingerprint spassFingerprint = spassFingerprintAuthenticator.spassFingerprint;
                    if (spassFingerprint != null) {
                        spassFingerprint.cancelIdentify();
                    }
                } catch (Throwable error) {
                    spassFingerprintAuthenticator.reportError(error);
                }
                return;

            case 2:
                ((GalleryHomeActivity) receiver).showImportGuide();
                return;

            default:
                int defaultFlag = CreateAlbumDialog.DEFAULT_FLAG;
                // The dialog's binding must be a GalleryDialogRenameAlbumBinding. The keyboard
                // opens for its etName.
                KeyboardUtils.showKeyboard(((GalleryDialogRenameAlbumBinding) ((CreateAlbumDialog) receiver).binding).etName);
                return;
        }
    }
}
