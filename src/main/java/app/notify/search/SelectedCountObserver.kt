package app.notify.search

import androidx.lifecycle.Observer

/**
 * Only the value 128 resets the app search: the list is refilled from the view model and scrolled
 * back to its first row, the query is cleared, and the field takes focus with the keyboard.
 */
class SelectedCountObserver(private val fragment: HideNotificationAppSearchFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value != 128) return
        fragment.run {
            if (adapter != null) {
                syncItems()
                adapter!!.refreshAllData(items)
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
                binding.searchEdit.setText("")
            }
            if (context != null) {
                binding.searchEdit.requestFocus()
                setKeyboardVisible(true)
            }
        }
    }
}
