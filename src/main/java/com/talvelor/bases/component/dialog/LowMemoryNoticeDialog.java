/*
 * Bottom sheet that shows total and free memory, each amount colored through HTML font tags, with
 * a button that tries to open the internal storage settings screen and then dismisses. exitOnClose
 * selects the mode. The AppContext constructor leaves it false, which makes the sheet
 * non-cancellable and, after the button, finishes the host if it is an unfinished Activity. The
 * Context constructor sets it true, which keeps the sheet cancellable and leaves the host running.
 */
package com.talvelor.bases.component.dialog;

import app.ui.AppContext;

import app.util4.ResourceUtil;

import app.util6.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvelor.bases.databinding.BaseDialogLowMemoryBinding;

import strings.ObjectStringFormatter;

public class LowMemoryNoticeDialog extends BaseBottomSheetDialog<BaseDialogLowMemoryBinding> {
    /**
     * True only from the Context constructor; when true, the sheet stays cancellable and the
     * button does not finish the host.
     */
    public boolean exitOnClose = false;
    public final String totalText;
    public final String freeText;

    @Override
    public final void setupViews() {
        if (!this.exitOnClose) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        // The font tag wraps only the amount, then fromHtml turns the filled-in resource string
        // into styled text, so only the number is colored.
        this.binding.btnCleanLeft.setText(StringUtils.fromHtml(ResourceUtil.getFormattedString(
                2131821654,
                ObjectStringFormatter.append(new StringBuilder("<font color='#EE403E'>"),
                        this.totalText, "</font>"))));
        this.binding.btnCleanRight.setText(StringUtils.fromHtml(ResourceUtil.getFormattedString(
                2131821643,
                ObjectStringFormatter.append(new StringBuilder("<font color='#2E53F4'>"),
                        this.freeText, "</font>"))));
    }

    @Override
    public final void afterSetup() {
        this.binding.btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // A failed launch, such as when no activity handles the action, is caught and
                    // printed, so the dismiss and finish steps below still run.
                    context.startActivity(new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The isShowing check keeps an already closed sheet from being dismissed again.
                if (isShowing()) {
                    dismiss();
                }
                // isFinishing prevents a second finish on an Activity that is already closing.
                if (!exitOnClose && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public LowMemoryNoticeDialog(AppContext activity, int totalText, int freeText) {
        super(activity);
        // Both amounts are formatted once here with an "M" suffix and reused by setupViews.
        this.totalText = StringUtils.concat(totalText, "M");
        this.freeText = StringUtils.concat(freeText, "M");
    }

    public LowMemoryNoticeDialog(Context context, int totalText, int freeText) {
        super(context);
        this.totalText = StringUtils.concat(totalText, "M");
        this.freeText = StringUtils.concat(freeText, "M");
        this.exitOnClose = true;
    }
}
