/*
 * Hosts the content of the app-lock screen: it arranges the pattern or PIN input beside or below
 * the app icon area and applies theme colors or theme images to that input. It also switches
 * between normal entry and the failed-attempt countdown, and shows the transient tips, the
 * forget-password entry with its first-time guide, and the fingerprint icon tint. The inflated
 * layout in binding and the input state in gestureHelper are assigned from outside, and most
 * methods do nothing until binding is non-null. Delayed hides and tint resets go through
 * messageHandler on the main looper, and onDetachedFromWindow drops them all. Clicks on the
 * forget-password, fingerprint, relock and theme-delete views are forwarded to the LockWindow held
 * in unlockCallback.
 */
package com.talvelor.applock.lockwindow.component;

import listeners.DebounceClickListener;

import app.bundle.BundleCodec;

import app.lock.ui.AlphaAnimatorListener;
import app.lock.ui.ApplyDrawablesTask;
import app.lock.ui.NormalDrawableTarget;
import app.lock.ui.NormalDrawableTargetWithTask;
import app.lock.ui.EmojiStateListTask;
import app.lock.ui.LockViewHolder;
import app.lock.ui.PinEmojiCallback;
import app.lock.ui.SelectedDrawableTarget;
import app.lock.ui.SelectedDrawableTargetWithTask;

import app.util4.ResourceUtil;

import app.lockwindow.LockContainer;
import app.lockwindow.LockCountdownState;
import app.lockwindow.LockViewState;
import app.lockwindow.UnlockCallback;

import app.lock.callbacks2.CancelHandler;
import app.lock.callbacks2.LockWindow;
import app.lock.callbacks2.RecoveryListener;
import app.lock.callbacks2.RelockListener;
import app.lock.callbacks2.ThemeUnlockTask;
import app.lock.callbacks2.UpdateCancelHandler;
import app.lock.callbacks2.WindowDialogListener;

import app.lock2.ActionNames;
import app.lock2.LockManager;

import app.util6.DensityUtils;
import app.util6.ScreenUtils;

import app.util.ProtoFactory;

import app.MainApplication;

import app.locale.LocaleHelper;

import app.analytics2.LockReporter;

import app.db.entity.AppInfo;
import app.db.entity.ThemeLockItem;

import router.core.RouteMeta;

import coroutine.Preconditions2;

import broadcast.LocalBroadcastHelper;


import drawable.DrawableLoader;

import androidx.core.graphics.drawable.DrawableCompat;

