/*
 * Shows a theme picker with a pager of full previews and a horizontal strip of thumbnails, both
 * filled from one theme list that a background task loads into the view model. The launch intent
 * records whether the page serves this app or another package. That flag picks which ad loader
 * runs, whether the page locks itself and whether it finishes when stopped. Ads go through the
 * shared ad manager, which keeps the loaders, the banner-shown flag and a reference to this
 * activity from creation until destruction.
 */
package com.talvelor.applock.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import applock.lockapps.fingerprint.password.applocker.R
import adloader.NativeAdLoader
import adloader.ThirdPartyAdLoader
import prefs.PreferenceHelper
import event.ThemeDownloadEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivityLockThemeBinding
import com.talvelor.applock.theme.adapter.LockThemeRvAdapter
import com.talvelor.applock.theme.adapter.LockThemeVpAdapter
import com.talvelor.applock.theme.vm.LockThemeViewModel
import com.talvelor.bases.component.activitys.BaseBindingActivity
import config.AdConfig
import config.ThemeActions
import app.AppContext
import app.StatsManager
import model.ThemeItem
import res.ResUtils
import java.util.Arrays
import util.TaskExecutor
import util.WindowUtils
import integrity.SignatureGuard
import security.SignatureChecker
import session.SessionIds
import themeview.ThemeItemDecoration
import themeview.ThemePageCallback
import themeview.ThemeRvListener
import themeview.ThemeScrollRunnable
import themeview.ThemeVpListener
import ad.AdBase
import ad.BannerAd
import ad.NativeAd
import skin.ThemeResolver
import listener.BackClickListener
import task.LoadThemesTask
import admanager.ThemeAdListener
import admanager.ThemeAdManager

/**
 * 主题选择页面，可由自家应用或第三方应用启动
 */
