/*
 * On each scroll of a lock app page, picks one of two runnables from the first attached row and
 * posts it to the guide view. It looks up the page's LockAppAdapter by position in the pager
 * adapter and tests that row's AppInfo with the same rule used by GuideVisibilityTask.
 */
package homeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.AppInfo;
import app.dispatch.ComponentCleanupRunnable;
import app.dispatch.ViewActionRunnable;
import app.util4.ResourceUtil;

import com.talvelor.applock.R;
import com.talvelor.applock.home.adapter.LockAppAdapter;
import com.talvelor.applock.home.adapter.LockAppViewPager2Adapter;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class GuideScrollListener extends RecyclerView.OnScrollListener {
	
	public final LockAppViewPager2Adapter adapter;
	public final int position;
	public final NoAnimatorRecyclerView view;
	
	public GuideScrollListener(LockAppViewPager2Adapter adapter, NoAnimatorRecyclerView view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}
	
	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Skips the work when the view is visible and the list scrolls down, or gone and the list
		// scrolls up; every other case, including dy of 0 and the INVISIBLE state, goes on to the
		// check.
		if ((view.getVisibility() == View.VISIBLE && dy > 0)
				|| (view.getVisibility() == View.GONE && dy < 0))
			return;

		LockAppAdapter currentAdapter = adapter.lockAppAdapters.get(position);
		if (currentAdapter == null)
			return;

		if (recyclerView.getChildCount() > 0) {
			View mView = recyclerView.getChildAt(0);
			int itemPosition = recyclerView.getChildAdapterPosition(mView);
			// getChildAdapterPosition returns -1 for a row with no adapter position, and the upper
			// bound guards against a list that has shrunk, so both are checked before get.
			if (itemPosition >= 0 && itemPosition < currentAdapter.getBaseList().size()) {
				AppInfo appInfo = (AppInfo) currentAdapter.getBaseList().get(itemPosition);
				// General category rows, or type 1 rows whose name equals the app name held in the
				// string resource, take the first branch; all other rows take the second.
				if (appInfo.category == AppInfo.Category.General
						|| (appInfo.type == 1 && appInfo.appName.equals(ResourceUtil.getStringRes(R.string.html_whatsapp)))) {
					// Posting defers the action to the view's message queue instead of running it
					// inside the scroll callback.
					view.post(new ViewActionRunnable(view, 3));
				} else {
					view.post(new ComponentCleanupRunnable(view, 4));
				}
			}
		}
	}
}
