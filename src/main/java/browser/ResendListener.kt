package browser

import android.content.DialogInterface
import android.os.Message

/** Positive button of the form resubmission dialog: sends the form data again. */
class ResendListener(val resend: Message?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        resend?.sendToTarget()
    }
}
