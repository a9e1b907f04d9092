/*
 * Passes each emitted path to the activity's message display only while a selection exists, and
 * drops it otherwise.
 */
package app.gallery.ui

import androidx.lifecycle.Observer

class PathObserver(
    private val target: BaseVaultFilesActivity<*>
): Observer<String> {
    override fun onChanged(path: String) {
        if (target.hasSelection) {
            target.showMessageByType(path)
        }
    }
}
