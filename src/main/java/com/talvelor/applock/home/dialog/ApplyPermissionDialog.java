/*
 * Shows a bottom-sheet checklist of permissions and walks the user through granting each one from
 * system settings. Tapping an item opens a settings screen and, shortly after, a helper guide
 * activity. For three of the item ids the dialog then polls on the main looper through
 * DialogMessageHandler until the grant is seen. For the other two it records the id in
 * pendingClickId and resolves it when checkAllGranted is next called. Each confirmed grant either
 * removes the row and advances the arc progress (mode 1), or marks it and moves the highlight to
 * the next row (mode 2).
 */
package com.talvelor.applock.home.dialog;

import app.ActivityStackManager;
import app.analytics2.LockReporter;
import app.click.ViewClickListener;
import app.dialog.callbacks.PermissionCloseClick;
import app.dialog.callbacks.PermissionDismissClick;
import app.dialog.callbacks.PermissionItemDecoration;
import app.dialog.callbacks.PermissionLayoutRunnable;
import app.dialog.callbacks.PermissionStateObserver;
import app.intent.IntentActions;
import app.lock2.LockManager;
import app.log.AppLogger;
import items.PermissionItem;
import app.permission2.PermissionFlowController;
import app.permission3.PermissionGuide;
import app.permission3.PermissionPrefs;
import storage.MmkvStore;
import app.util2.TextStyles;
import app.util4.ResourceUtil;
import app.util6.ScreenUtils;
import listeners.OnItemClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.databinding.LockDialogApplyPermissionBinding;
import com.talvelor.applock.global.permission.PermissionBackgroundSetGuideActivity;
import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity;
import com.talvelor.applock.global.permission.PermissionUsageAccessGuidePlanCActivity;
import com.talvelor.applock.home.adapter.ApplyPermissionAdapter;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as its adapter's item-click listener. Its state (mode, step, pending id, grant flags) is
 * shared with the nested polling handler, which reads and writes the same public fields.
 */
public class ApplyPermissionDialog extends BaseBottomSheetDialog<LockDialogApplyPermissionBinding> implements OnItemClickListener {
    /**
     * Assigned only in the static block below.
     */
    public static final int DEFAULT_TYPE;
    /**
     * Created in setupViews, so every method that touches it needs setupViews to have run;
     * updateProgress and advanceStep return early while it is null.
     */
    public ApplyPermissionAdapter adapter;
    /**
     * Polls grant state via message codes 1000, 1002 and 1003. Created in setupViews, so
     * handleItemClick needs that to have run first.
     */
    public DialogMessageHandler mainHandler;
    /**
     * When true, the overlay poll (1002) accepts the grant even if the system check still reports
     * none.
     */
    public boolean overlayAllowed;
    public boolean meizuGuideShown;
    /**
     * Only its start and stop calls around the overlay request are used here. A null value simply
     * skips them.
     */
    public PermissionFlowController stateListener;
    /**
     * Compared with 17 and 18 to choose the close button and which analytics events fire.
     */
    public int fromPage;
    /**
     * Gates the per-brand events in the permission_guide category. The one-shot ab_guide events do
     * not depend on it.
     */
    public boolean trackingEnabled;
    public boolean overlayGuided;
    /**
     * Created lazily by launchGuide. Carries the delayed guide-activity launches that dismiss
     * cancels.
     */
    public Handler delayHandler;
    /**
     * Read in setupViews (values 1, 2 or 3 choose the header icon; 3 adds the dismiss icon and
     * message) and in the analytics branches of handleItemClick.
     */
    public int step = 1;
    /**
     * These three ids are the resIds that handleItemClick handles by polling.
     */
    public final int[] permissionItemIds = {2131820893, 2131822104, 2131821845};
    public final int[] permissionTitleIds = {2131821319, 2131821612, 2131821252};
    /**
     * These two ids are the resIds that handleItemClick resolves later through pendingClickId.
     */
    public final int[] protectItemIds = {2131821614, 2131820704};
    public final int[] autoItemIds = {2131821596, 2131821611};
    /**
     * Source list handed to the adapter. Its size stays fixed as the denominator for progress,
     * even while adapter rows are removed.
     */
    public ArrayList permissionItems = new ArrayList();
    /**
     * -1 means neither flow: confirmed items are only updated in place. 1 removes confirmed rows
     * and drives the arc progress. 2 keeps rows and highlights one at a time.
     */
    public int permissionMode = -1;
    /**
     * Indexed 0, 1 and 2 by updateProgress and advanceStep, so it needs at least three entries
     * when it is not empty. An empty list skips those message updates.
     */
    public final ArrayList stepTexts = new ArrayList();
    /**
     * Written by the 1003 poll. Once true, tapping the background item no longer opens settings.
     */
    public boolean backgroundPermissionGranted = false;
    /**
     * Id of a tapped item awaiting resolution in checkAllGranted, or -1 when none.
     */
    public int pendingClickId = -1;
    /**
     * Row gap chosen in setupViews from the compact flag. Set before the item decoration that
     * receives this dialog is added.
     */
    public int itemSpacing = 0;
    /**
     * True only for a mode-set dialog with more than two items on a screen whose smaller side is
     * 480 or less. For example, three items on a 480x800 screen gives min 480, so the layout is
     * compact.
     */
    public boolean compactLayout = false;

