/*
 * Serves the vault and main banner placements through the BaseAdManager2 lifecycle and also
 * receives ad events as an AdListener2. createAd maps a placement key to one of four BaseBannerAd
 * subclasses, each given units built from three PrimaryUnit and three SecondaryUnit ids, or an
 * empty map for ad-free users. registerAd makes this provider the ad's manager and starts loading,
 * and isValid reports whether a loaded ad is ready. showAd hands that ready ad to adListener, and
 * destroyAd tears down the current and previous ads and clears their references.
 */
package ads3

import android.app.Activity
import android.content.Context
import ads2.AdListener2
import app.ads2.AppOpenAdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager as BaseAd
import app.ads2.InterstitialAdController
import app.ads2.NativeBannerAdController
import adfree.AdFreeChecker
import adids.AdIds
import adunits.AdUnitStore
import unitspec.PrimaryUnit
import unitspec.SecondaryUnit

class VaultBannerProvider(activity: Activity?, str: String?) : BaseAdManager2(activity, str), AdListener2 {
    /**
     * Ready means the BaseBannerAd has a loaded ad to give out; the cast throws for any object not
     * made by createAd.
     */
    override fun isValid(ad: Any): Boolean {
        return (ad as BaseBannerAd).getReadyAd() != null
    }

    /**
     * Each plain key and its "C" variant share one unit set and one class, but the key itself is
     * still passed to the ad. Any key not listed, e.g. "Foo", falls through to MainBannerAd.
     */
    override fun createAd(str: String): Any {
        val state = AdIds.state
        // Ad-free users get an empty set of ad units
        return when (str) {
            "VaultHomeBanner", "VaultHomeBannerC" -> {
                // Ad-free users get an empty LinkedHashMap, so the ad is built with no units to
                // load.
                val map = if (AdFreeChecker.isAdFree(activity)) LinkedHashMap() else AdUnitStore.buildUnits(
                    activity, "sPzu01",
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000001"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000002"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000003"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000004"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000005"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000006")
                )
                val vaultHomeBannerAd = VaultHomeBannerAd(str, map, activity)
                vaultHomeBannerAd.placementKey = str
                vaultHomeBannerAd
            }
            "VaultDetailBanner", "VaultDetailBannerC" -> {
                val map = if (AdFreeChecker.isAdFree(activity)) LinkedHashMap() else AdUnitStore.buildUnits(
                    activity, "wDxi01",
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000007"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000008"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000009"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000010"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000011"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000012")
                )
                val vaultDetailBannerAd = VaultDetailBannerAd(str, map, activity)
                // Each subclass keeps the key in its own field: placementKey for home and list,
                // key3 for detail, key2 for main.
                vaultDetailBannerAd.key3 = str
                vaultDetailBannerAd
            }
            "VaultListBannerC", "VaultListBanner" -> {
                val map = if (AdFreeChecker.isAdFree(activity)) LinkedHashMap() else AdUnitStore.buildUnits(
                    activity, "wLlb01",
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000013"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000014"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000015"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000016"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000017"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000018")
                )
                val vaultListBannerAd = VaultListBannerAd(str, map, activity)
                vaultListBannerAd.placementKey = str
                vaultListBannerAd
            }
            else -> {
                val map = if (AdFreeChecker.isAdFree(activity)) LinkedHashMap() else AdUnitStore.buildUnits(
                    activity, "Lmo01",
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000019"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000020"),
                    PrimaryUnit("ca-app-pub-0000000000000000/0000000021"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000022"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000023"),
                    SecondaryUnit("ca-app-pub-0000000000000000/0000000024")
                )
                val mainBannerAd = MainBannerAd(str, map, activity)
                mainBannerAd.key2 = str
                mainBannerAd
            }
        }
    }

    /**
     * Called with an object from createAd; it resets the ad's index to 0 and destroys both the
     * current and the previous ad.
     */
    override fun destroyAd(
        context: Context,
        ad: Any
    ) {
        val baseBannerAd = ad as BaseBannerAd?
        if (baseBannerAd != null) {
            baseBannerAd.index = 0
            val currentAd = baseBannerAd.currentAd
            val activity = baseBannerAd.activity
            if (currentAd != null) {
                // Each controller type has its own destroy call, and only
                // InterstitialAdController's takes no activity; a current ad of any other type is
                // left as is but its reference is still dropped below.
                if (currentAd is AppOpenAdManager) {
                    currentAd.destroyAd(activity)
                } else if (currentAd is InterstitialAdController) {
                    currentAd.destroyAd()
                } else if (currentAd is NativeBannerAdController) {
                    currentAd.destroyAd(activity)
                } else if (currentAd is BannerAd) {
                    currentAd.destroyAd(activity)
                }
            }
            // Only native banner and banner controllers are destroyed for the previous ad.
            val lastAd = baseBannerAd.lastAd
            if (lastAd != null) {
                if (lastAd is NativeBannerAdController) {
                    lastAd.destroyAd(activity)
                } else if (lastAd is BannerAd) {
                    lastAd.destroyAd(activity)
                }
            }
            // Clearing manager detaches the ad from this provider, so registerAd must run again
            // before it loads.
            baseBannerAd.lastAd = null
            baseBannerAd.currentAd = null
            baseBannerAd.manager = null
        }
    }

    /**
     * Reports whatever getReadyAd returns, which may be null, to the listener as a load success;
     * nothing is sent when no listener is set.
     */
    override fun showAd(ad: Any) {
        val baseBannerAd = ad as BaseBannerAd
        if (this.adListener != null) {
            this.adListener!!.onAdLoadSuccess(baseBannerAd.getReadyAd())
        }
    }

    /**
     * manager is set before loadNextAd so the load that starts already has this provider attached.
     */
    override fun registerAd(ad: Any, str: String) {
        val baseBannerAd = ad as BaseBannerAd
        baseBannerAd.manager = this
        baseBannerAd.loadNextAd()
    }

    /**
     * Clicks are passed straight through to adListener when one is set.
     */
    override fun onAdClick(adObject: BaseAd?) {
        if (this.adListener != null) {
            this.adListener!!.onAdClick(adObject)
        }
    }

    /**
     * Close events are ignored.
     */
    override fun onAdClose(adObject: BaseAd?) {}

    /**
     * Disable events are forwarded so the listener learns the ad will not show.
     */
    override fun onAdDisable() {
        if (this.adListener != null) {
            this.adListener!!.onAdDisable()
        }
    }

    /**
     * Does nothing; showAd is the place in this class that passes a loaded ad to adListener.
     */
    override fun onAdLoadSuccess(adObject: BaseAd?) {}

    /**
     * Load failures are not reported to adListener.
     */
    override fun onAdLoadFail() {}

    override fun onAdShow(adObject: BaseAd?) {}

    override fun onAdImpression(adObject: BaseAd?) {}
}
