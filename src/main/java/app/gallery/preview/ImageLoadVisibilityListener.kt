/*
 * Switches the visibility of a list item's iconImage from image-load results: a hides it, d shows
 * it, and both return false.
 */
package app.gallery.preview

import android.graphics.drawable.Drawable
import android.view.View
import app.recycler.GenericViewHolder
import com.talvelor.gallery.databinding.GalleryItemDirectoryPopBBinding
import p4.g_2
import Z3.q_2

class ImageLoadVisibilityListener(private val binding: GenericViewHolder<GalleryItemDirectoryPopBBinding>) : g_2<Drawable> {
    
    override fun a(resource: Drawable?, model: Any?): Boolean {
        // 图片加载成功，隐藏加载状态
        binding.binding.iconImage.visibility = View.GONE

        return false
    }

    override fun d(e: q_2?): Boolean {
        // 图片加载失败，显示加载状态
        binding.binding.iconImage.visibility = View.VISIBLE

        return false
    }
}
