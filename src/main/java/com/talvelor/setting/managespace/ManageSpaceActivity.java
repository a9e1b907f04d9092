/*
 * Storage management screen with two actions, clearing the cache and wiping all app data. initData
 * starts a SizeLoadTask on a background thread, and initEvent observes the view model's sizeInfo
 * and sizeDetail pairs to label the two buttons, dimming either one when its size is zero. Wiping
 * data asks for confirmation in a dialog, then clears the cache, stops the lock service if it is
 * running, restores the default launcher icon, shows a notice and calls clearApplicationUserData
 * after a delay. The activity finishes itself whenever it stops.
 */
package com.talvelor.setting.managespace;

import app.util2.IconDisguise;

import kotlin.Pair;

import app.util6.ThreadUtils;
import app.util6.FileConstants;

import app.util4.ResourceUtil;

import router.provider.ServiceLocator;

import gallery.bean.CamouflageItem;

import app.compat.CompatToast;

import app.toast.ToastUtils;

import app.analytics2.LockReporter;

import callbacks.CamouflageResultHandler;

import listeners.DebounceClickListener;

import task.SizeLoadTask;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.bases.router.provider.LockProvider;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingActivityManageSpaceBinding;
import com.talvelor.setting.managespace.vm.ManageSpaceViewModel;

import java.io.File;
import java.util.List;

