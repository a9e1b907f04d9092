package workers

import app.callback.MediaTrashManager
import com.talvelor.gallery.recycle.vm.RecycleSearchViewModel
import gallery.bean.ImageBean

/** Runs an action on recycle bin items found by a search: action 1 deletes them for good. */
class ListActionRunnable(
    private val viewModel: RecycleSearchViewModel,
    private val items: List<ImageBean>,
    private val action: Int,
) : Runnable {
    override fun run() {
        if (action == 1) {
            MediaTrashManager.deletePermanently(ArrayList(items))
        }
    }
}
