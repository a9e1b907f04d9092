/*
 * Click handler that only dismisses its CustomUnlockTimeSuccessDialog and reports no result.
 */
package app.dialog.listener

import android.view.View
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeSuccessDialog
import listeners.DebounceClickListener

class TimeSuccessDismissClick(private val dialog: CustomUnlockTimeSuccessDialog) : DebounceClickListener(){
    override fun mFilterClick(view: View?) {
        dialog.dismiss()
    }

}
