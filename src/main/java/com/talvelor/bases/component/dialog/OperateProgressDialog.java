/*
 * Non-cancellable bottom sheet for a running operation. setupViews picks a subtitle string from
 * operationType, and updateProgress writes "progress/max" with the progress number highlighted in
 * a color resource. operationType is read only in setupViews, so changing it later does not alter
 * the subtitle.
 */
package com.talvelor.bases.component.dialog;

import app.background.SpannableUtils;

import app.util4.ResourceUtil;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.talvelor.bases.databinding.BaseDialogBottomOperateBinding;

public class OperateProgressDialog extends BaseBottomSheetDialog<BaseDialogBottomOperateBinding> {
    public int operationType;

    @Override
    public final void setupViews() {
        setCanceledOnTouchOutside(false);
        this.blockBackKey = true;
        // Codes 2001 through 2005 each map to one string; any other value leaves the layout's own
        // subtitle text.
        switch (this.operationType) {
            case 2001:
                this.binding.mTvSubtext.setText(2131820867);
                break;
            case 2002:
                this.binding.mTvSubtext.setText(2131821390);
                break;
            case 2003:
                this.binding.mTvSubtext.setText(2131821685);
                break;
            case 2004:
                this.binding.mTvSubtext.setText(2131821168);
                break;
            case 2005:
                this.binding.mTvSubtext.setText(2131822074);
                break;
        }
    }

    public final void updateProgress(int progress, int max) {
        // Progress updates that arrive while no binding exists are dropped instead of throwing.
        if (this.binding == null) {
            return;
        }
        // e.g. 3 and 10 produce "3/10", with "3" passed as the part to highlight.
        SpannableString formattedText = SpannableUtils.highlight(
                TextUtils.concat(String.valueOf(progress), "/", String.valueOf(max)),
                String.valueOf(progress), ResourceUtil.getColorRes(2131165299));
        this.binding.mTvSize.setText(formattedText);
    }

    public OperateProgressDialog(Context context) {
        super(context);
    }
}
