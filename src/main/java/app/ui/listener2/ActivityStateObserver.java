/*
 * Reacts to LiveData changes for one of three targets picked by kind, casting target to the type
 * that kind expects. Kind 0 ignores the value and reloads ThemeHomeActivity's themes. Kind 1 takes
 * an Integer and acts only on 128, resetting and reopening the notification search screen. Any
 * other kind passes the value as a String to GalleryHomeActivity.onRefreshEvent.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import app.dispatch.SearchScrollRunnable;
import com.talvelor.applock.databinding.LockFragmentSearchBinding;
import com.talvelor.applock.theme.ThemeHomeActivity;
import com.talvelor.gallery.vault.GalleryHomeActivity;
import app.notify.search.HideNotificationSearchFragment;

public final class ActivityStateObserver implements Observer {
    public final int kind;
    public final Object target;

    public ActivityStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThemeHomeActivity.reloadThemes((ThemeHomeActivity) this.target);
                return;
            case 1:
                Integer num = (Integer) obj;
                HideNotificationSearchFragment hideNotificationSearchFragment = (HideNotificationSearchFragment) this.target;
                // Any value other than 128 is ignored; a null value throws NullPointerException on
                // unboxing.
                if (128 == num.intValue()) {
                    // Without an adapter the list reset is skipped, but the focus step below still
                    // runs.
                    if (hideNotificationSearchFragment.adapter != null) {
                        hideNotificationSearchFragment.resetSearch();
                        // The scroll is posted to the recycler view, so it runs from the view's
                        // message queue after refreshAllData has returned; the search text is
                        // cleared after posting.
                        hideNotificationSearchFragment.adapter.refreshAllData(hideNotificationSearchFragment.items);
                        ((LockFragmentSearchBinding) hideNotificationSearchFragment.binding).recyclerView.post(new SearchScrollRunnable(hideNotificationSearchFragment, 1));
                        ((LockFragmentSearchBinding) hideNotificationSearchFragment.binding).searchEdit.setText("");
                    }
                    // Focus and keyboard need a context; with a null context the event ends here.
                    if (hideNotificationSearchFragment.context != null) {
                        ((LockFragmentSearchBinding) hideNotificationSearchFragment.binding).searchEdit.requestFocus();
                        hideNotificationSearchFragment.setKeyboardVisible(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                GalleryHomeActivity.onRefreshEvent((GalleryHomeActivity) this.target, (String) obj);
                return;
        }
    }
}
