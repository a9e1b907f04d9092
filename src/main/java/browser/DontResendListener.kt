package browser

import android.content.DialogInterface
import android.os.Message

/** Negative button of the form resubmission dialog: the page load goes on without the form data. */
class DontResendListener(val dontResend: Message?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dontResend?.sendToTarget()
    }
}
