package browser.dialog

import android.view.View
import com.talvelor.browser.setting.dialog.SearchEngineChooseDialog

/**
 * A row of the search-engine dialog: the first row is choice 1 (Bing), the second choice 2
 * (Duck Duck Go), the third choice 0 (Google). The choice goes to the dialog's listener and the
 * dialog closes.
 */
class SearchEngineClickListener(private val dialog: SearchEngineChooseDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = dialog.binding
        val choice = when (view) {
            binding.llSelectGoogleSearch -> 1
            binding.llSelectGoogleVoice -> 2
            else -> 0
        }
        dialog.listener.invoke(choice)
        dialog.dismiss()
    }
}
