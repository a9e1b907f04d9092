package browser

import android.content.DialogInterface
import android.webkit.HttpAuthHandler

/** Negative button of the HTTP login dialog: the request goes on without credentials. */
class HttpAuthCancelListener(val authHandler: HttpAuthHandler?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        authHandler?.cancel()
    }
}
