/*
 * Drives the app-lock list with three registered row types: type 0 plain app rows, type 2 rows
 * with a description and some fixed icons, and type 1 section titles. App rows show the fake label
 * or the real name, highlighted by the search text when it is set, plus a Lottie lock indicator
 * and an icon, and they pass taps to LockAppItemClickListener or LockAppClickListener. The
 * hideLockedApps flag hides the indicators of locked apps. When the flag is cleared, the app
 * chosen earlier is reported. The click listeners read and write the public listener, dialog and
 * pendingApp fields.
 */
package com.talvelor.applock.home.adapter;

import app.util4.ResourceUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import app.db.entity.AppInfo;
import app.icon.loader.AppIconModel;
import app.icon.loader.IconUtils;
import app.intruder.alert.ThemeUtils;
import app.locale.LocaleHelper;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;
import search.SearchController;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.talvelor.applock.databinding.LockItemLockAppAdvBinding;
import com.talvelor.applock.databinding.LockItemLockAppBinding;
import com.talvelor.applock.databinding.LockItemLockAppTitleBinding;
import com.talvelor.applock.home.dialog.UnlockAppDialog;
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;

public class LockAppAdapter extends BaseMultiItemVbRecAdapter {
    /**
     * Read from a dimension resource and used as the unit for all row padding: type 0 rows
     * multiply it by 11, type 2 rows by 9, and title rows by 3, 4 or 10. For example, a value of 3
     * gives type 0 rows 33 px of padding.
     */
    public final float dimenScale;
    /**
     * 是否使用紧凑布局
     */
    public boolean compactMode = false;
    /**
     * 是否隐藏锁定图标与状态
     */
    public boolean hideLockedApps = false;
    public final Context context;
    public SearchController.Listener unlockCallback;
    public OnLockStateListener listener;
    /**
     * Search text; when it is non-empty, labels go through ThemeUtils.highlightMatches with it.
     */
    public String highlightText;
    /**
     * The unlock dialog last opened by a row tap; while it is showing, the next tap dismisses it
     * instead of opening another.
     */
    public UnlockAppDialog unlockDialog;
    /**
     * An app tapped while hideLockedApps was set and not yet locked; setHideLockedApps(false)
     * reports it and clears this field.
     */
    public AppInfo pendingApp;

    /**
     * Sets the lock indicator. An unlocked app jumps to progress 0. A locked app with forcePlay
     * plays the animation. A locked app without forcePlay cancels any playback and jumps to the
     * last frame. bindItem always passes false, so binding a row never animates it.
     */
    public static void updateLottieState(LottieAnimationView animation, boolean locked, boolean forcePlay) {
        if (locked) {
            if (forcePlay) {
                animation.playAnimation();
            } else {
                animation.cancelAnimation();
                animation.setProgress(1);
            }
        } else {
            animation.cancelAnimation();
            animation.setProgress(0);
        }
    }

    public LockAppAdapter(Context context, boolean disableCompactMode) {
        super(context, null);
        dimenScale = ResourceUtil.getDimensionPx(2131100183);
        Context context0 = context;
        this.context = context0;
        registerItemType(0, LockItemLockAppBinding.class);
        registerItemType(2, LockItemLockAppAdvBinding.class);
        registerItemType(1, LockItemLockAppTitleBinding.class);
        if (!disableCompactMode) {
            // Screens whose short side is at most 320dp use the compact layout.
            DisplayMetrics mertics = context0.getResources().getDisplayMetrics();
            float screenW = (float) mertics.widthPixels;
            float density = mertics.density;
            float minSide = Math.min(screenW / density, (float) mertics.heightPixels / density);

            // The short side in dp is the smaller pixel dimension divided by density. For example,
            // 720x1280 px at density 2.25 gives 320 dp, so compact mode turns on.
            compactMode = minSide <= 320;
        }
    }

