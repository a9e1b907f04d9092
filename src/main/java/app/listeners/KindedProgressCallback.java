/*
 * Takes an Integer and, depending on kind, either shows it as progress on the junk screen or
 * starts an overlay-permission request on SecurityScanCActivity.
 */
package app.listeners;

import com.talvelor.applock.securityscan.SecurityScanCActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.databinding.CleanActivityRemoveJunkBinding;
import com.talvelor.clean.removejunk.RemoveJunkActivity;

import app.permission.OverlayPermissionHelper;
import app.scan.observers.OverlayPermissionObserver;

public final class KindedProgressCallback implements kotlin.jvm.functions.Function1 {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final ViewModelActivity target;

    public KindedProgressCallback(ViewModelActivity viewModelActivity, int i) {
        kind = i;
        target = viewModelActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelActivity _viewModelActivity = target;
        switch (kind) {
        case 0:
            ((CleanActivityRemoveJunkBinding) ((RemoveJunkActivity) _viewModelActivity).getMViewBinding()).progressBar.setProgress(((Integer) obj).intValue());
            return kotlin.Unit.INSTANCE;
        default:
            int i = SecurityScanCActivity.ZERO;
            // Any kind other than 0 expects a SecurityScanCActivity target, while kind 0 needs a
            // RemoveJunkActivity. The helper comes from the activity's lazy presenter, created on
            // the first getValue(). The request gets an observer built from this activity and the
            // received Integer.
            SecurityScanCActivity securityScanCActivity = (SecurityScanCActivity) _viewModelActivity;
            ((OverlayPermissionHelper) securityScanCActivity.presenterLazy.getValue()).requestOverlayPermission(new OverlayPermissionObserver(securityScanCActivity, ((Integer) obj).intValue()));
            return kotlin.Unit.INSTANCE;
        }
    }
}
