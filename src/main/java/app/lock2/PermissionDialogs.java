/*
 * Creates the permission dialogs and one confirm dialog. buildPermissionDialog tests each
 * permission item for the step and lists only those not granted. It shows the dialog only when any
 * remain and returns null otherwise. showPermissionDialog shows a fixed item list for the step
 * without testing grants. showConfirmDialog fills a common dialog config from fixed string
 * resources and shows it.
 */
package app.lock2;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import com.talvelor.bases.component.dialog.AppCommonDialog;

import java.util.ArrayList;

import app.MainApplication;
import callbacks.CamouflageResultHandler;
import items.PermissionItem;
import app.log.AppLogger;
import app.permission2.PermissionFlowController;
import app.permission3.OverlayPermission;
import app.permission3.PermissionGuide;
import app.permission3.PermissionPrefs;
import app.util4.ResourceUtil;

public final class PermissionDialogs {

    public static ApplyPermissionDialog buildPermissionDialog(Context dialogContext, PermissionFlowController flowController, int step, int fromPage, boolean trackingEnabled) {
        int permissionTitleId;
        int itemId;
        ApplyPermissionDialog dialog = new ApplyPermissionDialog(dialogContext);

        dialog.step = step;
        // && binds first, so this reads (step != 3 && fromPage == 17) || fromPage == 19. Page 19
        // always sets mode 2; page 17 sets it only outside step 3.
        if (step != 3 && fromPage == 17 || fromPage == 19) {
            dialog.permissionMode = 2;
        }
        dialog.fromPage = fromPage;
        dialog.trackingEnabled = trackingEnabled;
        dialog.stateListener = flowController;

        boolean firstStep = 1 == step;
        // Step 1 uses permissionItemIds with permissionTitleIds, and any other step uses
        // protectItemIds with autoItemIds. Titles are read at the same index, so each title array
        // needs at least as many entries as its item array.
        int[] itemIds = firstStep ? dialog.permissionItemIds : dialog.protectItemIds;
        for (int index = 0; index < itemIds.length; index++) {
            Context context = dialog.context;
            itemId = itemIds[index];
            PermissionItem item = new PermissionItem();
            item.resId = itemId;
            item.text = ResourceUtil.getStringRes(item.resId);
            int resId = item.resId;
            // Each recognised id gets its own grant check; an id that matches none keeps the
            // granted value a new PermissionItem starts with.
            if (resId == 2131822104) {
                item.granted = PermissionGuide.getInstance().hasUsageStatsPermission(MainApplication.appContext);
            } else if (resId == 2131820893) {
                PermissionGuide.getInstance();
                item.granted = Settings.canDrawOverlays(MainApplication.appContext);
            } else if (resId == 2131821845) {
                item.granted = OverlayPermission.getInstance().checkXiaomiOverlay(context);
            } else if (resId == 2131820704) {
                // Outside step 2 from page 17 or 19, a device lacking an auto-start intent counts
                // as granted. Inside it, the stored applied flag decides when the intent exists,
                // and a missing intent counts as granted.
                if (dialog.step != 2 || ((fromPage = dialog.fromPage) != 17 && fromPage != 19)) {
                    item.granted = !PermissionGuide.getInstance().hasAutoStartIntent();
                } else if (PermissionGuide.getInstance().hasAutoStartIntent()) {
                    PermissionGuide.getInstance();
                    PermissionPrefs prefs = PermissionPrefs.getInstance();
                    boolean applied = false;
                    try {
                        applied = prefs.getPrefs(context).getBoolean("has_apply_auto_permission", false);
                    } catch (Throwable e) {
                        // unreadable preferences count as not applied
                    }
                    item.granted = applied;
                } else {
                    item.granted = true;
                }
            } else if (resId == 2131821614) {
                boolean hasProtectIntent = PermissionGuide.getInstance().hasProtectIntent();
                boolean hasAppliedProtectPermission = PermissionGuide.getInstance().hasAppliedProtectPermission(MainApplication.appContext);
                boolean isProtectRequired = PermissionGuide.getInstance().isProtectRequired();
                boolean isBatteryOptimizationIgnored = PermissionGuide.getInstance().isBatteryOptimizationIgnored(MainApplication.appContext);
                boolean isPackageStarted = AppLogger.initialized;
                // Outside step 2 from page 17 or 19, a device with a protect intent needs both
                // isProtectRequired and ignored battery optimization, and without the intent the
                // item counts as granted. Inside it, only the applied flag counts.
                if (dialog.step != 2 || ((fromPage = dialog.fromPage) != 17 && fromPage != 19)) {
                    if (hasProtectIntent) {
                        item.granted = isProtectRequired && isBatteryOptimizationIgnored;
                    } else {
                        item.granted = true;
                    }
                } else {
                    item.granted = hasAppliedProtectPermission;
                }
            }
            item.missing = !item.granted;
            if (!firstStep) {
                permissionTitleId = dialog.autoItemIds[index];
            } else {
                permissionTitleId = dialog.permissionTitleIds[index];
            }
            item.titleRes = permissionTitleId;
            dialog.meizuGuideShown = item.resId == 2131821845 && !item.granted;
            if (!item.granted) {
                dialog.permissionItems.add(item);
            }
        }

        // Step texts are added only when something is missing, just before the dialog is shown.
        if (!dialog.permissionItems.isEmpty()) {
            String nameText = ResourceUtil.getStringRes(2131821889) + " \ud83c\udf89";
            dialog.stepTexts.add(nameText);
            dialog.stepTexts.add(ResourceUtil.getStringRes(2131821115));
            dialog.stepTexts.add(ResourceUtil.getStringRes(2131821565));
        }

        // When everything is granted, no dialog is shown and null is returned, so callers must
        // check for null.
        if (dialog.permissionItems.size() <= 0) {
            return null;
        }
        dialog.show();
        return dialog;
    }

