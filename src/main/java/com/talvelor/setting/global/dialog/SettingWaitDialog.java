/*
 * Non-cancellable bottom sheet showing a wait message for the operation chosen by messageType.
 */
package com.talvelor.setting.global.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingDialogSendingBinding;

public class SettingWaitDialog extends BaseBottomSheetDialog<SettingDialogSendingBinding> {
    public final int messageType;

    public SettingWaitDialog(@NonNull final Context context, final int messageType) {
        super(context);
        this.messageType = messageType;
    }

    @Override
    public void setupViews() {
        setCanceledOnTouchOutside(false);
        // With outside touches and the back key both blocked, the sheet stays up until the code
        // dismisses it.
        blockBackKey = true;
        // 3001, 3002 and 3003 select the backup, restore and sync texts. Any other value leaves
        // the layout's default text.
        if (messageType == 3002) {
            binding.textView.setText(R.string.m_account_restore_title);
        } else if (messageType == 3001) {
            binding.textView.setText(R.string.m_account_backup_summary);
        } else if (messageType == 3003) {
            binding.textView.setText(R.string.m_account_sync_summary);
        }
    }
}
