/*
 * Binds one RecyclerView grid of ImageBean items per page position. Position 0 uses a
 * VaultHomeAdapter in two columns; every other position uses a VaultSubAdapter in three columns,
 * whose decoration and padding depend on the stored video_view_mode. Each adapter and its
 * drag-select touch listener is built on the first bind and reused afterwards, so each bind
 * removes the old listener and decoration before adding again. updateEmptyState plays a looping
 * Lottie prompt on a page whose list is empty and stops it, along with any pending delayed
 * runnable, once the page has items.
 */
package com.talvelor.gallery.vault.adapter

import android.animation.Animator
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryPageSubBinding
import com.talvelor.gallery.vault.GallerySubActivity
import gallery.bean.ImageBean
import app.recycler.GenericViewHolder
import app.lock.listeners.HapticUtils
import app.locale.LocaleHelper
import app.util.ProtoFactory
import app.bookmark.DispatchCallback
import app.core.HideAnimationRunnable
import app.gallery.ui.ImportPermissionAction
import app.gallery.ui.IntPairCallback
import app.dragselect.DragSelectTouchListener
import app.dragselect.SelectionDelegate
import app.ui.listener.ThemeClickHandler
import app.ui.listener.WrappedCallback
import app.ui.listener2.ThemeActionHandler
import listeners.DebounceClickListener
import app.dragselect.ItemBinder
import lorsario.GallerySelectionCallback
import lorsario.GalleryMainSpanLookup
import lorsario.GallerySubSpanLookup
import lorsario.GalleryItemDecoration
import lorsario.GallerySubSelectionHelper
import lorsario.GalleryMainSelectionHelper
import app.gallery.page.GridItemDecoration
import app.gallery.page.GalleryGridDecoration

