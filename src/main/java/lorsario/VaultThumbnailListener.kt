/*
 * Drives only the lock icon of a grid vault item from the outcome of a Drawable image request,
 * hiding it on success and showing it on failure; both callbacks return false.
 */
package lorsario

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.gallery.databinding.GalleryItemVaultBinding
import com.bumptech.glide.load.engine.GlideException as LoadException
import imagerequest.ImageRequestListener

// Shows the lock icon only while no thumbnail could be loaded
class VaultThumbnailListener(
    val binding: GalleryItemVaultBinding
) : ImageRequestListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable?, model: Any?): Boolean {
        binding.lockIcon.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(error: LoadException?): Boolean {
        binding.lockIcon.visibility = View.VISIBLE
        return false
    }
}
