/*
 * Adapts a list of MultiItem entries, taking each row's view type from the item itself. The base
 * adapter's two reserved view types are passed through unchanged. Binding skips out-of-range
 * positions and null items, then hands off to onBindItem.
 */
package com.talvelor.bases.component.adapters.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.recycler.EmptyLayoutHolder;
import app.recycler.MultiItem;

/**
 * 支持多条目item的Rv，条目需实现 MultiItem 接口
 *
 */
public abstract class BaseMultiItemRecAdapter<T extends MultiItem> extends BaseListAdapter<T> {

    public abstract void onBindItem();

    @Override
    public final void childBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Positions past the end of mBaseList are ignored instead of raising an index error.
        if (position >= mBaseList.size()){
            return;
        }
        T item = mBaseList.get(position);
        if (item == null){
            return;
        }
        EmptyLayoutHolder baseHolder = (EmptyLayoutHolder) holder;
        onBindItem();
    }

    @Override
    public final BaseViewHolder childCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        // The base adapter's type is checked first. When it is one of the two reserved values it
        // wins, so those rows keep the base layout; any other value is replaced by the item's own
        // type.
        int emptyType = super.getItemViewType(position);

        // 特殊布局类型（如空布局）直接返回
        if(emptyType == 268436821 || emptyType == 268436275) {
            return emptyType;
        }

        // Requires position to be inside mBaseList and the item there to be non-null, because
        // getItemType is called on it directly.
        return mBaseList.get(position).getItemType();
    }

    protected BaseMultiItemRecAdapter() {
        super(null);
    }
}
