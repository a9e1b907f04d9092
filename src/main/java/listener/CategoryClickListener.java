package listener;

import android.view.View;

import app.db.entity.AppInfo;
import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter;

import java.util.ArrayList;

/**
 * The arrow of a category header: selects every app of the group, or clears them all when all are
 * already selected.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MultiSelectLockAppAdapter adapter;
    public final int position;

    public CategoryClickListener(MultiSelectLockAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean select = !adapter.isCategorySelected(position);
        ArrayList list = adapter.getBaseList();
        AppInfo.Category category = ((AppInfo) list.get(position)).category;
        for (int i = position + 1; i < list.size() && ((AppInfo) list.get(i)).category.equals(category); i++) {
            ((AppInfo) list.get(i)).selected = select;
        }
        adapter.refreshAllItems();
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
