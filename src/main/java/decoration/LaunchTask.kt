package decoration

import ads2.AdManager

/** Runs once the ad SDK has started for a screen opened from the launcher: ads may load now. */
class LaunchTask : () -> Unit {
    override fun invoke() {
        AdManager.initialized = true
    }
}
