package handlers

import android.view.View
import com.talvelor.gallery.vault.dialog.UnHideDialog
import java.util.regex.Pattern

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
            0 -> {  // put the tapped suggestion into the search view
                // Taps without an Int tag, or with an index outside the current items, are
                // ignored.
                val index = view.getTag(2131296788) as? Int ?: return
                val controller = target as SuggestionController
                if (index >= controller.items.size || index < 0) return
                val url = controller.items[index].url
                val searchStr = controller.searchStr
                val startsWithSearch = url.startsWith(searchStr)
                val searchView = controller.searchView

                if (startsWithSearch) {
                    // Take the quoted keyword that follows the search prefix
                    val pattern = Pattern.compile("$searchStr \"(.*?)\"")
                    val matcher = pattern.matcher(url)
                    // If no quoted keyword follows the prefix, the search text is left unchanged.
                    if (matcher.find()) {
                        searchView.setText(matcher.group(1))
                    }
                } else {
                    searchView.setText(url)
                }

                // Moves the cursor to the end of whatever text is now shown.
                searchView.setSelection(searchView.text?.length ?: 0)
            }
            else -> {  // confirm the unhide dialog
                // Any mode other than 0 expects an UnHideDialog target.
                val dialog = target as UnHideDialog
                dialog.selectOption(true)
            }
        }
    }
}
