/*
 * Click handler shared by two bottom-sheet dialogs. Type 0 dismisses a
 * CustomUnlockTimeConflictDialog and then reports true through onResult. Any other type only
 * dismisses a CloseAllTabDialog. A dialog that does not match the type throws on the cast.
 */
package app.dialog.listener

import android.view.View
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeConflictDialog
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.home.dialog.CloseAllTabDialog
import listeners.DebounceClickListener

class TimeConflictDialogClick(private val dialog: BaseBottomSheetDialog<*>,private val type:Int) : DebounceClickListener(){
    override fun mFilterClick(view: View?) {
        when(type){
             0->{
                this@TimeConflictDialogClick.dialog as CustomUnlockTimeConflictDialog
                dialog.dismiss()
                // The result is sent after the dismiss call, never before it.
                dialog.onResult.invoke(true)
            }
            else->{
                this@TimeConflictDialogClick.dialog as CloseAllTabDialog
                dialog.dismiss()
            }
        }
    }

}
