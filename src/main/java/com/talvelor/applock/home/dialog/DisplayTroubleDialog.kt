/*
 * Bottom sheet with retry and cancel text buttons whose click objects receive this dialog. While
 * setting up its views, it sends an ab_guide analytics event guarded by a stored flag so the event
 * goes out once.
 */
package com.talvelor.applock.home.dialog

import app.analytics2.LockReporter
import android.app.Activity
import app.dialog.callbacks.DisplayTroubleCancelClick
import app.dialog.callbacks.DisplayTroubleConfirmClick
import com.talvelor.applock.databinding.LockDialogDisplayTroubleBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import app.util.ProtoFactory

/**
 * 显示问题弹窗
 */
class DisplayTroubleDialog(context: Activity, onRetry: () -> Any?) :
    BaseBottomSheetDialog<LockDialogDisplayTroubleBinding>(context) {
    val onRetry: () -> Any? = onRetry

    override fun setupViews() {
        // 1. 取消按钮
        binding.secondTextView.setOnClickListener(
            DisplayTroubleCancelClick(this)
        )

        // 2. Повторить
        binding.firstTextView.setOnClickListener(
            DisplayTroubleConfirmClick(this)
        )

        // 3. 显示问题弹窗展示埋点（只上报一次）
        val key = "ab_display_no_show"
        val sp = ProtoFactory.store
        // The flag key joins prefix and key with no separator, giving
        // ga_key_ab_guideab_display_no_show. With no store, the event is sent on every setup,
        // because the later m call is skipped by the safe call.
        if (sp == null || !sp.a(
                "ga_key_ab_guide${key}",
                false
            )
        ) {
            LockReporter.sendEvent("ab_guide", key)
            ProtoFactory.store?.m("ga_key_ab_guide${key}", true)
        }
    }
}
