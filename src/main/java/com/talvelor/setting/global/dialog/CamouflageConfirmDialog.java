/*
 * Bottom sheet that asks the user to confirm switching to a chosen disguise icon, showing the icon
 * and a message that names it. The caller sets iconResId and titleRes before the sheet is set up,
 * because setupViews reads both directly. The confirm and cancel buttons get listeners that are
 * handed this dialog.
 */
package com.talvelor.setting.global.dialog;

import app.util4.ResourceUtil;

import app.setting.dialogs.CamouflageConfirmOkListener;
import app.setting.dialogs.CamouflageConfirmCancelListener;

import android.content.Context;

import androidx.annotation.NonNull;

import callbacks.CamouflageResultHandler;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingDialogCamouflageConfirmBinding;

public class CamouflageConfirmDialog extends BaseBottomSheetDialog<SettingDialogCamouflageConfirmBinding> {
    /**
     * Drawable resource shown in the sheet's icon image.
     */
    public int iconResId;
    /** The chosen disguise's name (its category title), read with iconResId. */
    public int titleRes;
    public CamouflageResultHandler resultHandler;

    public CamouflageConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        // The confirmation text names the chosen disguise.
        String message = ResourceUtil.getFormattedString(R.string.m_camouflage_icon_confirm, ResourceUtil.getStringRes(titleRes));
        binding.messageText.setText(message);
        binding.iconImage.setImageResource(iconResId);
        binding.confirmButton.setOnClickListener(new CamouflageConfirmOkListener(this));
        binding.cancelButton.setOnClickListener(new CamouflageConfirmCancelListener(this));
    }
}
