/*
 * Implements CleanProvider's debug hooks. It opens DebugCleanActivity with a preview type, shows
 * two AppCommonDialog variants and an ApplyFileDialog, and seeds JunkCacheData with a fake junk
 * size. Both AppCommonDialog methods accept only an Activity and throw IllegalArgumentException
 * for any other context.
 */
package com.talvelor.clean.global

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.router.provider.CleanProvider
import com.talvelor.clean.R
import mireria.JunkCacheData
import java.util.Random

class CleanProviderImp : CleanProvider {

    override fun debugOpenUi(context: Context, type: Int) {
        val intent = Intent(context, DebugCleanActivity::class.java)
        // DebugCleanActivity reads this key and falls back to 6 when it is absent.
        intent.putExtra("params_type", type)
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so application or service contexts get the flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun debugOpenTempDialog(context: Context) {
        if (context is Activity) {
            val config = AppCommonDialog.DialogConfig().apply {
                activity = context
                hideSecondaryButton = false
                lightTheme = true
                title = ResourceUtil.getStringRes(R.string.battery_result_title_96)
                message = ResourceUtil.getStringRes(R.string.debug_common_dialog_description)
                useOutlinedStyle = false
                showCloseIcon = true

                // This later assignment overrides the false set above, so the dialog shows without
                // a secondary button.
                hideSecondaryButton = true
                negativeText = ResourceUtil.getStringRes(R.string.got_it_goexp)

                imageResId = R.drawable.scanning_shield

                useDefaultImageSize = true
                imageWidth = -1
                imageHeight = -1

                dismissOnClick = true
            }
            // Throws only when the string resource resolves to empty, and the dialog is then never
            // shown.
            if (TextUtils.isEmpty(config.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        } else {
            throw IllegalArgumentException("Context must be Activity!")
        }
    }

    override fun debugOpenBackDialog(context: Context) {
        if (context is Activity) {
            val config = AppCommonDialog.DialogConfig().apply {
                activity = context
                hideSecondaryButton = false
                lightTheme = true
                title = ResourceUtil.getStringRes(R.string.blocked_78)
                message = ResourceUtil.getStringRes(R.string.default_browser_description)
                // Unlike the temp dialog, this one sets both button labels and leaves
                // hideSecondaryButton false.
                negativeText = ResourceUtil.getStringRes(R.string.cancel_67)
                positiveText = ResourceUtil.getStringRes(R.string.confirm_45)
                useOutlinedStyle = false

                imageResId = -1

                useDefaultImageSize = false
                imageWidth = -1
                imageHeight = -1

                dismissOnClick = true
            }
            if (TextUtils.isEmpty(config.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        } else {
            throw IllegalArgumentException("Context must be Activity!")
        }
    }

    override fun debugOpenPermissionDialog(context: Context) {
        ApplyFileDialog(context, 1).show()
    }

    override fun debugCreateJunkFile(min: Int, max: Int) {
        // Random size in MB within [min, max], 1024 MB when the range is empty
        val sizeInMb =
            if (min >= max) {
                1024
            } else {
                // nextInt(max - min + 1) makes both ends inclusive. For example, min 100 and max
                // 200 gives nextInt(101), so the result is 100 to 200 MB.
                min + Random().nextInt(max - min + 1)
            }
        // Converting to Long first keeps the product from overflowing Int; 4096 MB is 4294967296
        // bytes, which is above Int's limit.
        val size = sizeInMb.toLong() * 1024 * 1024

        // The same byte count goes into both the fake size and the last scan size.
        JunkCacheData.fakeJunkFileSize = size
        JunkCacheData.lastScanSize = size

        val time = System.currentTimeMillis()
        JunkCacheData.lastCreateFakeJunkTime = time

        JunkCacheData.lastScanTime = 0L

        // Skipped entirely when store is null.
        ProtoFactory.store?.m("junk_remover_had_fake", true)
    }
}
