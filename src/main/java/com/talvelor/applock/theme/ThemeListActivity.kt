/*
 * Shows the lock themes of one group, named by the launch intent, either as a two-tab pager when
 * the group is "Color" or as a three-column grid otherwise. Loading and deletion run as background
 * tasks that write into ThemeListViewModel; the activity observes its LiveData, pushes each new
 * list into the matching adapter, and also listens on LiveEventBus for refresh events. An image
 * picked with request code 1201 is copied to cache, decoded, rotated by its EXIF angle and handed
 * to ThemeCustomActivity. The screen also hosts a banner ad, and isThird switches both
 * self-locking and finishing on application stop.
 */
package com.talvelor.applock.theme

import app.ui.listener.ThemeClickHandler
import app.listeners.DispatchLambda
import app.scan.observers.ScanCCategoryCallback
import app.lock.listeners.HapticUtils
import app.ui.listener2.ColorTabPageListener
import app.ui.listener2.SpacingItemDecoration
import app.ui.listener2.ThemeActionHandler
import app.ui.listener2.ThemeListFunction
import app.ui.listener2.ThemeTaskRunnable as ThemeListLoadTask
import app.ui.listener2.ThemeListObserver
import app.ui.listener2.ThemeListRefreshObserver
import app.ui.listener2.ThemeListResetRunnable
import app.util6.FileConstants as FileUtils
import app.util6.ThreadUtils
import app.theme3.ThemeListDeleteTask
import app.util2.ImageUtils
import app.util4.ResourceUtil
import app.toast.ToastUtils
import app.analytics2.LockReporter
import drawable.DrawableLoader
import app.ActivityStackManager
import app.MainApplication
import app.adconfig.AdConfig
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.db.entity.ThemeLockItem as ThemeInfoBean
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityThemeListBinding
import com.talvelor.applock.theme.adapter.ThemeListRvAdapter
import com.talvelor.applock.theme.adapter.ThemeListVpAdapter
import com.talvelor.applock.theme.vm.ThemeListViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.LoadingPlaneDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.FunctionAdapter

/**
 * Implements AdListener2 so it receives the callbacks of the banner requested in onResume under
 * the "ThemeListBanner|ThemeListBannerC" key.
 */
