package listener;

import android.view.View;

import app.db.entity.AppInfo;
import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter;

/** A row of the search list: flips the app's selection and tells the adapter's listener. */
public final class AppClickListener implements View.OnClickListener {
    public final MultiSelectLockAppAdapter adapter;
    public final AppInfo item;
    public final int position;

    public AppClickListener(MultiSelectLockAppAdapter adapter, AppInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.selected = !item.selected;
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
