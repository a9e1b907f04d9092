/*
 * Creates, caches, loads and shows the app's ads, and routes their callbacks to whichever screens
 * and analytics hooks are registered. Banner placements are built on demand from a scene string
 * and cached in controllerCache. Each full-screen placement lives in its own nullable field, built
 * lazily by a load method and wired to defaultAdListener; the two splash placements use
 * splashFullListener instead. A load only starts when the time since the last show is past the
 * configured interval and no other full-screen ad is ready or loading, and showFullAdIfReady shows
 * the first ready ad in a fixed priority order. A show records timestamps and stores the page in
 * currentAdScene, which the listeners read for reporting and onAdClose resets to -1.
 */
package ads2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.MainApplication
import app.ActivityStackManager
import app.adconfig.AdConfig
import app.analytics.AnalyticsBridge
import app.analytics.FlutterAdApi
import app.analytics2.LockReporter
import app.ads2.BaseAdManager as BaseAd
import app.ads2.FullScreenAd
import app.ads2.ViewRenderableAd
import app.callback.PrivateHelper
import country.CountryHelper
import drawable.DrawableLoader
import app.m3u8.AppRouter
import app.referrer.LocationHolder
import app.text.crypto.RemoteConfig
import app.util.ProtoFactory
import app.util6.DateFormats
import app.util6.ThreadUtils
import ads3.ThemeAskBannerAd
import ads3.WelcomeBannerCheck
import ads3.ListBannerCheck
import ads3.SplashFullAd
import ads3.SplashNativeOpenAd
import ads3.ConditionalAdF
import ads3.ConditionalBannerAd
import ads3.ConditionalAdG
import ads3.PremiumBannerCheck
import ads3.DownloadFullAdCheck
import ads3.SecureBannerCheck
import ads3.BackupBannerCheck
import ads3.ConditionalBannerCAd
import ads3.FamilyBannerCheck
import ads3.CloudBannerCheck
import ads3.BaseAdManager
import ads3.ThirdUnlockBanner2BLoader
import ads3.ThirdUnlockBannerBLoader
import ads3.ThirdUnlockBigBannerCLoader
import ads3.ThirdUnlockBigBannerBLoader
import ads3.ThirdUnlockNativeBannerBLoader
import ads3.ThirdUnlockBannerCLoader
import ads3.ThirdUnlockBannerAd
import ads3.HiddenAppsBannerProvider
import ads3.DownloadHomeNativeBannerProvider
import ads3.DownloadDialogNativeBannerProvider
import ads3.ModeAdProvider
import ads3.ThemeListBannerAd
import ads3.ConditionalAdProvider
import ads3.ThemeBannerProvider
import ads3.BrowserNativeBannerProvider
import ads3.CleanHomeBannerProvider
import ads3.CleanCompletedBannerProvider
import ads3.ThemeDetailBannerProvider
import ads3.HideAppMainBannerProvider
import ads3.VaultBannerProvider
import ads4.ThirdThemeFullAd
import ads4.SelfThemeFullAd
import ads4.UnlockAppFullAd
import ads4.BrowserFullAd
import ads4.IntruderFullAd
import ads4.SelfUnlockFullAd
import ads4.CleanCompletedFullAd
import ads4.HomeFullAd
import ads4.DownloadFullAd
import ads4.HideAppFullAd as ThemeDialogFullAd
import ads4.SplashNativeOpenAd as SplashNativeFullAd
import ads4.SplashFullAd as SplashInterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.talvelor.applock.lock.WelcomeBackActivity
import com.talvelor.applock.startup.welcome.ChooseLanguageActivity
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.bases.ads.SplashNativeOpenAdActivity
import com.talvelor.bases.component.activitys.BaseActivity
import mf.b_2

/**
 * Every placement is built with the Activity returned by ensureActivity, and that Activity and
 * several screen fields are held in this object's static state, so the lint warning about static
 * Activity references is silenced here.
 */
