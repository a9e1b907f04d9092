/*
 * Bottom sheet shown after camera permission has been refused, pointing the user to the app's
 * system settings. setupViews fills the title, subtitle and message from string resources, with
 * bold tags styled by TextStyles. afterSetup wires two debounced clicks: the settings button opens
 * the app settings and logs an event, and the close icon dismisses the sheet.
 */
package com.talvelor.bases.component.dialog;

import app.util2.TextStyles;

import app.util4.ResourceUtil;

import android.content.Context;

import resutil.AppSettingsOpener;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics2.LockReporter;

import listeners.DebounceClickListener;

import com.talvelor.bases.databinding.BaseDialogCameraPermissionRefuseBinding;

/**
 * 相机权限被拒绝的弹窗，引导去设置
 */
public class CameraPermissionRefuseDialog extends BaseBottomSheetDialog<BaseDialogCameraPermissionRefuseBinding> {

    public CameraPermissionRefuseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void setupViews() {
        //title
        CharSequence title = TextStyles.styleBoldTagsWithOptions(context, ResourceUtil.getStringRes(2131821554),false, 2131165276);
        //subTitle
        CharSequence subTitle = TextStyles.styleBoldTagsWithOptions(context, ResourceUtil.getStringRes(2131820697),false, 2131165276);
        //message
        CharSequence msg = TextStyles.styleBoldTagsWithOptions(context, ResourceUtil.getStringRes(2131820698),false, 2131165276);

        // Each of the three texts is styled the same way, differing only in its string resource.
        binding.tvMsgTitle.setText(title);
        binding.tvMsgSubTop.setText(subTitle);
        binding.tvMsgTop.setText(msg);
    }

    @Override
    public final void afterSetup() {
        // Opening settings leaves the sheet on screen; only the close icon dismisses it.
        binding.btnGoSetting.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                AppSettingsOpener.openAppSettings(context);
                // The event is sent after the settings screen has been requested, on each
                // debounced click.
                LockReporter.sendEvent("inselfie_camera_ask", "inselfie_dialog_set");
            }
        });

        binding.ivCur.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                // Uses the base dismiss, which does nothing if the sheet is no longer showing.
                dismiss();
            }
        });
    }
}
