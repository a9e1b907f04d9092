/*
 * Bottom-sheet dialog bound to the loading-plane layout, with no behaviour beyond its base class.
 */
package com.talvelor.bases.component.dialog;

import android.content.Context;

import com.talvelor.bases.databinding.BaseDialogLoadingPlaneBinding;

public class LoadingPlaneDialog extends BaseBottomSheetDialog<BaseDialogLoadingPlaneBinding> {
    public LoadingPlaneDialog(Context context) {
        super(context);
    }
}
