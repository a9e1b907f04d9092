package app

import ads2.AdManager

/** Marks the ad SDK as initialised, so that ad slots may load. */
class ServiceCallback : () -> Unit {
    override fun invoke() {
        AdManager.initialized = true
    }
}