@SuppressLint("StaticFieldLeak")
object AdManager {
    /**
     * Each of these nullable fields holds at most one placement controller, and releaseAll
     * destroys every non-null one and sets it back to null. hasReadyFullAd, hasShowableAd and
     * showFullAdIfReady all check the same ten: exitController through cleanController, excluding
     * guideController and firstLaunchController.
     */
    @JvmField
    var bannerController: ThemeAskBannerAd? = null
    var secondBannerController: WelcomeBannerCheck? = null
    /**
     * Read by renderFrameAd and isSplashAdReady and destroyed by releaseAll.
     */
    @JvmField
    var splashController: ListBannerCheck? = null
    var exitController: ConditionalAdF? = null
    var loaderController: ConditionalBannerAd? = null
    var openController: ConditionalAdG? = null
    var interstitialController: PremiumBannerCheck? = null
    var themeController: BackupBannerCheck? = null
    var dialogController: ConditionalBannerCAd? = null
    var exitDialogController: FamilyBannerCheck? = null
    var themeDialogController: CloudBannerCheck? = null
    /**
     * Native splash placement that showHomeFullAd loads when is_first_into_home is true outside
     * the listed countries, and that renderHomeAd draws; it reports through splashFullListener.
     */
    @JvmField
    var guideController: SplashNativeOpenAd? = null
    var recoveryController: SecureBannerCheck? = null
    var cleanController: DownloadFullAdCheck? = null
    /**
     * Splash placement that showHomeFullAd loads in every other case; it is rebuilt whenever its
     * isManualMode differs from the current is_first_into_home value.
     */
    @JvmField
    var firstLaunchController: SplashFullAd? = null
    /**
     * Filled only by ensureActivity with the first Activity it receives; later calls reuse this
     * one.
     */
    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var initialized = false
    /**
     * Cleared when the splash full ad closes.
     */
    @JvmField
    var fullAdShowing = false
    /**
     * Banner controllers keyed by their exact scene string; getBannerController fills it,
     * destroyAd removes single entries and releaseAll empties it.
     */
    val controllerCache = HashMap<String, BaseAdManager<*>>(8)
    @JvmField
    var languageActivity: ChooseLanguageActivity? = null
    /**
     * Forwards disable, click, close and impression callbacks to languageActivity when one is set,
     * and reports load success or failure for LanguageNative through AnalyticsBridge.flutterApi;
     * onAdShow does nothing.
     */
    val languageAdListener =
        object : AdListener2 {
            override fun onAdShow(adParam: BaseAd) {}

            override fun onAdDisable() {
                val listener = languageActivity
                listener?.onAdDisable()
            }

            override fun onAdClick(adParam: BaseAd) {
                val listener = languageActivity
                listener?.onAdClick(adParam)
            }

            override fun onAdLoadFail() {
                val api = AnalyticsBridge.flutterApi
                api?.reportAdLoad("LanguageNative", false) {}
            }

            override fun onAdClose(adParam: BaseAd) {
                val listener = languageActivity
                listener?.onAdClose(adParam)
            }

            override fun onAdLoadSuccess(adParam: BaseAd) {
                val api = AnalyticsBridge.flutterApi
                api?.reportAdLoad("LanguageNative", true) {}
            }

            override fun onAdImpression(adParam: BaseAd) {
                val listener = languageActivity
                listener?.onAdImpression(adParam)
            }
        }

    /**
     * Page of the full-screen ad last shown by showFullAdIfReady, or -1 when none;
     * defaultAdListener maps it to report codes and resets it on close.
     */
    var currentAdScene = -1
    /**
     * Receives the clicked flag from splashFullListener.onAdClick.
     */
    var splashOpenActivity: SplashNativeOpenAdActivity? = null
    /**
     * Receives show and load callbacks from defaultAdListener.
     */
    var themeDetailActivity: ThemeDetailActivity? = null
    @JvmField
    var welcomeBackActivity: WelcomeBackActivity? = null

    /**
     * Extra receiver for defaultAdListener's show, close and load callbacks; clicks and
     * impressions are not forwarded to it.
     */
    @JvmField
    var externalAdListener: AdListener2? = null

    /**
     * True from a full-screen ad's onAdShow until its onAdClose; while it is set,
     * showFullAdIfReady returns false without trying any controller.
     */
    @JvmField
    var adShown = false

    /**
     * Read and then cleared in defaultAdListener.onAdClose; when true, the close opens the home
     * page unless the scene is 24.
     */
    var fromUnlock = false

    /**
     * Wall-clock milliseconds of the last full-screen show; the starting 0 makes the elapsed time
     * huge, so the first interval check never waits.
     */
    var lastFullShowTime: Long = 0
    /**
     * Reference time for the new-user interval checks, moved only by markHomeShown.
     */
    var lastHomeFullShowTime: Long = 0
    /**
     * Moved only for scenes 23 and 24 and compared against the self-unlock interval.
     */
    var lastSelfUnlockShowTime: Long = 0

    /**
     * Expects currentAdScene to be set already, so a show on page 23 or 24 also restarts the
     * self-unlock interval. For example, page 23 at time T sets both lastFullShowTime and
     * lastSelfUnlockShowTime to T, while page 17 moves only lastFullShowTime.
     */
    fun recordFullAdShown() {
        markHomeShown()
        val now = System.currentTimeMillis()
        lastFullShowTime = now
        if (currentAdScene == 23 || currentAdScene == 24) {
            lastSelfUnlockShowTime = now
        }
    }

    /**
     * Listener for guideController and firstLaunchController. It forwards each callback to
     * splashAdListener and sends the SplashFull analytics only while that listener is set.
     */
    val splashFullListener =
        object : AdListener2 {
            override fun onAdShow(adParam: BaseAd) {
                val listener = splashAdListener
                if (listener != null) {
                    listener.onAdShow(adParam)
                    val api = AnalyticsBridge.flutterApi
                    api?.reportAdShow("SplashFull", true) {}
                }
                // Runs even when splashAdListener is null, so every splash show can move the
                // new-user home timestamp.
                markHomeShown()
            }

