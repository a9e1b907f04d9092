/*
 * On dialog cancel, turns on the adapter's selectionMode and refreshes the list. It then posts an
 * ActionTask of kind 0 to the recycler view, so the scroll to positionRef's row runs after the
 * pending layout work.
 */
package app.lock.listeners

import android.content.DialogInterface
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding
import kotlin.jvm.internal.Ref

class CancelListener(activity: CustomUnlockTimeEditActivity, positionRef: Ref.IntRef) :
    DialogInterface.OnCancelListener {
    private val activity: CustomUnlockTimeEditActivity
    private val positionRef: Ref.IntRef

    init {
        this.activity = activity
        this.positionRef = positionRef
    }

    override fun onCancel(dialog: DialogInterface) {
        val currentActivity = activity
        val adapter = currentActivity.adapter
        if (adapter != null) {
            // selectionMode is set before the notify so that rebinding rows sees the new mode.
            adapter.selectionMode = true
            adapter.notifyDataSetChanged()
        }
        val adapter2 = currentActivity.adapter
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged()
        }
        (CustomUnlockTimeEditActivity.bindingOf(currentActivity) as LockActivityCustomUnlockTimeEditBinding)
            .recyclerView.post(ActionTask(0, positionRef, currentActivity))
    }
}
