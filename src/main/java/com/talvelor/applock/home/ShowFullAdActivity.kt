/*
 * Shows a splash screen styled after the current launcher entry while a full-screen ad is loaded,
 * or a loaded one is reused, and then either shows that ad once or closes the screen. onCreate
 * fills the icon and name, starts the fade-in animation and calls loadAd, which registers this
 * activity as the AdManager listener. onResume and onAdLoadSuccess queue MSG_SHOW_AD on a
 * main-looper handler, and a failed or disabled load queues MSG_GO_NEXT. The handler acts only
 * while the activity is resumed, and it checks the shared AdManager flags so that the full ad is
 * shown at most once. Before finishing, it locks the app when the "p_need_open_lock" extra was
 * set.
 */
package com.talvelor.applock.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import applock.lockapps.fingerprint.password.applocker.R

import com.airbnb.lottie.LottieAnimationView

import androidx.appcompat.app.AppCompatActivity

import ads.AdListener
import ads.AdManager

import loader.AdLoaderImpl

import cache.CachedAd

import ad.Ad
import ad.ShowableAd

import stats.StatsLogger
import locale.RtlHelper
import systembar.StatusBarUtils
import prefs.SpUtils
import lock.LockHelper
import dimens.DimenUtils
import launcher.LauncherConfigManager

class ShowFullAdActivity : AppCompatActivity(), AdListener {

    private lateinit var mRoot: View
    private lateinit var lottieView: LottieAnimationView
    private var isResume = false
    /**
     * Set only when MSG_GO_NEXT arrives while paused, so the next MSG_SHOW_AD after resuming
     * finishes the screen instead of waiting for an ad.
     */
    private var canGoNext = false
    /**
     * True when restored from saved state; onResume then finishes at once if the full ad has
     * already been shown.
     */
    private var isReCreate = false
    private var needLock = false

    private lateinit var ivLauncher: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvBottom: View

    private fun showLottie() {
        lottieView.visibility = View.VISIBLE
        lottieView.f()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lock_activity_show_full_ad)
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        StatusBarUtils.setNavigationBarColor(this, getColor(R.color.white))
        StatusBarUtils.applySystemBarFlags(this)
        StatusBarUtils.setLightBars(true, this)

        val intent = intent
        // A missing extra or null intent leaves locking off.
        needLock = intent?.getBooleanExtra("p_need_open_lock", false) ?: false

        ivLauncher = findViewById(R.id.iv_launcher)
        tvName = findViewById(R.id.tv_name)
        lottieView = findViewById(R.id.lottie_view)
        mRoot = findViewById(R.id.splash_root)
        tvBottom = findViewById(R.id.tv_bottom)

