package recyclebin

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talvelor.gallery.databinding.GalleryItemRecycleBinBinding

/** Shows the item's type icon in place of a thumbnail that fails to load, and hides it otherwise. */
class BindingImageTarget(private val binding: GalleryItemRecycleBinBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.iconView.isVisible = true
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.iconView.isVisible = false
        return false
    }
}
