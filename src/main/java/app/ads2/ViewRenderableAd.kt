package app.ads2

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * A native ad that the caller renders into a container with a layout of its choice.
 * isEnabled turns the daily click cap on for the unit.
 */
abstract class ViewRenderableAd(layoutId: Int) : NativeBannerAdController(layoutId) {

    /** AdChoices corner of the next request: 0 top left, 1 top right. */
    var adChoicesPosition: Int
        get() = adChoicesPlacement
        set(value) {
            adChoicesPlacement = value
        }

    open fun isEnabled(): Boolean = false

    override fun supportsClickLimit(): Boolean = isEnabled()

    fun render(activity: Activity, container: ViewGroup, layoutId: Int) {
        showAdWithLayout(activity, container, layoutId)
    }

    fun showAd(context: Context, container: ViewGroup, layoutId: Int) {
        showAdWithLayout(context, container, layoutId)
    }
}
