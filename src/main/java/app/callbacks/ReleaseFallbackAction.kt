package app.callbacks

import ads2.AdManager

/** Dart asks for every loaded ad to be let go, the placements it never named included (main thread). */
class ReleaseFallbackAction : Runnable {
    override fun run() {
        AdManager.releaseAll()
    }
}