    static {
        // Zero.
        DEFAULT_TYPE = 0;
    }

    /**
     * The context must be an Activity. The cast throws otherwise, and later casts in
     * handleItemClick depend on it too.
     */
    public ApplyPermissionDialog(Context context) {
        super(context);
        setOwnerActivity((Activity) context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        // Outside taps and, through blockBackKey, the back key cannot close the sheet. Only modes
        // 1 and 2 clear blockBackKey below, and only when the stored skip flag is set.
        setCanceledOnTouchOutside(false);
        blockBackKey = true;
        // The handler holds the dialog only weakly, so queued poll messages do not keep the dialog
        // alive.
        DialogMessageHandler handler = new DialogMessageHandler(Looper.getMainLooper());
        handler.dialogRef = new WeakReference<>(this);
        mainHandler = handler;
        boolean shouldCompact;
        // Reads permissionMode and permissionItems, so both must be set before setupViews runs.
        if (permissionMode != -1 && permissionItems.size() > 2 && Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenRealHeight(context)) <= 480) {
            shouldCompact = true;
        } else {
            shouldCompact = false;
        }
        compactLayout = shouldCompact;
        // Compact mode shrinks the title text and tightens the top margins of the title, message
        // and button. Each margin is changed only when the view's params support margins.
        if (compactLayout) {
            binding.titleText.setTextSize(0, ResourceUtil.getDimensionPixelSize(2131100965));
            ViewGroup.LayoutParams titleLayout = binding.titleText.getLayoutParams();
            if (titleLayout instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) titleLayout).topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
                binding.titleText.setLayoutParams(titleLayout);
            }
            ViewGroup.LayoutParams stepsLayout = binding.messageText.getLayoutParams();
            if (stepsLayout instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) stepsLayout).topMargin = ResourceUtil.getDimensionPixelSize(2131100405);
                binding.messageText.setLayoutParams(stepsLayout);
            }
            ViewGroup.LayoutParams buttonLayout = binding.confirmButton.getLayoutParams();
            if (buttonLayout instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) buttonLayout).topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
                binding.confirmButton.setLayoutParams(buttonLayout);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Stored before the decoration is attached, which gives the decoration the gap matching
        // the compact choice.
        itemSpacing = compactLayout ? ResourceUtil.getDimensionPixelSize(2131100198) : ResourceUtil.getDimensionPixelSize(2131100258);
        binding.recyclerView.addItemDecoration(new PermissionItemDecoration(this));
        adapter = new ApplyPermissionAdapter(context);
        // Reset to -1 here and raised to the dialog's mode only in mode 2 with more than one item.
        adapter.mode = -1;
        adapter.dialog = this;
        binding.recyclerView.setAdapter(adapter);
        // In mode 2 only the first item starts highlighted; all the rest are cleared.
        if (permissionMode == 2) {
            int i = 0;
            while (i < permissionItems.size()) {
                ((PermissionItem) permissionItems.get(i)).highlighted = i == 0;
                i++;
            }
            if (permissionItems.size() > 1) {
                adapter.mode = permissionMode;
            }
        }
        // The adapter receives the same list instance that permissionItems refers to.
        adapter.refreshAllData(permissionItems);
        // The header icon depends on step and, for steps 1 and 2, on whether mode is 1. Any other
        // step value leaves the layout's default icon.
        if (step == 1) {
            if (permissionMode == 1) {
                binding.fifthIcon.setImageResource(2131362824);
            } else {
                binding.fifthIcon.setImageResource(2131362821);
            }
        } else if (step == 2) {
            if (permissionMode == 1) {
                binding.fifthIcon.setImageResource(2131362823);
            } else {
                binding.fifthIcon.setImageResource(2131362822);
            }
        } else if (step == 3) {
            binding.fifthIcon.setImageResource(2131362133);
            binding.fourthIcon.setVisibility(View.VISIBLE);
            binding.messageText.setText(ResourceUtil.getFormattedString(2131820689, ResourceUtil.getStringRes(2131820678)));
            binding.fourthIcon.setOnClickListener(new PermissionDismissClick(this));
            AppLogger.log("ApplyPermissionDialog show FORCE_KILLED");
        }
        // From page 18 the close icon is shown with a close handler. For step 3 this replaces the
        // dismiss handler set just above.
        if (fromPage == 18) {
            binding.fourthIcon.setVisibility(View.VISIBLE);
            binding.fourthIcon.setOnClickListener(new PermissionCloseClick(this));
        }
        binding.confirmButton.setOnClickListener(new ViewClickListener(this, 1));
        // Mode 1 makes the header icon square: width is set equal to the height read from the
        // dimension. It then adds the arc progress view and sets its first value.
        if (permissionMode == 1) {
            ViewGroup.LayoutParams iconLayoutParams = binding.fifthIcon.getLayoutParams();
            if (iconLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) iconLayoutParams).height = ResourceUtil.getDimensionPixelSize(2131100382);
                iconLayoutParams.width = iconLayoutParams.height;
                ((ViewGroup.MarginLayoutParams) iconLayoutParams).topMargin = ResourceUtil.getDimensionPixelSize(2131100334);
                binding.fifthIcon.setLayoutParams(iconLayoutParams);
            }
            ViewGroup.LayoutParams stepsLp = binding.messageText.getLayoutParams();
            if (stepsLp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) stepsLp).topMargin = ResourceUtil.getDimensionPixelSize(compactLayout ? 2131100294 : 2131100320);
                binding.messageText.setLayoutParams(stepsLp);
            }
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setTextColor(ResourceUtil.getColorRes(2131165299));
            // The formatted title is shown with its bold tags stripped and a fixed suffix
            // appended. Mode 2 below styles those tags instead of removing them.
            String bindText = ResourceUtil.getStringWithBidi(2131821676, "99%");
            bindText = bindText.replace("<b>", "");
            bindText = bindText.replace("</b>", "");
            binding.titleText.setText(bindText + " \uD83D\uDC47");
            binding.arcView.setVisibility(View.VISIBLE);
            // Called after refreshAllData, so the arc starts from the full item count. For
            // example, with 3 items it starts at 25.
            updateProgress();
            IntentActions.hasPendingIcon = true;
            MMKV mmkv = MmkvStore.getMmkv();
            // A missing store counts as false, so back stays blocked.
            if (mmkv == null ? false : mmkv.a("base_permission_skip", false)) {
                blockBackKey = false;
            }
        } else if (permissionMode == 2) {
            String floatingText = ResourceUtil.getStringWithBidi(2131821676, "99%");
            CharSequence styledText = TextStyles.styleBoldTagsWithOptions(context, floatingText + " \uD83D\uDC47", false, 2131165299);
            binding.titleText.setText(styledText);
            binding.titleText.setVisibility(View.VISIBLE);
            // Deferred until the recycler view's next layout pass, by which time its rows have
            // been bound.
            binding.recyclerView.post(new PermissionLayoutRunnable(this));
            IntentActions.hasPendingIcon = true;
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv == null ? false : mmkv.a("base_permission_skip", false)) {
                blockBackKey = false;
            }
        }
    }

    /**
     * Cancels all queued poll messages and pending guide launches before closing. Otherwise they
     * could fire, reopen screens or touch the adapter after the sheet is gone.
     */
    @Override
    public final void dismiss() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    /**
     * Resolves the item recorded in pendingClickId, then reports whether every row still in the
     * adapter is granted. It returns true when the adapter is null or its list is empty, as in
     * mode 1 once all rows have been removed.
     */
    public final boolean checkAllGranted() {
        // The protect item's state comes from PermissionGuide's applied-protect check.
        if (pendingClickId == 2131821614) {
            if (adapter != null) {
                PermissionGuide guide = PermissionGuide.getInstance();
                Context ctx = context;
                boolean granted = guide.hasAppliedProtectPermission(ctx);
                if (permissionMode == 1 && granted) {
                    adapter.removeItemById(pendingClickId);
                    updateProgress();
                } else if (permissionMode == 2 && granted) {
                    adapter.updateItemById(pendingClickId, false, true);
                    advanceStep();
                } else {
                    // Runs without mode 1 or 2, or whenever the check fails; the two flags are
                    // passed as opposites of each other.
                    adapter.updateItemById(pendingClickId, !granted, granted);
                }
                if (granted && fromPage == 17) {
                    LockReporter.sendEvent("ab_guide", "ab_protect_on");
                }
                if (granted && fromPage == 18) {
                    LockReporter.sendEvent("fix_lockfail_set", "set_protect_ok");
                }
            }
        } else if (pendingClickId == 2131820704) {
            if (adapter != null) {
                PermissionGuide guide = PermissionGuide.getInstance();
                Context ctx = context;
                boolean granted;
                // If no auto-start screen is available, the auto item counts as granted. Otherwise
                // the stored flag decides.
                if (guide.hasAutoStartIntent()) {
                    PermissionPrefs prefs = PermissionPrefs.getInstance();
                    granted = false;
                    try {
                        granted = prefs.getPreferences(ctx).getBoolean("has_apply_auto_permission", false);
                    } catch (Throwable e) {
                        // unreadable preferences count as not granted
                    }
                } else {
                    granted = true;
                }
                if (permissionMode == 1 && granted) {
                    adapter.removeItemById(pendingClickId);
                    updateProgress();
                } else if (permissionMode == 2 && granted) {
                    adapter.updateItemById(pendingClickId, false, true);
                    advanceStep();
                } else {
                    adapter.updateItemById(pendingClickId, !granted, granted);
                }
                if (granted && fromPage == 17) {
                    LockReporter.sendEvent("ab_guide", "ab_auto_on");
                }
                if (granted && fromPage == 18) {
                    LockReporter.sendEvent("fix_lockfail_set", "set_auto_ok");
                }
            }
        }
        // Cleared on every call, so a second call does not report the same grant or fire its
        // events again.
        pendingClickId = -1;
        if (adapter != null) {
            // Stops at the first row whose granted flag is false.
            for (PermissionItem item : (ArrayList<PermissionItem>) adapter.getBaseList()) {
                if (!item.granted) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Picks the guide activity from guideType and guideFlag and schedules its start on
     * delayHandler. Types 1 and 2 use the usage-access guide when the flag is 3 and the PlanC
     * guide otherwise; any other type uses the background-settings guide.
     */
    public final void launchGuide(Context context, int guideType, int guideFlag) {
        GuideActivityStarter starter;
        if (guideType == 1 || guideType == 2) {
            if (guideFlag == 3) {
                starter = new GuideActivityStarter(context, PermissionUsageAccessGuideActivity.class);
            } else {
                starter = new GuideActivityStarter(context, PermissionUsageAccessGuidePlanCActivity.class);
            }
        } else {
            starter = new GuideActivityStarter(context, PermissionBackgroundSetGuideActivity.class);
        }
        starter.guideType = guideType;
        starter.guideFlag = guideFlag;
        // Created lazily so dismiss has a handler to clear once any guide has been scheduled.
        if (delayHandler == null) {
            delayHandler = new Handler(Looper.getMainLooper());
        }
        // Flag 3 posts the guide at once and observes permissionGuidePageClick events. The
        // observer is tied to the owner activity's lifecycle and is skipped when the owner is not
        // a LifecycleOwner.
        if (guideFlag == 3) {
            Activity activity = getOwnerActivity();
            if (activity instanceof LifecycleOwner) {
                LiveEventBus.get("permissionGuidePageClick", Integer.class)
                        .observe((LifecycleOwner) activity, new PermissionStateObserver(this));
            }
            delayHandler.post(starter);
        } else {
            // Any other flag waits 200 ms. The settings request that handleItemClick issues before
            // calling this has then already been sent.
            delayHandler.postDelayed(starter, 200L);
        }
    }

    /**
     * Starts a fresh launch of the owner activity's own class with a fixed flag value. Nothing
     * happens if the dialog has no owner.
     */
    public final void restartOwner() {
        Activity activity = getOwnerActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        // Uses setFlags rather than addFlags, replacing any flags on the intent.
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }

    /**
     * Dispatches on resId. The usage, overlay and background items open a settings screen plus a
     * guide and start a poll. The protect and auto items show PermissionGuide's guide and wait for
     * checkAllGranted. Every branch may log analytics depending on fromPage and step.
     */
    public final void handleItemClick(PermissionItem item) {
        if (item.resId == 2131822104) {
            // When a usage poll is already queued, all of the handler's messages are dropped
            // before restarting, including polls for other items.
            if (mainHandler.hasMessages(1000)) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            PermissionGuide.getInstance();
            Context ctx = context.getApplicationContext();
            if (!PermissionGuide.hasUsageStatsPermission(ctx)) {
                // On API 30 and up with the brand literal matched, only the flag-3 guide opens. No
                // settings request is made and no poll starts.
                if (Build.VERSION.SDK_INT >= 30 && TextUtils.equals("meizu", PermissionGuide.getInstance().brand)) {
                    launchGuide(context, 1, 3);
                } else {
                    // skipNextCheck is set before leaving for settings, and the poll starts 1 s
                    // later so the first check follows the settings launch.
                    PermissionGuide.getInstance().requestUsageAccess((Activity) context);
                    ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
                    launchGuide(context, 1, 0);
                    mainHandler.sendEmptyMessageDelayed(1000, 1000L);
                }
            }
            // The ab_guide click event fires at most once per install: the stored key is set after
            // sending. With no store it fires on every tap and is not recorded.
            if (fromPage == 17) {
                if (trackingEnabled) {
                    PermissionGuide.getInstance();
                    String name = PermissionGuide.getBrandName();
                    LockReporter.sendEvent("permission_guide", "guide_usage_click_" + name + "_" + Build.VERSION.SDK_INT);
                    LockReporter.sendEvent("permission_guide", "guide_usage_click1");
                }
                MMKV mmkv = MmkvStore.getMmkv();
                if (mmkv == null || !mmkv.a("ga_key_ab_guideab_usage_click", false)) {
                    LockReporter.sendEvent("ab_guide", "ab_usage_click");
                    MMKV store = MmkvStore.getMmkv();
                    if (store != null) {
                        store.m("ga_key_ab_guideab_usage_click", true);
                    }
                }
            }
        } else if (item.resId == 2131820893) {
            // Same reset as the usage item, keyed on the overlay poll.
            if (mainHandler.hasMessages(1002)) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            PermissionGuide.getInstance();
            Context ctx = getContext();
            // Nothing is requested when overlays are already allowed; only the analytics below
            // still run.
            if (!Settings.canDrawOverlays(ctx)) {
                boolean shouldOpenMeizuGuide;
                if (Build.VERSION.SDK_INT >= 30 && TextUtils.equals("meizu", PermissionGuide.getInstance().brand)) {
                    shouldOpenMeizuGuide = true;
                } else {
                    shouldOpenMeizuGuide = false;
                }
                // The flag-3 guide is used only while meizuGuideShown is false. Otherwise the
                // regular request path runs.
                if (shouldOpenMeizuGuide && !meizuGuideShown) {
                    launchGuide(context, 2, 3);
                } else {
                    PermissionGuide.getInstance().requestOverlayPermission((Activity) context);
                    overlayGuided = true;
                    ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
                    launchGuide(context, 2, 0);
                    // The overlay poll starts 1 s later, and op-change watching begins with it.
                    // The 1002 handler case stops the watching once the grant is confirmed.
                    mainHandler.sendEmptyMessageDelayed(1002, 1000L);
                    if (stateListener != null) {
                        stateListener.startWatchingOpChanges();
                    }
                }
            }
            if (fromPage == 17) {
                if (trackingEnabled) {
                    PermissionGuide.getInstance();
                    String name = PermissionGuide.getBrandName();
                    LockReporter.sendEvent("permission_guide", "guide_display_click_" + name + "_" + Build.VERSION.SDK_INT);
                    LockReporter.sendEvent("permission_guide", "guide_display_click1");
                }
                MMKV mmkv = MmkvStore.getMmkv();
                if (mmkv == null || !mmkv.a("ga_key_ab_guideab_display_click", false)) {
                    LockReporter.sendEvent("ab_guide", "ab_display_click");
                    MMKV store = MmkvStore.getMmkv();
                    if (store != null) {
                        store.m("ga_key_ab_guideab_display_click", true);
                    }
                }
            }
        } else if (item.resId == 2131821845) {
            // Same reset as the other polled items, keyed on the background poll.
            if (mainHandler.hasMessages(1003)) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            // Skipped once the 1003 poll has recorded a grant.
            if (!backgroundPermissionGranted) {
                Context ctx = context;
                // Tries two permission-editor activities in the security-center package, then
                // falls back to the standard application-details settings screen. An exception
                // from the last fallback is not caught.
                try {
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", ctx.getPackageName());
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", ctx.getPackageName());
                        ctx.startActivity(intent);
                    } catch (Exception e2) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                        ctx.startActivity(intent);
                    }
                }
                // Type 3 selects the background-settings guide, launched 200 ms later.
                launchGuide(context, 3, 0);
                // This poll first runs after 500 ms, shorter than the 1 s used for the other two
                // polled items.
                mainHandler.sendEmptyMessageDelayed(1003, 500L);
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
            }
            if (fromPage == 17) {
                if (trackingEnabled) {
                    PermissionGuide.getInstance();
                    String name = PermissionGuide.getBrandName();
                    LockReporter.sendEvent("permission_guide", "guide_backgroud_set_" + name + "_" + Build.VERSION.SDK_INT);
                    LockReporter.sendEvent("permission_guide", "guide_backgroud_set1");
                }
                MMKV mmkv = MmkvStore.getMmkv();
                if (mmkv == null || !mmkv.a("ga_key_ab_guideab_bd_click", false)) {
                    LockReporter.sendEvent("ab_guide", "ab_bd_click");
                    MMKV store = MmkvStore.getMmkv();
                    if (store != null) {
                        store.m("ga_key_ab_guideab_bd_click", true);
                    }
                }
            }
        } else if (item.resId == 2131821614) {
            // The brand name fetched here is discarded.
            PermissionGuide.getInstance();
            PermissionGuide.getBrandName();
            LockManager.sendSkipSettingsBroadcast(context);
            PermissionGuide permissionGuide = PermissionGuide.getInstance();
            Activity activity = (Activity) context;
            // Both PermissionGuide LiveData values are reset before its guide is shown for the
            // protect item.
            permissionGuide.guideShownLiveData.postValue(null);
            permissionGuide.permissionTypeLiveData.postValue(null);
            permissionGuide.showGuide(activity, permissionGuide.protectItem);
            // Recording the id is what makes the next checkAllGranted call test the protect
            // permission.
            pendingClickId = 2131821614;
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
            // Events depend on step and fromPage: step 2 from page 17, then step 3 from any page,
            // then step 2 from page 18. The first match wins.
            if (step == 2 && fromPage == 17) {
                if (trackingEnabled) {
                    PermissionGuide.getInstance();
                    String name = PermissionGuide.getBrandName();
                    LockReporter.sendEvent("activate_permission_guide", "guide_protect_set_" + name + "_" + Build.VERSION.SDK_INT);
                }
                MMKV mmkv = MmkvStore.getMmkv();
                if (mmkv == null || !mmkv.a("ga_key_ab_guideab_protect_click", false)) {
                    LockReporter.sendEvent("ab_guide", "ab_protect_click");
                    MMKV store = MmkvStore.getMmkv();
                    if (store != null) {
                        store.m("ga_key_ab_guideab_protect_click", true);
                    }
                }
            } else if (step == 3) {
                PermissionGuide.getInstance();
                String name = PermissionGuide.getBrandName();
                LockReporter.sendEvent("activate_permission_kill", "re_protect_set_" + name + "_" + Build.VERSION.SDK_INT);
            } else if (step == 2 && fromPage == 18) {
                LockReporter.sendEvent("fix_lockfail_set", "set_protect_click");
            }
        } else if (item.resId == 2131820704) {
            // Same sequence as the protect item, using the auto-start item and its own event
            // names.
            LockManager.sendSkipSettingsBroadcast(context);
            PermissionGuide permissionGuide = PermissionGuide.getInstance();
            Activity activity = (Activity) context;
            permissionGuide.guideShownLiveData.postValue(null);
            permissionGuide.permissionTypeLiveData.postValue(null);
            permissionGuide.showGuide(activity, permissionGuide.autoStartItem);
            // Marks the auto item for the next checkAllGranted call.
            pendingClickId = 2131820704;
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
            if (step == 2 && fromPage == 17) {
                if (trackingEnabled) {
                    PermissionGuide.getInstance();
                    String name = PermissionGuide.getBrandName();
                    LockReporter.sendEvent("activate_permission_guide", "guide_auto_set_" + name + "_" + Build.VERSION.SDK_INT);
                }
                MMKV mmkv = MmkvStore.getMmkv();
                if (mmkv == null || !mmkv.a("ga_key_ab_guideab_auto_click", false)) {
                    LockReporter.sendEvent("ab_guide", "ab_auto_click");
                    MMKV store = MmkvStore.getMmkv();
                    if (store != null) {
                        store.m("ga_key_ab_guideab_auto_click", true);
                    }
                }
            } else if (step == 3) {
                PermissionGuide.getInstance();
                String name = PermissionGuide.getBrandName();
                LockReporter.sendEvent("activate_permission_kill", "re_auto_set_" + name + "_" + Build.VERSION.SDK_INT);
            } else if (step == 2 && fromPage == 18) {
                LockReporter.sendEvent("fix_lockfail_set", "set_auto_click");
            }
        }
    }

    /**
     * Mode-1 progress: each removed row adds an equal share, and one share is pre-filled. It
     * returns early before setupViews has created the binding and adapter.
     */
    public final void updateProgress() {
        if (binding == null || adapter == null) {
            return;
        }
        // Rows still shown in the adapter, which shrinks as mode-1 grants remove rows.
        int itemCount = adapter.getBaseList().size();
        int totalCount = permissionItems.size();
        // Example with 3 items: 100/4 = 25 per share. Three rows left gives 25, two gives 50, one
        // gives 75, none gives 100.
        binding.arcView.setProgress((100.0f / (totalCount + 1)) * ((float) ((totalCount + 1) - itemCount)));
        // Empty step texts leave the title and message as they are.
        if (stepTexts.isEmpty()) {
            return;
        }
        // Full list shows text 2, one row left hides the title and shows text 0, and any other
        // count shows text 1.
        if (itemCount == totalCount) {
            binding.messageText.setText((CharSequence) stepTexts.get(2));
        } else if (itemCount == 1) {
            binding.titleText.setVisibility(View.GONE);
            binding.messageText.setText((CharSequence) stepTexts.get(0));
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.messageText.setText((CharSequence) stepTexts.get(1));
        }
    }

    /**
     * Mode-2 advance: finds the first row whose granted flag is false, calls setItemState on it,
     * and updates the step icons and message for its index.
     */
    public final void advanceStep() {
        if (binding == null || adapter == null) {
            return;
        }
        ArrayList baseList = adapter.getBaseList();
        int currentIndex = -1;
        // Only the first ungranted row is taken.
        for (int i = 0; i < baseList.size(); i++) {
            if (!((PermissionItem) baseList.get(i)).granted) {
                currentIndex = i;
                break;
            }
        }
        // When every row is granted there is nothing to advance to, so icons and text stay as they
        // are.
        if (currentIndex < 0) {
            return;
        }
        // Runs before the size checks, so even a single-item list gets its row updated.
        adapter.setItemState(currentIndex, true, false);
        int totalCount = permissionItems.size();
        // Icons change only for index 1 or 2 of a three-or-more list, or index 1 of a two-item
        // list. A single-item list returns here without changing the message.
        if (totalCount > 2) {
            if (currentIndex == 1) {
                binding.firstIcon.setImageResource(2131362792);
                binding.secondIcon.setImageResource(2131362793);
                binding.thirdIcon.setImageResource(2131362796);
            } else if (currentIndex == 2) {
                binding.firstIcon.setImageResource(2131362792);
                binding.secondIcon.setImageResource(2131362792);
                binding.thirdIcon.setImageResource(2131362794);
            }
        } else if (totalCount > 1) {
            if (currentIndex == 1) {
                binding.firstIcon.setImageResource(2131362792);
                binding.secondIcon.setImageResource(2131362794);
            }
        } else {
            return;
        }
        // As in updateProgress, empty step texts leave the message alone.
        if (stepTexts.isEmpty()) {
            return;
        }
        int nextIndex = currentIndex + 1;
        // Example with 3 items: index 0 shows text 2, index 2 (the last) shows text 0, and index 1
        // shows text 1. The last two cases also hide the title.
        if (currentIndex == 0) {
            binding.messageText.setText((CharSequence) stepTexts.get(2));
        } else if (nextIndex == totalCount) {
            binding.titleText.setVisibility(View.GONE);
            binding.messageText.setText((CharSequence) stepTexts.get(0));
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.messageText.setText((CharSequence) stepTexts.get(1));
        }
    }

    /**
     * The item argument must be a PermissionItem, or the cast throws.
     */
    @Override
    public final void onItemClick(View view, Object item, int position) {
        handleItemClick((PermissionItem) item);
    }

    /**
     * Runs the grant-polling loops on the main looper. Each case checks one permission,
     * reschedules itself every 200 ms until the grant is seen, then updates the dialog for its
     * mode.
     */
    public static final class DialogMessageHandler extends Handler {
        /**
         * Set right after construction in setupViews. Until then every message is dropped.
         */
        public WeakReference<ApplyPermissionDialog> dialogRef;

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the dialog has been collected, the message is dropped and that polling loop ends.
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            ApplyPermissionDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            // A confirmed grant updates the adapter for the mode, restarts the owner activity and
            // logs analytics. A failed check queues the same code again, so polling continues
            // until success or dismiss.
            switch (msg.what) {
                // Removing queued copies first keeps this loop to a single pending message.
                case 1000: {
                    removeMessages(1000);
                    PermissionGuide.getInstance();
                    Context ctx = dialog.getContext();
                    // Reads the dialog's mode at handling time, not the mode in force when the
                    // poll started.
                    if (PermissionGuide.hasUsageStatsPermission(ctx)) {
                        if (dialog.permissionMode == 1) {
                            dialog.adapter.removeItemById(2131822104);
                            dialog.updateProgress();
                        } else if (dialog.permissionMode == 2) {
                            dialog.adapter.updateItemById(2131822104, false, true);
                            dialog.advanceStep();
                        } else {
                            dialog.adapter.updateItemById(2131822104, false, true);
                        }
                        // The owner activity is relaunched after the adapter update, whichever
                        // mode was used.
                        dialog.restartOwner();
                        if (dialog.fromPage == 17) {
                            if (dialog.trackingEnabled) {
                                PermissionGuide.getInstance();
                                String name = PermissionGuide.getBrandName();
                                LockReporter.sendEvent("permission_guide", "guide_usage_click_on_" + name + "_" + Build.VERSION.SDK_INT);
                                LockReporter.sendEvent("permission_guide", "guide_usage_click_on1");
                            }
                            LockReporter.sendEvent("ab_guide", "ab_usage_on");
                        }
                        break;
                    }
                    // Not yet granted: check again in 200 ms.
                    sendEmptyMessageDelayed(1000, 200L);
                    break;
                }
                // Only clears queued copies of this code; no state changes.
                case 1001:
                    removeMessages(1001);
                    break;
                case 1002: {
                    removeMessages(1002);
                    PermissionGuide.getInstance();
                    Context ctx = dialog.getContext();
                    // overlayAllowed lets the loop finish even while the system check still fails.
                    if (!Settings.canDrawOverlays(ctx) && !dialog.overlayAllowed) {
                        sendEmptyMessageDelayed(1002, 200L);
                        break;
                    }
                    if (dialog.permissionMode == 1) {
                        dialog.adapter.removeItemById(2131820893);
                        dialog.updateProgress();
                    } else if (dialog.permissionMode == 2) {
                        dialog.adapter.updateItemById(2131820893, false, true);
                        dialog.advanceStep();
                    } else {
                        dialog.adapter.updateItemById(2131820893, false, true);
                    }
                    // Op-change watching stops once the grant is accepted, pairing with its start
                    // in handleItemClick.
                    if (dialog.stateListener != null) {
                        dialog.stateListener.stopWatchingOpChanges();
                    }
                    dialog.restartOwner();
                    if (dialog.fromPage == 17) {
                        if (dialog.trackingEnabled) {
                            PermissionGuide.getInstance();
                            String name = PermissionGuide.getBrandName();
                            LockReporter.sendEvent("permission_guide", "guide_display_click_on_" + name + "_" + Build.VERSION.SDK_INT);
                            LockReporter.sendEvent("permission_guide", "guide_display_click_on1");
                        }
                        LockReporter.sendEvent("ab_guide", "ab_display_on");
                    }
                    // Records the overlay grant in the store, when there is one.
                    MMKV mmkv = MmkvStore.getMmkv();
                    if (mmkv != null) {
                        mmkv.m("can_acquire_display_permission", true);
                    }
                    break;
                }
                // Checks the app-op through a reflective call and records the result in
                // backgroundPermissionGranted before deciding.
                case 1003: {
                    removeMessages(1003);
                    Context ctx = dialog.getContext();
                    AppOpsManager appOpsManager = (AppOpsManager) ctx.getApplicationContext().getSystemService("appops");
                    boolean granted;
                    try {
                        // op 10021 is queried through the hidden checkOpNoThrow(int, int, String)
                        java.lang.reflect.Method checkOpMethod = appOpsManager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                        // The call is made with this process's uid and package name.
                        int opCode = ((Integer) checkOpMethod.invoke(appOpsManager, 10021, Integer.valueOf(Process.myUid()), ctx.getPackageName())).intValue();
                        // Only 0, the allowed mode, counts as granted.
                        granted = opCode == 0;
                    } catch (Exception e) {
                        // Any reflection or invocation failure counts as not granted, so polling
                        // continues.
                        granted = false;
                    }
                    dialog.backgroundPermissionGranted = granted;
                    if (dialog.backgroundPermissionGranted) {
                        if (dialog.permissionMode == 1) {
                            dialog.adapter.removeItemById(2131821845);
                            dialog.updateProgress();
                        } else if (dialog.permissionMode == 2) {
                            dialog.adapter.updateItemById(2131821845, false, true);
                            dialog.advanceStep();
                        } else {
                            dialog.adapter.updateItemById(2131821845, false, true);
                        }
                        dialog.restartOwner();
                        if (dialog.fromPage == 17) {
                            if (dialog.trackingEnabled) {
                                PermissionGuide.getInstance();
                                String name = PermissionGuide.getBrandName();
                                LockReporter.sendEvent("permission_guide", "guide_backgroud_set_on_" + name + "_" + Build.VERSION.SDK_INT);
                                LockReporter.sendEvent("permission_guide", "guide_backgroud_set_on1");
                            }
                            LockReporter.sendEvent("ab_guide", "ab_bd_on");
                        }
                        break;
                    }
                    // Not granted: queue another check in 200 ms.
                    sendMessageDelayed(obtainMessage(1003), 200L);
                    break;
                }
                default:
                    break;
            }
        }

        public DialogMessageHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * A one-shot runnable that launches a guide activity with the type and flag extras set by
     * launchGuide.
     */
    public static final class GuideActivityStarter implements Runnable {
        public int guideType;
        public int guideFlag;
        public Context context;
        public Class<?> targetActivity;

        /**
         * guideType and guideFlag are left at 0 until launchGuide assigns them.
         */
        public GuideActivityStarter(Context context, Class<?> cls) {
            this.context = context;
            targetActivity = cls;
        }

        @Override
        public final void run() {
            Intent nextIntent = new Intent(context, targetActivity);
            nextIntent.addFlags(268435456);
            nextIntent.putExtra("paramsGuideType", guideType);
            // A flag of 0 or less is not sent, so flag-0 launches carry only the guide type.
            if (guideFlag > 0) {
                nextIntent.putExtra("paramsGuideFlag", guideFlag);
            }
            context.startActivity(nextIntent);
            // Drops the context and class references after the launch so the queued runnable no
            // longer holds them.
            context = null;
            targetActivity = null;
        }
    }
}
