/*
 * Passes the trimmed username and password from the auth dialog's inputs to the pending
 * HttpAuthHandler when its button is clicked.
 */
package browser

import android.content.DialogInterface
import android.webkit.HttpAuthHandler
import android.widget.EditText

class HttpAuthDialogListener(
    val usernameInput: EditText,
    val passwordInput: EditText,
    val authHandler: HttpAuthHandler?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val username = usernameInput.text.toString()
        val password = passwordInput.text.toString()
        // Trimming drops leading and trailing spaces and control characters.
        authHandler?.proceed(username.trim { it <= ' ' }, password.trim { it <= ' ' })
    }
}
