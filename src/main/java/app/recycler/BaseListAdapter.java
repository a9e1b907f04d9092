/*
 * Base RecyclerView adapter that keeps its rows in an ArrayList created on first use and leaves
 * holder creation and binding to subclasses. It can show one empty-view row while the list is
 * empty: getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all treat position
 * 0 of an empty list as EMPTY_VIEW_TYPE when an empty view is set. Binding tags each item row with
 * its position and attaches an ItemClickDebouncer that reads the tag back, so the notify calls
 * after each change also keep those tags current.
 */
package app.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import app.storage.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type of the row that hosts the empty layout
    private static final int EMPTY_VIEW_TYPE = 268436821;

    /**
     * Created lazily by checkList; methods that call checkList first never see it null.
     */
    protected ArrayList<T> mBaseList;
    protected View mEmptyLayout;
    protected final Context mContext;
    private OnItemClickListener<T> mItemClickListener;

    public BaseListAdapter(Context context, OnItemClickListener<T> onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
        this.mContext = context;
    }

    private void checkList() {
        if (this.mBaseList == null) {
            this.mBaseList = new ArrayList<>();
        }
    }

    public static OnItemClickListener getListener(BaseListAdapter baseListAdapter) {
        return baseListAdapter.mItemClickListener;
    }

    public final void addItem(SettingItem settingItem) {
        checkList();
        // The cast is unchecked because of erasure, so a SettingItem in an adapter of another
        // element type fails only when the item is later read as T.
        this.mBaseList.add((T) settingItem);
        // Appends at the end, unlike addItem(Object), which inserts at the front. The first item
        // takes the place of the empty view's row, so that row changes instead.
        if (this.mBaseList.size() == 1 && this.mEmptyLayout != null) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(this.mBaseList.size() - 1);
        }
    }

    /**
     * Finds the first element equal to t; when none matches, indexOf gives -1 and the int overload
     * does nothing.
     */
    public final void deletedItem(T t) {
        if (t != null && this.mBaseList.size() > 0) {
            deletedItem(this.mBaseList.indexOf(t));
        }
    }

    public final ArrayList<T> getBaseList() {
        checkList();
        return this.mBaseList;
    }

    public final T getItem(int i) {
        checkList();
        if (i >= this.mBaseList.size()) {
            return null;
        }
        return this.mBaseList.get(i);
    }

    public final OnItemClickListener<T> getItemClickListener() {
        return this.mItemClickListener;
    }

    @Override
    public final int getItemCount() {
        checkList();
        checkList();
        // For example, an empty list with an empty view reports 1 row, and an empty list without
        // one reports 0.
        if (this.mBaseList.size() <= 0 && this.mEmptyLayout != null) {
            return 1;
        }
        checkList();
        this.mBaseList.size();
        return this.mBaseList.size();
    }

    @Override
    public final long getItemId(int i) {
        // Uses the position as the id, so an item's id changes whenever rows before it are added
        // or removed.
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        if (i == 0) {
            checkList();
            if (this.mBaseList.size() <= 0 && this.mEmptyLayout != null) {
                return EMPTY_VIEW_TYPE;
            }
        }
        checkList();
        if (i == this.mBaseList.size()) {
            checkList();
            this.mBaseList.size();
        }
        // Every other position falls back to the default type, 0, unless a subclass overrides this
        // method.
        return super.getItemViewType(i);
    }

    public final int getPositionByBean(T t) {
        checkList();
        return this.mBaseList.indexOf(t);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType != EMPTY_VIEW_TYPE && itemViewType != 268436275) {
            childBindViewHolder(baseViewHolder, i);
            if (this.mItemClickListener != null) {
                View view = baseViewHolder.itemView;
                // The position is stored at bind time; the insert and remove methods rebind
                // shifted rows so that the tag stays correct.
                view.setTag(2131296788, Integer.valueOf(i));
                view.setOnClickListener(new ItemClickDebouncer(this));
            }
        } else if (baseViewHolder instanceof EmptyLayoutHolder) {
            ViewGroup layout = ((EmptyLayoutHolder) baseViewHolder).layout;
            if (layout != null && itemViewType == EMPTY_VIEW_TYPE) {
                View emptyLayout = this.mEmptyLayout;
                if (emptyLayout != null) {
                    ViewParent parent = emptyLayout.getParent();
                    // A view can have only one parent, so the empty view is detached from any
                    // earlier holder before it is added here; otherwise addView would throw.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(emptyLayout);
                    }
                    layout.removeAllViews();
                    layout.addView(emptyLayout);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder baseViewHolder;
        View view = null;
        if (i == EMPTY_VIEW_TYPE) {
            view = this.mEmptyLayout;
        }
        if (view != null) {
            FrameLayout frameLayout = new FrameLayout(this.mContext);
            // The wrapper copies the empty view's width and height, or uses match-parent width and
            // wrap-content height when the empty view has no layout params.
            frameLayout.setLayoutParams(view.getLayoutParams() != null ? new ViewGroup.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height) : new ViewGroup.LayoutParams(-1, -2));
            EmptyLayoutHolder emptyLayoutHolder = new EmptyLayoutHolder(frameLayout, 0);
            baseViewHolder = emptyLayoutHolder;
            new SparseArray<>();
            emptyLayoutHolder.layout = frameLayout;
        } else {
            baseViewHolder = childCreateViewHolder(viewGroup, i);
        }
        return baseViewHolder;
    }

    public void refreshAllData(List<T> list) {
        if (list != null) {
            checkList();
            // Copies first when the caller passes the adapter's own list, because clear() would
            // otherwise empty it: passing getBaseList() with 3 items keeps 3 items rather than 0.
            if (this.mBaseList == list) {
                list = new ArrayList<>(list);
            }
            this.mBaseList.clear();
            this.mBaseList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void setEmptyView(View view) {
        this.mEmptyLayout = view;
    }

    public final void setItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    /**
     * No listener is set, so rows get no click handlers until setItemClickListener is called.
     */
    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public final void addItem(Object t) {
        checkList();
        int size = this.mBaseList.size();
        if (size >= 0) {
            this.mBaseList.add(0, (T) t);
            // The first item takes the place of the empty view's row, which the range change rebinds.
            if (size > 0 || this.mEmptyLayout == null) {
                notifyItemInserted(0);
            }
            // Rebinds every row so their position tags shift by one; for example, adding to 2
            // items inserts at 0 and then rebinds rows 0 to 2.
            notifyItemRangeChanged(0, this.mBaseList.size());
        }
    }

    public final void deletedItem(int i) {
        if (i >= 0 && i < this.mBaseList.size()) {
            this.mBaseList.remove(i);
            notifyItemRemoved(i);
            // Refreshes the rows after i so their position tags shift down; removing index 1 of 4
            // items rebinds 2 rows starting at 1.
            notifyItemRangeChanged(i, this.mBaseList.size() - i);
        }
    }

    public abstract void childBindViewHolder(BaseViewHolder baseViewHolder, int i);

    public abstract BaseViewHolder childCreateViewHolder(ViewGroup viewGroup, int i);
}
