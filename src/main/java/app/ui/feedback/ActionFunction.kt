/*
 * One Function1 implementation shared by several callers, with mode choosing the action. Modes 0
 * to 2 forward to static helpers on the target. Any other mode treats the argument as a String and
 * queues pool work for MoveToActivity's view model. Target and argument are cast without checks,
 * so a mismatched mode and target throws ClassCastException.
 */
package app.ui.feedback

import app.callback.TaskRunnable
import app.util6.ThreadUtils
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Jc_2
import com.inmobi.media.W_2
import com.inmobi.media.j1_2
import com.inmobi.media.l1_2
import com.talvelor.applock.hidenotification.HideNotificationMainActivity
import com.talvelor.gallery.vault.MoveToActivity

class ActionFunction(val target: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> return HideNotificationMainActivity.handleLoadFailure(target as HideNotificationMainActivity)
            1 -> return Jc_2.e(target as Jc_2, obj as InMobiNative?)
            2 -> return j1_2.a(target as l1_2, obj as W_2?)
            else -> {
                val str = obj as String
                val privateFolderViewModel = (target as MoveToActivity).viewModel
                if (privateFolderViewModel != null) {
                    // Nothing is scheduled when the view model is null. The lock covers only the
                    // hand-off to the pool, not the task itself.
                    synchronized(privateFolderViewModel) {
                        ThreadUtils.executeOnPool(4, TaskRunnable(0, privateFolderViewModel, str))
                    }
                }
                return Unit
            }
        }
    }
}
