package ads2

/** Full-screen ads are neither loaded nor shown while one is already on screen. */
object AdState {
    @JvmStatic
    fun isBlocked(): Boolean = AdManager.fullAdShowing
}
