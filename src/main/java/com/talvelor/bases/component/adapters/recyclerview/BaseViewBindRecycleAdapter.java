/*
 * Serves a list where every row uses the same ViewBinding class, VB. childCreateViewHolder
 * inflates VB reflectively from the adapter's runtime class and stores it on a GenericViewHolder.
 * If inflation yields null, it falls back to a blank View. childBindViewHolder skips out-of-range
 * positions and holders without a binding, then calls bindItem with the typed holder, the item and
 * its position.
 */
package com.talvelor.bases.component.adapters.recyclerview;

import app.util2.ViewBindingInflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.recycler.GenericViewHolder;

import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBinding;

/**
 * 适合单一Vb Item
 * @param <T> 条目数据类型
 */
public abstract class BaseViewBindRecycleAdapter<T, VB extends ViewBinding> extends BaseListAdapter<T> {

    public abstract void bindItem(@NonNull  GenericViewHolder<VB> holder, T item, int position);


    @Override
    public final void childBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position >= mBaseList.size()){
            return;
        }
        var item = mBaseList.get(position);

        // This check keeps bindItem from seeing a holder whose binding was never set, such as the
        // blank fallback row; null items are still passed through.
        if (((GenericViewHolder<VB>)holder).binding == null){
            return;
        }
        bindItem((GenericViewHolder<VB>) holder, item, position);
    }

    @Override
    public GenericViewHolder<VB> childCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflateFromTypeArgument gets index 1, which is VB's position in <T, VB>, together with
        // the runtime subclass. The inflater comes from mContext, so the constructor that leaves
        // mContext unset cannot be used for creating rows.
        ViewBinding viewBinding;
        //创建Item ViewHolder
        viewBinding = ViewBindingInflater.inflateFromTypeArgument(1,this.getClass(), LayoutInflater.from(mContext),parent);
        if(viewBinding != null) {
            GenericViewHolder<VB> baseViewHolder = new GenericViewHolder<VB>(viewBinding.getRoot());
            baseViewHolder.binding = (VB) viewBinding ;
            return baseViewHolder;
        }
        return new GenericViewHolder<>(new View(mContext));
    }

    public BaseViewBindRecycleAdapter() {
        super(null);
        throw null;
    }

    /**
     * The context is handed to the base adapter, which exposes it as mContext for inflation and
     * placeholder views.
     */
    public BaseViewBindRecycleAdapter(Context context) {
        super(context);
    }

    public BaseViewBindRecycleAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

}