    @Override
    public final void bindItem(ViewBindingHolder holder, MultiItem multiItem, int position) {
        AppInfo item = (AppInfo) multiItem;
        // viewType is compared with the registered view types, not with the adapter
        // position.
        if (holder.viewType == 0) {
            LockItemLockAppBinding binding = holder.castBinding(LockItemLockAppBinding.class);
            // fakeLabel wins; appName is used when fakeLabel is null or empty.
            String targetLabel = TextUtils.isEmpty(item.fakeLabel) ? item.appName : item.fakeLabel;
            if (TextUtils.isEmpty(highlightText)) {
                binding.label.setText(targetLabel);
            } else {
                binding.label.setText(ThemeUtils.highlightMatches(context, targetLabel, new String[] {
                    highlightText}, 2131165209));
            }
            updateLottieState(binding.animation, item.isLocked, false);
            // INVISIBLE keeps the indicator's space in the layout; the else branch restores
            // visibility on recycled views.
            if (hideLockedApps && item.isLocked) {
                binding.animation.setVisibility(View.INVISIBLE);
            } else {
                binding.animation.setVisibility(View.VISIBLE);
            }
            // An empty fakeIcon loads the real icon by package name; otherwise the fake icon is
            // drawn at a size taken from a dimension resource.
            if (TextUtils.isEmpty(item.fakeIcon)) {
                AppIconModel.load(context, item.packageName, binding.icon);
            } else {
                IconUtils.showIcon(binding.icon, item.fakeIcon, ResourceUtil.getDimensionPixelSize(2131100198));
            }
            // The first row drops its top padding; every later row gets the same padding above and
            // below.
            if (position == 0) {
                binding.rootView.setPadding(0, 0, 0, (int) (dimenScale * 11));
            } else {
                binding.rootView.setPadding(0, (int) (dimenScale * 11), 0, (int) (dimenScale * 11));
            }
            binding.rootView.setOnClickListener(new LockAppItemClickListener(this, item, targetLabel, binding, position));
        } else if (holder.viewType == 2) {
            String nameStr;
            LockItemLockAppAdvBinding binding = holder.castBinding(LockItemLockAppAdvBinding.class);
            if (TextUtils.isEmpty(item.fakeLabel)) {
                nameStr = item.appName;
            } else {
                nameStr = item.fakeLabel;
            }
            if (TextUtils.isEmpty(highlightText)) {
                binding.firstText.setText(nameStr);
            } else {
                binding.firstText.setText(ThemeUtils.highlightMatches(context, nameStr, new String[] {
                    highlightText}, 2131165209));
            }
            updateLottieState(binding.animation, item.isLocked, false);
            if (hideLockedApps && item.isLocked) {
                binding.animation.setVisibility(View.INVISIBLE);
            } else {
                binding.animation.setVisibility(View.VISIBLE);
            }
            // Two fixed pseudo-package names get bundled drawables through Glide. They are checked
            // before fakeIcon, so any fake icon set on them is ignored.
            if (TextUtils.equals(item.packageName, "com.applock.prevent.recent")) {
                Glide.with(context).load(2131362083).into(binding.icon);
            } else if (TextUtils.equals(item.packageName, "com.applock.prevent.uninstall")) {
                Glide.with(context).load(2131362082).into(binding.icon);
            } else if (TextUtils.isEmpty(item.fakeIcon)) {
                AppIconModel.load(context, item.packageName, binding.icon);
            } else {
                IconUtils.showIcon(binding.icon, item.fakeIcon, ResourceUtil.getDimensionPixelSize(2131100198));
            }
            binding.secondText.setText(item.desc);
            if (position == 0) {
                binding.rootView.setPadding(0, 0, 0, (int) (dimenScale * 9));
            } else {
                binding.rootView.setPadding(0, (int) (dimenScale * 9), 0, (int) (dimenScale * 9));
            }
            binding.rootView.setOnClickListener(new LockAppClickListener(this, item, nameStr, binding, position));
        } else if (holder.viewType == 1) {
            LockItemLockAppTitleBinding binding = holder.castBinding(LockItemLockAppTitleBinding.class);
            binding.primaryText.setText(item.appName);
            binding.secondaryText.setText(item.desc);
            // For Arabic the percent sign moves before the number, so ">92%" is shown as ">%92".
            boolean isArabic = "ar".equalsIgnoreCase(LocaleHelper.getCurrentLocale().getLanguage());
            // Only the two titles that match these string resources show a figure, which replaces
            // the desc set just above; every other title hides its secondary text.
            if (TextUtils.equals(item.appName, ResourceUtil.getStringRes(2131820623))) {
                binding.secondaryText.setVisibility(View.VISIBLE);
                if (isArabic) {
                    binding.secondaryText.setText(">%92");
                } else {
                    binding.secondaryText.setText(">92%");
                }
            } else if (TextUtils.equals(item.appName, ResourceUtil.getStringRes(2131820972))) {
                binding.secondaryText.setVisibility(View.VISIBLE);
                if (isArabic) {
                    binding.secondaryText.setText(">%89");
                } else {
                    binding.secondaryText.setText(">89%");
                }
            } else {
                binding.secondaryText.setVisibility(View.GONE);
            }
            if (compactMode) {
                if (position == 0) {
                    binding.rootView.setPadding(0, (int) (dimenScale * 4), 0, (int) (dimenScale * 3));
                } else {
                    binding.rootView.setPadding(0, (int) (dimenScale * 10), 0, (int) (dimenScale * 3));
                }
            }
        }
    }

    /**
     * Does nothing when the flag is unchanged. Turning hiding off while pendingApp is still in the
     * list reports it to the listener with pending true and clears it. If the app is no longer in
     * the list, pendingApp stays set. Every change redraws all rows, since each locked row's
     * indicator visibility depends on this flag.
     */
    public final void setHideLockedApps(boolean hide) {
        if (hideLockedApps != hide) {
            hideLockedApps = hide;
            if (!hide && pendingApp != null) {
                int index = getBaseList().indexOf(pendingApp);
                if (index >= 0) {
                    if (listener != null) {
                        listener.onLockStateChanged(pendingApp, true);
                    }
                    pendingApp = null;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The tap handler calls this with pending false after each lock or unlock. setHideLockedApps
     * calls it with pending true for a deferred app.
     */
    public interface OnLockStateListener {
        void onLockStateChanged(AppInfo appInfo, boolean pending);
    }
}
