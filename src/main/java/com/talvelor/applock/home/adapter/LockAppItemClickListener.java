/*
 * Handles taps on plain app rows of LockAppAdapter through DebounceClickListener. For a locked app
 * it opens an unlock dialog, or closes the one already showing, and unlocks the app only when the
 * dialog reports removal. An unlocked app is locked at once. If hideLockedApps is set, the app is
 * stored as the adapter's pendingApp instead, and a display-permission request is posted on the
 * event bus. When IntentActions.hasPendingChange is set, a tip dialog comes first. State changes
 * go to the adapter's OnLockStateListener and to LockReporter.
 */
package com.talvelor.applock.home.adapter;

import app.util4.ResourceUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.analytics2.LockReporter;
import app.intent.IntentActions;
import app.db.entity.AppInfo;
import search.SearchController;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.databinding.LockItemLockAppBinding;
import com.talvelor.applock.home.dialog.CantLockTipDialog;
import com.talvelor.applock.home.dialog.UnlockAppDialog;
import listeners.DebounceClickListener;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class LockAppItemClickListener extends DebounceClickListener {
    public final LockItemLockAppBinding binding;
    public final AppInfo app;
    public final LockAppAdapter adapter;
    public final String label;

    public LockAppItemClickListener(LockAppAdapter lockAppAdapter, AppInfo appInfo, String label, LockItemLockAppBinding binding, int itemId) {
        this.adapter = lockAppAdapter;
        this.app = appInfo;
        this.label = label;
        this.binding = binding;
    }

    /**
     * app.isLocked is read at tap time, so the same listener switches direction after each lock or
     * unlock.
     */
    @Override
    public final void mFilterClick(View view) {
        AppInfo appInfo = this.app;
        if (appInfo.isLocked) {
            LockAppAdapter lockAppAdapter = this.adapter;
            // While hiding is on, taps on locked rows are ignored, matching their invisible
            // indicator.
            if (lockAppAdapter.hideLockedApps) {
                return;
            }
            UnlockAppDialog unlockAppDialog = lockAppAdapter.unlockDialog;
            // A tap while the dialog is showing only dismisses it; otherwise a new dialog is built
            // and opened.
            if (unlockAppDialog != null && unlockAppDialog.isShowing()) {
                lockAppAdapter.unlockDialog.dismiss();
            } else {
                SearchController.Listener callback = lockAppAdapter.unlockCallback;
                if (callback != null) {
                    callback.onItemTap();
                }
                LockReporter.sendEvent("applock_homepage", "applock_unlock_dialog");
                Drawable drawable = binding.icon.getDrawable();
                // The dialog calls this with its result. When isRemove is false the app stays
                // locked and nothing is reported.
                UnlockAppDialog.UnlockResultListener onSlidingPerformedListener = new UnlockAppDialog.UnlockResultListener() {
                    @Override
                    public final void onResult(boolean isRemove) {
                        if (isRemove) {
                            LockAppItemClickListener lockAppItemClickListener = LockAppItemClickListener.this;
                            AppInfo appInfo = lockAppItemClickListener.app;
                            appInfo.isLocked = false;
                            LockItemLockAppBinding lockItemLockAppBinding = lockAppItemClickListener.binding;
                            // The indicator on the captured binding is reset to frame 0 directly,
                            // without notifying the adapter.
                            LockAppAdapter.updateLottieState(lockItemLockAppBinding.animation, false, false);
                            LockAppAdapter.OnLockStateListener onLockStateListener = lockAppAdapter.listener;
                            if (onLockStateListener != null) {
                                onLockStateListener.onLockStateChanged(appInfo, false);
                            }
                            HashMap<String, Boolean> hashMap = LockReporter.reportedFlags;
                            LockReporter.reportAppUnlockClick(appInfo.packageName);
                            LockReporter.sendEvent("applock_homepage", "applock_unlock_unlock1");
                        }
                    }
                };
                String str = label;
                // A null label is replaced with an empty string before it is formatted into the
                // dialog message.
                if (str == null) {
                    str = "";
                }
                String formattedString = ResourceUtil.getFormattedString(2131820817, str);
                Context context = adapter.context;
                UnlockAppDialog unlockAppDialog2 = new UnlockAppDialog(context, formattedString, drawable, onSlidingPerformedListener);
                unlockAppDialog2.show();
                // Kept on the adapter so the next tap on any row can find and dismiss this dialog.
                lockAppAdapter.unlockDialog = unlockAppDialog2;
                unlockAppDialog2.show();
            }
        } else {
            LockAppAdapter lockAppAdapter2 = adapter;
            // With hiding on, locking is deferred: nothing is locked here, and the app is only
            // remembered as pendingApp until setHideLockedApps(false) reports it.
            if (lockAppAdapter2.hideLockedApps) {
                Context context2 = lockAppAdapter2.context;
                // Without an Activity context the tap has no effect.
                if (context2 instanceof Activity) {
                    SearchController.Listener searchCallback = lockAppAdapter2.unlockCallback;
                    if (searchCallback != null) {
                        searchCallback.onItemTap();
                    }
                    if (IntentActions.hasPendingChange) {
                        // Show the tip first; the permission request follows from the dialog.
                        Function0 supplier = new Function0() {
                            @Override
                            public final Object invoke() {
                                LockAppItemClickListener lockAppItemClickListener = LockAppItemClickListener.this;
                                lockAppItemClickListener.adapter.pendingApp = lockAppItemClickListener.app;
                                LiveEventBus.get("to_require_display_permission").post(0);
                                return null;
                            }
                        };
                        new CantLockTipDialog(context2, supplier).show();
                    } else {
                        lockAppAdapter2.pendingApp = appInfo;
                        LiveEventBus.get("to_require_display_permission").post(0);
                    }
                }
            } else {
                // The flag is set and the full animation plays on this row's binding, unlike
                // bindItem, which only jumps between frames. The listener receives pending false.
                appInfo.isLocked = true;
                binding.animation.playAnimation();
                LockAppAdapter.OnLockStateListener onLockStateListener = adapter.listener;
                if (onLockStateListener != null) {
                    onLockStateListener.onLockStateChanged(appInfo, false);
                }
                HashMap<String, Boolean> hashMap2 = LockReporter.reportedFlags;
                LockReporter.reportAppLockClick(appInfo.packageName);
                LockReporter.sendEvent("applock_homepage", "applock_lock_click1");
            }
        }
    }
}
