/*
 * A LiveData observer whose kind, fixed at construction, picks one of two actions. Kind 0 shares
 * the observed value as a FileItem from a FileDetailsActivity. Any other kind ignores the value
 * and syncs the switch of a HideNotificationMainActivity to its view model. The target must be the
 * activity type that matches kind, or the cast throws ClassCastException.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.share.ShareUtils;

import com.talvelor.applock.hidenotification.HideNotificationMainActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.gallery.details.FileDetailsActivity;

import media.FileItem;

public final class ActivityChangeDispatcher implements Observer {

    public final int kind;
    public final ViewModelActivity target;

    public ActivityChangeDispatcher(ViewModelActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        ViewModelActivity viewModelActivity = this.target;
        switch (this.kind) {
            case 0:
                int defaultCode = FileDetailsActivity.defaultCode;
                FileDetailsActivity ctx = (FileDetailsActivity) viewModelActivity;
                ctx.getClass();
                ShareUtils.shareFiles(ctx, (FileItem) value);
                return;
            default:
                HideNotificationMainActivity.syncSwitchToViewModel((HideNotificationMainActivity) viewModelActivity);
                return;
        }
    }
}
