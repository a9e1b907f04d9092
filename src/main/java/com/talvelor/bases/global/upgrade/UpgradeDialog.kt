/*
 * Bottom-sheet dialog that advertises an update and counts how often it has been shown and closed.
 * Closing it with the close icon or the back key goes through closeAndCount, which sets the skip
 * flag, bumps the "version:count" value that HomeUpdateCheckListener compares against its limit,
 * reports, dismisses and runs dismissCallback. The download icon starts a fresh update check. Its
 * UpdateClickListener also bumps the count, dismisses the dialog and passes the fresh info to
 * onUpdateCallback.
 */
package com.talvelor.bases.global.upgrade

import android.view.KeyEvent
import android.view.View
import app.analytics2.LockReporter
import drawable.DrawableLoader
import app.locale.LocaleHelper
import app.update.UpdateCheckCallback
import app.update.UpgradeManager
import app.util.ProtoFactory
import app.util2.TextStyles
import app.util4.ResourceUtil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.talvelor.applock.home.HomeActivity
import com.talvelor.bases.R
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.bases.databinding.BaseDialogUpgradeBinding
import listeners.DebounceClickListener

class UpgradeDialog(
    context: HomeActivity,
    val versionCode: Int,
    val onUpdateCallback: (AppUpdateInfo) -> Unit
) :
    BaseBottomSheetDialog<BaseDialogUpgradeBinding>(context) {

    /**
     * Invoked only from closeAndCount, after dismiss; the download path never calls it.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun afterSetup() {
        binding.upgradeIvClose.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                closeAndCount()
            }
        })
        binding.upgradeIvDownload.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                UpgradeManager.checkUpdate(UpdateClickListener(this@UpgradeDialog))
            }
        })
    }

    override fun setupViews() {
        val binding = binding
        setCanceledOnTouchOutside(false)
        // Joins the digits of versionCode with dots, so 123 becomes "V 1.2.3". The substring then
        // drops the trailing dot.
        val builder = StringBuilder()
        val s = versionCode.toString()
        for (index in s.indices) {
            builder.append(s[index])
            builder.append(".")
        }
        binding.upgradeTvNewVersion.text = "V " + builder.substring(0, builder.length - 1)
        // Yields a random figure from 120000 to 130000, so it always has six digits and the branch
        // below always runs. A comma goes after the third digit, so 125431 becomes "125,431".
        val downloadCount = ((Math.random() * 10001).toInt() + 120000).toString()
        val upgradeText: String
        if (downloadCount.length > 5) {
            val downCount = downloadCount.substring(0, 3) +
                    "," +
                    downloadCount.substring(3)
            upgradeText = ResourceUtil.getFormattedString(R.string.update_download_count, downCount)
            binding.upgradeTvTitle.text =
                TextStyles.styleBoldTags(
                    mContext, upgradeText, R.drawable.base_shape_round_solid_000000,
                    (ResourceUtil.getDimensionPx(R.dimen.dp_12) * 18 / 10 + 0.5f).toInt()
                )
        }
        // Only debug builds can switch to the alternate message, through the stored
        // debug_update_dialog_text flag. That flag defaults to true, which selects the plain
        // message.
        val content = if (DrawableLoader.isDebug()) {
            val autoUpdate = ProtoFactory.store?.decodeBool("debug_update_dialog_text", true) ?: true
            if (autoUpdate) {
                ResourceUtil.getStringRes(R.string.update_have_new_version_message)!!
            } else {
                ResourceUtil.getFormattedString(R.string.update_have_new_version_message_auto, " \uD83D\uDC47")!!
            }
        } else {
            ResourceUtil.getStringRes(R.string.update_have_new_version_message)!!
        }
        binding.upgradeTvContent.text =
            TextStyles.styleBoldTags(
                mContext, content, R.drawable.base_shape_round_5_solid_ffffff,
                (ResourceUtil.getDimensionPx(R.dimen.dp_12) * 16 / 10 + 0.5f).toInt()
            )
        // Mirrors the artwork and the download icon for right-to-left locales.
        if (LocaleHelper.isRtl()) {
            binding.upgradeIvImg.rotationY = 180F
            binding.upgradeIvDownload.rotationY = 180F
        }
        LockReporter.sendEvent("update", "update_show")
    }

    fun closeAndCount() {
        // Written before the count is parsed, so the skip flag is set even when parsing fails.
        ProtoFactory.store?.encode("upgrade_skip_home_update", true)
        try {
            // 展示次数按 "版本:次数" 的格式保存
            val versionAndCount = ProtoFactory.getStringOrDefault("upgrade_dialog_show_count", "1.4.3.0:0")!!
            var counts = versionAndCount.split(":").toTypedArray()
            ProtoFactory.putString(
                "upgrade_dialog_show_count",
                "1.4.3.0:" + (counts[1].toInt() +  1)
            )
        } catch (e : Exception) {
            e.printStackTrace()
        }
        LockReporter.sendEvent("update", "update_close")
        dismiss()
        dismissCallback?.invoke()
    }

    /**
     * 处理键盘事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean { // 是否触发按键为back键
        // Only the first back event is consumed. Auto-repeated events, with repeatCount above 0,
        // fall through to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            closeAndCount()
            true // 表示已经处理完成
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Handles the update check started by the download icon. It holds the dialog so it can dismiss
     * it and reach onUpdateCallback.
     */
    class UpdateClickListener(private val dialog: UpgradeDialog) :
        UpdateCheckCallback {
        override fun onUpdateInfo(info: AppUpdateInfo?) {
            try {
                val versionAndCount = ProtoFactory.getStringOrDefault("upgrade_dialog_show_count", "1.4.3.0:0")!!
                var counts = versionAndCount.split(":").toTypedArray()
                ProtoFactory.putString(
                    "upgrade_dialog_show_count",
                    "1.4.3.0:" + (counts[1].toInt() +  1)
                )
            } catch (e : Exception) {
                e.printStackTrace()
            }
            dialog.dismiss()
            // Records 1 under upgrade_from_way. UpgradeResultListener writes 2, and the
            // install-state listener resets it to 0.
            ProtoFactory.putInt(1, "upgrade_from_way")
            // A null result still dismisses the dialog and counts a show, but it skips
            // onUpdateCallback.
            info?.let {
                dialog.onUpdateCallback(info)
            }
            LockReporter.sendEvent("update", "update_update")
        }
    }
}
