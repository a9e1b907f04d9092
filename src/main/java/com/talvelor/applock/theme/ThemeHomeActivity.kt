/*
 * Shows the theme list for a target package and handles the picked-image step that leads into the
 * custom-theme editor. initCreate reads the intent extras and compares free storage with a
 * configured minimum. If storage is short it shows a notice and sets lowMemory, which makes
 * initData and onResume skip list loading and the banner. Otherwise the RecyclerView is wired up,
 * and the view model is filled by a background DispatchRunnable whose observed sections are passed
 * to ThemeOrImportDispatcher. Event-bus events and delete results queue the same reload.
 */
package com.talvelor.applock.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.analytics2.LockReporter
import app.ActivityStackManager
import app.MainApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityThemeHomeBinding
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter
import com.talvelor.applock.theme.vm.ThemeHomeViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.LoadingPlaneDialog
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog
import app.adconfig.AdConfig
import app.util4.SourceClassifier
import app.db.entity.ThemeLockItem
import app.util2.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.DebounceClickListener
import app.scan.observers.ThemeOrImportDispatcher
import app.util.ProtoFactory
import app.theme.db.DispatchRunnable
import app.ui.listener2.ActivityChangeObserver
import app.ui.listener2.ActivityStateObserver
import app.ui.listener2.DelayedTaskRunnable
import app.ui.listener2.ThemeClickAction2
import app.ui.listener2.ThemeHomeItemFunction
import app.theme3.ThemeHomeDeleteTask
import app.toast.ToastUtils
import app.util6.FileConstants
import app.util6.ThreadUtils
import java.io.File

/**
 * 主题详情列表界面
 * */
