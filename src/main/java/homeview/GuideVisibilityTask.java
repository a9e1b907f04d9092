/*
 * Runnable that shows the guide view when the first attached row of the list holds a General
 * category app or a type 1 app whose name matches a string resource, and hides it for any other
 * row. Running it before the list has children leaves visibility unchanged.
 */
package homeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.AppInfo;
import app.util4.ResourceUtil;

import com.talvelor.applock.R;
import com.talvelor.applock.home.adapter.LockAppAdapter;

public final class GuideVisibilityTask implements Runnable {
	
	public final LockAppAdapter adapter;
	public final RecyclerView list;
	public final RecyclerView view;

	public GuideVisibilityTask(RecyclerView viewGroup, LockAppAdapter lockAppAdapter,
			RecyclerView generalGuideRv) {
		this.list = viewGroup;
		this.adapter = lockAppAdapter;
		this.view = generalGuideRv;
	}
	
	@Override
	public void run() {
    	if (list.getChildCount() > 0) {
			View mView = list.getChildAt(0);
			int itemPosition = list.getChildAdapterPosition(mView);
			// Position -1 from a row with no adapter position, or a stale position past the list
			// size, is ignored.
			if (itemPosition >= 0 && itemPosition < adapter.getBaseList().size()) {
				AppInfo appInfo = (AppInfo) adapter.getBaseList().get(itemPosition);
				if (appInfo.category == AppInfo.Category.General
						|| (appInfo.type == 1
								&& appInfo.appName.equals(ResourceUtil.getStringRes(R.string.html_whatsapp)))) {
					GuideVisibilityTask.this.view.setVisibility(View.VISIBLE);
				} else {
					GuideVisibilityTask.this.view.setVisibility(View.GONE);
				}
			}
		}
	}
}
