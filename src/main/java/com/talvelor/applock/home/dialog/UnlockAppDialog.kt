/*
 * Shows an app's icon and title with two actions: cancel reports false, and confirm reports true
 * to resultListener and dismisses, sometimes after a full-screen ad. When ads are enabled but none
 * is ready, the dialog blocks its buttons and outside touches, plays a loading animation, starts a
 * load and arms a timeout on timerHandler. Ad callbacks, the timeout and onResume all funnel into
 * that handler. isResumed and unlockPending decide whether to finish now or after the dialog
 * returns to the foreground.
 */
package com.talvelor.applock.home.dialog

import ads3.ConditionalAdG
import ads4.UnlockAppFullAd
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BaseAdManager
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dialog.callbacks.UnlockAppDismissListener
import com.talvelor.applock.databinding.LockDialogUnlockAppBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import app.adconfig.AdConfig
import listeners.DebounceClickListener

/**
 * 启动应用弹窗
 */
class UnlockAppDialog(context: Context, title: String, icon: Drawable?, resultListener: UnlockResultListener) :
    BaseBottomSheetDialog<LockDialogUnlockAppBinding>(context),
    AdListener2 {
    val title: String = title
    val icon: Drawable? = icon
    val resultListener: UnlockResultListener = resultListener

    /**
     * Kept by onPause and onResume; both handler messages and onAdLoadSuccess check it, so those
     * paths act only in the foreground.
     */
    var isResumed = false

    /** 等待超时时对话框不在前台，恢复后再继续 */
    var unlockPending: Boolean = false

    /**
     * Set only in onAdShow; separate from AdManager.adShown, which the click and message 2 paths
     * consult.
     */
    @JvmField
    var adShown = false

    // 1: 广告等待超时; 2: 尝试展示全屏广告
    @JvmField
    val timerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Wait timeout posted from the confirm click. If it fires while paused, it only
                // sets unlockPending and leaves completion to message 2 after resume.
                1 -> {
                    AdConfig.getWaitUnlockAppTime()
                    if (isResumed) {
                        resultListener.onResult(true)
                        dismiss()
                    } else {
                        unlockPending = true
                    }
                }
                2 -> {
                    // Paused dialogs ignore message 2, since onResume posts a fresh one.
                    if (!isResumed) return
                    val activity = mContext
                    if (!AdManager.adShown &&
                        AdManager.hasReadyFullAd() && activity is Activity
                    ) {
                        if (AdManager.showFullAdIfReady(activity, 19)) {
                            // The ad is up, so the pending timeout is dropped; onAdShow then
                            // reports the unlock.
                            removeMessages(1)
                        } else {
                            resultListener.onResult(true)
                            dismiss()
                        }
                    } else {
                        // With no ad to show, finish only if the timeout already expired while
                        // paused; otherwise keep waiting for message 1.
                        if (!unlockPending) return
                        resultListener.onResult(true)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding.imageView.setImageDrawable(icon)
        binding.textView.text = title
    }

    override fun afterSetup() {
        setOnDismissListener(UnlockAppDismissListener(this))
        binding.shapeTextView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view:View) {
                // Clicks are ignored while blockBackKey is set, which happens once the dialog
                // starts waiting for an ad.
                if (!blockBackKey) {
                    resultListener.onResult(false)
                    dismiss()
                }
            }
        })
        binding.shapeLinearLayout.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view:View) {
                if (!blockBackKey) {
                    if (AdConfig.isAdAllEnabled() && AdConfig.isUnlockAppFullAdEnabled() && !AdManager.isInFullAdInterval()) {
                        val listener = resultListener
                        // An ad was already shown, so unlock without another one.
                        if (AdManager.adShown) {
                            listener.onResult(true)
                            dismiss()
                            return
                        }
                        val activity = mContext
                        if (AdManager.hasReadyFullAd() && activity is Activity) {
                            AdManager.externalAdListener = this@UnlockAppDialog
                            // A successful show returns and leaves the unlock to onAdShow; a
                            // failed show falls through to the unlock at the bottom.
                            if (AdManager.showFullAdIfReady(activity, 19)) {
                                return
                            }
                        } else {
                            if (mContext is Activity) {
                                // 显示加载动画，等待广告
                                blockBackKey = true
                                setCanceledOnTouchOutside(false)
                                binding.animationView.visibility = View.VISIBLE
                                binding.animationView.playAnimation()
                                AdManager.externalAdListener = this@UnlockAppDialog
                                val activity = mContext as Activity
                                if (!AdManager.isInFullAdInterval() && !AdManager.hasReadyFullAd() && !AdManager.hasShowableAd()) {
                                    // 加载全屏广告
                                    if (AdManager.openController == null) {
                                        val loaderActivity = AdManager.ensureActivity(activity)
                                        val loader = ConditionalAdG(UnlockAppFullAd(), loaderActivity)
                                        AdManager.openController = loader
                                        loader.adListener = AdManager.defaultAdListener
                                    }
                                    AdManager.openController?.loadAd()
                                }
                                val waitTime = AdConfig.getWaitUnlockAppTime()
                                // If no ad callback finishes first, message 1 fires after waitTime
                                // milliseconds and unlocks.
                                timerHandler.sendEmptyMessageDelayed(1, waitTime)
                                return
                            }
                        }
                    }
                    // Reached when ads are off, during the full-ad interval, when the context is
                    // not an Activity, or when a ready ad failed to show.
                    resultListener.onResult(true)
                    dismiss()
                }
            }
        })
    }

    override fun onPause(owner:LifecycleOwner) {
        super.onPause(owner)
        isResumed = false
    }

    override fun onResume(owner:LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        // Only in the waiting state: after half a second, message 2 retries the ad or completes a
        // timeout that expired while paused.
        if (blockBackKey) {
            timerHandler.sendEmptyMessageDelayed(2, 500)
        }
    }

    override fun onAdLoadSuccess(ad: BaseAdManager) {
        if (isResumed) {
            // Skips posting when a message 2 is already queued, such as the one from onResume.
            if (!timerHandler.hasMessages(2)) {
                timerHandler.sendEmptyMessage(2)
            }
        }
    }

    /**
     * A failed load ends the wait at once with an unlock, without waiting for the timeout.
     */
    override fun onAdLoadFail() {
        resultListener.onResult(true)
        dismiss()
    }

    override fun onAdShow(ad: BaseAdManager) {
        adShown = true
        resultListener.onResult(true)
        dismiss()
    }

    override fun onAdDisable() {}
    override fun onAdClick(ad: BaseAdManager) {}
    override fun onAdImpression(ad: BaseAdManager) {}
    override fun onAdClose(ad: BaseAdManager) {
        // Unregisters this dialog from AdManager.externalAdListener, which the confirm click set.
        AdManager.externalAdListener = null
    }

    /**
     * The cancel button sends false; every other completion path in this dialog sends true.
     */
    interface UnlockResultListener {
        /** @param unlocked true = continue opening the app, false = cancelled */
        fun onResult(unlocked: Boolean)
    }
}
