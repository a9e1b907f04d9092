package app.callbacks

import ads2.AdManager
import app.analytics.AnalyticsBridge

/** Dart is done with its ad placements: each banner placement built for it is released (main thread). */
class ReleaseAction : Runnable {
    override fun run() {
        for (scene in ArrayList(AnalyticsBridge.bannerControllers.keys)) {
            AdManager.destroyAd(scene)
        }
    }
}
