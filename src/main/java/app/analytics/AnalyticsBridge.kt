/*
 * Holds the process-wide state that links the app's ad layer and Firebase Analytics to the Dart
 * side: the application, the ad provider config, the main-thread dispatcher and cached
 * controllers. AdMethodHandler answers requests keyed by ad alias. It shows or preloads ads,
 * reports whether one is ready, logs analytics events built from JSON payloads and resolves
 * strings through the ad config with a fallback. Payloads carrying a certain boolean flag become
 * Firebase user properties instead of events, and are recorded in sentParams. postEvent hands
 * events to the dispatcher's main handler and drops them until a dispatcher is set.
 * ActivityCallbacks keeps ActivityHolder pointed at the resumed activity.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.ActivityStackManager
import app.MainApplication
import app.applock.sort.MultiTask
import app.callback.PrivateHelper
import app.referrer.LocationHolder
import app.referrer.ReferrerUtils
import ads2.AdManager
import ads2.AdSettings
import ads2.BannerAliases
import ads3.ListBannerCheck
import ads4.LanguageNativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

object AnalyticsBridge {

    /**
     * Set by the host. While it is null, showAd, isAdReady and logAnalyticsEvent return at once,
     * and the diagnostic branch of resolveValue returns an empty string.
     */
    var appContext: MainApplication? = null
    /**
     * While this is null, showAd does nothing and isAdReady answers false. resolveValue also falls
     * back to fallbackValue for every lookup, and applyRemoteConfig writes each property it sets
     * to the error log.
     */
    var adConfig: AdSettings.AdProvider? = null
    @JvmField
    var dispatcher: MainThreadDispatcher? = null
    var flutterApi: FlutterAdApi? = null
    /** Told of the tracked pages' create and resume (the dispatcher, once the Dart side runs). */
    @JvmField
    var observer: tracking.PageObserver? = null
    /** Run by the host once the Dart side is started. */
    var callback: (() -> Unit)? = null
    val bannerControllers = HashMap<String, ads3.BaseAdManager<*>>()
    var flutterEngine: io.flutter.embedding.engine.FlutterEngine? = null

    /**
     * Returned by resolveValue for a key, or a segment of a compound key, that the ad config maps
     * to null or an empty string.
     */
    val fallbackValue = PrivateHelper.decodeString("", "")

    /**
     * Takes the map that RemoteConfig.values yields at init. setAnalyticsProperty records every
     * user property here before sending it, and consults it to skip rewriting one key.
     */
    val sentParams: MutableMap<String, String> = app.text.crypto.RemoteConfig.values

    val pendingValues: Map<String, String> = mutableMapOf()

    /**
     * Ad aliases are handled in three ways: SplashFull and LanguageNative take dedicated AdManager
     * paths, and every other alias goes through BannerAliases to a placement and its banner
     * controller.
     */
    object AdMethodHandler : ProviderContract {

        // Returns silently when the app, the ad config or the top activity is missing. Nothing is
        // reported back to the caller.
        fun showAd(adAlias: String) {
            if (appContext == null || adConfig == null) return

            // SplashFull shows the home full-screen ad on the activity at the top of the stack.
            if (adAlias == "SplashFull") {
                val activity = ActivityStackManager.instance.topActivity
                if (activity == null) return
                AdManager.showHomeFullAd(
                    activity,
                    5
                )
                return
            }

            if (adAlias == "LanguageNative") {
                val activity = ActivityStackManager.instance.topActivity
                if (activity == null) return

                // The LanguageNative controller is built only once and then reused, so later calls
                // just reattach the listener and reload.
                if (AdManager.splashController == null) {
                    val ctx = AdManager.ensureActivity(activity)
                    val instance = LanguageNativeAd()
                    AdManager.splashController = ListBannerCheck(instance, ctx)
                }


                // The listener is attached before loadAd so that the load result reaches
                // languageAdListener.
                AdManager.splashController?.adListener = AdManager.languageAdListener
                AdManager.splashController?.loadAd()
                return
            }

            val placement = BannerAliases.getBannerAlias(adAlias)
            // Aliases that map to no placement are ignored.
            if (TextUtils.isEmpty(placement)) return

            val currentActivity = ActivityStackManager.instance.topActivity ?: return
            @Suppress("UNCHECKED_CAST")
            val manager = AdManager.getBannerController(currentActivity, placement) as ads3.BaseAdManager<Any?>
            // When the controller refuses to load for its activity, its listener gets onAdDisable
            // and no view is created or registered.
            if (!manager.canLoad(manager.activity)) {
                val listener = manager.adListener
                listener?.onAdDisable()
                return
            }

            // Views are cached per alias on the controller, so the view is created once and then
            // registered on every call. For example, two showAd("X") calls make one view and
            // register it twice.
            val views = manager.adCache
            val cached = views[adAlias]
            val view = if (cached != null) {
                cached
            } else {
                val newView = manager.createAd(adAlias)
                views[adAlias] = newView
                newView
            }
            manager.registerAd(view, adAlias)
        }

        // Logs a Firebase event built from the payload's keys, unless applyRemoteConfig consumes
        // the payload first. Malformed JSON is caught and printed.
        fun logAnalyticsEvent(payload: String) {
            val context = appContext ?: return
            try {
                val json = JSONObject(payload)
                if (applyRemoteConfig(context, json)) return

                var eventName = ""
                val bundle = Bundle()
                val keys = json.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.opt(key)
                    // JSON null comes back as JSONObject.NULL, not null, so it passes this check
                    // but matches no branch below and is dropped. Nested objects and arrays are
                    // dropped the same way.
                    if (value == null) continue

                    // Only a string under the name key becomes the event name. If the key repeats
                    // in iteration, the last string wins.
                    if (key == PrivateHelper.decodeString("", "") && value is String) {
                        eventName = value
                    } else if (value is String) {
                        bundle.putString(key, value)
                    } else if (value is Int) {
                        bundle.putInt(key, value)
                    } else if (value is Long) {
                        bundle.putLong(key, value)
                    } else if (value is Double) {
                        bundle.putDouble(key, value)
                    } else if (value is Boolean) {
                        bundle.putBoolean(key, value)
                    }
                }

                // A payload without a name key logs nothing, even if the bundle has values.
                if (eventName.length > 0) {
                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun isAdReady(adAlias: String): Boolean {
            val context = appContext ?: return false
            if (context.applicationContext == null || adConfig == null) return false

            // SplashFull counts as ready if the first-launch ad is ready, else if the guide ad is
            // ready, checked in that order.
            if (adAlias == "SplashFull") {
               val firstController = AdManager.firstLaunchController
                if (firstController != null && firstController.ad.isReady()) {
                    return true
                }
                val secondController = AdManager.guideController
                return secondController != null && secondController.ad.isReady()
            }

            if (adAlias == "LanguageNative") {
                return AdManager.isSplashAdReady
            }

            // Other aliases are ready only when a cached controller exists for the placement and
            // returns non-null for the alias. If there is no cached controller, the answer is
            // false.
            val alias = BannerAliases.getBannerAlias(adAlias)
            val controller = AdManager.controllerCache[alias]
            return controller?.onGet(adAlias) != null
        }

        // Handles three kinds of key: two special keys, compound keys split on a separator, and
        // plain keys resolved through the ad config. Any exception yields an empty string.
        fun resolveValue(key: String): String {
            try {
                // One special key builds a diagnostic string of joined fields. These are config
                // presence, referrer status, SIM presence, a resource integer, location state, the
                // raw and resolved referrer source (each with a placeholder when empty), whether a
                // location code is set, and fixed parts.
                if (PrivateHelper.decodeString("", "") == key) {
                    val parts = ArrayList<String>()
                    val ctx = appContext ?: return ""

                    parts.add(
                        (if (adConfig == null)
                            PrivateHelper.decodeString("", "")
                        else
                            true
                            ).toString()
                    )

                    parts.add(ReferrerUtils.getStatus().toString())

                    // hasSim stays false when the telephony lookup throws.
                    var hasSim = false
                    try {
                        val tm = ctx.getSystemService("phone") as TelephonyManager
                        val simState = tm.simState
                        // SIM counts as present unless unknown, absent or (API 26+) not ready
                        hasSim = if (Build.VERSION.SDK_INT >= 26) {
                            simState != 1 && simState != 0 && simState != 6
                        } else {
                            simState != 1 && simState != 0
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    parts.add(hasSim.toString())
                    parts.add(PrivateHelper.decodeString("", ""))

                    parts.add(ctx.resources.getInteger(2131558437).toString())
                    parts.add(LocationHolder.getState().toString())
                    val source = ReferrerUtils.getSource(ctx)
                    parts.add(if (source.length == 0) PrivateHelper.decodeString("", "") else source)
                    val resolvedSource = ReferrerUtils.resolveSource(ctx, adConfig?.resolve(appContext, PrivateHelper.decodeString("", "")))
                    parts.add(if (resolvedSource.length == 0) PrivateHelper.decodeString("", "") else resolvedSource)
                    parts.add(
                        (if (LocationHolder.code.length > 0)
                            PrivateHelper.decodeString("", "")
                        else
                            PrivateHelper.decodeString("", "")
                            ).toString()
                    )
                    parts.add(PrivateHelper.decodeString("", ""))

                    return parts.joinToString(PrivateHelper.decodeString("", ""))
                }

                // A second special key returns the referrer summary unchanged.
                if (PrivateHelper.decodeString("", "") == key) {
                    return ReferrerUtils.getSummary()
                }

                // Each segment is resolved on its own and the results are rejoined with the
                // separator, in order. For example, segments a and b, where a resolves to "1" and
                // b to nothing, give "1", separator, fallbackValue.
                if (key.contains(PrivateHelper.decodeString("", ""))) {
                    val segments = key.split(PrivateHelper.decodeString("", ""))
                    val values = ArrayList<String>(segments.size)
                    for (token in segments) {
                        var value: String? = null
                        val provider = adConfig
                        if (provider != null) {
                            value = provider.resolve(appContext, token)
                        }
                        val resolved = if (value == null || value.length == 0) {
                            fallbackValue
                        } else {
                            value
                        }
                        values.add(resolved)
                    }
                    return values.joinToString(PrivateHelper.decodeString("", ""))
                }

                // A plain key makes a single lookup, falling back to fallbackValue when the result
                // is null or empty.
                val resolved = adConfig?.resolve(appContext, key)
                val finalValue = if (resolved == null || resolved.length == 0) {
                    fallbackValue
                } else {
                    resolved
                }
                return finalValue
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }
        }
    }

    /**
     * Returns true only when the payload's flag key is true. Every other key with a string value
     * then becomes a user property, and non-string values are skipped. If an exception interrupts
     * this, properties already set stay set, and false is returned, so the caller goes on to treat
     * the payload as an event.
     */
    private fun applyRemoteConfig(context: Application, json: JSONObject): Boolean {
        try {
            val hasConfigKey = PrivateHelper.decodeString("", "")
            if (json.optBoolean(hasConfigKey)) {
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != hasConfigKey) {
                        val value = json.opt(key)
                        if (value != null && value is String) {
                            setAnalyticsProperty(context, key, value)
                            if (adConfig == null) {
                                Log.e(PrivateHelper.decodeString("", ""), "$key=$value")
                            }
                        }
                    }
                }
                return true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * One key is not overwritten once sentParams holds a specific value for it, so that property
     * is neither changed nor re-sent. Every other key is recorded and sent on each call.
     */
    fun setAnalyticsProperty(context: Context, key: String, value: String) {
        try {
            val unavailableKey = PrivateHelper.decodeString("", "")
            if (key == unavailableKey &&
                sentParams.containsKey(key) &&
                sentParams[key] == PrivateHelper.decodeString("", "")
            ) {
                return
            }

            // The map is updated before the Firebase call, so it reflects the attempt even if that
            // call throws.
            sentParams[key] = value
            FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun postEvent(eventName: String, payload: String) {
        val dispatcher = dispatcher ?: return
        try {
            // The task is posted rather than run, so the send happens on the main thread even when
            // this is called from another thread.
            dispatcher.mainHandler.post(MultiTask(dispatcher, eventName, payload, 3))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a JSON object from two fixed fields, the error, the reason, the timeout and the
     * current time in milliseconds. It is posted through postEvent under a fixed event name, so it
     * is dropped when no dispatcher is set.
     */
    fun sendEventLog(anrTimeout: Long, error: String, reason: String) {
        val json = JSONObject().apply {
            put(PrivateHelper.decodeString("", ""), PrivateHelper.decodeString("", ""))
            put(PrivateHelper.decodeString("", ""), PrivateHelper.decodeString("", ""))
            put(PrivateHelper.decodeString("", ""), error)
            put(PrivateHelper.decodeString("", ""), reason)
            put(PrivateHelper.decodeString("", ""), anrTimeout)
            put(PrivateHelper.decodeString("", ""), System.currentTimeMillis())
        }
        postEvent(PrivateHelper.decodeString("", ""), json.toString())
    }

    /** Keeps ActivityHolder.currentActivity on the screen in front. */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            ActivityHolder.currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears the slot only if the pausing activity is the one stored. This way a late
            // pause from an older activity cannot erase one that has already resumed.
            if (ActivityHolder.currentActivity === activity) {
                ActivityHolder.currentActivity = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
