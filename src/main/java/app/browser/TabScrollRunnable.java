/*
 * Holds a TabListView and an adapter position so the tab RecyclerView can be scrolled to that
 * position later, when run.
 */
package app.browser;

import com.talvelor.browser.home.view.TabListView;

public final class TabScrollRunnable implements Runnable {

    public final TabListView view;
    public final int position;

    public TabScrollRunnable(TabListView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        view.binding.tabRecyclerView.scrollToPosition(position);
    }
}
