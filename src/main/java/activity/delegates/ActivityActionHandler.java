/*
 * Adapts three activity callbacks to one Kotlin Function1, picked by the index fixed at
 * construction. Index 0 forwards a ProgressEvent to SimilarActivity, 1 refreshes the
 * hide-notification guide list and its selected count, and any other index forwards a Boolean to
 * PrivacyBrowserActivity. The target must be the activity class that matches the index, or the
 * cast throws ClassCastException.
 */
package activity.delegates;

import app.media.ProgressEvent;

import com.talvelor.applock.hidenotification.HideNotificationGuideActivity;
import com.talvelor.applock.hidenotification.adapter.HideNotificationGuideAdapter;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.similar.SimilarActivity;
import app.db.entity.AppInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityActionHandler implements Function1 {
    public final int index;

    public final ViewModelActivity target;

    public ActivityActionHandler(ViewModelActivity viewModelActivity, int i
    ) {
        this.index = i;
        this.target = viewModelActivity;
    }

    @Override // Function1
    public final Object invoke(Object invoke) {
        switch (this.index) {
            case 0:
            return SimilarActivity.handleProgressEvent((SimilarActivity) this.target, (ProgressEvent) invoke);
            case 1:
            AppInfo model = (AppInfo) invoke;
                HideNotificationGuideActivity hideNotificationGuideActivity = (HideNotificationGuideActivity) this.target;
                HideNotificationGuideAdapter hideNotificationGuideAdapter = hideNotificationGuideActivity.adapter;
                // The adapter may still be null; then only the selected count is refreshed.
                if (hideNotificationGuideAdapter != null) {
                    // Redraws every row from 0 to the list size, so each row's check state is
                    // repainted after a single change.
                    hideNotificationGuideAdapter.notifyItemRangeChanged(0, hideNotificationGuideAdapter.getBaseList().size());
                }
                hideNotificationGuideActivity.updateSelectedCount();
                return Unit.INSTANCE;
            default:
                return PrivacyBrowserActivity.handleToggle((PrivacyBrowserActivity) this.target, (Boolean) invoke);
        }
    }
}
