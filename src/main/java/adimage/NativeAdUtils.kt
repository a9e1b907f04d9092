/*
 * Binds a native ad's icon into the ad view's ImageView and moves work onto the main thread. When
 * the icon has only a URI, an ImageDownloadTask fetches it on a new thread and reports back
 * through runOnMainThread or showPlaceholder.
 */
package adimage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.callback.MultiTaskRunnable
import app.lock.hideapp.ViewActionRunnable
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbxc

object NativeAdUtils {
    @JvmStatic
    fun showPlaceholder(callback: MapValueLookup) {
        runOnMainThread(MultiTaskRunnable(callback, 2))
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable?) {
        var result = false
        try {
            // If comparing loopers throws, result stays false, and the runnable is posted to the
            // main handler instead of running inline.
            result = Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (result) {
            runnable!!.run()
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(ViewActionRunnable(runnable, 2))
        }
    }

    @JvmStatic
    fun bindNativeAdIcon(context: Context, src: zzbxc, adView: NativeAdView, lock: Any) {
        val icon = src.getIcon()
        // With no icon, or an icon view that is not an ImageView, the icon view is hidden; the ?.
        // call skips a null view.
        if (icon == null || adView.iconView !is ImageView) {
            adView.iconView?.visibility = View.GONE
            return
        }
        val imageView = adView.iconView as ImageView
        // A ready drawable is shown at once. Only a URI-only icon starts a download, and an icon
        // with neither hides the view.
        if (icon.getDrawable() != null) {
            imageView.setImageDrawable(icon.getDrawable())
            return
        }
        val uri = icon.getUri()
        val uriStr = uri?.toString()

        if (uriStr != null) {
            val holder = MapValueLookup(lock, imageView)
            val thread = Thread(ImageDownloadTask(uriStr, context, holder))
            thread.start()
        } else {
            imageView.visibility = View.GONE
        }
    }
}
