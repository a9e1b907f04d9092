package app.ads2

import android.app.Activity

/** An ad unit that covers the screen and is shown over the given activity. */
interface FullScreenAd {
    fun showAd(activity: Activity)
}