class LockThemeActivity :
    BaseBindingActivity<LockActivityLockThemeBinding, LockThemeViewModel>(), ThemeAdListener {

    override fun getStatusBarColorId(): Int = R.color.cEEF4FF
    var vpAdapter: LockThemeVpAdapter? = null
    var rvAdapter: LockThemeRvAdapter? = null
    /**
     * True when the page was launched for another package; set from the intent in initCreate.
     */
    var isThird: Boolean = false//默认自家应用

    private var isFirstResume = true
    private var packageName: String? = null
    private var pageChangeListener: ThemePageCallback? = null
    var pagePosition: Int = ZERO

    /**
     * Minus one means no position was requested; an out-of-range value is handled the same way in
     * setupThemeViews.
     */
    private var toPosition: Int = -1

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun launch(context: Context, toPosition: Int, packageName: String) {
            val intent = Intent(context, LockThemeActivity::class.java)
            intent.putExtra("package_name", packageName)
            val isSelf = AppContext.context.packageName == packageName
            if (!isSelf) {
                ThemeAdManager.bannerShown = false
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            intent.putExtra("is_third", !isSelf)
            intent.putExtra("to_position", toPosition)
            context.startActivity(intent)
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // 签名校验：随机比对前若干字节或整段比对，不一致时终止
        try {
            // Takes a fixed slice of the signature string and compares its UTF-8 bytes with a
            // constant. On an even millisecond only a random-length prefix is compared, otherwise
            // the whole slice. Any exception, including substring failing on a short string, also
            // calls onTampered.
            val signature = SignatureChecker.signature(this).substring(674, 705)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "05000382020f003082020a028202010".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // The slice is 31 characters, so the bound is 31 / 2 = 15. nextInt returns 0 to
                // 14, and the inclusive loop then checks between 1 and 15 leading bytes.
                val checkCount = SignatureChecker.random.nextInt(0, actual.size / 2)
                for (index in 0..checkCount) {
                    if (actual[index] != expected[index]) {
                        SignatureChecker.onTampered()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.onTampered()
        }
        // Runs the same prefix-or-whole comparison against a second signature source and constant.
        try {
            val signature = SignatureGuard.signature(this).substring(1437, 1468)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "ba2448dcadc41208051700ad405180a".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkCount = SignatureGuard.random.nextInt(0, actual.size / 2)
                for (index in 0..checkCount) {
                    if (actual[index] != expected[index]) {
                        SignatureGuard.onTampered()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.onTampered()
        }
        WindowUtils.applyStatusBarInset(mViewBinding.rootView)
        intent?.let {
            isThird = it.getBooleanExtra("is_third", false)
            packageName = it.getStringExtra("package_name")
            toPosition = it.getIntExtra("to_position", -1)
        }
        // A missing or empty package name falls back to this app, so setupThemeViews treats the
        // page as self mode.
        if (TextUtils.isEmpty(packageName)) {
            packageName = AppContext.context.packageName
        }
        // Cleared again in onDestroy, so the manager holds this activity only while it exists.
        ThemeAdManager.currentActivity = this
    }

    override fun initData() {
        super.initData()
        // Loads themes off the main thread; the result comes back through the themeList observer,
        // which calls setupThemeViews.
        TaskExecutor.submit(LoadThemesTask(mViewModel))
        // Posting defers ad loading to a later pass of the main thread instead of running it
        // inside initData.
        mViewBinding.rootView.post(object : Runnable {
            override fun run() {
                if (isThird) {
                    // Only third-party mode announces through a local broadcast that the page has
                    // opened.
                    LocalBroadcastManager.getInstance(thisActivity())
                        .sendBroadcast(Intent(ThemeActions.THEME_PAGE_OPENED))
                    showThirdPartyAd()
                } else {
                    showSelfStoreAds()
                }
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.titleBar.setLeftBack(object : BackClickListener {
            override fun mFilterClick(v: View) {
                finish()
            }
        })
        // When a theme download finishes, both adapters rebind every item so the pager and the
        // strip show the new state.
        LiveEventBus.get("themeDownloadDone", ThemeDownloadEvent::class.java).observe(this@LockThemeActivity) {
            vpAdapter?.notifyDataSetChanged()
            rvAdapter?.notifyDataSetChanged()
        }
        mViewModel.themeList.observe(this) { themeList ->

            setupThemeViews(themeList)
        }
    }

    override fun onResume() {
        super.onResume()
        // The second argument is false on the first resume. Later it is true only if the ad frame
        // already holds a view.
        ThemeAdManager.showBanner(
            this,
            !isFirstResume && mViewBinding.flAd.childCount > 0,
            "ThemeBanner|ThemeBannerC",
            this
        )
        isFirstResume = false
    }

    // ============== Ad 处理 ==============

    /** 第三方模式：加载第三方广告 */
    private fun showThirdPartyAd() {
        val activity = thisActivity()
        // Loads only when ads are not free, disabled or paused. The loader is created once and
        // kept on the manager, so later openings reuse it, but each call still starts a load.
        if (!ThemeAdManager.isAdFree() && !ThemeAdManager.isAdsDisabled() && !ThemeAdManager.isAdPaused()) {
            if (ThemeAdManager.thirdPartyLoader == null) {
                val loader = ThirdPartyAdLoader(ThemeAdManager.loaderContext(activity))
                ThemeAdManager.thirdPartyLoader = loader
                loader.listener = ThemeAdManager.adLoaderListener
            }
            ThemeAdManager.thirdPartyLoader?.load()
        }
    }

    /** 自己主题商店：加载广告 */
    private fun showSelfStoreAds() {
        val activity = thisActivity()
        if (!ThemeAdManager.isAdFree() && !ThemeAdManager.isAdsDisabled() && !ThemeAdManager.isAdPaused()) {
            if (ThemeAdManager.nativeLoader == null) {
                val loader = NativeAdLoader(ThemeAdManager.loaderContext(activity))
                ThemeAdManager.nativeLoader = loader
                loader.listener = ThemeAdManager.adLoaderListener
            }
            ThemeAdManager.nativeLoader?.load()
        }
    }

    /**
     * Only native ads are placed in the ad frame, with the divider line shown alongside. Other ad
     * types are ignored here.
     */
    override fun onAdLoadSuccess(ad: AdBase) {
        if (ad is NativeAd) {
            ad.show(this, mViewBinding.flAd)
            mViewBinding.lineAd.visibility = View.VISIBLE
        }
    }
    override fun onAdDisable() {

    }

    override fun onAdLoadSuccess(ad: AdBase, adKey: String) {

    }

    override fun onAdLoadFail(adKey: String) {

    }

    override fun onAdLoadFail() {
    }

    override fun onAdShow(ad: AdBase) {
        // Marks the banner as shown only in third-party mode; launch resets the flag to false for
        // each third-party launch.
        if (isThird && ad is BannerAd) {
            ThemeAdManager.bannerShown = true
        }
    }

    override fun onAdShow(adKey: String) {
    }

    /**
     * The page handles its own locking only when it serves this app.
     */
    override fun needLockBySelf(): Boolean {
        return !isThird
    }

    override fun onAdImpression(ad: AdBase) {
    }

    override fun onAdImpression(ad: AdBase, adKey: String) {
    }

    override fun onAdClose(ad: AdBase?) {
    }
    /** 原生广告点击：记录 session_id 与点击时间 */
    override fun onAdClick(ad: AdBase) {
        // Records only native-ad clicks in self mode. The time is uptime, which does not count
        // deep sleep.
        if (!isThird && ad is NativeAd) {
            val record = StatsManager.instance.current()
            val uptimeMillis = SystemClock.uptimeMillis()
            record.apply {
                sessionId = SessionIds.current()
                clickUptime = uptimeMillis
            }
        }
    }
    // 不显示底部 navbar
    override fun isNavBarVisible(): Boolean = false

    // ============== VP / RV 装配 ==============
    private fun setupThemeViews(themeList: MutableList<ThemeItem>) {
        // In self mode the preview image is the resolver's default background. For another
        // package, a non-empty preview URL from the ad config is used if the config has loaded,
        // otherwise that package's icon. If the package is not installed, the icon stays null.
        val selfPack: String = AppContext.context.getPackageName()
        var originalAppIcon: Drawable? = null
        var miniPreviewUrl: String? = null
        if (TextUtils.equals(selfPack, packageName)) {
            val themeResolver = ThemeResolver.instance()
            originalAppIcon = ResUtils.getDrawable(themeResolver.defaultBackground())
        } else {
            val adConfig = AdConfig.instance
            val packageThemes = if (adConfig.packageThemesLoaded) adConfig.packageThemes else null
            val packageTheme = packageThemes?.get(packageName.orEmpty())
            if (packageTheme != null && !TextUtils.isEmpty(packageTheme.second)) {
                miniPreviewUrl = packageTheme.second
            }
            try {
                if (TextUtils.isEmpty(miniPreviewUrl)) {
                    val pm: PackageManager = getPackageManager()
                    originalAppIcon = pm.getApplicationIcon(packageName.orEmpty())
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        vpAdapter = LockThemeVpAdapter(this, originalAppIcon, miniPreviewUrl, ThemeVpListener(this))
        mViewBinding.vpTheme.setAdapter(vpAdapter)
        // The page limit equals the list size, so every theme page stays created instead of being
        // rebuilt while swiping.
        mViewBinding.vpTheme.setOffscreenPageLimit(themeList.size)
        pageChangeListener = ThemePageCallback(this, themeList)
        mViewBinding.vpTheme.registerOnPageChangeCallback(pageChangeListener!!)
        // The pager's first child is its internal RecyclerView; turning off change animations
        // stops items from cross-fading when the adapters rebind after a download.
        val child = mViewBinding.vpTheme.getChildAt(0)
        if (child is RecyclerView) {
            val animator = child.getItemAnimator()
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
        }

        vpAdapter?.refreshAllData(themeList)
        rvAdapter = LockThemeRvAdapter(this, ThemeRvListener(this))
        mViewBinding.rvTheme.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        mViewBinding.rvTheme.setAdapter(rvAdapter)
        val padding: Int = ResUtils.getDimensionPixelSize(R.dimen.dp_4)
        mViewBinding.rvTheme.addItemDecoration(ThemeItemDecoration(padding))
        rvAdapter?.refreshAllData(themeList)
        // For example, toPosition -1, or 10 with 8 themes, searches for the saved current theme
        // id; if none matches, index 0 is used.
        if (toPosition < ZERO || toPosition >= themeList.size) {
            // 未指定位置时定位到当前使用的主题，找不到则回到第一项
            var currentIndex = ZERO
            for (i in themeList.indices) {
                val item: ThemeItem = themeList[i]
                if (TextUtils.equals(PreferenceHelper.getString("current_theme", ""), item.themeId)) {
                    currentIndex = i
                    break
                }
            }
            // Passing false jumps straight to the page without a scroll animation.
            mViewBinding.vpTheme.setCurrentItem(currentIndex, false)
        } else {
            mViewBinding.vpTheme.setCurrentItem(toPosition, false)
        }
        // Queued after the jump so it runs once the pager has handled the new current item.
        mViewBinding.vpTheme.post(ThemeScrollRunnable(this))
    }

    override fun onDestroy() {
        // Unregisters the page callback and drops the manager's reference before releasing the
        // banner ads under the same key string passed to showBanner.
        pageChangeListener?.let { mViewBinding.vpTheme.unregisterOnPageChangeCallback(it) }
        ThemeAdManager.currentActivity = null
        ThemeAdManager.releaseAds("ThemeBanner|ThemeBannerC")
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // A third-party page is finished as soon as it stops, unless it is already finishing or
        // destroyed, so it does not stay in the back stack.
        if (isThird && !isFinishing && !isDestroyed) {
            finish()
        }
    }
}
