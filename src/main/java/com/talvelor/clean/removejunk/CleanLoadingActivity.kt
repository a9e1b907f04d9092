/*
 * Shows a progress screen while the selected junk groups are cleaned, and asks for confirmation
 * before the user leaves it. Creation reads the launch extras, sets the texts and starts the
 * animation. Data setup either starts the cleaning job or closes the screen. runProgress waits for
 * a signal on signalChannel and then animates progress to 100 over a time derived from
 * delayMillis. onStop sets the lock-check skip flag and onDestroy resets it.
 */
package com.talvelor.clean.removejunk

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenResumed
import app.ActivityStackManager
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.itemsupplier.CleanLoadingCoroutine
import app.dispatch.WeakViewRunnable
import app.device.animateInt
import app.listeners.ActivityStateHandler
import app.listeners.calculationScanSizeCoroutine
import app.listeners.CleanLoadingInitCoroutine
import app.listeners.ClickAction
import listeners.DebounceClickListener
import app.listeners.KindedListenerDispatcher
import app.listeners.KindedSupplier
import app.listeners.LoadingCancelListener
import app.util4.ResourceUtil
import app.util6.PermissionUtils
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.clean.databinding.CleanActivityCleanLoadingBinding
import com.talvelor.clean.removejunk.vm.CleanLoadingViewModel
import mireria.JunkSelection
import app.listing.SelectionList
import ads2.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanLoadingActivity : ViewModelActivity<CleanActivityCleanLoadingBinding, CleanLoadingViewModel>() {
    var commonDialog: AppCommonDialog? = null
    val lazyValue by lazy(KindedSupplier(0))
    /**
     * Unlimited capacity means trySend never fails for lack of room while the channel is open, so
     * the value runProgress puts back is always buffered.
     */
    val signalChannel = Channel<Any?>(Channel.UNLIMITED)

    // Activity.setProgress(int) already stands under the setter's default name.
    @set:JvmName("setLoadingProgress") var progress: Int = 0
    /**
     * Sets the pace of runProgress: it waits a sixth of this and animates over a third, so 3000 ms
     * gives a 500 ms wait and a 1000 ms animation.
     */
    var delayMillis: Long = 3000L
    var fromThird: Boolean = true
    override fun initCreate(savedInstanceState: Bundle?) {
        // Falls back to true when there is no intent or no extra, and then needLockBySelf returns
        // false.
        fromThird = intent?.getBooleanExtra("from_third", true) ?: true
        // The time comes from config only when no full-screen ad is ready, and it is floored at
        // 3000 ms, so 2000 becomes 3000 while 5000 stays 5000.
        if (!AdManager.hasReadyFullAd()) {
            delayMillis = AdConfig.getCleanProgressMinTime(this).also { delayMillis = it }
            delayMillis = maxOf(delayMillis, 3000L)
        }
        temporaryCleanedSize = intent?.getLongExtra("extra_temporary_cleaned_size", 0L) ?: 0L
        cleanSize = intent?.getLongExtra("extra_clean_size", 0L) ?: 0L
        mViewBinding.quaternaryText.text = ResourceUtil.getStringRes(2131821657)
        mViewBinding.primaryText.text = ResourceUtil.getStringRes(2131820867)
        mViewBinding.animationView.playAnimation()
        lifecycleScope.launch(block = CleanLoadingInitCoroutine(this@CleanLoadingActivity))
        mViewBinding.tertiaryText.text =
            ResourceUtil.getStringRes(2131822141) + "\uD83D\uDE0A"
    }

    var temporaryCleanedSize = 0L
    var cleanSize: Long = 0L

    override fun initData() {
        if (PermissionUtils.hasStoragePermission()) {
            // Keeps only the SelectionList groups and copies them into a new list for the cleaning
            // job.
            val group = ArrayList(JunkSelection.groups.filterIsInstance<SelectionList>())
            //清理数据
            val viewModel = mViewModel
            try {
                // Runs in the view model's scope, which ends when the view model is cleared rather
                // than with this activity instance.
                viewModel.viewModelScope.launch { CleanLoadingCoroutine(group, viewModel).invokeSuspend() }
            } catch (e: Throwable) {
                // failures to start the cleaning job are ignored
            }
        } else {
            finish()
        }

    }

    override fun initEvent() {
        //观察清理进度
        mViewModel.loadingState.observe(this, ClickAction(this, 0)::invoke)
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageView.setOnClickListener(object :DebounceClickListener(){
            override fun mFilterClick(view: View) {
                onBackPressed()
            }
        })
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }


    override fun onBackPressed() {
        LockReporter.sendEvent("deep_clean", "deep_exit_show_" + "clean")
        val dialogParams =
            AppCommonDialog.DialogConfig().apply {
                imageResId = -1
                activity = this@CleanLoadingActivity
                title = ResourceUtil.getStringRes(2131821625)
                message = ResourceUtil.getStringRes(2131821662)
                negativeText = ResourceUtil.getStringRes(2131820736)
                positiveText = ResourceUtil.getStringRes(2131820585)
                listener = KindedListenerDispatcher(this@CleanLoadingActivity, 0)
            }
        // If the title string resource is empty, an exception is thrown before any dialog is
        // built.
        if (TextUtils.isEmpty(dialogParams.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        this.commonDialog = AppCommonDialog(dialogParams.activity, dialogParams)
        commonDialog?.setOnCancelListener(LoadingCancelListener())
        commonDialog?.show()
    }

    override fun needLockBySelf(): Boolean = !fromThird

    fun handleExitChoice(confirmedExit: Boolean) {
        if (confirmedExit) {
            LockReporter.sendEvent("deep_clean", "deep_exit_yes_" + "clean")
            // Calls the superclass directly, because this class's onBackPressed would only open
            // the dialog again.
            super.onBackPressed()
        } else {
            LockReporter.reportDeepExit(3)
        }
    }
    override fun onDestroy() {
        // Uses a fresh MainScope on the IO dispatcher because lifecycleScope is cancelled as the
        // activity is destroyed, and the work would not run there.
        MainScope().launch(Dispatchers.IO) { calculationScanSizeCoroutine() }
        ActivityStackManager.instance.lockLiveData.skipNextCheck = false
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Skips the next lock check only when the screen is backgrounded, not when it is closing. onDestroy
        // clears it again.
        if (!isFinishing && !isDestroyed) {
            ActivityStackManager.instance.lockLiveData.skipNextCheck = true
        }
    }

    suspend fun runProgress() {
        // Suspends until a value arrives, then sends a null back so any later receive returns at
        // once instead of waiting.
        signalChannel.receive()
        signalChannel.trySend(null)
        delay(delayMillis / 6)
        val progressHandler = ActivityStateHandler(this, 0)
        // Animates from the current progress up to 100 and passes each value to the handler;
        // starting from 40 with 3000 ms, it covers 40 to 100 in 1000 ms.
        animateInt(progress, 100, delayMillis / 3) { progressHandler.invoke(it) }
        delay(50L)
        // If the user left during the animation, the method stops here and nothing is posted to a
        // closing screen.
        if (this.isDestroyed || this.isFinishing) {
            return
        }
        // Suspends until the activity is resumed, so the delayed runnable is posted only while the
        // screen is in the foreground.
        whenResumed {
            val postRunnable = WeakViewRunnable(this@CleanLoadingActivity, 1)
            mViewBinding.root.postDelayed(postRunnable, 500L)
        }
    }
}
