/*
 * Reacts to the outcome of a Drawable image request for a sub gallery item. Success hides the icon
 * and failure shows it, and each also swaps the title background to its own drawable.
 */
package lorsario

import android.graphics.drawable.Drawable
import android.view.View
import app.MainApplication
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import drawable.DrawableLoader
import com.bumptech.glide.load.engine.GlideException as LoadException
import imagerequest.ImageRequestListener

// Toggles the placeholder icon and swaps the title background depending on the load result
class SubThumbnailListener(
    val binding: GalleryItemSubBinding
) : ImageRequestListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable?, model: Any?): Boolean {
        binding.iconView.visibility = View.GONE
        // The background is swapped only while the title is visible, so a hidden title keeps
        // whatever background it already had.
        binding.titleText.takeIf { it.visibility == View.VISIBLE }?.apply {
            background = DrawableLoader.getDrawable(MainApplication.appContext, 2131361989)
        }
        return false
    }

    override fun onLoadFailed(error: LoadException?): Boolean {
        binding.iconView.visibility = View.VISIBLE
        binding.titleText.takeIf { it.visibility == View.VISIBLE }?.apply {
            background = DrawableLoader.getDrawable(MainApplication.appContext, 2131361990)
        }
        return false
    }
}
