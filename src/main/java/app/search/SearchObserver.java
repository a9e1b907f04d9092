/*
 * Reacts to Integer values observed for HideAppSearchFragment, and only the value 128 does
 * anything. On 128 it reloads the full app list into the adapter, posts a UI task and clears the
 * search text. Then, if the fragment has a context, it focuses the search field and shows the
 * keyboard.
 */
package app.search;

import app.hide.UiUpdateTask;

import androidx.lifecycle.Observer;

import com.talvelor.applock.databinding.LockFragmentSearchBinding;

public final class SearchObserver implements Observer {
    public final HideAppSearchFragment fragment;

    public SearchObserver(HideAppSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw NullPointerException when it is unboxed below.
        Integer num = (Integer) obj;
        HideAppSearchFragment fragment = this.fragment;
        // The two blocks are guarded separately, so focus and keyboard still apply when the
        // adapter is null.
        if (128 == num.intValue()) {
            if (fragment.adapter != null) {
                fragment.loadAllApps();
                fragment.adapter.refreshAllData(fragment.allApps);
                ((LockFragmentSearchBinding) fragment.binding).recyclerView.post(new UiUpdateTask(fragment, 1));
                ((LockFragmentSearchBinding) fragment.binding).searchEdit.setText("");
            }
            if (fragment.context != null) {
                ((LockFragmentSearchBinding) fragment.binding).searchEdit.requestFocus();
                fragment.toggleKeyboard(true);
            }
        }
    }
}
