/*
 * A LiveData observer whose kind, fixed at construction, picks the action. Kind 0 scrolls a
 * FileDetailsActivity to the page given by the Integer value. Any other kind ignores the value and
 * re-syncs a HideNotificationMainActivity's switch on resume. The target must match the activity
 * type for its kind, or the cast fails.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.talvelor.applock.hidenotification.HideNotificationMainActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.gallery.details.FileDetailsActivity;

public final class ActivityValueObserver implements Observer {

    public final int kind;
    public final ViewModelActivity target;

    public ActivityValueObserver(ViewModelActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        ViewModelActivity viewModelActivity = this.target;
        switch (this.kind) {
            case 0:
                FileDetailsActivity.scrollToPage((FileDetailsActivity) viewModelActivity, (Integer) value);
                return;
            default:
                HideNotificationMainActivity.syncSwitchOnResume((HideNotificationMainActivity) viewModelActivity);
                return;
        }
    }
}
