/*
 * Handles a tap on one row of the app-lock list, switching that app between locked and unlocked
 * through state shared on the adapter. A locked app is unlocked only after an UnlockAppDialog
 * reports success. The adapter keeps that dialog, so a second tap on a locked row closes it
 * instead of opening another. An unlocked app is locked at once, unless the adapter's
 * hideLockedApps flag is set. In that case the app is parked in adapter.pendingApp and a
 * display-permission request is posted on the event bus, sometimes after a tip dialog.
 */
package com.talvelor.applock.home.adapter;

import app.analytics2.LockReporter;
import app.db.entity.AppInfo;
import app.intent.IntentActions;
import listeners.DebounceClickListener;
import app.util4.ResourceUtil;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockItemLockAppAdvBinding;
import com.talvelor.applock.home.dialog.CantLockTipDialog;
import com.talvelor.applock.home.dialog.UnlockAppDialog;
import kotlin.jvm.functions.Function0;

public final class LockAppClickListener extends DebounceClickListener {
    public final LockAppAdapter adapter;
    public final AppInfo item;
    /**
     * Used only to fill in the unlock prompt's text; a null value becomes an empty string there.
     */
    public final String packageName;
    public final LockItemLockAppAdvBinding binding;

    public LockAppClickListener(LockAppAdapter adapter, AppInfo item, String packageName,
                                LockItemLockAppAdvBinding binding, int position) {
        this.adapter = adapter;
        this.item = item;
        this.packageName = packageName;
        this.binding = binding;
    }

    @Override
    public final void mFilterClick(View v) {
        boolean isLocked = item.isLocked;
        if (isLocked) {
            // While hideLockedApps is set, taps on rows that are already locked do nothing.
            if (adapter.hideLockedApps) {
                return;
            }
            // A tap while the adapter's unlock dialog is still showing acts as a close, so
            // repeated taps never stack dialogs.
            if (adapter.unlockDialog != null && adapter.unlockDialog.isShowing()) {
                adapter.unlockDialog.dismiss();
            } else {
                if (adapter.unlockCallback != null) {
                    adapter.unlockCallback.onItemTap();
                }
                LockReporter.sendEvent("applock_homepage", "applock_unlock_dialog");
                // The prompt reuses whatever drawable the row's icon view currently shows, so no
                // icon lookup happens here.
                Drawable imgRes = binding.icon.getDrawable();
                UnlockAppDialog.UnlockResultListener unlockResultListener = new UnlockAppDialog.UnlockResultListener() {
                    @Override
                    public void onResult(boolean isUnlockSuccess) {
                        // A failed or cancelled unlock leaves the item flag, the animation and the
                        // listener untouched.
                        if (isUnlockSuccess) {
                            item.isLocked = false;
                            LottieAnimationView animation = binding.animation;
                            adapter.updateLottieState(animation,false,false);
                            if (adapter.listener != null) {
                                adapter.listener.onLockStateChanged(item, false);
                            }
                            LockReporter.reportAppUnlockClick(item.packageName);
                            LockReporter.sendEvent("applock_homepage", "applock_unlock_unlock1");
                        }
                    }
                };
                String msgRes = packageName != null ? packageName : "";
                UnlockAppDialog unlockAppDialog = new UnlockAppDialog(adapter.context, ResourceUtil.getFormattedString(R.string.lock_unlock_desc, msgRes), imgRes, unlockResultListener);
                unlockAppDialog.show();
                // Stored on the adapter so the showing check above can find and dismiss it on the
                // next tap.
                adapter.unlockDialog = unlockAppDialog;
                unlockAppDialog.show();
            }
        } else {
            if (adapter.hideLockedApps) {
                if (adapter.context instanceof Activity) {
                    if (adapter.unlockCallback != null) {
                        adapter.unlockCallback.onItemTap();
                    }
                    // When IntentActions.hasPendingIcon is set, the user first has to confirm a
                    // CantLockTipDialog, and the same two steps run only on confirm.
                    if (IntentActions.hasPendingIcon) {
                        Function0 confirmCallback = new Function0() {
                            @Override
                            public Object invoke() {
                                adapter.pendingApp = item;
                                LiveEventBus.get("to_require_display_permission").post(0);
                                return null;
                            }
                        };
                        new CantLockTipDialog(adapter.context, confirmCallback).show();
                    } else {
                        adapter.pendingApp = item;
                        LiveEventBus.get("to_require_display_permission").post(0);
                    }
                }
            } else {
                // Locking needs no confirmation: the flag flips before the animation plays and
                // before the listener and the reports see the item.
                item.isLocked = true;
                binding.animation.playAnimation();
                if (adapter.listener != null) {
                    adapter.listener.onLockStateChanged(item, false);
                }
                LockReporter.reportAppLockClick(item.packageName);
                LockReporter.sendEvent("applock_homepage", "applock_lock_click1");
            }
        }
    }
}