class ThemeHomeActivity : ViewModelActivity<LockActivityThemeHomeBinding, ThemeHomeViewModel>(),
    AdListener2 {

    /**
     * Stays null when initCreate returns early for low storage.
     */
    var adapter: ThemeHomeRvAdapter? = null

    /**
     * Comes from the "package_name" extra and may be null.
     */
    var targetPackageName: String? = null
    /**
     * Comes from the "is_third" extra and defaults to false; needLockBySelf and the stop rule read
     * it.
     */
    var isThirdParty = false

    // 是否是第一次onResume
    private var firstResume = true

    // 是否在等待回调结果
    var resultPending = false

    // 内存不足状态
    private var lowMemory = false

    /**
     * Finishes all activities on app stop only for a third-party session that is not waiting on a
     * result; onActivityResult clears the waiting flag.
     */
    override fun finishAllActivityWhenApplicationStop() =
        !resultPending && isThirdParty

    override fun initCreate(savedInstanceState: Bundle?) {

        intent?.let {
            isThirdParty = it.getBooleanExtra("is_third", false)
            targetPackageName = it.getStringExtra("package_name")
        }

        // Free storage is truncated to whole MB, so 599.9 becomes 599; with a minimum of 600 the
        // notice is shown and setup stops.
        val availableMemory = SourceClassifier.getFreeStorageMb().toInt()
        val minMemory = AdConfig.getMinRequiredDataMem()
        // 内存不足时弹出提示框,并用return阻止后续逻辑
        if (availableMemory < minMemory) {
            LowMemoryNoticeDialog(this, availableMemory, minMemory).show()
            lowMemory = true
            return
        }

        mViewBinding.themeList.layoutManager = LinearLayoutManager(this)
        // An empty string stands in when no package name was passed.
        adapter = ThemeHomeRvAdapter(this, targetPackageName ?: "", ThemeClickAction2(this, 0))
        adapter?.clickListener = ThemeHomeItemFunction(this)
        mViewBinding.themeList.adapter = adapter
        ProtoFactory.store?.let {
            if (it.a("has_new_theme", false)) {
                it.m("has_new_theme", false)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Without this guard loading would run even though the adapter was never created.
        if (lowMemory) return
        ThreadUtils.executeBackground(DispatchRunnable(mViewModel, 2))
    }

    override fun initEvent() {
        super.initEvent()
        // Each new sections value is handed to the dispatcher on the main thread while this
        // activity is started.
        mViewModel.sections.observe(this) { ThemeOrImportDispatcher(this, 1).invoke(it) }
        // A deleted theme: the sections are loaded again without it.
        mViewModel.deletedIndex.observe(this) { ThreadUtils.executeBackground(DispatchRunnable(mViewModel, 2)) }
        // These two bus keys let other screens trigger updates here without holding a reference to
        // this activity.
        LiveEventBus.get<Any>("theme_custom_completed").observe(this, ActivityChangeObserver(this, 0))
        LiveEventBus.get<Any>("theme_refresh_home").observe(this, ActivityStateObserver(this, 0))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.bannerImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                finish()
            }

        })
        mViewBinding.iconImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                val iconPackageName = targetPackageName
                val intent = Intent(this@ThemeHomeActivity, ThemeDownloadActivity::class.java)
                intent.putExtra("extra_icon_package_name", iconPackageName)
                // is_third is true whenever the target differs from this app's own package name,
                // including when it is null.
                intent.putExtra("is_third", MainApplication.appContext.packageName != iconPackageName)
                startActivity(intent)
                LockReporter.sendEvent("theme_home", "theme_downloaded_enter_click")
            }
        })
    }

    override fun needLockBySelf(): Boolean {
        // Only sessions for this app's own package lock themselves here.
        return !isThirdParty
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Cleared for every result, before any request-code check, so the stop rule applies again.
        resultPending = false
        mViewBinding.root.post(DelayedTaskRunnable(0))
        // Only a successful result for request 1201 that carries data is processed; any other
        // result just clears the flag and posts the runnable.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data ?: return
            // This dialog is a local instance, not mLoadingDialog, so it blocks the back key
            // through its own flag.
            val loadingDialog = LoadingPlaneDialog(this).apply {
                blockBackKey = true
                setCanceledOnTouchOutside(false) // 不允许点击外部取消
            }
            loadingDialog.show()
            lifecycleScope.launch {
                val localPath = withContext(Dispatchers.IO) {
                    ImageUtils.copyUriToCache(this@ThemeHomeActivity, uri)
                }
                // Each failure path dismisses the dialog and shows a toast only while the activity
                // is alive, then ends the coroutine.
                if (localPath == null) {
                    if (!isDestroyed && !isFinishing) {
                        loadingDialog.dismiss()
                        ToastUtils.showWarningRes(R.string.theme_read_pic_failed)
                    }
                    return@launch
                }
                // The first two entries of the returned size are passed to the sampled decode so
                // that a large image is not loaded at full size.
                val targetSize = withContext(Dispatchers.IO) {
                    ImageUtils.getTargetSize(this@ThemeHomeActivity)
                }
                val source = withContext(Dispatchers.IO) {
                    ImageUtils.decodeSampledBitmap(targetSize[0], targetSize[1], localPath)
                }
                if (source == null) {
                    if (!isDestroyed && !isFinishing) {
                        loadingDialog.dismiss()
                        ToastUtils.showWarningRes(R.string.theme_read_pic_failed)
                    }
                    return@launch
                }
                val rotation = withContext(Dispatchers.IO) {
                    ImageUtils.getExifRotation(localPath)
                }
                // The EXIF rotation in degrees becomes a rotation matrix; for example, 90 produces
                // a bitmap whose width and height are swapped.
                val matrix = Matrix().apply { setRotate(rotation.toFloat()) }
                val rotated = Bitmap.createBitmap(
                    source, 0, 0, source.width, source.height, matrix, true
                )
                withContext(Dispatchers.IO) {
                    // The cached copy is passed on after decoding; a blank path is passed as null
                    // instead of a File.
                    FileConstants.checkFile(
                        if (localPath.isNotBlank()) {
                            File(localPath)
                        } else {
                            null
                        }
                    )
                }
                // Suspends until the activity is resumed, so the editor is not started while this
                // screen is in the background; the alive check still guards a finish during the
                // wait.
                this@ThemeHomeActivity.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    if (!isDestroyed && !isFinishing) {
                        loadingDialog.dismiss()
                        ThemeCustomActivity.ThemeCustomLauncher.launch(this@ThemeHomeActivity, rotated, targetPackageName)
                    }
                }
            }
        }
    }

    override fun onAdClick(ad: BaseAdManager?) {
        // For banner clicks, the current uptime and the configured interval are stored in the
        // shared lock state.
        if (ad is BannerAd) {
            // 记录广告点击时间
            val lockState = ActivityStackManager.instance.lockLiveData
            val uptimeMillis = SystemClock.uptimeMillis()
            lockState.resumeThreshold = AdConfig.getAdLockInterval()
            lockState.pausedAtMillis = uptimeMillis
        }
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    override fun onAdDisable() {
    }

    override fun onAdImpression(ad: BaseAdManager?) {
    }

    override fun onAdLoadFail() {
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        if (ad is BannerAd) {
            // 将Banner广告添加到flAd容器中
            ad.showAd(this@ThemeHomeActivity, mViewBinding.contentFrame)
            // The divider is shown only once a banner has actually been placed in contentFrame.
            mViewBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun onAdShow(ad: BaseAdManager?) {
    }

    override fun onBackPressed() {
        // 加载框显示时不响应返回键
        if (mLoadingDialog?.isShowing == true) {
            return
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        // Uses the same placement key string as showBannerAd in onResume.
        AdManager.clearBannerListener("ThemeBanner|ThemeBannerC")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (lowMemory) return
        // 加载Banner广告显示到flAd中
        AdManager.showBannerAd(
            this,
            (!firstResume) && (mViewBinding.contentFrame.childCount != 0),
            "ThemeBanner|ThemeBannerC",
            this
        )
        // On the first resume the second argument is always false; after that it is true only if
        // contentFrame already holds a child view.
        firstResume = false
    }

    object ThemeHomeLauncher {
        /**
         * @param packageName 包名
         * */
        @JvmStatic
        fun startThemeHome(context: Context, packageName: String) {
            // A third-party package opens in a new, cleared task; this app's own package adds
            // NEW_TASK only when the caller is not an Activity, since starting from a non-Activity
            // context needs a task.
            val intent = Intent(context, ThemeHomeActivity::class.java)
            intent.putExtra("package_name", packageName)
            val isThirdParty = MainApplication.appContext.packageName != packageName
            if (isThirdParty) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            intent.putExtra("is_third", isThirdParty)
            context.startActivity(intent)
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Queues the same background load that initData uses.
         */
        @JvmStatic
        fun refreshThemes(activity: ThemeHomeActivity) {
            ThreadUtils.executeBackground(
                DispatchRunnable(activity.mViewModel, 2)
            )
        }

        /**
         * Runs ThemeHomeDeleteTask for the item and position on a background thread; the view
         * model then posts deletedIndex, which triggers the reload observed in initEvent.
         */
        @JvmStatic
        fun applyThemeBean(activity: ThemeHomeActivity, bean: ThemeLockItem, position: Int) {
            ThreadUtils.executeBackground(
                ThemeHomeDeleteTask(bean, activity.mViewModel, position)
            )
        }

        /**
         * Queues the same load as refreshThemes.
         */
        @JvmStatic
        fun reloadThemes(activity: ThemeHomeActivity) {
            ThreadUtils.executeBackground(DispatchRunnable(activity.mViewModel, 2))
        }
    }
}
