package app.lock.askdialog

import android.view.View
import app.analytics2.LockReporter
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.applock.theme.dialog.ThemeAskDialog

/** "Change the lock theme?" confirmed: the theme store opens for this app and the ask closes. */
class ConfirmClickListener(private val dialog: ThemeAskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        LockReporter.sendEvent("theme_ask", "theme_ask_click")
        ThemeHomeActivity.ThemeHomeLauncher.startThemeHome(dialog.context, dialog.context.packageName)
        dialog.dismiss()
    }
}

/** The question itself leads to the theme store too, as the confirm button does. */
class QuestionClickListener(private val dialog: ThemeAskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ThemeHomeActivity.ThemeHomeLauncher.startThemeHome(dialog.context, dialog.context.packageName)
        dialog.dismiss()
    }
}
