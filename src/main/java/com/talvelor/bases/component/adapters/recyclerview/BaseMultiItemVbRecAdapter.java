/*
 * Builds RecyclerView rows whose layout depends on each item's type. Each type is mapped to a
 * ViewBinding class through registerItemType, and the mapping must be registered before rows are
 * created. childCreateViewHolder looks up the class for the view type, inflates it through
 * ViewBindingInflater and keeps the binding and type on a ViewBindingHolder. An unregistered type,
 * or an inflation that returns null, gives a blank placeholder row. childBindViewHolder filters
 * bad positions and null items and passes everything else to the subclass's bindItem.
 */
package com.talvelor.bases.component.adapters.recyclerview;

import app.util2.ViewBindingInflater;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;

import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBinding;

/**
 * 支持多条目Item，条目需实现 MultiItem 接口
 * @param <T> 条目数据类型
 */
public abstract class BaseMultiItemVbRecAdapter<T extends MultiItem> extends BaseListAdapter<T> {

    //记录item布局类型
    public final SparseArray<Class<? extends ViewBinding>> viewTypeClasses = new SparseArray<>();

    private final SparseArray<View> bindingViewSparseArray = new SparseArray<>();

    public final LayoutInflater layoutInflater;

    /**
     * The inflater comes from the given context and is used for every binding inflation in
     * childCreateViewHolder.
     */
    public BaseMultiItemVbRecAdapter(Context context, OnItemClickListener<T> listener){
        super(context,listener);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 注册Item类型
     * @param itemType 条目类型
     * @param viewTypeClass 条目对应的 ViewBinding 类型
     */
    public final void registerItemType(int itemType,Class <? extends ViewBinding> viewTypeClass){
        // A second registration for the same itemType replaces the first.
        viewTypeClasses.put(itemType,viewTypeClass);
    }


    @Override
    public final void childBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position >= mBaseList.size()){
            return;
        }
        var item = mBaseList.get(position);
        if (item == null){
            return;
        }
        // The cast relies on childCreateViewHolder returning a ViewBindingHolder on each of its
        // paths.
        bindItem((ViewBindingHolder) holder, item, position);
    }

    @Override
    public ViewBindingHolder childCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding viewBinding;
        var className = viewTypeClasses.get(viewType);
        if(className == null){
            // An unknown type is reported to Crashlytics instead of thrown, so the list keeps
            // working with an empty row whose holder has no binding assigned.
            FirebaseCrashlytics.getInstance().recordException(new Throwable("not register item type："+viewType));
            return new ViewBindingHolder(new View(mContext));
        }else {
            // Inflation runs against the parent so the root gets that parent's layout params; a
            // null result falls through to the same blank placeholder.
            viewBinding = (ViewBinding) ViewBindingInflater.inflate(className, layoutInflater, parent);
            if(viewBinding != null) {
                ViewBindingHolder vbHolder = new ViewBindingHolder(viewBinding.getRoot());
                vbHolder.binding = viewBinding;
                // The view type is recorded so bindItem can tell which registered binding class
                // the holder carries.
                vbHolder.viewType = viewType;
                return  vbHolder;
            }
            return new ViewBindingHolder(new View(mContext));
        }
    }


    @Override
    public final int getItemViewType(int position) {
        // The two reserved base types are returned unchanged. For example, an item whose
        // getItemType returns 3 produces type 3, which must have been registered or the row
        // becomes a placeholder.
        int defType = super.getItemViewType(position);
        // 特殊布局类型（如空布局）直接返回
        if(defType == 268436821 || defType == 268436275) {
            return defType;
        } else {
            return mBaseList.get(position).getItemType();
        }
    }

    /**
     * 子类实现条目数据绑定
     * @param holder 条目的 ViewHolder
     * @param item 条目数据
     * @param position 条目位置
     */
    public abstract void bindItem(@NonNull ViewBindingHolder holder, T item, int position);
}
