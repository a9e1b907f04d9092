/*
 * Adapts CombineAdLoader to BaseAdManager instances. An instance is valid when the ad reports
 * ready, and showing it just reports onAdLoadSuccess. Registering attaches a listener tagged with
 * the ad key, then starts a load on the target activity.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.NativeAdController
import app.ads2.NativeBannerAdController

abstract class CombineAdBase(
    targetActivity: Activity,
    combineAdKey: String?
) : CombineAdLoader<BaseAdManager>(targetActivity, combineAdKey) {

    final override fun isValid(instance: BaseAdManager): Boolean =
        instance.isReady()

    /**
     * Native, native banner and banner ads are destroyed with the given context; any other type is
     * ignored.
     */
    final override fun destroyAd(context: Context, instance: BaseAdManager) {
        when {
            instance is NativeAdController -> instance.destroyAd(context)
            instance is NativeBannerAdController -> instance.destroyAd(context)
            instance is BannerAd -> instance.destroyAd(context)
        }
    }

    final override fun showAd(instance: BaseAdManager) {
        adListener?.onAdLoadSuccess(instance)
    }

    final override fun registerAd(instance: BaseAdManager, adKey: String) {
        instance.listener = ads3.BaseAdManager.AdListener2(this, adKey)
        instance.load(targetActivity)
    }
}
