/*
 * One observer class that branches on type. With type 0, the target is a SearchFragment, and a
 * value of 128 reloads the list, clears the query, then requests focus and the keyboard. Any other
 * type passes the value as a String to BaseVaultFilesActivity.onSearchChanged. A null value fails
 * the Int or String cast.
 */
package search

import androidx.lifecycle.Observer

import app.dispatch.LocaleUpdateTask
import app.gallery.ui.BaseVaultFilesActivity

class SearchObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                with(target as SearchFragment) {
                    if (128 == t as Int) {
                        adapter?.let {
                            refreshList()
                            it.refreshAllData(appList)
                            binding.recyclerView.post(LocaleUpdateTask(this, 2))
                            binding.searchEdit.setText("")
                        }
                        if (mContext != null) {
                            //弹出键盘
                            binding.searchEdit.requestFocus()
                            toggleKeyboard(true)
                        }
                    }
                }
            }
            else -> {
                (target as BaseVaultFilesActivity<*>).onSearchChanged(t as String)
            }
        }
    }
}
