package selection

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.talvelor.clean.databinding.CleanItemOtherFileDealImageBinding
import imagerequest.ImageRequestListener

/** A large-file/screenshot tile: the tile's icon stands in for a thumbnail that failed to load. */
class ThumbnailLoadListener(private val binding: CleanItemOtherFileDealImageBinding) : ImageRequestListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable?, model: Any?): Boolean {
        binding.checkImage.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(error: GlideException?): Boolean {
        binding.checkImage.visibility = View.VISIBLE
        return false
    }
}