class GallerySubVpAdapter(
    mContext: GallerySubActivity,
    val pageType: Int,
    val selectCountLiveData: MutableLiveData<HashSet<ImageBean>>,
) : BaseViewBindRecycleAdapter<List<ImageBean>, GalleryPageSubBinding>(mContext) {
    /**
     * Drag-select listener for position 0; subTouchListener serves the other positions.
     */
    @JvmField var touchListener: DragSelectTouchListener? = null
    var subAdapter: VaultSubAdapter? = null
    var subTouchListener: DragSelectTouchListener? = null
    var gridDecoration: GridItemDecoration? = null
    var itemDecoration: RecyclerView.ItemDecoration? = null
    var listener: IntPairCallback? = null
    var homeAdapter: VaultHomeAdapter? = null
    var pendingListener: DispatchCallback? = null
    /**
     * One pending delayed runnable per page, indexed by position, with slots for positions 0 and 1
     * only.
     */
    val hideRunnables = arrayOfNulls<Runnable>(2)
    var onLottieClick: ImportPermissionAction? = null

    override fun bindItem(
        holder: GenericViewHolder<GalleryPageSubBinding>,
        item: List<ImageBean>?,
        position: Int,
    ) {

        val mediaItems = item as List<ImageBean>
        val mContext = mContext
        val view: ViewBinding = holder.binding
        when (position) {
            0 -> {
                // Built only on the first bind of position 0, so later binds keep the same adapter
                // and its selection state.
                if (homeAdapter == null) {
                    val selectionHelper = GallerySubSelectionHelper(this)
                    val selectionDelegate = SelectionDelegate(selectionHelper)
                    touchListener = DragSelectTouchListener().apply {
                        listener = selectionDelegate
                    }
                    val itemClick = WrappedCallback(this)
                    val itemAction = GallerySelectionCallback(this)
                    homeAdapter = VaultHomeAdapter(mContext!!, pageType, itemClick, itemAction)
                        .apply {
                            selectionListener = SubVpFirstListener(this@GallerySubVpAdapter)
                        }
                }
                touchListener?.let {
                    val binding = view as GalleryPageSubBinding
                    // Removing before adding keeps a single copy of the listener when the same
                    // view holder is bound again.
                    binding.recyclerView.removeOnItemTouchListener(it)
                    binding.recyclerView.addOnItemTouchListener(it)
                }
                val binding = view as GalleryPageSubBinding
                binding.recyclerView.adapter = homeAdapter
                val gridLayoutManager = GridLayoutManager(mContext, 2).apply {
                    spanSizeLookup =
                        GalleryMainSpanLookup(this@GallerySubVpAdapter)
                }
                binding.recyclerView.layoutManager = gridLayoutManager

                // Each bind replaces the previous GridItemDecoration instead of stacking another
                // one.
                gridDecoration?.let {
                    binding.recyclerView.removeItemDecoration(it)
                }
                gridDecoration = GridItemDecoration()
                binding.recyclerView.addItemDecoration(gridDecoration!!)
                // Equal padding on left, top and right, and none at the bottom.
                binding.recyclerView.setPadding(
                    HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 12f, 0.5f).toInt(),
                    HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 12f, 0.5f).toInt(),
                    HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 12f, 0.5f).toInt(),
                    0
                )
                homeAdapter?.refreshAllData(mediaItems)
                // visible is true exactly when this page has no items.
                updateEmptyState(view as GalleryPageSubBinding, mediaItems.isEmpty(), position)
            }
            else -> {
                // Same lazy build as position 0, using the sub-page helpers and handlers.
                if (subAdapter == null) {
                    val selectionHelper = GalleryMainSelectionHelper(this)
                    val selectionDelegate = SelectionDelegate(selectionHelper)
                    subTouchListener = DragSelectTouchListener().apply {
                        listener = selectionDelegate
                    }
                    val itemClick = ThemeClickHandler(this, 5)
                    val itemAction = ThemeActionHandler(this, 2)
                    // The selection lambda forwards the count and set to ThemeActionHandler.
                    subAdapter = VaultSubAdapter(mContext!!, itemClick as ItemBinder<ImageBean>, { count, set -> itemAction.invoke(count, set) }).apply {
                        selectionListener = SubVpSecondListener(this@GallerySubVpAdapter)
                    }
                }
                subTouchListener?.let {
                    val binding = view as GalleryPageSubBinding
                    binding.recyclerView.removeOnItemTouchListener(it)
                    binding.recyclerView.addOnItemTouchListener(it)
                }
                val binding = view as GalleryPageSubBinding
                binding.recyclerView.adapter = subAdapter
                val gridLayoutManager = GridLayoutManager(mContext, 3).apply {
                    spanSizeLookup =
                        GallerySubSpanLookup(this@GallerySubVpAdapter)
                }
                binding.recyclerView.layoutManager = gridLayoutManager

                itemDecoration?.let {
                    binding.recyclerView.removeItemDecoration(it)
                }

                // Defaults to 4 when nothing is stored. The value 4 uses GalleryGridDecoration
                // with side padding, and any other value uses GalleryItemDecoration with top
                // padding only.
                val sp = ProtoFactory.getInt("video_view_mode", 4)
                if(sp==4){
                    itemDecoration = GalleryGridDecoration()
                    binding.recyclerView.setPadding(
                        HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 13f, 0.5f).toInt(),
                        HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 12f, 0.5f).toInt(),
                        HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 13f, 0.5f).toInt(),
                        0
                    )
                }else{
                    itemDecoration = GalleryItemDecoration()
                    binding.recyclerView.setPadding(0, HapticUtils.scaledDimension(R.dimen.base_scale_12dp, 12f, 0.5f).toInt(), 0, 0)
                }
                binding.recyclerView.addItemDecoration(itemDecoration!!)
                subAdapter?.refreshAllData(mediaItems)
                updateEmptyState(view as GalleryPageSubBinding, mediaItems.isEmpty(), position)
            }
        }
    }


    fun updateEmptyState(
        view: GalleryPageSubBinding, visible: Boolean, position: Int,
    ) {
        if (visible) {
            // The animation is mirrored for right-to-left layouts.
            if (LocaleHelper.isRtl()) {
                view.loadingAnimation.rotationY = 180.0F
            }
            // A new counter is captured by each listener, so every call starts counting at 0.
            var count = 0
            view.contentLayout.visibility = View.VISIBLE
            val lav = view.loadingAnimation
            lav.setAnimation("lottie_go_to_lock.json")


            // Clearing earlier listeners keeps repeated binds from stacking counters on the same
            // view.
            lav.removeAllAnimatorListeners()

            // Plays the animation three times, then pauses a second before the next round
            lav.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Ends 1 and 2 replay the animation. End 3 resets the counter and stores the
                    // delayed runnable under this position so the else branch can cancel it.
                    count++
                    if (count >= 3) {
                        count = 0
                        val runnable = HideAnimationRunnable(view, 3)
                        hideRunnables[position] = runnable
                        lav.postDelayed(runnable, 1000)
                    } else {
                        lav.playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            lav.playAnimation()
            lav.setOnClickListener(object : DebounceClickListener() {
                override fun mFilterClick(v: View) {
                    onLottieClick?.invoke()
                }

            })
        } else {
            view.contentLayout.visibility = View.GONE
            // Cancels any pending delayed runnable and empties its slot before stopping the
            // animation, so a runnable still queued cannot run once the page has items.
            val runnable = hideRunnables[position]
            val lav = view.loadingAnimation
            runnable?.let {
                lav.removeCallbacks(it)
            }
            hideRunnables[position] = null
            lav.removeAllAnimatorListeners()
            lav.cancelAnimation()
        }
    }
}
