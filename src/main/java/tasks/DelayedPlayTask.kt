package tasks

import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockPageRequirePermissionGuideBinding

/** Plays a permission guide page's animation again (posted after it ends, kind 2). */
class DelayedPlayTask(val holder: GenericViewHolder<LockPageRequirePermissionGuideBinding>?, val kind: Int) : Runnable {
    override fun run() {
        holder?.binding?.animationView?.playAnimation()
    }
}