    public static void showPermissionDialog(Activity activity, int dialogStep, int permissionMode) {
        ApplyPermissionDialog dialog = new ApplyPermissionDialog(activity);

        dialog.step = dialogStep;
        ArrayList<PermissionItem> permissionItems = new ArrayList<>();

        // Step 1 lists three items and steps 2 and 3 list two; any other step leaves the list
        // empty, and nothing is shown.
        if (dialogStep == 1) {
            permissionItems.add(new PermissionItem(2131820893, 2131821319));
            permissionItems.add(new PermissionItem(2131822104, 2131821612));
            permissionItems.add(new PermissionItem(2131821845, 2131821252));
        } else if (dialogStep == 2 || dialogStep == 3) {
            permissionItems.add(new PermissionItem(2131821614, 2131821596));
            permissionItems.add(new PermissionItem(2131820704, 2131821611));
        }

        dialog.permissionMode = permissionMode;

        if (!permissionItems.isEmpty()) {
            // Replaces the dialog's own list; these items were never tested for grants.
            dialog.permissionItems = permissionItems;
            String nameText = ResourceUtil.getStringRes(2131821889) + " \ud83c\udf89";
            dialog.stepTexts.add(nameText);
            dialog.stepTexts.add(ResourceUtil.getStringRes(2131821115));
            dialog.stepTexts.add(ResourceUtil.getStringRes(2131821565));
            dialog.show();
            // Set after show: touching outside the dialog cancels it, and the back key is not
            // blocked.
            dialog.setCanceledOnTouchOutside(true);
            dialog.blockBackKey = false;
        }
    }

    public static AppCommonDialog showConfirmDialog(Activity activity, CamouflageResultHandler listener) {
        // The parameter is already typed Activity, so only null fails this check and throws.
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useDefaultImageSize = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.activity = activity;
        config.imageResId = 2131362130;
        config.lightTheme = false;
        config.useOutlinedStyle = true;
        config.title = ResourceUtil.getStringRes(2131820863);
        config.message = ResourceUtil.getStringRes(2131821505);
        config.negativeText = ResourceUtil.getStringRes(2131820855);
        config.positiveText = ResourceUtil.getStringRes(2131820585);
        config.listener = listener;
        // If the title resource gives null or empty text, this throws before any dialog is
        // created.
        if (TextUtils.isEmpty(config.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        AppCommonDialog dialog = new AppCommonDialog(config.activity, config);
        dialog.show();
        return dialog;
    }
}
