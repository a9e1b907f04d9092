package com.talvelor.applock.home.adapter

import resources.ResourceUtils
import tasks.DelayedPlayTask
import dimens.DimenHelper
import holders.BindingViewHolder
import android.util.SparseArray
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockPageRequirePermissionGuideBinding
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import models.PermissionGuideItem
import guide.ItemAnimationListener
import guide.TypefaceDelegate
import html.HtmlUtils
import language.LanguageUtils

class RequirePermissionGuideVpAdapter(
    activity: BaseActivity
) :
    BaseViewBindRecycleAdapter(activity) {
    /**
     * Both arrays are keyed by adapter position, so restartAnimation can reach a page's view and
     * task without its holder. A rebind at a position overwrites the stored view.
     */
    val animationViews = SparseArray<LottieAnimationView>()
    val pendingCallbacks = SparseArray<Runnable>()
    override fun bindItem(holder: BindingViewHolder?, item: Any?, position: Int) {
        val typeItem = item as PermissionGuideItem
        (holder?.binding as LockPageRequirePermissionGuideBinding?)?.apply {
            tvTitle.text = ResourceUtils.getString(typeItem.permissionType)
        }
        val permissionDescRes = typeItem.permissionDesc
        // Only the usage description takes a placeholder, filled with the app name. The other
        // descriptions are used as plain strings.
        if (permissionDescRes == R.string.lock_permission_usage_desc) {
            (holder?.binding as LockPageRequirePermissionGuideBinding?)?.apply {
                tvDescription.text =
                    ResourceUtils.getFormattedString(permissionDescRes, ResourceUtils.getString(R.string.app_name))
            }
        } else {
            (holder?.binding as LockPageRequirePermissionGuideBinding?)?.apply {
                tvDescription.text = ResourceUtils.getString(permissionDescRes)
            }
        }
        // The task is created only on the first bind of a position and then kept, so
        // restartAnimation always removes the same Runnable instance stored for that page.
        if (pendingCallbacks[position] == null) {
            pendingCallbacks.put(position, DelayedPlayTask(holder, 2))
        }

        (holder?.binding as LockPageRequirePermissionGuideBinding?)?.apply {
            lottie.a(ItemAnimationListener(holder, this@RequirePermissionGuideVpAdapter, position))
        }

        val typeface = HtmlUtils.getTypeface(3)
        (holder?.binding as LockPageRequirePermissionGuideBinding?)?.apply {
            // Lottie asks this delegate for the typeface of text layers, so they use the one
            // HtmlUtils returns for 3.
            lottie.setFontAssetDelegate(TypefaceDelegate(typeface))
        }
        animationViews.put(position, (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie)
        // Types other than these three set no animation, so a recycled view keeps the animation
        // and layout params from its previous bind.
        when (typeItem.permissionType) {
            R.string.lock_permission_display -> {
                val layoutParams: ViewGroup.LayoutParams? = (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // This is a width:height ratio, so a 654 px wide view gets a height of 512 px.
                    // The params are assigned back so the view lays out again with the new ratio
                    // and margin.
                    layoutParams.dimensionRatio = "327:256"
                    layoutParams.topMargin = DimenHelper.getScaledDimen(R.dimen.dimen_18, 30, 0.5f).toInt()
                    (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams = layoutParams
                }
                (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.setAnimation("lottie_permission_display.json")
                (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.g()
            }

            R.string.lock_permission_usage -> {
                val layoutParams: ViewGroup.LayoutParams? = (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "327:256"
                    layoutParams.topMargin = DimenHelper.getScaledDimen(R.dimen.dimen_18, 30, 0.5f).toInt()
                    (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams = layoutParams
                }
                (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.setAnimation("lottie_permission_usage.json")
                (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.g()
            }

            R.string.lock_permission_background -> {
                val layoutParams: ViewGroup.LayoutParams? = (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // This page is taller than the other two, 552 px high at 654 px wide, and has
                    // a smaller top margin.
                    layoutParams.dimensionRatio = "327:276"
                    layoutParams.topMargin = DimenHelper.getScaledDimen(R.dimen.dimen_18, 10, 0.5f).toInt()
                    (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.layoutParams = layoutParams
                }
                // Right-to-left locales load a separate asset instead of reusing the left-to-right
                // one.
                if (LanguageUtils.isRtl()) {
                    (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.setAnimation("lottie_permission_background_rtl.json")
                } else {
                    (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.setAnimation("lottie_permission_background.json")
                }
                (holder?.binding as LockPageRequirePermissionGuideBinding?)?.lottie?.g()
            }
        }
    }

    // Rewinds the page's animation, drops its pending callback and plays it again.
    fun restartAnimation(position: Int) {
        // A position that was never bound has no entries, so each lookup yields null and this
        // method does nothing.
        animationViews[position]?.setProgress(0f)
        val posted = pendingCallbacks[position]
        if (posted != null) {
            // This removes only runnables posted through this view. Without it, an earlier delayed
            // task could still fire after the restart.
            animationViews[position]?.removeCallbacks(posted)
        }
        animationViews[position]?.g()
    }
}