public class ManageSpaceActivity extends ViewModelActivity<SettingActivityManageSpaceBinding, ManageSpaceViewModel> {

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.titleBar.rootView.setTitle(R.string.setting_home_manage_storage);
        LockReporter.sendEvent("manage_show", "clear_show");
    }

    @Override
    public void initData() {
        super.initData();
        ThreadUtils.executeBackground(new SizeLoadTask(mViewModel, this));
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewModel.sizeInfo.observe(this, productX -> {
            // The first element of the pair is a byte count, compared as a Long, and the second is
            // the text inserted into the button label.
            Pair pair = (Pair) productX;
            // A size of zero or less disables and dims the cache row, leaving 60% opacity.
            if ((Long) pair.getFirst() <= 0) {
                mViewBinding.topLayout.setEnabled(false);
                mViewBinding.topLayout.setAlpha(0.6f);
            }
            mViewBinding.primaryButton.setText(ResourceUtil.getFormattedString(R.string.m_setting_clean_storage_value, pair.getSecond()));
        });
        mViewModel.sizeDetail.observe(this, productX -> {
            Pair pair = (Pair) productX;
            if ((Long) pair.getFirst() <= 0) {
                mViewBinding.bottomLayout.setAlpha(0.6f);
                mViewBinding.bottomLayout.setEnabled(false);
            }
            mViewBinding.secondaryButton.setText(ResourceUtil.getFormattedString(R.string.m_setting_remove_data_value, pair.getSecond()));
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewBinding.titleBar.rootView.setLeftBack(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                finish();
            }
        });

        mViewBinding.topLayout.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                handleClearCache();
                // The model check compares the result of getModel, so whitespace in Build.MODEL
                // does not affect the match. On that model, API 25 uses CompatToast, and other
                // versions try a plain short toast (duration 0) and fall back to ToastUtils if it
                // throws.
                if (TextUtils.equals("SM-F9160", getModel())) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        CompatToast.makeText(thisActivity(), getString(R.string.m_clean_notify)).show();
                    } else {
                        try {
                            Toast.makeText(thisActivity(), getString(R.string.m_clean_notify), 0).show();
                        } catch (Exception e) {
                            ToastUtils.showFallback(getString(R.string.m_clean_notify));
                        }
                    }
                } else ToastUtils.showRes(R.string.m_clean_notify);
                // Both the click event and the ok event are sent on every tap, since clearing the
                // cache has no confirmation step.
                LockReporter.sendEvent("manage_show", "clear_cache_click");
                LockReporter.sendEvent("manage_show", "clear_cache_ok");
            }
        });

        mViewBinding.bottomLayout.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                Activity activity = thisActivity();
                CamouflageResultHandler resultHandler = new CamouflageResultHandler() {
                    @Override
                    public void onResult(View view, int id, boolean isStamped) {
                        if (isStamped) {
                            LockReporter.sendEvent("manage_show", "clear_data_clear");
                            handleClearData();
                        }
                    }
                };
                // Throws if thisActivity() returns null or something that is not an Activity.
                if (!(activity instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                AppCommonDialog.DialogConfig builder = new AppCommonDialog.DialogConfig();
                // Two buttons, both closing the dialog; the picture is the upgrade icon.
                builder.hideSecondaryButton = false;
                builder.dismissOnClick = true;
                builder.activity = activity;
                builder.title = ResourceUtil.getStringRes(R.string.m_clean_data_first_confirm_title);
                builder.message = ResourceUtil.getStringRes(R.string.m_clean_data_confirm_summary);
                builder.imageResId = R.drawable.setting_ic_comm_upgrade;
                builder.positiveText = ResourceUtil.getStringRes(R.string.upgrade_delete);
                builder.negativeText = ResourceUtil.getStringRes(R.string.cancel);
                builder.listener = resultHandler;
                // The dialog refuses to open with an empty title, which would happen if the string
                // resource resolved to nothing.
                if (TextUtils.isEmpty(builder.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                new AppCommonDialog(builder.activity, builder).show();
                LockReporter.sendEvent("manage_show", "clear_data_click");
            }
        });
    }

    private void handleClearData() {
        // Clearing the cache first also resets the cache row, so both rows show zero before the
        // wipe.
        handleClearCache();

        mViewBinding.bottomLayout.setEnabled(false);
        mViewBinding.bottomLayout.setAlpha(0.6f);
        mViewBinding.secondaryButton.setText(ResourceUtil.getFormattedString(R.string.m_setting_remove_data_value, ManageSpaceViewModel.formatSize(0L)));

        LockProvider lockProviderUtil = ServiceLocator.getService(LockProvider.class);
        if (lockProviderUtil != null && lockProviderUtil.isServiceRunning(this)) {
            lockProviderUtil.stopService(this);
        }

        IconDisguise iconDisguise = IconDisguise.getInstance();
        String camouflageActivity = IconDisguise.getFakeIconLabel();
        // The icons are reset only when a disguise label is set. The Default item is enabled and
        // every other item is disabled, so the original launcher icon comes back.
        if (!TextUtils.isEmpty(camouflageActivity)) {
            List<CamouflageItem> camouflageItems = iconDisguise.getItems();
            for (CamouflageItem camouflageItem : camouflageItems) {
                if (camouflageItem.iconType == CamouflageItem.CamouflageIconType.Default) {
                    IconDisguise.setItemEnabled(this, camouflageItem, true);
                } else {
                    IconDisguise.setItemEnabled(this, camouflageItem, false);
                }
            }
        }

        getResources().getString(R.string.setting_home_manage_storage);
        if (TextUtils.equals("SM-F9160", getModel())) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                CompatToast.makeText(thisActivity(), getString(R.string.m_clean_data_success_notice, "3")).show();
            } else {
                try {
                    Toast.makeText(this, getString(R.string.m_clean_data_success_notice, "3"), 0).show();
                } catch (Exception e) {
                    ToastUtils.showFallback(getString(R.string.m_clean_data_success_notice, "3"));
                }
            }
        } else {
            ToastUtils.showText(getString(R.string.m_clean_data_success_notice, "3"));
        }
        // The 3000 ms delay gives the notice time to show, because clearApplicationUserData wipes
        // the app's data and ends its process.
        mViewBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                LockReporter.sendEvent("manage_show", "clear_data_clear_ok");
                ActivityManager systemService = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (systemService != null) {
                    systemService.clearApplicationUserData();
                }
            }
        }, 3000L);
    }

    private void handleClearCache() {
        // The cache directory is deleted only when it exists.
        File diskCacheDir = getCacheDir();
        if (diskCacheDir != null && diskCacheDir.exists()) {
            File deleteFile = null;
            String deletePath = diskCacheDir.getAbsolutePath();
            // Only a path with at least one non-whitespace character is used
            if (deletePath != null) {
                for (int i = 0; i < deletePath.length(); i++) {
                    if (!Character.isWhitespace(deletePath.charAt(i))) {
                        deleteFile = new File(deletePath);
                        break;
                    }
                }
            }
            // deleteFile is still null here when the path was empty or all whitespace.
            FileConstants.deleteFile(deleteFile);
        }
        // The row is dimmed and labelled with a zero size whatever the deletion result.
        mViewBinding.topLayout.setEnabled(false);
        mViewBinding.topLayout.setAlpha(0.6f);
        mViewBinding.primaryButton.setText(ResourceUtil.getFormattedString(R.string.m_setting_clean_storage_value, ManageSpaceViewModel.formatSize(0L)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground ends the screen, so returning to it starts fresh and reloads the
        // sizes.
        if (!isDestroyed() && !isFinishing()) {
            finish();
        }
    }

    /**
     * Returns Build.MODEL with all whitespace removed, or "" when it is null. For example, "
     * SM-F9160 " becomes "SM-F9160".
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }
}
