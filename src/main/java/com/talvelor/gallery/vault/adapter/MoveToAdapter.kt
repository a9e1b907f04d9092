/*
 * Shows folders as selectable tiles, each with its folder name, item count and either a
 * Glide-loaded thumbnail or a fallback icon for empty folders. One selection is kept twice, as
 * selectedPosition and selectedName. bindItem turns the name back into a position when no position
 * is recorded. toggleSelection moves the isSelect flag between list entries, refreshes the touched
 * rows and reports the chosen bean, or null, through onItemSelected.
 */
package com.talvelor.gallery.vault.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.GenericViewHolder
import app.theme2.ModeLoadListener
import app.util6.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.databinding.GalleryItemVaultBinding
import com.talvelor.gallery.vault.MoveToActivity
import gallery.bean.ImageBean
import listener.SelectionClickListener

class MoveToAdapter(val activity: MoveToActivity, val onItemSelected: (ImageBean?) -> Unit) :
    BaseViewBindRecycleAdapter<ImageBean, GalleryItemVaultBinding>(activity) {
    /**
     * NO_POSITION means no row is known to be selected; toggleSelection sets it on taps and
     * bindItem fills it from selectedName.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var selectedName: String? = null

    override fun bindItem(holder: GenericViewHolder<GalleryItemVaultBinding>, item: ImageBean?, position: Int) {
        val imageBean: ImageBean = item ?: return
        val binding: GalleryItemVaultBinding = holder.binding ?: return
        val currentSelected = selectedName != null && selectedName == imageBean.directoryBean?.folderName
        // While the position is NO_POSITION, only the first bound row whose folder name matches
        // takes it; e.g. selectedName "Camera" and row 3 bound with folder "Camera" give
        // selectedPosition 3 and flag that bean selected.
        if (selectedPosition == RecyclerView.NO_POSITION && currentSelected) {
            selectedPosition = position
            imageBean.isSelect = true
        }
        binding.menuIcon.visibility = View.VISIBLE
        binding.menuIcon.isSelected = imageBean.isSelect
        binding.sizeText.text = imageBean.directoryBean?.folderName
        binding.nameText.text = imageBean.directoryBean?.count.toString()
        val lockIcon = binding.lockIcon
        // The lock icon stays hidden for every tile; the sortOrder switch below only sets its
        // image.
        lockIcon.visibility = View.GONE
        if (imageBean.directoryBean.count > 0) {
            binding.iconView.visibility = View.GONE
            val path = imageBean.directoryBean?.path
            val sortOrder = imageBean.directoryBean?.sortOrder ?: 0
            when (sortOrder) {
                2 -> lockIcon.setImageResource(2131362545)
                32 -> lockIcon.setImageResource(2131362492)
                else -> lockIcon.setImageResource(2131362072)
            }
            // The signature from StringUtils.getFileCacheKey(path) keys Glide's cache for this
            // path, and the same drawable serves as both placeholder and error image.
            Glide.with(activity).load(path)
                .signature(ObjectKey(StringUtils.getFileCacheKey(path)))
                .centerCrop()
                .placeholder(2131362244)
                .error(2131362244)
                .listener(ModeLoadListener(holder, 1) as RequestListener<Drawable>)
                .into(binding.thumbnailImage)
        } else {
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(2131362503)
            binding.thumbnailImage.setImageResource(2131362244)
        }
        val listener = SelectionClickListener(this, position, imageBean)
        binding.rootView.setOnClickListener(listener)
    }

    companion object {
        /**
         * Selects the tapped folder, or clears the selection when the selected folder is tapped again.
         */
        @JvmStatic
        fun MoveToAdapter.toggleSelection(position: Int, imageBean: ImageBean) {
            val previousPos = selectedPosition
            val onItemSelected = this.onItemSelected
            // Tapping the selected row again clears its flag and both selection fields, then
            // reports null.
            if (selectedPosition == position) {
                val data = mBaseList!![position] as ImageBean
                data.isSelect = false
                notifyItemChanged(position)
                selectedPosition = RecyclerView.NO_POSITION
                selectedName = null
                onItemSelected.invoke(null)
            } else {
                // Example: row 2 is selected and row 5 is tapped, so row 2 is unflagged and
                // refreshed, then row 5 is flagged, refreshed and passed on.
                if (previousPos != RecyclerView.NO_POSITION) {
                    val beforeImageBean = mBaseList!![previousPos] as ImageBean
                    beforeImageBean.isSelect = false
                    notifyItemChanged(previousPos)
                }
                selectedPosition = position
                selectedName =(mBaseList!![position] as ImageBean).directoryBean?.folderName
                val selectedBean = mBaseList!![selectedPosition] as ImageBean
                selectedBean.isSelect = true
                notifyItemChanged(selectedPosition)
                // The callback gets the imageBean argument, while the flag was set on the list
                // entry at position.
                onItemSelected.invoke(imageBean)
            }
        }
    }

}
