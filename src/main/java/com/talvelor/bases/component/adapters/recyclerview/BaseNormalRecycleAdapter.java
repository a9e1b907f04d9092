/*
 * Serves a list where every row uses one layout resource supplied by getLayoutResId.
 * childCreateViewHolder inflates that layout into an EmptyLayoutHolder, or uses a blank View when
 * the id is 0 or negative. childBindViewHolder checks the position and then calls onBindItem.
 */
package com.talvelor.bases.component.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.recycler.EmptyLayoutHolder;

/**
 * 普通Item Rv
 */
public abstract class BaseNormalRecycleAdapter<T> extends BaseListAdapter<T> {

    public abstract void onBindItem();
    public abstract int getLayoutResId() ;
    @Override
    public final void childBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only the upper bound is checked here; null items are not filtered, unlike the multi-item
        // adapters.
        if (position >= mBaseList.size()){
            return;
        }
        T item = mBaseList.get(position);
        EmptyLayoutHolder baseHolder = (EmptyLayoutHolder) holder;
        onBindItem();
    }

    @Override
    public final BaseViewHolder childCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局id无效时使用空View

        var layoutId = getLayoutResId() ;
        // A layout id of 0 or below is treated as "no layout", and the row gets an empty View
        // instead of an inflation attempt.
        if(layoutId <= 0) {
            return new EmptyLayoutHolder(new View(parent.getContext()));
        } else {
            int layoutType = EmptyLayoutHolder.DEFAULT_TYPE;
            // Inflating with attachToRoot false gives the view the parent's layout params while
            // leaving the attaching to the RecyclerView.
            BaseViewHolder baseViewHolder = new EmptyLayoutHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
            return baseViewHolder;
        }
    }

    protected BaseNormalRecycleAdapter() {
        super(null);
    }

}
