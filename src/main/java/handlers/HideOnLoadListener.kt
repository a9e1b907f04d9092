package handlers

import Z3.q_2
import android.graphics.drawable.Drawable
import android.view.View
import app.recycler.GenericViewHolder
import com.talvelor.browser.databinding.BrowserItemDownloadVideoBinding
import p4.g_2

/**
 * Request listener that hides the item's overlay view (imageView1) once the image is ready.
 */
class HideOnLoadListener(private val bindingRef: GenericViewHolder<BrowserItemDownloadVideoBinding>) : g_2<Drawable> {
    /**
     * Hides the overlay whenever a resource arrives, even a null one; both callbacks return false
     * and do nothing else.
     */
    override fun a(resource: Drawable?, model: Any?): Boolean {
        bindingRef.binding.imageView1.visibility = View.GONE
        return false
    }

    override fun d(e: q_2?): Boolean {
        return false
    }
}
