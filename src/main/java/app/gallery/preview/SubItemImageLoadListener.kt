/*
 * Adjusts a gallery sub-item after an image load: a and d each set the title background, but only
 * while titleText is visible, and d also shows iconView.
 */
package app.gallery.preview

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import app.recycler.GenericViewHolder
import app.MainApplication
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryItemSubBinding
import p4.g_2
import Z3.q_2
import androidx.appcompat.content.res.AppCompatResources

class SubItemImageLoadListener(private val binding: GenericViewHolder<GalleryItemSubBinding>) : g_2<Drawable> {
    /**
     * Leaves iconView as it is; only d changes it.
     */
    override fun a(resource: Drawable?, model: Any?): Boolean {

        // 图片加载成功，更新标题背景
        if(binding.binding.titleText.isVisible) {
            binding.binding.titleText.background=AppCompatResources.getDrawable(
                MainApplication.appContext,R.drawable.gallery_layer_file_bg)
        }

        return false
    }

    override fun d(e: q_2?): Boolean {
        // 图片加载失败，显示加载状态
        binding.binding.iconView.visibility = View.VISIBLE
        if(binding.binding.titleText.isVisible) {
            // gallery_layer_file_bg_no is used on failure and gallery_layer_file_bg on success, so
            // the title background follows the last load result.
            binding.binding.titleText.background=AppCompatResources.getDrawable(
                MainApplication.appContext,R.drawable.gallery_layer_file_bg_no)
        }

        return false
    }
}
