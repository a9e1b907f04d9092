package guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockPageRequirePermissionGuideBinding
import com.talvelor.applock.home.adapter.RequirePermissionGuideVpAdapter

/** When a guide page's animation ends, its replay is posted on the page's animation view after a pause. */
class ItemAnimationListener(
    val holder: GenericViewHolder<LockPageRequirePermissionGuideBinding>?,
    val adapter: RequirePermissionGuideVpAdapter,
    val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val task = adapter.pendingCallbacks[position] ?: return
        holder?.binding?.animationView?.postDelayed(task, 1000L)
    }
}
