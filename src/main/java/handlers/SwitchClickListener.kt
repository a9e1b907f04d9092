package handlers

import android.view.View
import com.talvelor.gallery.vault.dialog.UnHideDialog

/**
 * A single OnClickListener shared by several click targets.
 * Dispatches the action based on the mode it was created with.
 */
class SwitchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            else -> {  // confirm the unhide dialog
                // Every mode expects an UnHideDialog target.
                val dialog = target as UnHideDialog
                dialog.selectOption(true)
            }
        }
    }
}