            override fun onAdDisable() {
                currentActivity
                val listener = splashAdListener
                listener?.onAdDisable()
            }

            override fun onAdClick(adParam: BaseAd) {
                val listener = splashAdListener
                listener?.onAdClick(adParam)
                // Records on the splash activity that the ad was tapped.
                val split = splashOpenActivity
                if (split != null) {
                    split.hasClickedAd = true
                }
            }

            override fun onAdLoadFail() {
                currentActivity
                val listener = splashAdListener
                if (listener != null) {
                    listener.onAdLoadFail()
                    val api = AnalyticsBridge.flutterApi
                    api?.reportAdLoad("SplashFull", false) {}
                }
            }

            override fun onAdClose(adParam: BaseAd) {
                // Cleared before forwarding, so the flag is already false when splashAdListener
                // handles the close.
                fullAdShowing = false
                val listener = splashAdListener
                if (listener != null) {
                    listener.onAdClose(adParam)
                    val api = AnalyticsBridge.flutterApi
                    if (api != null) {
                        // Notifies the Flutter side that the splash full ad was closed
                        val channelName = PrivateHelper.decodeString("", "")
                        b_2<Any?>(api.binaryMessenger, channelName, FlutterAdApi.codec, null)
                            .a(listOf("SplashFull")) {}
                    }
                }
            }

            override fun onAdLoadSuccess(adParam: BaseAd) {
                currentActivity
                val listener = splashAdListener
                if (listener != null) {
                    val api = AnalyticsBridge.flutterApi
                    api?.reportAdLoad("SplashFull", true) {}
                }
            }

            override fun onAdImpression(adParam: BaseAd) {}
        }

    /**
     * Shared listener for every full-screen controller built by the load methods. It tracks
     * adShown, forwards to the registered receivers and turns currentAdScene into report codes:
     * scenes 17 and 18 share code 1, 23 and 24 share code 6, and any other scene, including -1,
     * reports nothing.
     */
    val defaultAdListener =
        object : AdListener2 {
            override fun onAdShow(adParam: BaseAd) {
                adShown = true
                val external = externalAdListener
                external?.onAdShow(adParam)
                val detail = themeDetailActivity
                detail?.onAdShow(adParam)
                when (currentAdScene) {
                    17, 18 -> LockReporter.reportAdFullShow(1)
                    19 -> LockReporter.reportAdFullShow(2)
                    20 -> LockReporter.reportAdFullShow(3)
                    22 -> LockReporter.reportAdFullShow(4)
                    23, 24 -> LockReporter.reportAdFullShow(6)
                    25 -> LockReporter.reportAdFullShow(7)
                }
            }

            override fun onAdDisable() {}

            override fun onAdClick(adParam: BaseAd) {
                when (currentAdScene) {
                    17, 18 -> LockReporter.reportAdFullClick(1)
                    19 -> LockReporter.reportAdFullClick(2)
                    20 -> LockReporter.reportAdFullClick(3)
                    22 -> LockReporter.reportAdFullClick(4)
                    23, 24 -> LockReporter.reportAdFullClick(6)
                    25 -> LockReporter.reportAdFullClick(7)
                }
                // Scenes 24 and 18 skip this step; every other scene, including -1, stores the
                // configured ad lock interval and the current uptime, a clock that is not affected
                // by wall-clock changes.
                if (currentAdScene != 24 && currentAdScene != 18) {
                    // Pauses lock detection while the user leaves the app through the ad
                    val lockState = ActivityStackManager.instance.lockLiveData
                    val uptimeMillis = SystemClock.uptimeMillis()
                    lockState.resumeThreshold = AdConfig.getAdLockInterval()
                    lockState.pausedAtMillis = uptimeMillis
                }
            }

            override fun onAdLoadFail() {
                val external = externalAdListener
                external?.onAdLoadFail()
                val welcomeActivity = welcomeBackActivity
                welcomeActivity?.onAdLoadFail()
                val activity = themeDetailActivity
                activity?.onAdLoadFail()
            }

            override fun onAdClose(adParam: BaseAd) {
                // Checked before the fields below are reset, because the reset clears fromUnlock
                // and sets the scene to -1; a close in scene 24 never opens the home page.
                if (fromUnlock && currentAdScene != 24) {
                    AppRouter.openHomePage(MainApplication.appContext, "from_unlock")
                }
                val external = externalAdListener
                external?.onAdClose(adParam)

                currentActivity
                // Resetting adShown lets showFullAdIfReady show the next ad, and the scene returns
                // to -1 so later clicks report nothing and do trigger the lock pause.
                adShown = false
                fromUnlock = false
                currentAdScene = -1
            }

            override fun onAdLoadSuccess(splashAdManager: BaseAd) {
                val external = externalAdListener
                external?.onAdLoadSuccess(splashAdManager)
                val welcomeActivity = welcomeBackActivity
                welcomeActivity?.onAdLoadSuccess(splashAdManager)
                val activity = themeDetailActivity
                activity?.onAdLoadSuccess(splashAdManager)
            }

