/*
 * Gives each row of the lock-app grid its span: category rows (type 1) and null items take 3
 * spans, and ordinary app rows take 1.
 */
package lockapp.choose.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.AppInfo;

import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter;

/**
 * 用于 RecyclerView 的 `LayoutManager` 设置。
 * 作用：决定每个 `item` 占多少列（ `span size`）。
 *
 * to setup the `LayoutManager` of RecyclerView
 *
 */
public final class LockAppSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;

    public LockAppSpanSizeLookup(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        RecyclerView recyclerView = this.recyclerView;

        int spanSize = 1;
        // Negative or out-of-range positions keep the default span of 1. A null adapter raises
        // NullPointerException, which is caught so the span also stays 1. The adapter is assumed
        // to be a MultiSelectLockAppAdapter.
        if (position >= 0) {
            try {
                if (position < recyclerView.getAdapter().getItemCount()) {
                    AppInfo item = (AppInfo)
                            ((MultiSelectLockAppAdapter) recyclerView.getAdapter()).getItem(position);
                    if (item == null) {
                        // A null item is treated like a header and spans 3.
                        return 3;
                    }
                    if (item.type != 1) {
                        return 1;
                    }
                    // Example: a position holding a type 1 header returns 3, while an item of any
                    // other type returns 1 above.
                    spanSize = 3;
                }
            } catch (NullPointerException unused) {
            }
        }
        return spanSize;
    }
}
