/*
 * Runs one of two UI steps chosen by type: 0 shows the app list of a SelectAppHideActivity, and
 * any other value scrolls a HideAppSearchFragment's results back to the top.
 */
package app.hide;

import com.talvelor.applock.databinding.LockActivitySelectAppHideBinding;
import com.talvelor.applock.databinding.LockFragmentSearchBinding;
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity;

import app.search.HideAppSearchFragment;

public final class UiUpdateTask implements Runnable {
    public final int type;
    /**
     * Must match type, because the target is cast to the activity for 0 and to the fragment
     * otherwise. A mismatch fails with ClassCastException when run.
     */
    public final Object target;

    public UiUpdateTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((LockActivitySelectAppHideBinding) ((SelectAppHideActivity) this.target).mViewBinding).appList.setVisibility(0);
                return;
            default:
                ((LockFragmentSearchBinding) ((HideAppSearchFragment) this.target).binding).recyclerView.scrollToPosition(0);
                return;
        }
    }
}