import android.ac.be.core.GestureViewManager;
import android.ac.be.core.component.PatternViewComponent;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockNewWindowAppBinding;
import com.talvelor.applock.databinding.LockViewPatternBinding;
import com.talvelor.applock.databinding.LockViewPincodeBinding;
import com.talvelor.applock.databinding.LockViewSixPincodeBinding;
import com.talvelor.applock.widge.CircleProgressBarView;
import com.talvelor.applock.widge.LockPinCodeView;
import com.talvelor.bases.component.dialog.PasswordRecoveryDialog;
import com.talvelor.bases.component.dialog.RelockSettingsDialog;
import com.talvelor.bases.databinding.BaseDialogPasswordRecoveryBinding;
import com.talvelor.bases.databinding.BaseDialogRelockSettingsBinding;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class LinearLockContainerComponent extends LinearLayout implements LockContainer {
    /**
     * App being unlocked; updateForgetPasswordView reads its packageName to suppress the
     * forget-password entry for two special package names.
     */
    public AppInfo currentApp;
    /**
     * Expected to be a LockWindow: clickListener casts it without checking, so any other
     * UnlockCallback type throws ClassCastException on the first handled click.
     */
    public UnlockCallback unlockCallback;
    /**
     * Last theme applied by updateThemeColors, whose index is compared to skip redundant
     * re-theming; showForgetPasswordGuide reads its isVerified, so it must be set before the guide
     * is shown.
     */
    public ThemeLockItem themeConfig = null;
    /**
     * Selects the forget-password presentation and icon styling: 1 and 2 use helpIcon, 3 uses the
     * title view and forgetText, and 4 skips the forget-password entry entirely.
     */
    public int lockType;
    /**
     * Chooses which countdown progress bar is used: 0 pattern, 2 six-digit PIN, anything else the
     * PIN bar in updateCountDownState; -1 means not yet set.
     */
    public int lockStyle = -1;
    /**
     * Starts at -1 so that the first updateLayoutMode call with any real plan differs and passes
     * the change check.
     */
    public int adPlan = -1;
    /**
     * Holds the pattern/PIN bindings and the current mode (0 pattern, 1 PIN, 2 six-digit PIN) that
     * the update methods use to find the active input view.
     */
    public LockViewState gestureHelper;
    /**
     * Null until the hosting window assigns it; the handler, setTipVisible, showTipMessage and the
     * update methods check it before touching any child view.
     */
    public LockNewWindowAppBinding binding;
    public int savedIndex = -1;
    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
    }
    public final int lockMargin = ResourceUtil.getDimensionPixelSize(R.dimen.window_margin_size);
    /**
     * 1 stacks the content vertically and any other value places it side by side. It starts at 0,
     * so a first updateLayoutMode(0, -1, ...) matches both stored values and changes nothing.
     */
    public int layoutMode;
    /**
     * Inflated from sixthStub on the first showTipMessage and reused afterwards; message 100 and
     * the forget-password guide hide it with INVISIBLE so it keeps its space.
     */
    public View tipView;
    /**
     * Inflated from firstStub on first use. While it is visible, showTipMessage returns without
     * showing a tip and updateLayoutMode repositions it after a layout change.
     */
    public View forgetPasswordGuide;
    /**
     * Created once in showTipMessage with the range 0 to 1 and the 800 ms duration and then
     * restarted for each tip; a running animation is cancelled before a new tip starts.
     */
    public ValueAnimator tipAnimator;
    /**
     * Each countdown progress bar is inflated lazily from gestureHelper.getStub() the first time a
     * countdown starts for its lock style, with a total of 30.
     */
    public CircleProgressBarView patternProgressBar;
    public CircleProgressBarView pinProgressBar;
    public CircleProgressBarView sixPinProgressBar;

    /**
     * Runs on the main looper so delayed UI work happens on the UI thread. Message 2 hides the tip
     * row and is queued by setTipVisible(true). Message 5 resets the fingerprint tint after
     * updateIconTint(2). Message 100 hides tipView 2000 ms after showTipMessage.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // A message can arrive after the binding has been released, so nothing is touched in
            // that case.
            if (binding == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    setTipVisible(false);
                    break;
                case 5:
                    // normal
                    updateIconTint(1);
                    break;
                case 100:
                    if (tipView != null) {
                        tipView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Debounced click router. The three forget-password view ids start password recovery even
     * during a countdown. Fingerprint, relock and theme-delete clicks are ignored while
     * LockCountdownState reports an active countdown.
     */
    public final DebounceClickListener clickListener = new DebounceClickListener(500) {
        @Override
        public final void mFilterClick(View view) {
            if ((view.getId() != R.id.btnForgetPassword) && (view.getId() != R.id.helpISelfRedeem) && (view.getId() != R.id.tvForgetPassword)) {
                if (!LockCountdownState.Holder.INSTANCE.isCounting()) {
                    // Restarts fingerprint recognition through the window, passing true.
                    if (view.getId() == R.id.ivFingerprintTip) {
                        // 指纹解锁
                        if (unlockCallback != null) {
                            ((LockWindow) unlockCallback).startFingerprint(true);
                        }
                    } else if (view.getId() == R.id.ivFingerprintRelock) {
                        // Relock settings: fingerprint listening stops first so it does not run
                        // behind the settings UI. A window without an Activity gets an in-window
                        // panel built from eighthStub, and one with an Activity gets a
                        // RelockSettingsDialog.
                        if (unlockCallback != null) {
                            ((LockWindow) unlockCallback).stopFingerprintListening();
                            LockWindow lockWindow = (LockWindow) unlockCallback;
                            if (lockWindow.activity == null) {
                                if (lockWindow.dialogComponent == null) {
                                    // The stub can be inflated only once, so the resulting
                                    // component is kept on the window and reused on later clicks.
                                    lockWindow.dialogComponent = (WindowDialogViewComponent) lockWindow.binding.eighthStub.inflate();
                                }
                                lockWindow.dialogComponent.setVisibility(View.VISIBLE);
                                WindowDialogViewComponent dialogView = lockWindow.dialogComponent;
                                int offsetX = lockWindow.offsetX;
                                dialogView.orientation = offsetX;
                                BaseDialogRelockSettingsBinding baseDialogRelockSettingsBinding = dialogView.relockBinding;
                                // On first use the relock layout is inflated and its three rows
                                // and first icon are wired to the panel's click handler. On reuse
                                // its root is detached from the old parent, because addView throws
                                // if the view still has one.
                                if (baseDialogRelockSettingsBinding == null) {
                                    BaseDialogRelockSettingsBinding inflate = BaseDialogRelockSettingsBinding.inflate(LayoutInflater.from(dialogView.getContext()));
                                    dialogView.relockBinding = inflate;
                                    if (inflate != null) {
                                        inflate.selectIv1.setOnClickListener(dialogView.clickHandler);
                                        dialogView.relockBinding.selectLl2.setOnClickListener(dialogView.clickHandler);
                                        dialogView.relockBinding.selectLl3.setOnClickListener(dialogView.clickHandler);
                                        dialogView.relockBinding.selectLl1.setOnClickListener(dialogView.clickHandler);
                                    }
                                } else if ((baseDialogRelockSettingsBinding.rootView.getParent() instanceof ViewGroup)) {
                                    ((ViewGroup) baseDialogRelockSettingsBinding.rootView.getParent()).removeView(dialogView.relockBinding.rootView);
                                }
                                // Rebuilds the panel content from scratch so only the relock
                                // layout is present.
                                dialogView.removeAllViews();
                                // Orientation 1 makes the sheet MATCH_PARENT (-1) wide and
                                // anything else uses fullWidth; height is WRAP_CONTENT (-2) and
                                // gravity 81 is Gravity.BOTTOM | CENTER_HORIZONTAL, docking it at
                                // the bottom.
                                int i = dialogView.orientation != 1 ? dialogView.fullWidth : -1;
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, -2);
                                layoutParams.gravity = 81;
                                dialogView.addView(dialogView.relockBinding.rootView, layoutParams);
                                // The current relock mode is stored on the panel and picks the
                                // highlighted row: negative highlights the third row, 0 the
                                // second, and positive the first; for example, 5 highlights
                                // selectLl1 with selectIv2.
                                int lockMode = LockManager.Holder.INSTANCE.lockMode;
                                dialogView.savedSeconds = lockMode;
                                BaseDialogRelockSettingsBinding baseDialogRelockSettingsBinding2 = dialogView.relockBinding;
                                if (baseDialogRelockSettingsBinding2 != null) {
                                    // All three rows are reset to the unselected look first so
                                    // that exactly one row ends up highlighted.
                                    baseDialogRelockSettingsBinding2.selectLl3.setBackground(null);
                                    dialogView.relockBinding.selectIv4.setVisibility(View.GONE);
                                    dialogView.relockBinding.selectTv3.setTextColor(ResourceUtil.getColorRes(R.color.base_text_unselected));
                                    dialogView.relockBinding.selectLl2.setBackground(null);
                                    dialogView.relockBinding.selectIv3.setVisibility(View.GONE);
                                    dialogView.relockBinding.selectTv2.setTextColor(ResourceUtil.getColorRes(R.color.base_text_unselected));
                                    dialogView.relockBinding.selectLl1.setBackground(null);
                                    dialogView.relockBinding.selectIv2.setVisibility(View.GONE);
                                    dialogView.relockBinding.selectTv1.setTextColor(ResourceUtil.getColorRes(R.color.base_text_unselected));
                                    if (lockMode < 0) {
                                        dialogView.relockBinding.selectLl3.setBackgroundResource(R.drawable.bg_relock_with_border);
                                        dialogView.relockBinding.selectIv4.setVisibility(View.VISIBLE);
                                        dialogView.relockBinding.selectTv3.setTextColor(ResourceUtil.getColorRes(R.color.base_text_selected));
                                    } else if (lockMode == 0) {
                                        dialogView.relockBinding.selectLl2.setBackgroundResource(R.drawable.bg_relock_with_border);
                                        dialogView.relockBinding.selectIv3.setVisibility(View.VISIBLE);
                                        dialogView.relockBinding.selectTv2.setTextColor(ResourceUtil.getColorRes(R.color.base_text_selected));
                                    } else {
                                        dialogView.relockBinding.selectLl1.setBackgroundResource(R.drawable.bg_relock_with_border);
                                        dialogView.relockBinding.selectIv2.setVisibility(View.VISIBLE);
                                        dialogView.relockBinding.selectTv1.setTextColor(ResourceUtil.getColorRes(R.color.base_text_selected));
                                    }
                                }
                                lockWindow.binding.rootLayout.setEnableBack(true);
                                // The listener is given the window so choices made in the panel
                                // can be applied back to it.
                                lockWindow.dialogComponent.setCallback(new WindowDialogListener(lockWindow));
                            } else {
                                // True for every window type except 3; it is passed straight to
                                // the dialog constructor.
                                boolean z = lockWindow.windowType != 3;
                                RelockSettingsDialog relockDialog = lockWindow.relockDialog;
                                // A dialog that is already showing is left alone, so repeated
                                // clicks do not stack dialogs.
                                if (relockDialog == null || !relockDialog.isShowing()) {
                                    Activity activity = lockWindow.activity;
                                    int lockMode2 = LockManager.Holder.INSTANCE.lockMode;
                                    RelockListener relockListener = new RelockListener();
                                    RelockSettingsDialog newRelockDialog = new RelockSettingsDialog(activity, lockMode2, true, z, relockListener);
                                    newRelockDialog.show();
                                    lockWindow.relockDialog = newRelockDialog;
                                    // Gives the dialog a controller bound to this window.
                                    newRelockDialog.relockController = new UpdateCancelHandler(lockWindow);
                                }
                            }
                            // The relock analytics event is sent for every window type except 3,
                            // whether the panel or the dialog path ran.
                            if (lockWindow.windowType != 3) {
                                LockReporter.sendEvent("third_unlock", "unlock_relock_click");
                            }
                        }
                    } else if (view.getId() == R.id.ivThemeDelete) {
                        if (unlockCallback != null) {
                            ((LockWindow) unlockCallback).stopFingerprintListening();
                            LockWindow lockWindow = (LockWindow) unlockCallback;
                            // Posted to the window's handler so the theme unlock runs after this
                            // click returns rather than inside it.
                            lockWindow.handler.post(new ThemeUnlockTask(lockWindow));
                        }
                    }
                }
            } else {
                // 忘记密码解锁
                if (unlockCallback != null) {
                    // 停止指纹识别
                    ((LockWindow) unlockCallback).stopFingerprintListening();
                    LockWindow lockWindow = (LockWindow) unlockCallback;
                    // Recovery choice by configured options. Both email and answer set: the
                    // recovery dialog or panel is shown. Only email: VerifyEmailActivity. Only
                    // answer: VerifyQuestionActivity. Neither: no UI opens, but the event is still
                    // sent. For example, email set and answer empty selects the email route.
                    String string = ProtoFactory.getString("setting_security_answer");
                    String string2 = ProtoFactory.getString("setting_email_address");
                    boolean isEmpty = TextUtils.isEmpty(string2);
                    int i2 = lockWindow.windowType;
                    if (isEmpty || TextUtils.isEmpty(string)) {
                        boolean isEmpty2 = TextUtils.isEmpty(string2);
                        Context context = lockWindow.context;
                        if (!isEmpty2) {
                            // Window type 3 navigates plainly. Other types mark the route with
                            // from_third, add FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            // (0x10008000), and broadcast openTopMenuAction locally.
                            if (i2 == 3) {
                                Preconditions2.route("native://VerifyEmailActivity").navigate(context);
                            } else {
                                RouteMeta route = Preconditions2.route("native://VerifyEmailActivity");
                                route.extras.putBoolean("from_third", true);
                                route.intentFlags |= 0x10008000;
                                route.navigate(context);
                                LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent(ActionNames.openTopMenuAction));
                            }
                        } else if (!TextUtils.isEmpty(string)) {
                            if (i2 == 3) {
                                Preconditions2.route("native://VerifyQuestionActivity").navigate(context);
                            } else {
                                RouteMeta route2 = Preconditions2.route("native://VerifyQuestionActivity");
                                route2.extras.putBoolean("from_third", true);
                                route2.intentFlags |= 0x10008000;
                                route2.navigate(context);
                                LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent(ActionNames.openTopMenuAction));
                            }
                        }
                    } else if (i2 == 3) {
                        // A recovery dialog that is already showing ends the click here, so the
                        // analytics event is not sent again.
                        Dialog dialog = lockWindow.recoveryDialog;
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        lockWindow.recoveryDialog = new PasswordRecoveryDialog(lockWindow.activity);
                        // The cancel handler is tied to this window with 0 as its second argument.
                        lockWindow.recoveryDialog.setOnCancelListener(new CancelHandler(lockWindow, 0));
                        lockWindow.recoveryDialog.show();
                    } else {
                        // Same inflate-once and re-parent pattern as the relock panel, except
                        // applyOrientationLayout runs before the layout is added back.
                        if (lockWindow.recoveryComponent == null) {
                            lockWindow.recoveryComponent = (RecoveryPasswordViewComponent) lockWindow.binding.ninthStub.inflate();
                        }
                        lockWindow.recoveryComponent.setVisibility(View.VISIBLE);
                        RecoveryPasswordViewComponent recoveryView = lockWindow.recoveryComponent;
                        int offsetX = lockWindow.offsetX;
                        recoveryView.orientation = offsetX;
                        BaseDialogPasswordRecoveryBinding baseDialogPasswordRecoveryBinding = recoveryView.binding;
                        if (baseDialogPasswordRecoveryBinding == null) {
                            BaseDialogPasswordRecoveryBinding inflate2 = BaseDialogPasswordRecoveryBinding.inflate(LayoutInflater.from(recoveryView.getContext()));
                            recoveryView.binding = inflate2;
                            if (inflate2 != null) {
                                inflate2.ivClose.setOnClickListener(recoveryView.clickHandler);
                                recoveryView.binding.mLlContainer.setOnClickListener(recoveryView.clickHandler);
                                recoveryView.binding.mLlTitle.setOnClickListener(recoveryView.clickHandler);
                                // The panel itself also gets the handler, so taps outside the
                                // dialog content reach it too.
                                recoveryView.setOnClickListener(recoveryView.clickHandler);
                            }
                        } else if ((baseDialogPasswordRecoveryBinding.rootView.getParent() instanceof ViewGroup)) {
                            ((ViewGroup) baseDialogPasswordRecoveryBinding.rootView.getParent()).removeView(recoveryView.binding.rootView);
                        }
                        recoveryView.removeAllViews();
                        recoveryView.applyOrientationLayout();
                        int width = recoveryView.orientation != 1 ? recoveryView.fullWidth : -1;
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, -2);
                        layoutParams2.gravity = 81;
                        recoveryView.addView(recoveryView.binding.rootView, layoutParams2);
                        lockWindow.binding.rootLayout.setEnableBack(true);
                        lockWindow.recoveryComponent.setCallback(new RecoveryListener(lockWindow));
                    }
                    // Reached on every recovery path except the early return for an already
                    // showing dialog.
                    LockReporter.sendEvent("forget_password", "fgt_password_click");
                }
            }
        }
    };

    public LinearLockContainerComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Shows or hides the forget-password entry, with z as the requested visibility. When no email
     * and no security answer are configured it returns without changing anything, since there is
     * nothing to recover with. Lock types 1 and 2 toggle helpIcon between VISIBLE and GONE, and
     * the first time it is shown they open the guide. Other types toggle the title view between
     * VISIBLE and INVISIBLE, underlined and clickable.
     */
    public final void updateForgetPasswordView(boolean z) {
        if (this.lockType == 4) {
            return;
        }
        AppInfo appInfo = this.currentApp;
        if (appInfo != null) {
            // The request is cleared for the two special package names; for example, z = true with
            // packageName "com.applock.prevent.recent" becomes false.
            z &= !TextUtils.equals("com.applock.prevent.recent", appInfo.packageName) && !TextUtils.equals("com.applock.prevent.uninstall", this.currentApp.packageName);
        }
        if (binding == null || gestureHelper == null) {
            return;
        }
        String string = ProtoFactory.getString("setting_email_address");
        String string2 = ProtoFactory.getString("setting_security_answer");
        if (TextUtils.isEmpty(string) && TextUtils.isEmpty(string2)) {
            return;
        }
        int i = 4;
        int i2 = 8;
        if (this.lockType == 1 || this.lockType == 2) {
            // The show event fires only on a hidden-to-visible change, not on repeated calls while
            // the icon is already visible.
            if (z && binding.content.helpIcon.getVisibility() != 0) {
                BundleCodec.sendKindEvent(ProtoFactory.getInt("show_forgot_password_error_times", 3), "fgt_password_show_", "forget_password");
            }
            AppCompatImageView appCompatImageView = binding.content.helpIcon;
            if (z) {
                i2 = 0;
            }
            appCompatImageView.setVisibility(i2);
            if (z) {
                MMKV mmkv = ProtoFactory.mmkv;
                // The guide flag defaults to true and is written false before the guide opens, so
                // it appears once. If mmkv is null the default true is used and nothing is
                // written, so the guide opens each time.
                if (mmkv != null ? mmkv.decodeBool("need_show_forget_password_guide", true) : true) {
                    MMKV mmkv2 = ProtoFactory.mmkv;
                    if (mmkv2 != null) {
                        mmkv2.encode("need_show_forget_password_guide", false);
                    }
                    showForgetPasswordGuide();
                }
            }
        } else {
            AppCompatTextView tipView = this.gestureHelper.getTitleView();
            if (tipView != null) {
                // In this branch forgetText stays hidden and the title view serves as the entry
                // instead.
                binding.content.forgetText.setVisibility(View.INVISIBLE);
                if (z && tipView.getVisibility() != 0) {
                    BundleCodec.sendKindEvent(ProtoFactory.getInt("show_forgot_password_error_times", 3), "fgt_password_show_", "forget_password");
                }
                if (z) {
                    i = 0;
                }
                tipView.setVisibility(i);
                // Paint flags are set to Paint.UNDERLINE_TEXT_FLAG (8) so the entry reads as a
                // link.
                tipView.getPaint().setFlags(8);
                // The listener is attached only once, however many times visibility is updated.
                if (!tipView.hasOnClickListeners()) {
                    tipView.setOnClickListener(this.clickListener);
                }
            }
        }
    }

    /**
     * Re-lays out the screen for layout mode i and ad plan i2; z is the fingerprint icon
     * visibility, applied only in mode 1. If neither i nor i2 differs from the stored values the
     * call does nothing, including ignoring a changed z. When binding is set, gestureHelper is
     * dereferenced without a check, so it must also be set.
     */
    public final void updateLayoutMode(int i, int i2, boolean z) {
        if (binding != null && (layoutMode != i || adPlan != i2)) {
            LockViewState lockViewState = gestureHelper;
            LockViewPincodeBinding lockViewPincodeBinding = lockViewState.pincodeBinding;
            if (lockViewPincodeBinding != null) {
                // Layout mode 1 pads the pin views with largeSize on both sides. Any other mode
                // uses normalSize.
                if (i == 1) {
                    lockViewPincodeBinding.pinCodeView.setPadding(lockViewState.largeSize, 0, lockViewState.largeSize, 0);
                } else {
                    lockViewPincodeBinding.pinCodeView.setPadding(lockViewState.normalSize, 0, lockViewState.normalSize, 0);
                }
            }
            LockViewSixPincodeBinding lockViewSixPincodeBinding = lockViewState.sixPincodeBinding;
            if (lockViewSixPincodeBinding != null) {
                if (i == 1) {
                    lockViewSixPincodeBinding.sixPinCodeView.setPadding(lockViewState.largeSize, 0, lockViewState.largeSize, 0);
                } else {
                    lockViewSixPincodeBinding.sixPinCodeView.setPadding(lockViewState.normalSize, 0, lockViewState.normalSize, 0);
                }
            }

            // Both values are stored before the layout work so that the bias and branch checks
            // below use the new mode.
            layoutMode = i;
            adPlan = i2;
            ViewGroup.LayoutParams layoutParams = binding.content.layoutContainer.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).verticalBias = layoutMode == 1 ? 0.325F : 0.278F;
                binding.content.layoutContainer.setLayoutParams(layoutParams);
            }
            LockViewState lockViewState2 = gestureHelper;
            View view2;
            // Finds the root of the active input (pattern, PIN or six-digit PIN); it stays null if
            // that binding is not inflated, and the weight updates then skip it.
            if (lockViewState2.mode == 0 && lockViewState2.patternBinding != null) {
                view2 = lockViewState2.patternBinding.rootView;
            } else if (lockViewState2.mode == 1 && lockViewState2.pincodeBinding != null) {
                view2 = lockViewState2.pincodeBinding.rootView;
            } else if (lockViewState2.mode == 2 && lockViewState2.sixPincodeBinding != null) {
                view2 = lockViewState2.sixPincodeBinding.rootView;
            } else {
                view2 = null;
            }
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) binding.content.iconRow.getLayoutParams();
            if (layoutMode == 1) {
                // Mode 1 uses vertical orientation; the fingerprint visibility is also saved under
                // tag_visible so updateCountDownState can restore it after a countdown.
                binding.mainLayout.setOrientation(1);
                binding.content.fingerprintIcon.setVisibility(z ? 0 : 8);
                binding.content.fingerprintIcon.setTag(R.id.tag_visible, Boolean.valueOf(z));
                // For lock types 1 and 2 with ad plan 4 or 6, the weights depend on real screen
                // pixels. 1080x2400: min 1080 and max 2400, so the first test fails and the split
                // is 1:1. 1080x1920 gives 31:20. 1440x3200 gives 10:11. A shorter side above 1700
                // gives 31:20.
                if ((lockType == 1 || lockType == 2) && (adPlan == 4 || adPlan == 6)) {
                    float screenRealWidth = ScreenUtils.getScreenRealWidth(getContext());
                    float screenRealHeight = ScreenUtils.getScreenRealHeight(getContext());
                    float min = Math.min(screenRealWidth, screenRealHeight);
                    float max = Math.max(screenRealWidth, screenRealHeight);
                    float f;
                    float f3;
                    if (min <= 720.0f || (min <= 1080.0f && max <= 2000.0f) || min > 1700.0f) {
                        f = 31.0f;
                        f3 = 20.0f;
                    } else if (min <= 1080.0f) {
                        f = 1.0f;
                        f3 = 1.0f;
                    } else {
                        f = 10.0f;
                        f3 = 11.0f;
                    }
                    binding.content.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, f));
                    if (view2 != null) {
                        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, f3));
                    }
                    // In this case the extra area is WRAP_CONTENT wide and 250 dp tall, and it
                    // replaces the pattern area while the ad container and divider are hidden.
                    ViewGroup.LayoutParams layoutParams2 = binding.content.extraArea.getLayoutParams();
                    layoutParams2.width = -2;
                    layoutParams2.height = DensityUtils.dp2px(250.0f);
                    binding.content.extraArea.setLayoutParams(layoutParams2);
                    binding.content.extraArea.setVisibility(0);
                    binding.content.patternArea.setVisibility(8);
                    binding.adContainer.setVisibility(8);
                    binding.adDivider.setVisibility(8);
                } else {
                    // Default stacked split is 2.3 to 3 between content and input. The ad
                    // container is shown, but its divider only when an ad view has already been
                    // added.
                    binding.content.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 2.3f));
                    if (view2 != null) {
                        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 3.0f));
                    }
                    binding.content.patternArea.setVisibility(0);
                    binding.content.extraArea.setVisibility(8);
                    binding.adContainer.setVisibility(0);
                    if (binding.adContainer.getChildCount() > 0) {
                        binding.adDivider.setVisibility(0);
                    }
                }
                // 8388613 is Gravity.END; the icon row's frame params get the same gravity, and
                // showForgetPasswordGuide reads it to place the tip bubble.
                binding.content.gravityLayout.setGravity(8388613);
                layoutParams3.gravity = 8388613;
            } else {
                // Side-by-side mode gives content and input equal weight 1 with zero width.
                binding.mainLayout.setOrientation(0);
                binding.content.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                if (view2 != null) {
                    view2.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                }
                // 8388611 is Gravity.START, used only when disableThirdLockIconLogo is set for
                // lock types 1 and 2; otherwise icons align to END.
                if (LockManager.Holder.INSTANCE.disableThirdLockIconLogo && (1 == lockType || 2 == lockType)) {
                    binding.content.gravityLayout.setGravity(8388611);
                    layoutParams3.gravity = 8388611;
                } else {
                    binding.content.gravityLayout.setGravity(8388613);
                    layoutParams3.gravity = 8388613;
                }
                binding.adContainer.setVisibility(8);
                binding.adDivider.setVisibility(8);
                binding.content.extraArea.setVisibility(8);
                binding.content.patternArea.setVisibility(0);
            }
            binding.content.iconRow.setLayoutParams(layoutParams3);
            // A visible guide is positioned from helpIcon's on-screen location, which this layout
            // change may have moved, so it is positioned again.
            View view3 = forgetPasswordGuide;
            if (view3 != null && view3.getVisibility() == 0) {
                showForgetPasswordGuide();
            }
        }
    }

    /**
     * Switches between normal entry (z = true) and the failed-attempt countdown (z = false).
     * During the countdown the active input becomes INVISIBLE so the layout keeps its size, the
     * tip shows error_fail formatted with 30, and the icons are GONE. The countdown also turns on
     * the forget-password entry and shows the lock style's progress bar. Leaving the countdown
     * restores the prompt and icons and hides the bar.
     */
    public final void updateCountDownState(boolean z) {
        if (gestureHelper != null && binding != null) {
            View view = null;
            LockViewPatternBinding lockViewPatternBinding = gestureHelper.patternBinding;
            LockViewPincodeBinding lockViewPincodeBinding = gestureHelper.pincodeBinding;
            LockViewSixPincodeBinding lockViewSixPincodeBinding = gestureHelper.sixPincodeBinding;
            if (gestureHelper.mode == 0 && lockViewPatternBinding != null) {
                view = lockViewPatternBinding.patternView;
            } else if (gestureHelper.mode == 1 && lockViewPincodeBinding != null) {
                view = lockViewPincodeBinding.pinCodeView;
            } else if (gestureHelper.mode == 2 && lockViewSixPincodeBinding != null) {
                view = lockViewSixPincodeBinding.sixPinCodeView;
            }
            if (view != null) {
                view.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            }
            // 8 is View.GONE, the visibility used for icons whose saved tag is false and for all
            // icons during a countdown.
            int i = 8;
            if (z) {
                TextView textView = binding.content.tipText;
                // A nonzero tipTextRes is passed directly to setText as a string resource id. The
                // default prompt is used only when it is 0, and it depends on pattern vs pin mode
                // and fingerprintEnabled.
                int i2 = gestureHelper.tipTextRes;
                if (i2 == 0) {
                    if (gestureHelper.mode == 0) {
                        i2 = gestureHelper.fingerprintEnabled ? R.string.guesture_unlock : R.string.unlock_guesture;
                    } else {
                        i2 = gestureHelper.fingerprintEnabled ? R.string.number_unlock : R.string.unlock_number;
                    }
                }
                textView.setText(i2);

                // 切换显示解锁图标
                Object tag = binding.content.lockIcon.getTag(R.id.tag_visible);
                // An icon is restored from the Boolean saved under tag_visible; an icon without
                // such a tag keeps its current visibility.
                if (tag instanceof Boolean) {
                    binding.content.lockIcon.setVisibility(((Boolean) tag).booleanValue() ? View.VISIBLE : i);
                }

                Object tag2 = binding.content.secondIcon.getTag(R.id.tag_visible);
                if (tag2 instanceof Boolean) {
                    binding.content.secondIcon.setVisibility(((Boolean) tag2).booleanValue() ? View.VISIBLE : i);
                }

                Object tag3 = binding.content.fingerprintIcon.getTag(R.id.tag_visible);
                if (tag3 instanceof Boolean) {
                    binding.content.fingerprintIcon.setVisibility(((Boolean) tag3).booleanValue() ? View.VISIBLE : i);
                }
            } else {
                binding.content.tipText.setText(ResourceUtil.getFormattedString(R.string.error_fail, Integer.valueOf(30)));
                binding.content.lockIcon.setVisibility(i);
                binding.content.fingerprintIcon.setVisibility(i);
                binding.content.secondIcon.setVisibility(i);
                // The countdown requests the forget-password entry, still subject to that method's
                // lock type, package and recovery-option checks.
                updateForgetPasswordView(true);
            }
            if (!z) {
                if (gestureHelper != null) {
                    int style = lockStyle;
                    // The progress bar is inflated only once per style; style 0 fills
                    // patternProgressBar, 2 fills sixPinProgressBar, and any other value,
                    // including -1, fills pinProgressBar.
                    if (style == 0) {
                        if (patternProgressBar == null) {
                            ViewStub patternStub = gestureHelper.getStub();
                            if (patternStub != null) {
                                patternProgressBar = (CircleProgressBarView) patternStub.inflate();
                                // The total of 30 is the same value shown in the error_fail
                                // message above.
                                patternProgressBar.setTotalProgress(30);
                            }
                        }
                    } else if (style == 2) {
                        if (sixPinProgressBar == null) {
                            ViewStub patternStub = gestureHelper.getStub();
                            if (patternStub != null) {
                                sixPinProgressBar = (CircleProgressBarView) patternStub.inflate();
                                sixPinProgressBar.setTotalProgress(30);
                            }
                        }
                    } else {
                        if (pinProgressBar == null) {
                            ViewStub pinStub = gestureHelper.getStub();
                            if (pinStub != null) {
                                pinProgressBar = (CircleProgressBarView) pinStub.inflate();
                                pinProgressBar.setTotalProgress(30);
                            }
                        }
                    }
                }
            }
            // This is null until a bar has been inflated for the current style, so a z = true call
            // before any countdown changes nothing here.
            View countDownView = getCountDownView();
            if (countDownView != null) {
                countDownView.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Applies the current theme to the input and icons. z forces it; otherwise it runs only when
     * no theme was applied yet or the theme index changed. For example, a stored index 3 and a
     * current index 3 with z false returns at once. isVerified chooses the primary palette or the
     * grey or white palette. fileType 4 marks an image theme loaded with Glide.
     */
    public final void updateThemeColors(boolean z) {
        LockManager lockManager = LockManager.Holder.INSTANCE;
        ThemeLockItem currentTheme = lockManager.getCurrentTheme();
        if (z || themeConfig == null || themeConfig.index != currentTheme.index) {
            themeConfig = currentTheme;
            boolean z2 = currentTheme.isVerified;
            if (gestureHelper != null) {
                PatternViewComponent patternView = null;
                LockViewPatternBinding lockViewPatternBinding = gestureHelper.patternBinding;
                if (gestureHelper.mode == 0 && lockViewPatternBinding != null) {
                    patternView = lockViewPatternBinding.patternView;
                }
                if (patternView != null) {
                    // Image theme for pattern dots: the preview file is loaded as the normal
                    // drawable and the thumb file as the selected one. Both targets and the task
                    // share the same one-element arrays and counter, so results arriving in either
                    // order land in the same holders.
                    if (currentTheme.fileType == 4) {
                        Context context = getContext();
                        File normalFile = themeConfig.getPreviewFile(getContext());
                        File selectedFile = themeConfig.getThumbFile(getContext());
                        LockViewHolder patternCallback = new LockViewHolder(this, patternView);
                        int[] loadedCount = {0};
                        Drawable[] normalDrawables = new Drawable[1];
                        Drawable[] selectedDrawables = new Drawable[1];
                        ApplyDrawablesTask patternTask = new ApplyDrawablesTask(loadedCount, patternCallback, normalDrawables, selectedDrawables);
                        RequestBuilder<Drawable> normalRequest = Glide.with(context).load(normalFile);
                        normalRequest.into(new NormalDrawableTarget(normalDrawables, patternTask));
                        RequestBuilder<Drawable> selectedRequest = Glide.with(context).load(selectedFile);
                        selectedRequest.into(new SelectedDrawableTarget(selectedDrawables, patternTask));
                    } else {
                        // Any image dots from an earlier theme are cleared so the dots fall back
                        // to colors, and invalidate forces a redraw with them.
                        patternView.selectedDotDrawable = null;
                        patternView.normalDotDrawable = null;
                        patternView.invalidate();
                        patternView.setWrongStateColor(ResourceUtil.getColorRes(R.color.base_error_color));
                        patternView.setPathWidth(ResourceUtil.getDimensionPixelSize(R.dimen.base_size_line_64));
                        patternView.setDotNormalSize(ResourceUtil.getDimensionPixelSize(R.dimen.base_size_line_32));
                        patternView.setDotSelectedSize(ResourceUtil.getDimensionPixelSize(R.dimen.base_size_line_32));
                        if (z2) {
                            patternView.setNormalStateColor(ResourceUtil.getColorRes(R.color.base_primary_color));
                            patternView.setNormalPathColor(ResourceUtil.getColorRes(R.color.base_primary_color_alpha_twenty));
                        } else {
                            // -1 is opaque white (Color.WHITE).
                            patternView.setNormalStateColor(-1);
                            patternView.setNormalPathColor(ResourceUtil.getColorRes(R.color.base_progress_disabled));
                        }
                        // The selected-dot color is set only when the unlock path is hidden.
                        if (lockManager.hideUnlockPath) {
                            if (z2) {
                                patternView.setDotSelectColor(ResourceUtil.getColorRes(R.color.base_primary_color));
                            } else {
                                patternView.setDotSelectColor(-1);
                            }
                        }
                    }
                } else if (gestureHelper.getPinCodeView() != null) {
                    LockPinCodeView pinCodeView = gestureHelper.getPinCodeView();
                    if (lockStyle == 2) {
                        binding.content.sixPinIndicatorView.setNormalColor(ResourceUtil.getColorRes(z2 ? R.color.base_primary_color : R.color.base_icon_regular_grey));
                        binding.content.sixPinIndicatorView.setCircleBgColor(ResourceUtil.getColorRes(z2 ? R.color.base_primary_color_light : R.color.base_progress_disabled));
                    } else {
                        binding.content.pinIndicatorView.setNormalColor(ResourceUtil.getColorRes(z2 ? R.color.base_primary_color : R.color.base_icon_regular_grey));
                        binding.content.pinIndicatorView.setCircleBgColor(ResourceUtil.getColorRes(z2 ? R.color.base_primary_color_light : R.color.base_progress_disabled));
                    }

                    // Image theme for PIN keys: normal images come from getFileList and pressed
                    // images from the tag names inside the private theme_lock directory under
                    // folderName. Images load only when both lists have the same length; for
                    // example, 10 and 10 start 20 loads, while 10 and 9 load nothing.
                    if (themeConfig.fileType == 4) {
                        Context context = getContext();
                        ArrayList<File> fileList = themeConfig.getFileList(getContext());
                        ThemeLockItem theme = themeConfig;
                        String themeDir = getContext().getDir("theme_lock", 0).getAbsolutePath() + File.separator + theme.folderName;
                        ArrayList<File> fileList2 = new ArrayList<>();
                        for (String name : (ArrayList<String>) theme.tags) {
                            fileList2.add(new File(themeDir, name));
                        }
                        PinEmojiCallback pinEmojiCallback = new PinEmojiCallback(pinCodeView);
                        if (fileList.size() == fileList2.size()) {
                            int size = fileList.size();
                            HashMap hashMap = new HashMap();
                            int[] iArr = new int[]{0};
                            for (int i = 0; i < size; i++) {
                                String valueOf = String.valueOf(i);
                                Drawable[] drawableArr = new Drawable[1];
                                Drawable[] drawableArr2 = new Drawable[1];
                                // Each key is identified by its index as a string and shares the
                                // map, the counter and the total size with every other key's task.
                                EmojiStateListTask applyDrawablesTask = new EmojiStateListTask(drawableArr, drawableArr2, hashMap, valueOf, iArr, size, pinEmojiCallback);
                                RequestBuilder<Drawable> normalRequest = Glide.with(context).load(fileList.get(i));
                                normalRequest.into(new NormalDrawableTargetWithTask(drawableArr, applyDrawablesTask));
                                RequestBuilder<Drawable> selectedRequest = Glide.with(context).load(fileList2.get(i));
                                selectedRequest.into(new SelectedDrawableTargetWithTask(drawableArr2, applyDrawablesTask));
                            }
                        }
                    } else {
                        // Non-image theme: emoji backgrounds are removed. A verified theme gives
                        // every child a state list of primary when not pressed and grey when
                        // pressed; this requires every child of the PIN view to be a TextView, or
                        // the cast throws.
                        pinCodeView.clearEmojiBackground();
                        if (z2) {
                            int normalColor = ResourceUtil.getColorRes(R.color.base_primary_color);
                            int pressedColor = ResourceUtil.getColorRes(R.color.base_icon_regular_grey);
                            int childCount = pinCodeView.getChildCount();
                            for (int i2 = 0; i2 < childCount; i2++) {
                                ((TextView) pinCodeView.getChildAt(i2)).setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_pressed}, {android.R.attr.state_pressed}}, new int[]{normalColor, pressedColor}));
                            }
                        } else {
                            pinCodeView.setPinNumberTextColor(R.color.base_icon_regular_grey);
                        }
                    }
                    pinCodeView.setLastDotTint(ResourceUtil.getColorRes(z2 ? R.color.base_primary_color : R.color.base_icon_regular_grey));
                }
                // Lock type 3 styles the title view and forgetText together. The icon is placed at
                // relative start in LTR and at relative end in RTL, which puts it on the left side
                // in both directions.
                if (lockType == 3) {
                    AppCompatTextView tipView = gestureHelper.getTitleView();
                    AppCompatTextView forgetText = binding.content.forgetText;
                    if (tipView != null) {
                        Drawable drawable;
                        if (z2) {
                            tipView.setTextColor(ResourceUtil.getColorRes(R.color.base_primary_color));
                            forgetText.setTextColor(ResourceUtil.getColorRes(R.color.base_primary_color));
                            drawable = DrawableLoader.load(MainApplication.appContext, R.drawable.ic_guides_tip_icon);
                        } else {
                            tipView.setTextColor(-1);
                            forgetText.setTextColor(-1);
                            drawable = DrawableLoader.load(MainApplication.appContext, R.drawable.ic_guides_gray_question);
                        }
                        if (LocaleHelper.isRtl()) {
                            tipView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                            forgetText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                        } else {
                            tipView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                            forgetText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                } else if (z2) {
                    binding.content.helpIcon.setImageResource(R.drawable.ic_guides_tip_icon);
                } else {
                    binding.content.helpIcon.setImageResource(R.drawable.ic_guides_gray_question);
                }
            }
            // This runs even when gestureHelper is null, so binding must be set before any call.
            if (z2) {
                binding.content.tipText.setTextColor(ResourceUtil.getColorRes(R.color.base_primary_color));
                binding.content.lockIcon.setImageResource(R.drawable.ic_theme_flower);
                binding.content.secondIcon.setImageResource(R.drawable.base_icon_yinwen);
                binding.content.fingerprintIcon.setImageResource(R.drawable.ic_lock_fingerprint);
            } else {
                binding.content.tipText.setTextColor(ResourceUtil.getColorRes(R.color.base_icon_regular_grey));
                binding.content.lockIcon.setImageResource(R.drawable.ic_theme_flower_disable);
                binding.content.secondIcon.setImageResource(R.drawable.base_icon_yinwen_disable);
                binding.content.fingerprintIcon.setImageResource(R.drawable.ic_lock_fingerprint_disable);
            }
        }
    }

    /**
     * Showing the tip row schedules message 2 to hide it after 2000 ms, and hiding cancels any
     * pending hide. Two calls with true queue two messages, and the first to fire hides the row.
     */
    public final void setTipVisible(boolean z) {
        if (binding != null) {
            binding.content.tipRow.setVisibility(z ? 0 : 8);
            if (z) {
                messageHandler.sendEmptyMessageDelayed(2, 2000L);
            } else {
                messageHandler.removeMessages(2);
            }
        }
    }

    /**
     * Opens the forget-password guide overlay; binding must be set. The first call inflates it
     * from firstStub, and later calls only make it visible again. Positioning is posted to
     * helpIcon so it runs after layout, when getLocationOnScreen returns real coordinates. The
     * guide hides tipView, closes on any tap on its root, and its close button also clicks
     * helpIcon.
     */
    public final void showForgetPasswordGuide() {
        if (forgetPasswordGuide == null) {
            forgetPasswordGuide = binding.firstStub.inflate();
        }
        else {
            forgetPasswordGuide.setVisibility(View.VISIBLE);
        }
        binding.content.helpIcon.post(new Runnable() {
            @Override
            public final void run() {
                if (tipView != null) {
                    tipView.setVisibility(4);
                }
                AppCompatImageView helpView = (AppCompatImageView) forgetPasswordGuide.findViewById(R.id.help);
                final AppCompatImageView questionView = forgetPasswordGuide.findViewById(R.id.help_1);
                final TextView tipTextView = forgetPasswordGuide.findViewById(R.id.tip_text_1);
                final AppCompatImageView closeButton = forgetPasswordGuide.findViewById(R.id.sure_button);
                forgetPasswordGuide.findViewById(R.id.root).setOnClickListener(new DebounceClickListener() {
                    @Override
                    public final void mFilterClick(View view) {
                        forgetPasswordGuide.setVisibility(8);
                    }
                });
                closeButton.setOnClickListener(new DebounceClickListener() {
                    @Override
                    public final void mFilterClick(View view) {
                        forgetPasswordGuide.setVisibility(8);
                        // Forwards to helpIcon's own click listener after closing, so the close
                        // button acts like tapping the help icon.
                        binding.content.helpIcon.performClick();
                    }
                });
                // Reads themeConfig, so updateThemeColors must have run at least once before the
                // guide is shown.
                if (themeConfig.isVerified) {
                    helpView.setImageResource(R.drawable.ic_guides_tip_icon);
                    questionView.setImageResource(R.drawable.base_guide_question);
                    closeButton.setImageResource(R.drawable.base_icon_close_white);
                    tipTextView.setBackgroundResource(R.drawable.base_guide_point);
                } else {
                    helpView.setImageResource(R.drawable.ic_guides_gray_question);
                    questionView.setImageResource(R.drawable.theme_unlock_base_guide_question);
                    closeButton.setImageResource(R.drawable.base_icon_close_black);
                    tipTextView.setBackgroundResource(R.drawable.theme_lock_base_guide_point_disable);
                }
                int[] iArr = new int[2];
                binding.content.helpIcon.getLocationOnScreen(iArr);
                ViewGroup.LayoutParams layoutParams = binding.content.iconRow.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = tipTextView.getLayoutParams();
                ViewGroup.LayoutParams layoutParams3 = closeButton.getLayoutParams();
                if ((layoutParams instanceof FrameLayout.LayoutParams) && (layoutParams2 instanceof ConstraintLayout.LayoutParams)) {
                    // With START-aligned icons the tip bubble is constrained against sure_button
                    // on one side, and with END-aligned icons on the other. Whichever of startToStart and endToEnd
                    // is unused is cleared with -1.
                    if (((FrameLayout.LayoutParams) layoutParams).gravity == 8388611) {
                        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams2;
                        constraintParams.startToStart = R.id.sure_button;
                        constraintParams.endToEnd = -1;
                    } else {
                        ConstraintLayout.LayoutParams constraintParams2 = (ConstraintLayout.LayoutParams) layoutParams2;
                        constraintParams2.endToEnd = R.id.sure_button;
                        constraintParams2.startToStart = -1;
                        constraintParams2.setMarginEnd(-ResourceUtil.getDimensionPixelSize(R.dimen.guide_tip_margin_end));
                    }
                    tipTextView.setLayoutParams(layoutParams2);
                    // Max width is 185/375 of the shorter screen side; for example, a 1080 px side
                    // gives 1080 * 185 / 375 = 532.8, truncated to 532 px.
                    tipTextView.setMaxWidth((int) (Math.min(ScreenUtils.getScreenRealWidth(getContext()), ScreenUtils.getScreenRealHeight(getContext())) * 185.0f / 375.0f));
                }
                if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams3;
                    // The close button is placed at helpIcon's on-screen position, shifted left by
                    // base_margin_32 and up by base_margin_64.
                    marginLayoutParams.leftMargin = iArr[0] - ResourceUtil.getDimensionPixelSize(R.dimen.base_margin_32);
                    marginLayoutParams.topMargin = iArr[1] - ResourceUtil.getDimensionPixelSize(R.dimen.base_margin_64);
                    closeButton.setLayoutParams(layoutParams3);
                }
            }
        });
    }

    /**
     * Shows a short tip with text textId and left drawable drawableId. isPressed selects the error
     * background and otherwise the regular one. A textId of 0 keeps the previous text. It does
     * nothing while the forget-password guide is visible. The tip fades through tipAnimator and is
     * hidden by message 100 after 2000 ms.
     */
    public final void showTipMessage(int textId, int drawableId, boolean isPressed) {
        // 判断LockNewWindowAppBinding是否为空
        if (binding == null) {
            return;
        }
        View view = forgetPasswordGuide;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            return;
        }
        // 判断messageHandler是否含有message，如果有就移除
        if (messageHandler.hasMessages(100)) {
            // A hide queued for an earlier tip would otherwise end this new tip early.
            messageHandler.removeMessages(100);
        }

        if (tipView == null) {
            tipView = binding.sixthStub.inflate();
        }
        // A running fade is cancelled so the restart below begins from the start of the range.
        if (tipAnimator != null && tipAnimator.isRunning()) {
            tipAnimator.cancel();
        }
        // tip效果显示
        tipView.setVisibility(View.VISIBLE);
        TextView textView;
        textView = (TextView) tipView.findViewById(R.id.tip_text);
        if (textView != null) {
            Drawable background = textView.getBackground();
            // The color is set only when the background is a GradientDrawable; other background
            // types keep their look.
            if (background instanceof GradientDrawable) {
                if (isPressed) {
                    ((GradientDrawable) background).setColor(ResourceUtil.getColorRes(R.color.base_error_color_alpha_thirty));
                }
                else {
                    ((GradientDrawable) background).setColor(ResourceUtil.getColorRes(R.color.base_icon_regular));
                }
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(DrawableLoader.load(MainApplication.appContext, drawableId), null, null, null);
        }
        if (textView != null && textId != 0) {
            textView.setText(textId);
        }
        if (tipAnimator == null) {
            tipAnimator = new ValueAnimator();
            tipAnimator.setFloatValues(0.0f, 1.0f);
            tipAnimator.setDuration(800);
            tipAnimator.addUpdateListener(new AlphaAnimatorListener(this));
        }
        tipAnimator.start();
        messageHandler.sendEmptyMessageDelayed(100, 2000);
    }

    public int getAdPlan() {
        return this.adPlan;
    }

    /**
     * Returns the bar for the current lock style: 0 pattern, 1 PIN, and any other value the
     * six-digit bar. It returns null when gestureHelper is missing or that bar has not been
     * inflated yet.
     */
    public CircleProgressBarView getCountDownView() {
        if (this.gestureHelper == null) {
            return null;
        }
        if (this.lockStyle == 0) {
            return this.patternProgressBar;
        }
        if (this.lockStyle == 1) {
            return this.pinProgressBar;
        }
        return this.sixPinProgressBar;
    }

    public View getForgetPasswordGuideView() {
        return this.forgetPasswordGuide;
    }

    public LockViewState getGestureHelper() {
        return this.gestureHelper;
    }

    /**
     * Tints the fingerprint icon by state i. 1 gives the normal tint, primary or grey by the
     * current theme. 2 gives a light error tint and queues message 5 to call back with 1 after
     * 2000 ms. 4 gives the regular tint. 8 cancels that pending reset and applies a stronger error
     * tint. Any other value changes nothing.
     */
    public final void updateIconTint(int i) {
        if (this.binding != null) {
            Drawable drawable = this.binding.content.fingerprintIcon.getDrawable();
            if (drawable != null) {
                Context context;
                if (i == 1) {
                    if (LockManager.Holder.INSTANCE.getCurrentTheme().isVerified) {
                        context = getContext();
                        // mutate gives this drawable its own state, so the tint does not spread to
                        // other drawables loaded from the same resource.
                        drawable.mutate();
                        DrawableCompat.setTint(drawable, context.getColor(R.color.base_primary_color));
                    } else {
                        context = getContext();
                        drawable.mutate();
                        DrawableCompat.setTint(drawable, context.getColor(R.color.base_icon_regular_grey));
                    }
                } else if (i != 2) {
                    if (i != 4) {
                        int i2 = 8;
                        if (i == i2) {
                            // Calling with 8 within 2000 ms of a call with 2 removes the queued
                            // reset, so the stronger error tint stays.
                            this.messageHandler.removeMessages(5);
                            context = getContext();
                            drawable.mutate();
                            DrawableCompat.setTint(drawable, context.getColor(R.color.base_error_color_alpha_seventy));
                        }
                    } else {
                        context = getContext();
                        drawable.mutate();
                        DrawableCompat.setTint(drawable, context.getColor(R.color.base_icon_regular));
                    }
                } else {
                    context = getContext();
                    drawable.mutate();
                    DrawableCompat.setTint(drawable, context.getColor(R.color.base_error_color_alpha_thirty));
                    this.messageHandler.sendEmptyMessageDelayed(5, 2000);
                }
            }
        }
    }

    /**
     * When the input state is ready, the gesture manager's callback is pointed back at
     * gestureHelper and its views are configured again; this pairs with onDetachedFromWindow,
     * which clears that callback.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.gestureHelper != null && this.gestureHelper.isReady()) {
            GestureViewManager manager = this.gestureHelper.gestureViewManager;
            if (manager != null) {
                manager.state.gestureCallback = this.gestureHelper;
                manager.configureViews();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.messageHandler != null) {
            // Removes every pending tip hide and tint reset so none runs against a detached view.
            this.messageHandler.removeCallbacksAndMessages(null);
        }
        if (this.gestureHelper != null && this.gestureHelper.isReady()) {
            GestureViewManager manager = this.gestureHelper.gestureViewManager;
            if (manager != null) {
                // Clearing the callback stops gesture events from reaching gestureHelper while
                // this view is off screen.
                manager.state.gestureCallback = null;
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * The callback is copied to gestureHelper only if it already exists; a gestureHelper assigned
     * after this call does not receive it from here.
     */
    public void setUnLockSuccessCallback(UnlockCallback unlockCallback) {
        this.unlockCallback = unlockCallback;
        if (this.gestureHelper != null) {
            this.gestureHelper.unlockCallback = unlockCallback;
        }
    }
}