            override fun onAdImpression(adParam: BaseAd) {}
        }

    /**
     * Receiver for splashFullListener's forwarded callbacks; while it is null, those callbacks
     * also skip their analytics reports.
     */
    @JvmField
    var splashAdListener: AdListener2? = null

    /**
     * Returns the first Activity ever stored, not necessarily the argument: once currentActivity
     * is set, later activities are ignored, so every placement built afterwards is bound to that
     * stored Activity.
     */
    fun ensureActivity(activity: Activity): Activity {
        if (currentActivity == null) {
            currentActivity = activity
        }
        return currentActivity!!
    }

    /**
     * Gets or builds the cached controller for scene and attaches listener, replacing any earlier
     * one. With preload it requests the key resume@ followed by the controller's combineAdKey and
     * does not register the controller. Otherwise it registers the controller in
     * AnalyticsBridge.bannerControllers under scene and requests the scene itself, so the two
     * paths send different keys for the same placement.
     */
    @JvmStatic
    fun showBannerAd(activity: Activity, preload: Boolean, scene: String, listener: AdListener2?) {
        val controller = getBannerController(activity, scene)
        controller.toString()
        controller.adListener = listener
        if (preload) {
            val api = AnalyticsBridge.flutterApi
            api?.requestAd("resume@" + controller.combineAdKey)
        } else {
            AnalyticsBridge.bannerControllers[scene] = controller
            val api = AnalyticsBridge.flutterApi
            api?.requestAd(scene)
        }
    }

