/*
 * The argument's type depends on kind: a kotlin Pair for kind 0 and an AppInfo for kind 1. Kind 0
 * returns Unit, while the other paths return null.
 */
package app.listeners;

import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel;
import com.talvelor.clean.removejunk.RemoveJunkActivity;

import app.notify.search.HideNotificationSearchFragment;
import app.util6.KeyboardUtils;
import app.db.entity.AppInfo;

/**
 * Kind 0 passes a junk update to RemoveJunkActivity, 1 handles an app picked in notification
 * search; other kinds do nothing.
 */
public final class KindedInvokeDispatcher implements kotlin.jvm.functions.Function1 {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final Object target;

    public KindedInvokeDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object _t = target;
        switch (kind) {
        case 0:
            RemoveJunkActivity.handleJunkUpdate((RemoveJunkActivity) _t, (kotlin.Pair) obj);
            return kotlin.Unit.INSTANCE;
        case 1:
            AppInfo appInfo = (AppInfo) obj;
            HideNotificationSearchFragment fragment = (HideNotificationSearchFragment) _t;
            // The keyboard is hidden first, and only when it is showing, so the selection is
            // handled without the search keyboard left open.
            if (KeyboardUtils.isKeyboardShowing(fragment.context)) {
                fragment.setKeyboardVisible(false);
            }
            HideNotificationSelectViewModel viewModel = fragment.getViewModel();
            if (viewModel != null) {
                // postValue hands the app to LiveData asynchronously, so observers receive it
                // later on the main thread, not within this call. A null view model drops the
                // selection.
                viewModel.getSelectedAppLiveData().postValue(appInfo);
                return null;
            }
            return null;
        }
        return null;
    }
}
