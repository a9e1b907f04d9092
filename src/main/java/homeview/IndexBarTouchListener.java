/*
 * Turns touches on a page's index bar into a jump in that page's app list. For the touched entry
 * it looks up a target position in keywordMaps, scrolls the lock app list there, and moves and
 * relabels a floating title that is shown while a finger is down. All state lives in the pager
 * adapter's per-page collections keyed by index, and every touch event on the bar reaches
 * onTouchEvent because interception is always claimed.
 */
package homeview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.home.adapter.GeneralGuideRvAdapter;
import com.talvelor.applock.home.adapter.LockAppViewPager2Adapter;

public final class IndexBarTouchListener implements RecyclerView.OnItemTouchListener {
	
	public final int index;
	public final LockAppViewPager2Adapter adapter;
	/**
	 * Reused buffer for the bar's on-screen bounds, refilled on each touch that lands outside any
	 * child.
	 */
	public final Rect rect;
	
	public IndexBarTouchListener(LockAppViewPager2Adapter adapter, int position, Rect rect) {
		this.adapter = adapter;
        this.index = position;
        this.rect = rect;
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
		// Returning true for every event routes the whole gesture to onTouchEvent, so the bar's
		// own scrolling and its children's clicks never see it.
		return true;
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallow) {}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent event) {
		View child = view.findChildViewUnder(event.getX(), event.getY());
		GeneralGuideRvAdapter guideRvAdapter = adapter.guideAdapters.get(index);
		// Without the guide adapter, keyword map or title for this page, nothing is updated, not
		// even the title's visibility.
		if (guideRvAdapter == null
				|| adapter.keywordMaps.get(index) == null
				|| adapter.guideTitles.get(index) == null)
			return;

		String keyword = null;
		int position = -1;
		if (child != null) {
			position = view.getChildAdapterPosition(child);
			if (position >= 0
					&& position < guideRvAdapter.getBaseList().size()) {
				keyword = (String) guideRvAdapter.getBaseList().get(position);
			}
		} else if (!guideRvAdapter.getBaseList().isEmpty()) {
			// Touches above or below the index bar select its first or last entry
			view.getGlobalVisibleRect(rect);
			// getRawY is in screen coordinates, matching getGlobalVisibleRect; a touch inside the
			// bar that lands between rows matches neither branch and leaves keyword null.
			if (event.getRawY() < rect.top) {
				keyword = (String) guideRvAdapter.getBaseList().get(0);
				position = 0;
			} else if (event.getRawY() > rect.bottom) {
				int size = guideRvAdapter.getBaseList().size() - 1;
				keyword = (String) guideRvAdapter.getBaseList().get(size);
				position = size;
			}
		}
		
		// Only entries present in the page's keyword map move the title and scroll the list.
		if (keyword != null && adapter.keywordMaps.get(index).containsKey(keyword)) {
			if (adapter.guideTitles.get(index) != null) {
				float scale = adapter.itemSpacing;
				// Places the title level with the touched entry: with itemSpacing 2 and position 3
				// the margin is 22*2 + 3*14*2 = 128, truncated to int.
				int topMargin = (int) (22.0f * scale + position * 14 * scale);
				adapter.guideTitles.get(index).setText(keyword);
				ViewGroup.LayoutParams params = adapter.guideTitles.get(index).getLayoutParams();
				if (params instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
					marginParams.topMargin = topMargin;
					// Setting the params back is needed for the changed margin to trigger a new
					// layout pass.
					adapter.guideTitles.get(index).setLayoutParams(marginParams);
				}
			}

			// This local shadows the field, so the next lines use this.index for the page; after
			// the block the field is in scope again.
			int index = adapter.keywordMaps.get(this.index).get(keyword);
			RecyclerView recyclerView = adapter.lockAppRecyclers.get(this.index);
			if (recyclerView != null) {
				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if (manager instanceof LinearLayoutManager) {
					((LinearLayoutManager) manager).scrollToPositionWithOffset(index, 0);
				}
			}
		}
		
		if (adapter.guideTitles.get(index) != null) {
			// The title shows on ACTION_DOWN and hides on ACTION_UP or ACTION_CANCEL; moves leave
			// it as it is.
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				adapter.guideTitles.get(index).setVisibility(View.GONE);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				adapter.guideTitles.get(index).setVisibility(View.VISIBLE);
			}
		}
	}
}
