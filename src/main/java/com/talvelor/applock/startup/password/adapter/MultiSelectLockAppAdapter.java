/*
 * Lists lockable apps under category headers for the choose-lock screen, with single-tap or
 * multi-select behaviour fixed at construction. Rows and headers share one AppInfo list. A
 * header's selected state is not kept on its own but is recomputed on each bind from the apps that
 * follow it. In multi-select mode, bindItem wires each app row to ItemClickListener,
 * ItemLongClickListener and a drag gesture handler, and these call back into refreshAllItems,
 * isCategorySelected and the SelectionListener. When searchText is set, matching text in app
 * labels is highlighted on the next bind.
 */
package com.talvelor.applock.startup.password.adapter;

import listener.AppClickListener;
import listener.CategoryClickListener;

import app.analytics2.GestureTouchHandler;
import app.db.entity.AppInfo;
import app.icon.loader.AppIconModel;
import app.icon.loader.IconUtils;
import app.intruder.alert.ThemeUtils;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;
import app.util4.ResourceUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.databinding.LockItemMultiLockAppBinding;
import com.talvelor.applock.databinding.LockItemMultiLockCategoryBinding;
import com.talvelor.applock.startup.password.ChooseLockAppActivity;
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectLockAppAdapter extends BaseMultiItemVbRecAdapter {
    /**
     * Optional; the shown listener classes check it for null before calling it.
     */
    public SelectionListener listener;
    public final boolean multiSelect;
    /**
     * Read only during bind, so a change appears only after rows are rebound, for example by
     * refreshAllItems.
     */
    public String searchText;

    public interface SelectionListener {
        void onItemLongPress(int i);

        void onSelectionChanged();
    }

    public final void refreshAllItems() {
        // Rebinding every row also recomputes each header's arrow and selected flag from its
        // group.
        notifyItemRangeChanged(0, getBaseList().size());
    }

    public final void refreshData(List<AppInfo> list) {
        ArrayList baseList = getBaseList();
        // The old size is taken before clearing so that the removal notice covers every previous
        // row. The new rows are then reported as changed over the new size.
        int size = baseList.size();
        baseList.clear();
        notifyItemRangeRemoved(0, size);
        baseList.addAll(list);
        notifyItemRangeChanged(0, list.size());
    }

    /**
     * Looks only forward from i, through consecutive items that share item i's category, and
     * returns false at the first unselected one; item i itself is never examined. An index out of
     * range, or a group with no following items, gives true. Example: for [Social header, A
     * selected, B unselected, Games header], i=0 gives false. With B selected, the scan stops at
     * the Games header and gives true.
     */
    public final boolean isCategorySelected(int i) {
        boolean z = true;
        ArrayList baseList = getBaseList();
        if (i < baseList.size() && i >= 0) {
            AppInfo.Category appCategory = ((AppInfo) baseList.get(i)).category;
            int i2 = i + 1;
            while (true) {
                if (i2 >= baseList.size()) {
                    break;
                }
                if (!((AppInfo) baseList.get(i2)).category.equals(appCategory)) {
                    break;
                }
                if (!((AppInfo) baseList.get(i2)).selected) {
                    z = false;
                    break;
                }
                i2++;
            }
        }
        return z;
    }

    public MultiSelectLockAppAdapter(ChooseLockAppActivity chooseLockAppActivity, boolean z) {
        super(chooseLockAppActivity, null);
        this.multiSelect = z;
        // Type 1 is a header. Types 0 and 2 share the app-row binding, and bindItem treats every
        // type other than 1 as an app row.
        registerItemType(1, LockItemMultiLockCategoryBinding.class);
        registerItemType(0, LockItemMultiLockAppBinding.class);
        registerItemType(2, LockItemMultiLockAppBinding.class);
    }

    @Override // com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
    public final void bindItem(ViewBindingHolder viewBindingHolder, MultiItem multiItem, int i) {
        int i2;
        AppInfo appInfo = (AppInfo) multiItem;
        if (viewBindingHolder.viewType == 1) {
            // Category header: the arrow shows whether every app of the group is selected
            LockItemMultiLockCategoryBinding lockItemMultiLockCategoryBinding = (LockItemMultiLockCategoryBinding) viewBindingHolder.castBinding(LockItemMultiLockCategoryBinding.class);
            if (lockItemMultiLockCategoryBinding != null) {
                AppInfo.Category appCategory = appInfo.category;
                // Categories not listed, including a null category, fall through to the last
                // string.
                if (appCategory == AppInfo.Category.Hot) {
                    i2 = 2131820972;
                } else if (appCategory == AppInfo.Category.System) {
                    i2 = 2131821867;
                } else if (appCategory == AppInfo.Category.Social) {
                    i2 = 2131821826;
                } else if (appCategory == AppInfo.Category.Payment) {
                    i2 = 2131821545;
                } else if (appCategory == AppInfo.Category.Player) {
                    i2 = 2131820840;
                } else if (appCategory == AppInfo.Category.Games) {
                    i2 = 2131821086;
                } else {
                    i2 = 2131821088;
                }
                lockItemMultiLockCategoryBinding.titleText.setText(i2);
                AppCompatImageView appCompatImageView = lockItemMultiLockCategoryBinding.arrowIcon;
                // The header's own selected flag is overwritten with the group result on every
                // bind, so it follows the apps rather than any earlier tap.
                if (isCategorySelected(i)) {
                    appCompatImageView.setImageResource(2131362782);
                    appInfo.selected = true;
                } else {
                    appCompatImageView.setImageResource(2131362759);
                    appInfo.selected = false;
                }
                appCompatImageView.setOnClickListener(new CategoryClickListener(this, i));
                int dimensionPixelSize3 = ResourceUtil.getDimensionPixelSize(2131100190);
                int dimensionPixelSize4 = ResourceUtil.getDimensionPixelSize(2131100190);
                lockItemMultiLockCategoryBinding.rootView.setPadding(0, dimensionPixelSize3, 0, dimensionPixelSize4);
                // 8 is View.GONE, so headers never show a count.
                lockItemMultiLockCategoryBinding.countText.setVisibility(8);
                return;
            }
            return;
        }
        LockItemMultiLockAppBinding lockItemMultiLockAppBinding = (LockItemMultiLockAppBinding) viewBindingHolder.castBinding(LockItemMultiLockAppBinding.class);
        if (lockItemMultiLockAppBinding != null) {
            // The selected flag drives the label colour, the background tint and the badge image
            // together.
            int colorRes2 = ResourceUtil.getColorRes(appInfo.selected ? 2131166072 : 2131165281);
            TextView textView = lockItemMultiLockAppBinding.label;
            textView.setTextColor(colorRes2);
            String customName;
            // A non-empty fakeLabel replaces the app name, and the same text is used for search
            // highlighting.
            if (TextUtils.isEmpty(appInfo.fakeLabel)) {
                customName = appInfo.appName;
            } else {
                customName = appInfo.fakeLabel;
            }
            Context context = this.mContext;
            if (TextUtils.isEmpty(this.searchText)) {
                textView.setText(customName);
            } else {
                textView.setText(ThemeUtils.highlightMatches(context, customName, new String[]{this.searchText}, 2131165393));
            }
            View view = lockItemMultiLockAppBinding.container;
            view.setClipToOutline(true);
            AppCompatImageView appCompatImageView2 = lockItemMultiLockAppBinding.icon;
            // A non-empty fakeIcon is drawn at a fixed dimension; otherwise the real icon is
            // loaded from the package name.
            if (TextUtils.isEmpty(appInfo.fakeIcon)) {
                AppIconModel.load(context, appInfo.packageName, appCompatImageView2);
            } else {
                int appIconSize = ResourceUtil.getDimensionPixelSize(2131100222);
                IconUtils.showIcon(appCompatImageView2, appInfo.fakeIcon, appIconSize);
            }
            Drawable background = lockItemMultiLockAppBinding.itemLayout.getBackground();
            // Only a GradientDrawable background is tinted; any other background stays as drawn.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(ResourceUtil.getColorRes(appInfo.selected ? 2131165299 : 2131165381));
            }
            AppCompatImageView appCompatImageView = lockItemMultiLockAppBinding.badge;
            if (appInfo.selected) {
                appCompatImageView.setImageResource(2131362766);
            } else {
                appCompatImageView.setImageResource(2131362767);
            }
            View view2 = lockItemMultiLockAppBinding.divider;
            // Only the row at the last adapter position shows its divider, measured when the row
            // binds. With 10 items, that is position 9.
            if (i == getItemCount() - 1) {
                view2.setVisibility(0);
            } else {
                view2.setVisibility(8);
            }
            // Multi-select rows get a tap toggle, a long click and a touch handler whose long
            // press goes through ItemDragListener. Both long-press paths end in onItemLongPress
            // with the bound position. Otherwise a single AppClickListener handles the tap.
            if (this.multiSelect) {
                view.setOnLongClickListener(new ItemLongClickListener(this, i));
                view.setOnClickListener(new ItemClickListener(this, appInfo, i));
                GestureTouchHandler gestureTouchHandler = new GestureTouchHandler<>(appInfo, i);
                gestureTouchHandler.longPressListener = new ItemDragListener(this);
                gestureTouchHandler.initGestureDetector(context);
                view.setOnTouchListener(gestureTouchHandler);
                return;
            }
            view.setOnClickListener(new AppClickListener(this, appInfo, i));
        }
    }
}
