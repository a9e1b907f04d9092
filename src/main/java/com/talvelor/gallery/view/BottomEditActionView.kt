package com.talvelor.gallery.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.util6.DensityUtils
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryViewBottomEditActionBinding
import gallery.bean.ImageBean
import drawable.DrawableLoader

class BottomEditActionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: GalleryViewBottomEditActionBinding
    var actionClickListener: ActionListener? = null

    /**
     * A private copy of the latest selection, replaced wholesale on every update, so the observed
     * set is never kept.
     */
    val selected = HashSet<ImageBean>()
    var directory: Boolean = false


    init {
        binding = GalleryViewBottomEditActionBinding.inflate(LayoutInflater.from(getContext()), this, true)

        // One handler is shared by all four actions.
        val clickListener = BottomEditClickHandler(this)

        binding.thirdAction.setOnClickListener(clickListener)
        binding.fourthAction.setOnClickListener(clickListener)
        binding.firstAction.setOnClickListener(clickListener)
        binding.secondAction.setOnClickListener(clickListener)

    }

    fun styleActionText(actionText: AppCompatTextView, iconResId: Int, isSelected: Boolean) {
        val icon = DrawableLoader.load(context, iconResId)
        actionText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)

        val compoundDrawablePadding = context.resources.getDimension(R.dimen.dp_4)
        val drawablePaddingInPx = DensityUtils.dp2px(compoundDrawablePadding)
        actionText.compoundDrawablePadding = drawablePaddingInPx

        // Every call in this class passes false, so the label is always primary_white.
        val colorResId = if (isSelected) R.color.white else R.color.primary_white
        actionText.setTextColor(context.getColor(colorResId))
    }


    /**
     * Sets the pin/share label for the mode, then keeps the buttons in step with the selection
     * for the activity's lifecycle.
     */
    fun bindState(activity: BaseActivity<*>, directory: Boolean, selectList: MutableLiveData<HashSet<ImageBean>>) {
        this.directory = directory
        // Update UI based on mode
        // The third action pins folders on the folders tab and shares files on the files tab.
        binding.thirdAction.text = context.getString(if (directory) R.string.pin else R.string.share)
        styleActionText(binding.thirdAction, R.drawable.ic_tab_pin, false)

        selectList.observe(activity) { handleSelectedSize(it) }
    }


    /**
     * Determines if all selected items are empty directories
     */
    val isAllEmptyDirectory: Boolean
        get() = directory && selected.none { it.directoryBean.count > 0 }

    private fun handleSelectedSize(updatedList: HashSet<ImageBean>) {
        this.selected.clear()
        this.selected.addAll(updatedList)

        // With a selection the view and Unhide, Delete and More are enabled; the third action
        // follows the rules below.
        val count = selected.count()
        if (count > 0) {
            isEnabled = true
            alpha = 1.0f
            listOf(binding.firstAction, binding.secondAction, binding.fourthAction).forEach { it.isEnabled = true; it.alpha = 1.0f }

            var isPinned = false
            if (directory) {
                // On the folders tab, one pinned folder anywhere in the selection turns the action
                // into unpin.
                isPinned = selected.any { it.pinned }
            }

            if (isPinned) {
                binding.thirdAction.text = context.getString(R.string.unpin)
                styleActionText(binding.thirdAction, R.drawable.ic_unpin, false)
            } else {
                binding.thirdAction.text =
                    context.getString(if (directory) R.string.pin else R.string.share)
                styleActionText(binding.thirdAction, R.drawable.ic_tab_pin, false)
            }

            // Folders are pinned one at a time. For example, two directories give count 2,
            // so the action is disabled and dimmed to 0.3.
            val shouldDisable = if (directory) {
                count != 1
            } else {
                isAllEmptyDirectory
            }

            binding.thirdAction.run {
                isEnabled = directory && count == 1 || !directory
                alpha = if (shouldDisable) 0.3f else 1.0f
            }
            return
        }

        // No selection: disabled state
        binding.thirdAction.run {
            isEnabled = false
            alpha = 0.3f
        }

        binding.fourthAction.run {
            isEnabled = false
            alpha = 0.3f
        }

        binding.secondAction.run {
            isEnabled = false
            alpha = 0.3f
        }

        binding.firstAction.run {
            isEnabled = false
            alpha = 0.3f
        }

    }

    /**
     * Switches the label and icon like bindState, but adds no observer.
     */
    fun setDirectoryOrFile(isDirectory: Boolean) {
        directory = isDirectory
        // The third action pins folders on the folders tab and shares files on the files tab.
        binding.thirdAction.text = context.getString(if (directory) R.string.pin else R.string.share)
        styleActionText(binding.thirdAction, R.drawable.ic_tab_pin, false)
    }

    /**
     * isAllFolder and byFolder are passed by the caller. This view only supplies the selected set.
     */
    interface ActionListener {
        fun onPinChanged(selected: HashSet<ImageBean>, currentlyPinned: Boolean)
        fun onDeleteClicked(selected: HashSet<ImageBean>, isAllFolder: Boolean)
        fun onMoveClicked(selected: HashSet<ImageBean>, isAllFolder: Boolean, byFolder: Boolean)
        fun onCopyClicked(selected: HashSet<ImageBean>, isAllFolder: Boolean)
    }
}