    // Re-registers the idle handler that clears expired cached banners
    @JvmStatic
    fun scheduleBannerRefresh() {
        // Handles only this one placement, and only after it has been built and while its adCache
        // holds entries.
        val scene = "ThirdUnlockBanner|ThirdUnlockBannerC"
        @Suppress("UNCHECKED_CAST")
        val controller = controllerCache[scene] as BaseAdManager<Any?>?
        if (controller != null && !controller.adCache.isEmpty()) {
            try {
                // Removing the earlier registration first keeps a single entry in the queue, since
                // adding the same handler twice would make it run twice on each idle pass.
                val existing = controller.expiredAdCleaner
                if (existing != null) {
                    Looper.getMainLooper().queue.removeIdleHandler(existing)
                }
                // The cleaner is created once per controller and reused on later calls; the main
                // looper's queue runs it when the main thread has no pending messages, and any
                // failure here is swallowed.
                if (controller.expiredAdCleaner == null) {
                    controller.expiredAdCleaner = controller.ExpiredAdCleaner()
                }
                Looper.getMainLooper().queue.addIdleHandler(controller.expiredAdCleaner!!)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Releases every cached banner controller, then destroys each full-screen and splash
     * controller and nulls its field, so later load calls build fresh instances. An exception
     * while releasing banners is printed, and the destroy steps below still run.
     */
    fun releaseAll() {
        val sceneMap = controllerCache
        try {
            for (controller in sceneMap.values) {
                controller.release()
            }
            sceneMap.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bannerController != null) {
            bannerController!!.destroy()
        }
        bannerController = null
        if (secondBannerController != null) {
            secondBannerController!!.destroy()
        }
        secondBannerController = null
        if (splashController != null) {
            splashController!!.destroy()
        }
        splashController = null
        if (firstLaunchController != null) {
            firstLaunchController!!.destroy()
        }
        firstLaunchController = null
        if (exitController != null) {
            exitController!!.destroy()
        }
        exitController = null
        if (loaderController != null) {
            loaderController!!.destroy()
        }
        loaderController = null
        if (openController != null) {
            openController!!.destroy()
        }
        openController = null
        if (interstitialController != null) {
            interstitialController!!.destroy()
        }
        interstitialController = null
        if (themeController != null) {
            themeController!!.destroy()
        }
        themeController = null
        if (dialogController != null) {
            dialogController!!.destroy()
        }
        dialogController = null
        if (exitDialogController != null) {
            exitDialogController!!.destroy()
        }
        exitDialogController = null
        if (themeDialogController != null) {
            themeDialogController!!.destroy()
        }
        themeDialogController = null
        if (guideController != null) {
            guideController!!.destroy()
        }
        guideController = null
        if (recoveryController != null) {
            recoveryController!!.destroy()
        }
        recoveryController = null
        if (cleanController != null) {
            cleanController!!.destroy()
        }
        cleanController = null
    }

    /**
     * Returns the cached controller for scene or builds one. Each listed scene is two names joined
     * by a pipe and must match exactly; any other string falls to VaultBannerProvider. The new
     * controller is cached under the exact string, so two different unlisted strings each get
     * their own VaultBannerProvider, and every one is built with the Activity from ensureActivity.
     */
    fun getBannerController(activity: Activity, scene: String): BaseAdManager<*> {
        var controller = controllerCache[scene]
        if (controller == null) {
            when (scene) {
                "ThirdUnlockBanner|ThirdUnlockBannerC" -> controller = ThirdUnlockBannerAd(ensureActivity(activity), scene)

                "HomeNativeBanner|HomeNativeBannerC" -> controller = ModeAdProvider(ensureActivity(activity), scene)

                "DownloadHomeNativeBanner|DownloadHomeNativeBannerC" -> controller = DownloadHomeNativeBannerProvider(ensureActivity(activity), scene)

                "DownloadDialogNativeBanner|DownloadDialogNativeBannerC" -> controller = DownloadDialogNativeBannerProvider(ensureActivity(activity), scene)

                "ThirdUnlockUSCBigBanner|ThirdUnlockUSCBigBannerC" -> controller = ThirdUnlockBigBannerCLoader(ensureActivity(activity), scene)

                "ThirdUnlockUSCBanner|ThirdUnlockUSCBannerC" -> controller = ThirdUnlockBannerCLoader(ensureActivity(activity), scene)

                "HomeBanner|HomeBannerC" -> controller = ConditionalAdProvider(ensureActivity(activity), scene)

                "HiddenAppsBanner|HiddenAppsBannerC" -> controller = HiddenAppsBannerProvider(ensureActivity(activity), scene)

                "ThemeListBanner|ThemeListBannerC" -> controller = ThemeListBannerAd(ensureActivity(activity), scene)

                "ThemeBanner|ThemeBannerC" -> controller = ThemeBannerProvider(ensureActivity(activity), scene)

                "ThemeDetailBanner|ThemeDetailBannerC" -> controller = ThemeDetailBannerProvider(ensureActivity(activity), scene)

                "BrowserNativeBanner|BrowserNativeBannerC" -> controller = BrowserNativeBannerProvider(ensureActivity(activity), scene)

                "ThirdUnlockINBBanner|ThirdUnlockINBBannerC" -> controller = ThirdUnlockBannerBLoader(ensureActivity(activity), scene)

                "ThirdUnlockINBNativeBanner|ThirdUnlockINBNativeBannerC" -> controller = ThirdUnlockNativeBannerBLoader(ensureActivity(activity), scene)

                "ThirdUnlockINBBigBanner|ThirdUnlockINBBigBannerC" -> controller = ThirdUnlockBigBannerBLoader(ensureActivity(activity), scene)

                "CleanHomeBanner|CleanHomeBannerC" -> controller = CleanHomeBannerProvider(ensureActivity(activity), scene)

                "CleanCompletedBanner|CleanCompletedBannerC" -> controller = CleanCompletedBannerProvider(ensureActivity(activity), scene)

                "HideAppMainBanner|HideAppMainBannerC" -> controller = HideAppMainBannerProvider(ensureActivity(activity), scene)

                "ThirdUnlockINBBanner2|ThirdUnlockINBBanner2C" -> controller = ThirdUnlockBanner2BLoader(ensureActivity(activity), scene)

                else -> controller = VaultBannerProvider(ensureActivity(activity), scene)
            }
            controllerCache[scene] = controller
        }
        return controller
    }

    /**
     * True only when ads are enabled and at least one of the ten full-screen controllers exists
     * and reports a ready ad; a null controller or ad counts as not ready.
     */
    @JvmStatic
    fun hasReadyFullAd(): Boolean =
        if (AdConfig.isAdAllEnabled()) {
            (exitController?.ad?.isReady() == true) ||
                (loaderController?.ad?.isReady() == true) ||
                (openController?.ad?.isReady() == true) ||
                (interstitialController?.ad?.isReady() == true) ||
                (themeController?.ad?.isReady() == true) ||
                (dialogController?.ad?.isReady() == true) ||
                (exitDialogController?.ad?.isReady() == true) ||
                (themeDialogController?.ad?.isReady() == true) ||
                (recoveryController?.ad?.isReady() == true) ||
                (cleanController?.ad?.isReady() == true)
        } else {
            false
        }

    /**
     * True when any of the same ten controllers holds an ad of its expected type whose loading
     * flag is set, so the load methods skip a request while another one is in flight. Unlike
     * hasReadyFullAd, it ignores whether ads are enabled.
     */
    fun hasShowableAd(): Boolean {
        exitController?.let { it ->
            val ad = it.ad
            if (ad is ThirdThemeFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        loaderController?.let { it ->
            val ad = it.ad
            if (ad is SelfThemeFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        openController?.let { it ->
            val ad = it.ad
            if (ad is UnlockAppFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        interstitialController?.let { it ->
            val ad = it.ad
            if (ad is BrowserFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        themeController?.let { it ->
            val ad = it.ad
            if (ad is IntruderFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        dialogController?.let { it ->
            val ad = it.ad
            if (ad is SelfUnlockFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        exitDialogController?.let { it ->
            val ad = it.ad
            if (ad is CleanCompletedFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        recoveryController?.let { it ->
            val ad = it.ad
            if (ad is HomeFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        cleanController?.let { it ->
            val ad = it.ad
            if (ad is DownloadFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        themeDialogController?.let { it ->
            val ad = it.ad
            if (ad is ThemeDialogFullAd) {
                val theme = ad
                if (theme.loading) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True while a new self-unlock show should wait, and always true when AdState is blocked. New
     * users, as judged by isNewUser, measure time since lastHomeFullShowTime against the adjust
     * interval. Everyone else measures time since lastSelfUnlockShowTime against
     * self_unlock_full_load_interval, which defaults to 0, so there is no wait unless it is
     * configured.
     */
    @JvmStatic
    fun isInSelfUnlockInterval(): Boolean {
        if (AdState.isBlocked()) {
            return true
        }
        val now = System.currentTimeMillis()
        val context = MainApplication.appContext
        var interval: Long
        if (isNewUser(context)) {
            // For example, with an adjust interval of 30000 and a home show 10000 ms ago, 10000 <
            // 30000 returns true. A timestamp later than now skips the comparison, and the method
            // then returns false.
            interval = AdConfig.getFullAdIntervalAdjust().toLong()
            if (lastHomeFullShowTime <= now) {
                val elapsed = now - lastHomeFullShowTime
                if (elapsed < interval) {
                    DateFormats.format(lastHomeFullShowTime)
                    return true
                }
            }
        } else {
            // Starts at 0 so a failed read keeps the no-wait default: the assignment below happens
            // only if the expression completes, and a non-numeric config value makes toInt throw,
            // which the catch absorbs.
            interval = 0
            try {
                interval = if (DrawableLoader.isDebugMode()) {
                    val db = ProtoFactory.store
                    db?.d(0L, "debug_self_unlock_full_interval") ?: 0L
                } else {
                    val configValue = RemoteConfig.getString("self_unlock_full_load_interval", 0.toString())
                    if (!TextUtils.isEmpty(configValue)) {
                        configValue.toInt().toLong()
                    } else {
                        0L
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (lastSelfUnlockShowTime <= now) {
                val elapsed = now - lastSelfUnlockShowTime
                // For example, with an interval of 120000 and the last self-unlock show 90000 ms
                // ago, 90000 < 120000 returns true; with the default of 0, no elapsed time is
                // below it.
                if (elapsed < interval) {
                    DateFormats.format(lastSelfUnlockShowTime)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares one decoded string with the value AnalyticsBridge.sentParams holds under another
     * decoded key; any mismatch counts as a new user.
     */
    @JvmStatic
    fun isNewUser(context: Context): Boolean =
        PrivateHelper.decodeString("", "") != AnalyticsBridge.sentParams[PrivateHelper.decodeString("", "")]

    /**
     * Same shape as isInSelfUnlockInterval, but users who are not new measure from
     * lastFullShowTime against next_full_load_interval. The debug store, the config default, an
     * empty value and a parse failure all fall back to 60000 ms.
     */
    fun isInFullAdInterval(): Boolean {
        if (AdState.isBlocked()) {
            return true
        }
        val now = System.currentTimeMillis()
        val context = MainApplication.appContext
        val interval: Long
        if (isNewUser(context)) {
            interval = AdConfig.getFullAdIntervalAdjust().toLong()
            if (lastHomeFullShowTime <= now) {
                val elapsed = now - lastHomeFullShowTime
                if (elapsed < interval) {
                    DateFormats.format(lastHomeFullShowTime)
                    return true
                }
            }
        } else {
            // For example, with the default 60000 and the last show 45000 ms ago, 45000 < 60000
            // returns true; at 75000 ms, or while lastFullShowTime is still 0, it returns false.
            var value = 60000L
            try {
                value = if (DrawableLoader.isDebugMode()) {
                    val db = ProtoFactory.store
                    db?.d(60000L, "debug_full_ad_interval") ?: 60000L
                } else {
                    val configValue = RemoteConfig.getString("next_full_load_interval", 60000.toString())
                    if (!TextUtils.isEmpty(configValue)) {
                        configValue.toInt().toLong()
                    } else {
                        60000L
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (lastFullShowTime <= now) {
                val elapsed = now - lastFullShowTime
                if (elapsed < value) {
                    DateFormats.format(lastFullShowTime)
                    return true
                }
            }
        }
        return false
    }

    /**
     * All four load methods follow one rule. They request only outside the interval and when no
     * full-screen ad is ready or loading, build their controller once with defaultAdListener, and
     * then call loadAd, also on a controller that already exists.
     */
    fun loadExitDialogAd(activity: Activity) {
        if (!isInFullAdInterval()) {
            // The check spans all ten controllers, so a ready or loading ad in any placement
            // blocks this request.
            if (hasReadyFullAd() || hasShowableAd()) return
            if (exitDialogController == null) {
                exitDialogController =
                    FamilyBannerCheck(CleanCompletedFullAd(), ensureActivity(activity))
                exitDialogController!!.adListener = defaultAdListener
            }
            exitDialogController?.loadAd()
        }
    }

    /**
     * Same rule, for cleanController with a DownloadFullAd.
     */
    fun loadCleanAd(activity: Activity) {
        if (!isInFullAdInterval()) {
            if (hasReadyFullAd() || hasShowableAd()) return
            if (cleanController == null) {
                cleanController = DownloadFullAdCheck(DownloadFullAd(), ensureActivity(activity))
                cleanController!!.adListener = defaultAdListener
            }
            cleanController?.loadAd()
        }
    }

    /**
     * Same rule, for themeController with an IntruderFullAd.
     */
    @JvmStatic
    fun loadThemeFullAd(activity: Activity) {
        if (!isInFullAdInterval()) {
            if (hasReadyFullAd() || hasShowableAd()) return
            if (themeController == null) {
                themeController = BackupBannerCheck(IntruderFullAd(), ensureActivity(activity))
                themeController!!.adListener = defaultAdListener
            }
            themeController?.loadAd()
        }
    }

    /**
     * Uses the self-unlock interval instead of the full-ad interval, so for users who are not new
     * it follows self_unlock_full_load_interval and lastSelfUnlockShowTime.
     */
    @JvmStatic
    fun loadDialogAd(activity: BaseActivity<*>) {
        if (!isInSelfUnlockInterval()) {
            if (hasReadyFullAd() || hasShowableAd()) return
            if (dialogController == null) {
                dialogController =
                    ConditionalBannerCAd(SelfUnlockFullAd(), ensureActivity(activity))
                dialogController!!.adListener = defaultAdListener
            }
            dialogController?.loadAd()
        }
    }

    /**
     * Chooses and loads the splash placement for reaching home; with ads disabled it only reports
     * disable through splashFullListener. fullScreen is the value store.a returns for
     * is_first_into_home, or true when the store is null. For example, fullScreen true with
     * country US takes the second branch and builds SplashFullAd(true, ...), while fullScreen
     * false takes it from any country with SplashFullAd(false, ...).
     */
    fun showHomeFullAd(activity: Activity, page: Int) {
        if (!AdConfig.isAdAllEnabled()) {
            splashFullListener.onAdDisable()
            return
        }
        val store = ProtoFactory.store
        val fullScreen = store?.a("is_first_into_home", true) ?: true

        // The first visit outside these countries uses the native splash ad
        if (fullScreen && !listOf("US", "BD", "BR", "MX", "DE").contains(CountryHelper.getCountryCode(activity))) {
            // A LocationHolder state of -1 defers the decision. With page above 0, the same call
            // is repeated after 500 ms with the same page, so it keeps retrying while the state
            // stays -1; with page 0 or below, it reports disable.
            if (LocationHolder.getState() == -1) {
                if (page <= 0) {
                    splashFullListener.onAdDisable()
                } else {
                    ThreadUtils.runOnMainThreadDelayed({ showHomeFullAd(activity, page) }, 500L)
                }
                return
            }
            // New users in this branch get no native splash and are reported as disabled.
            if (isNewUser(activity)) {
                splashFullListener.onAdDisable()
                return
            }
            // A guide ad that is still loading is left alone, so a second request is not started.
            val guide = guideController
            if (guide != null) {
                val ad = guide.ad
                if (ad is SplashNativeFullAd && ad.loading) {
                    return
                }
            }
            // An existing guideController is kept and asked to load again.
            if (guide == null) {
                guideController = SplashNativeOpenAd(SplashNativeFullAd(), ensureActivity(activity))
                guideController!!.adListener = splashFullListener
            }
            guideController?.loadAd()
        } else {
            // Same loading guard, for the splash interstitial.
            val firstLaunch = firstLaunchController
            if (firstLaunch != null) {
                val ad = firstLaunch.ad
                if (ad is SplashInterstitialAd && ad.loading) {
                    return
                }
            }
            if (firstLaunch == null) {
                firstLaunchController =
                    SplashFullAd(fullScreen, ensureActivity(activity))
                firstLaunchController!!.adListener = splashFullListener
            } else if (firstLaunch.isManualMode != fullScreen) {
                firstLaunch.destroy()
                firstLaunchController =
                    SplashFullAd(fullScreen, ensureActivity(activity))
                firstLaunchController!!.adListener = splashFullListener
            }
            firstLaunchController?.loadAd()
        }
    }

    /**
     * Moves lastHomeFullShowTime only for new users, and only when the store exists and store.a
     * returns false for is_first_into_home. Otherwise the new-user interval keeps measuring from
     * the previous value, which starts at 0.
     */
    fun markHomeShown() {
        val context = MainApplication.appContext
        if (isNewUser(context)) {
            val store = ProtoFactory.store
            if (store != null && !store.a("is_first_into_home", true)) {
                lastHomeFullShowTime = System.currentTimeMillis()
            }
        }
    }

    /** Releases the banner placement of the scene; the next request builds it anew. */
    @JvmStatic
    fun destroyAd(scene: String) {
        controllerCache.remove(scene)?.release()
        AnalyticsBridge.bannerControllers.remove(scene)
    }

    /**
     * Keeps the cached controller but detaches its listener and unregisters it from
     * AnalyticsBridge.bannerControllers; destroyAd, by contrast, also releases it and drops it
     * from the cache. An unknown key only touches the bridge map.
     */
    @JvmStatic
    fun clearBannerListener(key: String) {
        val controller = controllerCache[key]
        if (controller != null) {
            controller.adListener = null
        }
        AnalyticsBridge.bannerControllers.remove(key)
    }

    /**
     * Shows the first ready full-screen ad and returns true, or returns false while adShown is
     * set, when ads are disabled or inside the interval. Pages 23 and 24 use the self-unlock
     * interval and every other page the full-ad interval. Controllers are tried in the order
     * recovery, exit, loader, open, interstitial, theme, dialog, exitDialog, themeDialog, clean,
     * and a null activity falls back to the controller's own Activity.
     */
    @JvmStatic
    fun showFullAdIfReady(activity: Activity?, page: Int): Boolean {
        if (adShown) {
            return false
        }
        val context = MainApplication.appContext
        if (!AdConfig.isAdAllEnabled()) {
            return false
        }

        if (page == 23 || page == 24) {
            if (isInSelfUnlockInterval()) {
                return false
            }
        } else if (isInFullAdInterval()) {
            return false
        }

        if (recoveryController != null && recoveryController!!.ad.isReady()) {
            val ad = recoveryController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: recoveryController!!.activity)
            }
            // The page is stored before recordFullAdShown, which reads it to decide whether the
            // self-unlock timestamp moves; adShown is set later, by defaultAdListener.onAdShow.
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (exitController != null && exitController!!.ad.isReady()) {
            val ad = exitController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: exitController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (loaderController != null && loaderController!!.ad.isReady()) {
            val ad = loaderController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: loaderController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (openController != null && openController!!.ad.isReady()) {
            val ad = openController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: openController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (interstitialController != null && interstitialController!!.ad.isReady()) {
            val ad = interstitialController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: interstitialController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (themeController != null && themeController!!.ad.isReady()) {
            val ad = themeController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: themeController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }
        if (dialogController != null && dialogController!!.ad.isReady()) {
            val ad = dialogController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: dialogController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (exitDialogController != null && exitDialogController!!.ad.isReady()) {
            val ad = exitDialogController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: exitDialogController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (themeDialogController != null && themeDialogController!!.ad.isReady()) {
            val ad = themeDialogController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: themeDialogController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        if (cleanController != null && cleanController!!.ad.isReady()) {
            val ad = cleanController!!.ad
            if (ad.isReady() && ad is FullScreenAd) {
                ad.showAd(activity ?: cleanController!!.activity)
            }
            currentAdScene = page
            recordFullAdShown()
            return true
        }

        return false
    }

    /**
     * Renders the splashController ad into frame only when it is ready and is a ViewRenderableAd;
     * otherwise nothing happens.
     */
    @JvmStatic
    fun renderFrameAd(frame: FrameLayout, layoutId: Int) {
        if (splashController != null) {
            val ad = splashController!!.ad
            if (ad.isReady()) {
                if (ad is ViewRenderableAd) {
                    ad.render(splashController!!.activity, frame, layoutId)
                    // For this one layout, the first child of the view with the given id is
                    // resized when it is a MediaView; -1 is MATCH_PARENT, so it fills its parent
                    // in both directions. Errors from the lookup are printed and ignored.
                    if (layoutId == 2131492918) {
                        try {
                            val mediaHolder = frame.findViewById<View>(2131296355)
                            if (mediaHolder is ViewGroup) {
                                if (mediaHolder.childCount > 0) {
                                    val child = mediaHolder.getChildAt(0)
                                    if (child is MediaView) {
                                        child.setLayoutParams(LinearLayout.LayoutParams(-1, -1))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as renderFrameAd, but for guideController and only with a SplashNativeFullAd. The
     * MediaView resize runs for the matching layout whenever the ad is ready, whether or not it
     * rendered.
     */
    @JvmStatic
    fun renderHomeAd(frame: FrameLayout, layoutId: Int) {
        if (guideController != null && guideController!!.ad.isReady()) {
            val ad = guideController!!.ad
            if (ad.isReady()) {
                if (ad is SplashNativeFullAd) {
                    ad.render(guideController!!.activity, frame, layoutId)
                }
                if (layoutId == 2131492918) {
                    try {
                        val mediaHolder = frame.findViewById<View>(2131296355)
                        if (mediaHolder is ViewGroup) {
                            if (mediaHolder.childCount > 0) {
                                val child = mediaHolder.getChildAt(0)
                                if (child is MediaView) {
                                    child.setLayoutParams(LinearLayout.LayoutParams(-1, -1))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Reflects only splashController; the guide and firstLaunch placements are not considered.
     */
    @JvmStatic
    val isSplashAdReady: Boolean
        get() = splashController != null && splashController!!.ad.isReady()
}
