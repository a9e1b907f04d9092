/*
 * Click handler shared by two bottom-sheet dialogs. Type 0 cancels a
 * CustomUnlockTimeConflictDialog, and any other type runs CloseAllTabDialog's closeListener and
 * then dismisses it. Each cast throws if the dialog does not match the type.
 */
package app.dialog.listener

import android.view.View
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeConflictDialog
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.home.dialog.CloseAllTabDialog
import listeners.DebounceClickListener

class DialogCancelClick(private val dialog: BaseBottomSheetDialog<*>,private val type:Int) : DebounceClickListener(){
    override fun mFilterClick(view: View?) {
        when(type){
            0->{
                this@DialogCancelClick.dialog as CustomUnlockTimeConflictDialog
                dialog.cancel()
            }
            else->{
                this@DialogCancelClick.dialog as CloseAllTabDialog
                // The listener runs before dismiss is called.
                dialog.closeListener.invoke()
                dialog.dismiss()
            }
        }
    }

}
