/*
 * Drives only the icon of a linear sub item from the outcome of a Drawable image request, with no
 * other view changes, and returns false from both callbacks.
 */
package lorsario

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.gallery.databinding.GalleryItemSubLinearBinding
import com.bumptech.glide.load.engine.GlideException as LoadException
import imagerequest.ImageRequestListener

// Shows the placeholder icon only while no thumbnail could be loaded
class ThumbnailLoadListener(
    val binding: GalleryItemSubLinearBinding
) : ImageRequestListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable?, model: Any?): Boolean {
        binding.iconView.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(error: LoadException?): Boolean {
        binding.iconView.visibility = View.VISIBLE
        return false
    }
}
