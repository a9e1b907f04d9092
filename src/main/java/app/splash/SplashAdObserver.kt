/*
 * Decides which splash ad path to take whenever the observed Boolean changes, ignoring the value
 * itself: the first-launch controller takes priority over the guide controller.
 */
package app.splash

import androidx.lifecycle.Observer
import applock.lockapps.fingerprint.password.applocker.SplashActivity
import ads2.AdManager
import app.ads2.InterstitialAdController
import com.jeremyliao.liveeventbus.LiveEventBus

// Shows the first-launch interstitial when it is ready, otherwise asks for the splash native open ad.
class SplashAdObserver(val activity: SplashActivity) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val currentActivity = AdManager.currentActivity
        val splashActivity = activity
        val interstitialAdController = AdManager.firstLaunchController
        // When the first-launch ad is ready, the method returns whether or not the ad turns out to
        // be an InterstitialAdController, so the guide path is never tried.
        if (interstitialAdController != null && interstitialAdController.ad.isReady()) {
            val interstitialAdController2 = AdManager.firstLaunchController
            if (interstitialAdController2 != null) {
                val adController = interstitialAdController2.ad
                if (adController.isReady()) {
                    (adController as? InterstitialAdController)?.showAd(splashActivity)
                    return
                }
                return
            }
            return
        }
        val interstitialAdController3 = AdManager.guideController
        // Posts 1 on the show_splash_native_open_ad channel; if neither controller is ready,
        // nothing happens.
        if (interstitialAdController3 != null && interstitialAdController3.ad.isReady()) {
            LiveEventBus.get("show_splash_native_open_ad", Int::class.java).post(1)
        }
    }
}
