/*
 * A splash screen that shows a native ad and moves on to the startup page when the user taps the
 * ad container or returns after clicking the ad. On creation it registers itself in AdManager and
 * renders the ad from a task posted to the root view; onDestroy clears that registration. The
 * clicked flag survives recreation through the saved state bundle, so onResume can still forward
 * the user.
 */
package com.talvelor.bases.ads

import ads2.AdListener2
import ads2.AdManager
import app.ads2.BaseAdManager
import app.analytics.ConfigProvider
import app.m3u8.AppRouter
import app.util.ProtoFactory
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.talvelor.bases.R
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.databinding.BaseActivitySplashNativeOpenAdBinding
import listeners.DebounceClickListener

@SuppressLint("CustomSplashScreen")
class SplashNativeOpenAdActivity : BaseActivity<BaseActivitySplashNativeOpenAdBinding>(),AdListener2 {

    /**
     * Set by onAdClick and restored from the saved bundle; while true, every onResume launches the
     * startup page.
     */
    var hasClickedAd = false

    companion object {
        fun setupAdView(activity: SplashNativeOpenAdActivity) {
            // Static handle to this activity, cleared again in onDestroy.
            AdManager.splashOpenActivity = activity
            val rootView = activity.mViewBinding!!.rootView
            AdManager.renderHomeAd(rootView, R.layout.base_activity_splash_native_open_ad)

            // The container is looked up after rendering; if it is absent, no click listener is
            // attached.
            activity.findViewById<View>(R.id.nativeAdContainer)?.setOnClickListener(
                ClickListener(activity)
            )
        }

        /**
         * Debounced tap handler doing the same work as onResume after an ad click.
         */
        class ClickListener(private val activity: SplashNativeOpenAdActivity) : DebounceClickListener() {
            @SuppressLint("CheckResult")
            override fun mFilterClick(view: View?) {
                AppRouter.launchStartupPage(activity)
                // With no store the method stops after launching; the guide controller is
                // destroyed only when is_new_user is stored as false, since a missing key counts
                // as a new user.
                val mmkv = ProtoFactory.store ?: return
                if (!mmkv.decodeBool("is_new_user", true)) {
                    AdManager.guideController?.destroy()
                    AdManager.guideController = null
                }
            }
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            hasClickedAd = it.getBoolean("hasClickedAd", false)
        }

        // Posting defers ad setup until the root view's queued work runs, after onCreate has set
        // the content view.
        mViewBinding!!.root.post {
            setupAdView(this);
        }
    }

    override fun onAdLoadSuccess(adManager: BaseAdManager) {

    }

    override fun onAdLoadFail() {

    }

    override fun onAdShow(adManager: BaseAdManager) {

    }

    override fun onAdImpression(adManager: BaseAdManager) {

    }

    override fun onAdClick(adManager: BaseAdManager) {
        hasClickedAd = true
    }

    override fun onAdDisable() {

    }

    override fun onAdClose(adManager: BaseAdManager) {

    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Clears the static activity handle and the shared config holder before the base teardown.
        AdManager.splashOpenActivity = null
        ConfigProvider.ConfigProviderHolder.config = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the ad's target after a click lands here, which opens the startup page.
        if (hasClickedAd) {
            AppRouter.launchStartupPage(this)
            val mmkv = ProtoFactory.store ?: return
            if (!mmkv.decodeBool("is_new_user", true)) {
                AdManager.guideController?.destroy()
                AdManager.guideController = null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("hasClickedAd", hasClickedAd)
    }
}