class ThemeListActivity : ViewModelActivity<LockActivityThemeListBinding, ThemeListViewModel>(),
    AdListener2 {

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun reloadList(activity: ThemeListActivity) {
            // Queues on a background thread the same load task that initData starts, built from
            // the activity's current group and view model, so the results reach the observers set
            // up in initEvent.
            ThreadUtils.executeBackground(ThemeListLoadTask(1, activity.group, activity.mViewModel))
        }

        @JvmStatic
        fun onThemeItemClick(
            activity: ThemeListActivity,
            themeInfoBean: ThemeInfoBean,
            position: Int,
            confirmed: Boolean
        ) {
            // A false confirmed does nothing; a true one queues the delete task with the item and
            // its adapter position.
            if (confirmed) {
                ThreadUtils.executeBackground(ThemeListDeleteTask(themeInfoBean, activity.mViewModel, position))
            }
        }

        @JvmStatic
        fun resetPager(activity: ThemeListActivity) {
            // Queues the same load task as reloadList, so calling either re-reads the current
            // group.
            ThreadUtils.executeBackground(ThemeListLoadTask(1, activity.group, activity.mViewModel))
        }
    }

    /**
     * Read from the intent in initCreate and used by needLockBySelf and
     * finishAllActivityWhenApplicationStop, so changing it later flips both.
     */
    var isThird = false
    var themePackageName: String? = null
    var group: String? = null

    private var firstResume = true

    var rvAdapter: ThemeListRvAdapter? = null
    @JvmField
    var vpAdapter: ThemeListVpAdapter? = null

    /**
     * Public so other code can set it; onActivityResult clears it, and while it is true a
     * third-party launch is not finished on application stop.
     */
    var resultPending: Boolean = false

    /**
     * Example: isThird true and resultPending false gives true; once resultPending is set, the
     * result stays false until onActivityResult clears the flag.
     */
    override fun finishAllActivityWhenApplicationStop(): Boolean = isThird && !resultPending

    @SuppressLint("SetTextI18n")
    override fun initCreate(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            // Each missing extra keeps its default: false for is_third, and null for the package
            // name and the group.
            isThird = intent.getBooleanExtra("is_third", false)
            themePackageName = intent.getStringExtra("package_name")
            group = intent.getStringExtra("group")
        }

        // A null or unrecognised group matches no branch, so the title keeps its layout text and
        // no show event is reported.
        when (group) {
            "ForYou" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_for_you)} \uD83D\uDD25"

                LockReporter.reportThemeListCloudShow()
            }

            "Custom" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_custom)}"

                LockReporter.sendEvent("theme_list", "theme_list_custom_show")
            }


            "Emoji" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_emoji)} \u2764\uFE0F"

                LockReporter.reportThemeListCloudShow()
            }

            "Color" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_color)} \uD83C\uDFA8"

                LockReporter.sendEvent("theme_list", "theme_list_color_show")
            }

            "Anime" -> {

                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_anime)} \uD83D\uDD2E"

                LockReporter.reportThemeListCloudShow()
            }

            "Neon" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_neon)} \uD83C\uDF08"

                LockReporter.reportThemeListCloudShow()
            }

            "Love" -> {
                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_love)} \uD83D\uDC95"

                LockReporter.reportThemeListCloudShow()
            }

            "Dark" -> {

                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_dark)} \uD83D\uDE0E"

                LockReporter.reportThemeListCloudShow()
            }

            "Landscape" -> {

                mViewBinding.tvTitle.text =
                    "${ResourceUtil.getStringRes(R.string.lock_theme_group_landscape)} \u26F0\uFE0F"

                LockReporter.reportThemeListCloudShow()
            }
        }

        // Only the exact string "Color" takes the pager path; every other group, null included,
        // uses the grid and leaves vpAdapter null.
        if ("Color" == group) {
            mViewBinding.tabLayout.visibility = View.VISIBLE
            mViewBinding.viewPager.visibility = View.VISIBLE
            vpAdapter = ThemeListVpAdapter(this, themePackageName)

            val pageListener = ColorTabPageListener()
            // The listener is primed and registered before the adapter is attached below, so it is
            // in place for the pager's first page change.
            pageListener.skipNext = true
            mViewBinding.viewPager.registerOnPageChangeCallback(pageListener)
            mViewBinding.viewPager.adapter = vpAdapter
            mViewBinding.tabLayout.setIndicatorDrawable(
                DrawableLoader.getDrawable(
                    MainApplication.appContext, R.drawable.lock_bg_bitmap_tab_indicator
                )
            )
            // The two titles are passed in pager order, so the first tab labels the adapter's
            // first page.
            mViewBinding.tabLayout.setViewPager(
                mViewBinding.viewPager,
                arrayOf(
                    ResourceUtil.getStringRes(R.string.lock_color), ResourceUtil.getStringRes(R.string.lock_image)
                )
            )
        } else {
            mViewBinding.recyclerView.visibility = View.VISIBLE

            // Three columns per row.
            mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
            // toInt truncates the scaled dimension, so any fraction of a pixel is dropped from the
            // spacing.
            val spacing =
                HapticUtils.scaledDimension(
                    R.dimen.lock_width_more_min, 4f, 0.5f
                ).toInt()
            mViewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
            rvAdapter = ThemeListRvAdapter(this,
                ThemeClickHandler(
                    this, 2
                ) as OnItemClickListener<ThemeInfoBean>
            )
            // The non-null assertions hold because rvAdapter was assigned just above.
            rvAdapter!!.selectedTheme = themePackageName
            rvAdapter!!.listener = ThemeActionHandler(this, 0)

            mViewBinding.recyclerView.adapter = rvAdapter
        }
    }

    override fun initData() {
        super.initData()
        // group may be null here when the intent carried none; it is passed on unchanged.
        ThreadUtils.executeBackground(ThemeListLoadTask(1, group, mViewModel))
    }

    override fun initEvent() {
        super.initEvent()
        // Color pages go to the pager adapter, which ThemeListFunction kind 0 refreshes; the flat
        // list goes to the grid adapter.
        @Suppress("UNCHECKED_CAST")
        mViewModel.colorThemes.observe(this, CallbackObserver(ThemeListFunction(
            this, 0
        ) as (MutableList<MutableList<ThemeInfoBean?>?>?) -> Unit))
        // Safe-call because rvAdapter stays null on the Color path, where this list is simply
        // ignored.
        mViewModel.themes.observe(this, CallbackObserver { list: MutableList<ThemeInfoBean?>? -> rvAdapter?.refreshAllData(list) })
        // Receives the index written after a delete, so single removals do not need a full reload.
        mViewModel.deletedIndex.observe(this, CallbackObserver(DispatchLambda(
            this, 1
        )))

        // Both event-bus observers are bound to this activity's lifecycle, so they stop receiving
        // events once it is destroyed.
        LiveEventBus.get<Any>("theme_custom_completed")
            .observe(this, ThemeListObserver(this, 0))
        LiveEventBus.get<Any>("theme_refresh_list")
            .observe(this, ThemeListRefreshObserver(this))
    }

    override fun initListener() {
        super.initListener()

        // DebounceClickListener routes clicks through mFilterClick, so repeated taps on back reach
        // finish through that filter.
        mViewBinding.ivBack.setOnClickListener(object :
            DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * A screen launched as third (isThird true) does not lock itself.
     */
    override fun needLockBySelf(): Boolean = !isThird

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared before the request code is checked, so any returning result, including a
        // cancelled one, ends the pending state.
        resultPending = false
        // Posted to the root view, so the reset runs on the main thread after the current message
        // rather than inside this callback.
        mViewBinding.rootView.post(ThemeListResetRunnable()
        )

        if (requestCode == 1201 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a URI returns before the dialog is created, so no dialog is left
            // showing.
            val uri = data.data ?: return
            val dialog = LoadingPlaneDialog(this)
            // The dialog can be closed neither by back nor by an outside touch; only the failure
            // paths or the final launch dismiss it.
            dialog.blockBackKey = true
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // Load the picked image off the main thread, apply its rotation and open the custom theme editor
            lifecycleScope.launch {
                val cachePath = withContext(Dispatchers.IO) {
                    ImageUtils.copyUriToCache(this@ThemeListActivity, uri)
                }
                // On each failure the dialog and toast are touched only while the activity is
                // alive; the coroutine itself ends either way, and lifecycleScope cancels it on
                // destroy.
                if (cachePath == null) {
                    if (!isDestroyed && !isFinishing) {
                        dialog.dismiss()
                        ToastUtils.showRes(R.string.applock_SetAs_failed)
                    }
                    return@launch
                }
                // The target size is an array read as width at index 0 and height at index 1 by
                // the decode call.
                val target = withContext(Dispatchers.IO) {
                    ImageUtils.getTargetSize(this@ThemeListActivity)
                }
                val bitmap =
                    withContext(Dispatchers.IO) {
                        ImageUtils.decodeSampledBitmap(
                            target[0], target[1], cachePath
                        )
                    }
                if (bitmap == null) {
                    if (!isDestroyed && !isFinishing) {
                        dialog.dismiss()
                        ToastUtils.showRes(R.string.applock_SetAs_failed)
                    }
                    return@launch
                }
                val rotation = withContext(Dispatchers.IO) {
                    ImageUtils.getExifRotation(cachePath)
                }
                val matrix = Matrix()
                matrix.setRotate(rotation.toFloat())
                // Runs on the coroutine's main dispatcher, not IO; with a rotation of 0 the matrix
                // is the identity and the copy keeps the original orientation.
                val rotated = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
                // The cache copy is deleted once decoding and the EXIF read are done, since the
                // editor is handed the bitmap and not the file.
                withContext(Dispatchers.IO) {
                    FileUtils.delete(if (cachePath.isBlank()) null else File(cachePath))
                }
                // Waits until the activity is resumed before dismissing and launching, so the
                // editor is not started while this screen is paused or stopped.
                lifecycle.withResumed {
                    if (!isDestroyed && !isFinishing) {
                        dialog.dismiss()
                        ThemeCustomActivity.ThemeCustomLauncher.launch(
                            this@ThemeListActivity,
                            rotated,
                            this@ThemeListActivity.themePackageName
                        )
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while the base class's loading dialog is showing.
        if (mLoadingDialog?.isShowing == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {

        // Uses the same placement key as onResume, so the listener registered there is released.
        AdManager.clearBannerListener("ThemeListBanner|ThemeListBannerC")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // On the first resume the flag is always false; on later resumes it is true only when flAd
        // already holds an ad view, e.g. an ad shown before the user left and returned.
        AdManager.showBannerAd(
            this,
            !this.firstResume && mViewBinding.flAd.childCount != 0,
            "ThemeListBanner|ThemeListBannerC",
            this
        )
        // Cleared only after the call above, so that call is the one that sees the first-resume
        // value.
        firstResume = false
    }

    override fun onAdLoadSuccess(manager: BaseAdManager) {
        // Only banner managers are shown; the ad goes into flAd and the divider-backed adLayout
        // becomes visible with it.
        if (manager is BannerAd) {
            (manager as BannerAd).showAd(this, mViewBinding.flAd)
            mViewBinding.adLayout.visibility = View.VISIBLE
        }
    }

    override fun onAdShow(manager: BaseAdManager) {}

    override fun onAdClick(manager: BaseAdManager) {
        if (manager is BannerAd) {
            // Stores the click's uptime and the configured ad lock interval in the shared lock
            // data, where lock logic elsewhere reads them.
            val lockData = ActivityStackManager.instance.getLockLiveData()
            val uptimeMillis = SystemClock.uptimeMillis()
            lockData.resumeThreshold = AdConfig.getAdLockInterval()
            lockData.pausedAtMillis = uptimeMillis
        }
    }

    override fun onAdImpression(manager: BaseAdManager) {}

    override fun onAdLoadFail() {}

    override fun onAdDisable() {}

    override fun onAdClose(manager: BaseAdManager) {}

    /**
     * Wraps a plain function as a LiveData Observer, which lets the adapter-refresh lambdas and
     * the ThemeListFunction and DispatchLambda objects be passed to observe.
     */
    class CallbackObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) = function(value)

        /**
         * LiveData finds observers by equality, so two wrappers of the same function count as one
         * observer; hashCode follows the same function to keep the two consistent.
         */
        override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = function.hashCode()
    }
}

// The layout's views under the names this screen uses (LockActivityThemeListBinding names them by type).
private val LockActivityThemeListBinding.tvTitle get() = textView
private val LockActivityThemeListBinding.ivBack get() = imageView
private val LockActivityThemeListBinding.flAd get() = frameLayout
private val LockActivityThemeListBinding.adLayout get() = divider
