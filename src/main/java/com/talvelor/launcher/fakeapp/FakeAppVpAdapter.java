/*
 * Backs a two-page pager for picking a fake app icon. Page 0 shows the general icon list and page
 * 1 the user's imported images, and each page gets its own grid RecyclerView and FakeAppRvAdapter,
 * created when it first binds. lastSelectFakeIcon and lastSelectPage track the pending pick across
 * both pages, while currentFakeIcon and currentFakeIconpage hold the committed one. Every change
 * clears the old item's selected flag, redraws both affected cells and reports to
 * FakeAppSelectChangedListener. setPageData should run before the pages bind, because binding
 * reads mGeneral and mImage; saveCurrentSelect commits the pending pick and resetToCurrentSelect
 * rolls back to the committed one.
 */
package com.talvelor.launcher.fakeapp;

import com.talvelor.launcher.R;
import listeners.DebounceClickListener;

import listeners.OnItemClickListener;

import app.analytics2.LockReporter;

import app.util6.DensityUtils;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FakeAppVpAdapter extends BaseListAdapter<Integer> {

    /**
     * Page (0 or 1) that holds the pending selection; stays -1 until something is selected.
     */
    private int lastSelectPage = -1;

    /**
     * Grid adapters keyed by pager position, filled on first bind and reused on rebind; a lookup
     * returns null until that page has bound, and every caller checks for that.
     */
    private final SparseArray<FakeAppRvAdapter> mAdapters = new SparseArray<>();
    /**
     * Grid views keyed by page, recorded at bind time so resetToCurrentSelect can scroll them.
     */
    private final SparseArray<RecyclerView> mRecyclerViews = new SparseArray<>();
    /**
     * Committed selection, set by setPageData and saveCurrentSelect; click handlers compare
     * against it by identity to decide the changed flag they report.
     */
    private LauncherFakeIcon currentFakeIcon;
    private int currentFakeIconpage = -1;
    /**
     * Empty-state view of the image page, held only while that page is shown empty and set to null
     * once images exist, so it is hidden at most once.
     */
    private View emptyView;
    /**
     * Pending selection, the icon whose selected flag this adapter keeps set across both pages.
     */
    private LauncherFakeIcon lastSelectFakeIcon;

    public FakeAppVpAdapter(FakeAppActivity fakeAppActivity, FakeAppSelectChangedListener fakeAppSelectChangedListener) {
        super(fakeAppActivity);
        // set data
        selectChangedListener = fakeAppSelectChangedListener;
        // Two pager items: 0 is the general icon page and 1 the imported image page, and the same
        // values are the page keys in both sparse arrays.
        List<Integer> datas = new ArrayList<>();
        datas.add(0);
        datas.add(1);
        refreshAllData(datas);
    }

    /**
     * Lists handed to the page adapters when they bind; after addCustomImg, mImage points at the
     * image adapter's own list.
     */
    private List<LauncherFakeIcon> mGeneral, mImage;

    /**
     * Path of the image in use, taken from setPageData; addCustomImg keeps the item with this path
     * at slot 1.
     */
    private String inUsedPath;

    private final FakeAppSelectChangedListener selectChangedListener;

    /**
     * Rolls the pending selection back to the committed one on the committed page and reports the
     * result.
     */
    public void resetToCurrentSelect() {
        // Posted so that it runs after the scroll below has taken effect; it re-selects
        // currentFakeIcon, deselects the pending icon and reports changed=false, since the result
        // equals the committed choice.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                FakeAppRvAdapter fakeAppRvAdapter = mAdapters.get(currentFakeIconpage);
                // Nothing to do if the committed icon is already selected or its page has not
                // bound yet.
                if (currentFakeIcon.selected || fakeAppRvAdapter == null) {
                    return;
                }
                currentFakeIcon.selected = true;
                int itemPosition = fakeAppRvAdapter.getPositionByBean(currentFakeIcon);
                if (itemPosition >= 0) {
                    fakeAppRvAdapter.notifyItemChanged(itemPosition);
                }
                if (lastSelectFakeIcon != null) {
                    lastSelectFakeIcon.selected = false;
                    fakeAppRvAdapter = mAdapters.get(lastSelectPage);
                    if (fakeAppRvAdapter != null) {
                        itemPosition = fakeAppRvAdapter.getPositionByBean(lastSelectFakeIcon);
                        if (itemPosition >= 0) {
                            fakeAppRvAdapter.notifyItemChanged(itemPosition);
                        }
                    }
                }
                // The committed icon becomes the pending one again, so later clicks compare from a
                // consistent state.
                lastSelectPage = currentFakeIconpage;
                lastSelectFakeIcon = currentFakeIcon;
                selectChangedListener.onFakeAppSelectChanged(lastSelectFakeIcon, false);
            }
        };
        //default select not show scroll animation
        RecyclerView recyclerView = mRecyclerViews.get(0);
        // The rollback is posted only when page 0 has bound and holds items; otherwise the
        // selection stays as it is.
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
            recyclerView.post(runnable);
        }
        recyclerView = mRecyclerViews.get(0);
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Commits the pending pick, so later clicks on it report changed=false and
     * resetToCurrentSelect returns to it; the result may be null if nothing was ever selected.
     */
    public LauncherFakeIcon saveCurrentSelect() {
        currentFakeIcon = lastSelectFakeIcon;
        currentFakeIconpage = lastSelectPage;
        return currentFakeIcon;
    }

    /**
     * Stores both lists and finds the first selection: the first selected general icon wins,
     * otherwise the first selected image. It returns that icon, or the earlier pending one if
     * neither list has a selected item.
     */
    public LauncherFakeIcon setPageData(List<LauncherFakeIcon> general, List<LauncherFakeIcon> image, String path) {

        for (LauncherFakeIcon launcherFakeIcon : general) {
            if (launcherFakeIcon.selected) {
                lastSelectPage = 0;
                lastSelectFakeIcon = launcherFakeIcon;
                currentFakeIcon = launcherFakeIcon;
                currentFakeIconpage = lastSelectPage;
                break;
            }
        }
        //user import image
        if (lastSelectFakeIcon == null) {
            // The image list is searched only when no icon is pending, so a general icon or a pick
            // from an earlier call takes precedence.
            for (LauncherFakeIcon fakeIcon : image) {
                if (fakeIcon.selected) {
                    lastSelectPage = 1;
                    lastSelectFakeIcon = fakeIcon;
                    currentFakeIcon = fakeIcon;
                    currentFakeIconpage = lastSelectPage;
                    break;
                }
            }

            // Moves the selected image to index 1, right after the add tile at index 0; for
            // example [add, a, b*] becomes [add, b*, a]. Single-item lists are left alone.
            if (lastSelectPage == 1 && lastSelectFakeIcon != null && image.size() > 1) {
                image.remove(lastSelectFakeIcon);
                image.add(1, lastSelectFakeIcon);
            }
        }

        mGeneral = general;
        mImage = image;
        inUsedPath = path;
        // Only pages that have already bound have adapters; pages not yet bound read mGeneral and
        // mImage when they bind.
        FakeAppRvAdapter currentAdapter = mAdapters.get(0);
        if (currentAdapter != null) {
            currentAdapter.refreshAllData(general);
        }
        currentAdapter = mAdapters.get(1);
        if (currentAdapter != null) {
            currentAdapter.refreshAllData(image);

            // Hides the image page's empty view once images arrive and drops the reference.
            if (!image.isEmpty() && emptyView != null) {
                emptyView.setVisibility(View.GONE);
                emptyView = null;
            }
        }
        return lastSelectFakeIcon;
    }

    /**
     * Adds a newly imported image as the pending selection on the image page; does nothing until
     * that page has bound.
     */
    public void addCustomImg(String import_file_path) {
        FakeAppRvAdapter currentAdapter = mAdapters.get(1);
        if (currentAdapter != null) {
            List baseList = mAdapters.get(1).getBaseList();
            // First import: the add tile goes in at index 0, matching the image page's click
            // handler, where position 0 opens the chooser.
            if (baseList.isEmpty()) {
                baseList.add(new LauncherFakeIcon(R.drawable.icon_add_launcher_shortcut, 0, null, false));
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                    emptyView = null;
                }
            }

            // Deselects and redraws the previous pending icon on whichever page holds it.
            if (lastSelectFakeIcon != null) {
                lastSelectFakeIcon.selected = false;
                FakeAppRvAdapter selectAdapter = mAdapters.get(lastSelectPage);
                if (selectAdapter != null) {
                    int itemPosition = selectAdapter.getPositionByBean(lastSelectFakeIcon);
                    if (itemPosition >= 0) {
                        selectAdapter.notifyItemChanged(itemPosition);
                    }
                }
            }

            lastSelectPage = 1;
            // The new icon is created already selected and reported with changed=true;
            // currentFakeIcon stays as it is until saveCurrentSelect.
            lastSelectFakeIcon = new LauncherFakeIcon(import_file_path, true);
            selectChangedListener.onFakeAppSelectChanged(lastSelectFakeIcon, true);
            // Inserts after the add tile, but behind the in-use image when slot 1 holds it: with a
            // matching inUsedPath, [add, inUse] becomes [add, inUse, new]; otherwise the new image
            // lands at index 1.
            if (!TextUtils.isEmpty(inUsedPath) && baseList.size() > 1 && TextUtils.equals(((LauncherFakeIcon) baseList.get(1)).path, inUsedPath)) {
                baseList.add(2, lastSelectFakeIcon);
            } else {
                baseList.add(1, lastSelectFakeIcon);
            }

            // Points mImage at the adapter's own list so a later rebind still shows the inserted
            // image.
            mImage = baseList;

            currentAdapter.notifyDataSetChanged();
            // The event suffix comes from the isFirstImportImg flag recorded by the last
            // openFileChooser call.
            LockReporter.sendEvent("app_info_icon", ("image_add_ok_" + (LauncherFakeAppUtil.isFirstImportImg ? "_1" : "_2")));
        }
    }

    @Override
    public BaseViewHolder childCreateViewHolder(ViewGroup parent, int viewType) {
        // Each page is a 4-column grid with 20dp of space below every cell; the holder also keeps
        // the page's empty view, which only the image page uses.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lib_vp2, parent, false));
        RecyclerView rvApps = viewHolder.itemView.findViewById(R.id.rv_apps);
        viewHolder.rvIcons = rvApps;
        rvApps.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 4));
        int space = DensityUtils.dp2px(20.0F);
        rvApps.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        viewHolder.emptyView = viewHolder.itemView.findViewById(R.id.empty_view);
        return viewHolder;
    }

    @Override
    public void childBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // One adapter per page is made on first bind and cached, so its click listener and
            // selection survive when pager views are recycled.
            RecyclerView.Adapter adapter = mAdapters.get(position);
            if (adapter == null) {
                OnItemClickListener onItemClickListener;

                // General page: clicking an unselected icon selects it, deselects the previous
                // pending icon (possibly on the other page) and reports changed when it differs
                // from the committed icon; clicking the selected icon does nothing.
                if (position == 0) {
                    onItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object bean, int position) {
                            LauncherFakeIcon fakeIcon = (LauncherFakeIcon) bean;
                            FakeAppRvAdapter adapter = mAdapters.get(0);
                            if (!fakeIcon.selected) {
                                fakeIcon.selected = true;
                                adapter.notifyItemChanged(position);
                                if (lastSelectFakeIcon != null) {
                                    lastSelectFakeIcon.selected = false;
                                    adapter = mAdapters.get(lastSelectPage);
                                    if (adapter != null) {
                                        int itemPosition = adapter.getPositionByBean(lastSelectFakeIcon);
                                        if (itemPosition >= 0) {
                                            adapter.notifyItemChanged(itemPosition);
                                        }
                                    }
                                }
                                lastSelectPage = 0;
                                lastSelectFakeIcon = fakeIcon;
                                selectChangedListener.onFakeAppSelectChanged(lastSelectFakeIcon, fakeIcon != currentFakeIcon);
                            }
                        }
                    };
                } else {
                    onItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object bean, int position) {
                            LauncherFakeIcon fakeIcon = (LauncherFakeIcon) bean;
                            // Image page: position 0 is the add tile and opens the chooser as a
                            // repeat import; other positions select just as on the general page.
                            if (position == 0) {
                                if (mContext instanceof Activity) {
                                    LauncherFakeAppUtil.openFileChooser(false, (Activity) mContext);
                                }
                            } else {
                                FakeAppRvAdapter adapter = mAdapters.get(1);
                                if (!fakeIcon.selected) {
                                    fakeIcon.selected = true;
                                    adapter.notifyItemChanged(position);

                                    if (lastSelectFakeIcon != null) {
                                        lastSelectFakeIcon.selected = false;
                                        adapter = mAdapters.get(lastSelectPage);
                                        if (adapter != null) {
                                            int itemPosition = adapter.getPositionByBean(lastSelectFakeIcon);
                                            if (itemPosition >= 0) {
                                                adapter.notifyItemChanged(itemPosition);
                                            }
                                        }
                                    }
                                    lastSelectPage = 1;
                                    lastSelectFakeIcon = fakeIcon;
                                    selectChangedListener.onFakeAppSelectChanged(lastSelectFakeIcon, fakeIcon != currentFakeIcon);
                                }
                            }
                        }
                    };
                }

                adapter = new FakeAppRvAdapter(mContext, onItemClickListener);
                mAdapters.put(position, (FakeAppRvAdapter) adapter);
            }
            // Every bind pushes the current list into the adapter, so list changes made while the
            // page was off screen appear.
            viewHolder.rvIcons.setAdapter(adapter);
            ((FakeAppRvAdapter) adapter).refreshAllData(position == 0 ? mGeneral : mImage);
            boolean isEmpty = ((FakeAppRvAdapter) adapter).getBaseList().isEmpty();

            // Only an empty image page shows the empty view; tapping it opens the chooser as a
            // first import, with taps debounced.
            if (isEmpty && position == 1) {
                viewHolder.emptyView.setVisibility(View.VISIBLE);
                emptyView = viewHolder.emptyView;
                emptyView.setOnClickListener(new DebounceClickListener() {
                    @Override
                    public void mFilterClick(View v) {
                        if (mContext instanceof Activity) {
                            LauncherFakeAppUtil.openFileChooser(true, (Activity) mContext);
                        }
                    }
                });
            } else {
                viewHolder.emptyView.setVisibility(View.GONE);
            }

            // Recorded after binding so resetToCurrentSelect finds the grid that now shows this
            // page.
            mRecyclerViews.put(position, viewHolder.rvIcons);
        }
    }

    public static final class ViewHolder extends BaseViewHolder {

        public RecyclerView rvIcons;
        public View emptyView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called on every selection change; changed is false when the new pick is the committed
     * selection.
     */
    public interface FakeAppSelectChangedListener {
        void onFakeAppSelectChanged(LauncherFakeIcon fakeIcon, boolean changed);
    }
}
