package gallery.ui

import android.view.View
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.gallery.fileimport.FileImportBOrCActivity

/**
 * Hides the import screen's "back to top" button while the scroll thumb is dragged, and shows it
 * after a drag that ends more than a screen height down the list.
 */
class FastScrollStateListener(private val activity: FileImportBOrCActivity, private val screenHeight: Int) :
    FastScrollRecyclerView.OnFastScrollStateChangeListener {
    override fun onFastScrollStart() {
        activity.mViewBinding.imageViewFour.visibility = View.GONE
    }

    override fun onFastScrollStop() {
        val offset = activity.mViewBinding.recyclerView.computeVerticalScrollOffset()
        activity.mViewBinding.imageViewFour.visibility = if (offset > screenHeight) View.VISIBLE else View.GONE
    }
}
