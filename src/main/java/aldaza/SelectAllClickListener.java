/*
 * Handles a click on a group header row: it logs an analytics event, flips the header's selected
 * flag, copies the new value to the rows after it, and then redraws the whole list.
 */
package aldaza;

import android.view.View;

import app.analytics2.LockReporter;
import app.db.entity.AppInfo;

import com.talvelor.applock.hideapp.guide.adapter.AldaZaAdapter;

public final class SelectAllClickListener implements View.OnClickListener {
    public final AldaZaAdapter adapter;
    public final int position;

    public SelectAllClickListener(AldaZaAdapter aldaZaAdapter, int i) {
        this.adapter = aldaZaAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LockReporter.sendEvent("guide_hide", "guide_hide_select_all");
        AldaZaAdapter aldaZaAdapter = this.adapter;
        String str = ((AppInfo) aldaZaAdapter.getBaseList().get(this.position)).packageName;
        boolean z = !((AppInfo) aldaZaAdapter.getBaseList().get(this.position)).selected;
        ((AppInfo) aldaZaAdapter.getBaseList().get(this.position)).selected = z;
        int size = aldaZaAdapter.getBaseList().size();
        // Stops at the list end or at the first following row where isMatchingFilter fails for the
        // header's package name. For example, with the header at 3, rows 4 and 5 matching and row
        // 6 not, only rows 4 and 5 are set.
        for (int i = this.position + 1; i < size && aldaZaAdapter.isMatchingFilter(i, str); i++) {
            ((AppInfo) aldaZaAdapter.getBaseList().get(i)).selected = z;
        }
        aldaZaAdapter.notifyItemRangeChanged(0, aldaZaAdapter.getBaseList().size());
        // Passes null rather than an item, unlike the single-row toggle.
        aldaZaAdapter.itemClickCallback.invoke(null);
    }
}
