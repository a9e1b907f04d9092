/*
 * A confirmation bottom sheet for Face ID. The textView2 button sends one analytics event and the
 * textView1 button sends two, and both then dismiss the sheet.
 */
package com.talvelor.setting.global.dialog

import android.content.Context
import android.os.Build
import android.view.View
import app.analytics2.LockReporter
import app.permission3.PermissionGuide
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.databinding.SettingDialogFaceIdCloseBinding
import listeners.DebounceClickListener

class FaceIdCloseDialog(context: Context) : BaseBottomSheetDialog<SettingDialogFaceIdCloseBinding>(context) {

    override fun afterSetup() {
        binding.textView2.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                LockReporter.sendEvent("faceid", "work_faceid_yes")
                dismiss()
            }
        })
        binding.textView1.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                LockReporter.sendEvent("faceid", "work_faceid_no")
                // The second event name adds the manufacturer and the SDK level. For example,
                // manufacturer "m" on SDK 34 gives "work_faceid_no1_m_34".
                val mode: String = "${PermissionGuide.Companion.getInstance().getManufacturer()}_${Build.VERSION.SDK_INT}"
                LockReporter.sendEvent("faceid", "work_faceid_no1_$mode")
                dismiss()
            }
        })
    }
}
