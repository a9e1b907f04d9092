/*
 * Fills each page of a permission guide pager from a PermissionGuideItem: title and description
 * text, then a Lottie animation chosen and sized by the item's title resource. bindItem records an
 * animation view and a DelayedPlayTask per adapter position, and attaches an ItemAnimationListener
 * given this adapter and that position. restartAnimation uses those two position-keyed maps to
 * rewind and replay a page, so it only acts on positions that have already been bound.
 */
package com.talvelor.applock.home.adapter

import app.util4.ResourceUtil as ResourceUtils
import tasks.DelayedPlayTask
import app.lock.listeners.HapticUtils
import app.recycler.GenericViewHolder
import android.util.SparseArray
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockPageRequirePermissionGuideBinding
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import guide.PermissionGuideItem
import guide.ItemAnimationListener
import guide.TypefaceDelegate
import app.util2.TextStyles
import app.locale.LocaleHelper

class RequirePermissionGuideVpAdapter(
    activity: BaseActivity<*>
) :
    BaseViewBindRecycleAdapter<PermissionGuideItem, LockPageRequirePermissionGuideBinding>(activity) {
    /**
     * Holds the animation view last bound at each adapter position; a later bind of the same
     * position replaces the entry.
     */
    val animationViews = SparseArray<LottieAnimationView>()
    /**
     * Holds one Runnable per position, created on the first bind and reused afterwards;
     * restartAnimation removes it from the view's queue by this same instance.
     */
    val pendingCallbacks = SparseArray<Runnable>()
    override fun bindItem(holder: GenericViewHolder<LockPageRequirePermissionGuideBinding>, item: PermissionGuideItem?, position: Int) {
        // A null item returns before any view is touched, so the holder keeps whatever it showed
        // before.
        val typeItem = item ?: return
        holder?.binding?.apply {
            firstTextView.text = ResourceUtils.getStringRes(typeItem.id)
        }
        val permissionDescRes = typeItem.descId
        // Only the usage description gets the app name filled in as its format argument; every
        // other description is shown as a plain string.
        if (permissionDescRes == R.string.lock_permission_usage_desc) {
            holder?.binding?.apply {
                secondTextView.text =
                    ResourceUtils.getFormattedString(permissionDescRes, ResourceUtils.getStringRes(R.string.app_name))
            }
        } else {
            holder?.binding?.apply {
                secondTextView.text = ResourceUtils.getStringRes(permissionDescRes)
            }
        }
        // The task keeps the holder from the first bind of this position, even if later binds pass
        // a different holder.
        if (pendingCallbacks[position] == null) {
            pendingCallbacks.put(position, DelayedPlayTask(holder, 2))
        }

        holder?.binding?.apply {
            // Bound views are reused, so listeners from earlier binds are removed first; without
            // this, each rebind would add another listener tied to an older position.
            animationView.removeAllAnimatorListeners()
            animationView.addAnimatorListener(ItemAnimationListener(holder, this@RequirePermissionGuideVpAdapter, position))
        }

        val typeface = TextStyles.getTypeface(3)
        holder?.binding?.apply {
            animationView.setFontAssetDelegate(TypefaceDelegate(typeface))
        }
        animationViews.put(position, holder?.binding?.animationView)
        // An id that matches none of the branches leaves the layout params unchanged and starts no
        // animation.
        when (typeItem.id) {
            R.string.lock_permission_display -> {
                val layoutParams: ViewGroup.LayoutParams? = holder?.binding?.animationView?.layoutParams
                // Ratio and margin are set only when the parent is a ConstraintLayout. The ratio
                // string is width to height, so 327:256 makes the view 256/327 as tall as it is
                // wide, and reassigning the params requests a new layout.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "327:256"
                    layoutParams.topMargin = HapticUtils.scaledDimension(R.dimen.dimen_18, 30f, 0.5f).toInt()
                    holder?.binding?.animationView?.layoutParams = layoutParams
                }
                holder?.binding?.animationView?.setAnimation("lottie_permission_display.json")
                holder?.binding?.animationView?.playAnimation()
            }

            R.string.lock_permission_usage -> {
                val layoutParams: ViewGroup.LayoutParams? = holder?.binding?.animationView?.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "327:256"
                    layoutParams.topMargin = HapticUtils.scaledDimension(R.dimen.dimen_18, 30f, 0.5f).toInt()
                    holder?.binding?.animationView?.layoutParams = layoutParams
                }
                holder?.binding?.animationView?.setAnimation("lottie_permission_usage.json")
                holder?.binding?.animationView?.playAnimation()
            }

            R.string.lock_permission_background -> {
                val layoutParams: ViewGroup.LayoutParams? = holder?.binding?.animationView?.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // The background animation is taller, at 327:276, and passes 10f instead of
                    // 30f to scaledDimension.
                    layoutParams.dimensionRatio = "327:276"
                    layoutParams.topMargin = HapticUtils.scaledDimension(R.dimen.dimen_18, 10f, 0.5f).toInt()
                    holder?.binding?.animationView?.layoutParams = layoutParams
                }
                // Right-to-left locales get a separate mirrored animation file.
                if (LocaleHelper.isRtl()) {
                    holder?.binding?.animationView?.setAnimation("lottie_permission_background_rtl.json")
                } else {
                    holder?.binding?.animationView?.setAnimation("lottie_permission_background.json")
                }
                holder?.binding?.animationView?.playAnimation()
            }
        }
    }

    // Rewinds the page's animation, drops its pending callback and plays it again.
    fun restartAnimation(position: Int) {
        // Positions that were never bound give null here, so each step below is skipped for them.
        animationViews[position]?.setProgress(0f)
        val posted = pendingCallbacks[position]
        if (posted != null) {
            animationViews[position]?.removeCallbacks(posted)
        }
        animationViews[position]?.playAnimation()
    }
}