        val item = LauncherConfigManager.getInstance().getCurrentItem()
        if (item != null) {
            ivLauncher.setImageResource(item.iconRes)
            if (TextUtils.equals(item.name(), getString(2131820720))) {
                tvName.setText(2131820601)
            } else {
                tvName.text = item.name()
            }
        }
        if (RtlHelper.isRtl()) {
            lottieView.rotationY = 180f
        }
        startAnim()
        loadAd()
        // Set after loadAd, but onResume runs later and still sees it.
        isReCreate = savedInstanceState != null
    }

    private fun loadAd() {
        AdManager.listener = this
        val hasShownFull = AdManager.hasShownFull
        // Once a full ad has been shown, nothing more is loaded; the handler will finish via
        // canGoNext or close callbacks.
        if (!hasShownFull) {
            val adLoader = AdManager.adLoader
            var adLoaded = false
            if (adLoader != null) {
                val ad = adLoader.ad
                // Only a CachedAd reports loaded; any other ad type counts as not loaded, so
                // load() is called again.
                if (ad is CachedAd) {
                    val cachedAd = ad as CachedAd
                    adLoaded = cachedAd.loaded
                }
            }
            if (!adLoaded) {
                // The loader is created once and kept in AdManager, so later screens reuse it and
                // its cached ad.
                if (adLoader == null) {
                    val loader = AdManager.createAdProvider(this)
                    val newLoader = AdLoaderImpl(loader)
                    AdManager.adLoader = newLoader
                    newLoader.config = AdManager.loaderConfig
                }

                // The result comes back through the listener callbacks below.
                AdManager.adLoader?.load()
            }
        }
    }

    private fun startAnim() {
        val a1 = ObjectAnimator.ofFloat(ivLauncher, "alpha", 0f, 1f)
        val a2 = ObjectAnimator.ofFloat(tvBottom, "alpha", 0f, 1f)
        val a3 = ObjectAnimator.ofFloat(tvName, "alpha", 0f, 1f)
        val a4 = ObjectAnimator.ofFloat(
            ivLauncher, "translationY", DimenUtils.getDimension(R.dimen.dp_90), 0f
        )
        a2.duration = 500
        a3.duration = 500
        a1.duration = 500
        a4.duration = 500
        val set = AnimatorSet()
        set.interpolator = LinearInterpolator()
        // Every after() applies to a3, so a1, a4 and a2 run together from 0 to 500 ms and a3 fades
        // in from 500 to 1000 ms, when the Lottie view appears.
        set.play(a3).after(a1).after(a4).after(a2)
        set.start()
        lottieView.postDelayed({ showLottie() }, 1000)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // An ad already shown before recreation leaves nothing to do here.
        if (isReCreate && AdManager.hasShownFull) {
            AdManager.listener = null
            finish()
            return
        }
        // Removing first keeps a single pending show message, so rapid resumes and load successes
        // do not stack.
        mHandler.removeMessages(MSG_SHOW_AD)
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 500)
    }

    override fun onAdClose(ad: Ad) {
        AdManager.adClosed = true
        if (needLock) {
            LockHelper.lockApp(this@ShowFullAdActivity)
        }
        // Avoids a second finish if the screen is already closing.
        if (!isDestroyed && !isFinishing) {
            finish()
        }
    }

    override fun onAdShow(ad: Ad) {
        StatsLogger.logAdShow(5)
    }

    override fun onAdShow(name: String) {
    }

    override fun onAdClick(ad: Ad) {
        StatsLogger.logAdClick(5)
    }

    override fun onAdImpression(ad: Ad) {

    }

    override fun onAdLoadFail() {
        mHandler.sendEmptyMessageDelayed(MSG_GO_NEXT, 500)
    }

    override fun onAdLoadSuccess(ad: Ad) {
        // Same 500 ms delay and de-duplication as onResume.
        mHandler.removeMessages(MSG_SHOW_AD)
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 500)
    }

    override fun onAdDisable() {
        mHandler.sendEmptyMessageDelayed(MSG_GO_NEXT, 500)
    }

    override fun onAdImpression(ad: Ad, adId: String) {

    }

    override fun onAdLoadFail(adId: String) {

    }

    override fun onAdLoadSuccess(ad: Ad, adId: String?) {

    }

    // Back is ignored while this screen is shown
    override fun onBackPressed() {
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    private companion object {
        const val MSG_SHOW_AD = 17
        const val MSG_GO_NEXT = 18
    }

    /**
     * Runs on the main looper, so these flags are read and written on the UI thread only.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SHOW_AD -> {
                    // A paused activity drops the message; onResume posts a fresh one.
                    if (!isResume || AdManager.hasShownFull) {
                        return
                    }
                    val adLoader = AdManager.adLoader
                    val ad = adLoader?.ad
                    if (ad?.isReady() == true) {
                        // Set before showing, so a later MSG_SHOW_AD cannot show a second ad.
                        AdManager.hasShownFull = true
                        val loader = AdManager.adLoader
                        loader?.let {
                            val ad = it.ad
                            if (ad?.isReady() == true) {
                                (ad as? ShowableAd)?.show(it.data)
                            }
                        }
                        // Persists that a full ad was shown at start.
                        SpUtils.put("has_show_full_in_start", true)
                    } else if (canGoNext) {
                        if (needLock) {
                            LockHelper.lockApp(this@ShowFullAdActivity)
                        }
                        finish()
                    }
                }
                MSG_GO_NEXT -> if (isResume) {
                    if (needLock) {
                        LockHelper.lockApp(this@ShowFullAdActivity)
                    }
                    finish()
                } else {
                    // The failure arrived while paused, so finishing is left to the next
                    // MSG_SHOW_AD after onResume.
                    canGoNext = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener and all pending messages stops callbacks and delayed finishes from
        // reaching a destroyed activity.
        AdManager.listener = null
        mHandler.removeCallbacksAndMessages(null)
    }


}
