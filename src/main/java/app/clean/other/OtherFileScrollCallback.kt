package app.clean.other

import android.view.View
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.clean.other.OtherFileDealActivity

/**
 * Fast-scroll thumb drags: the scroll-to-top button gives way while the thumb is dragged; on
 * release it comes back when the list is more than a screen height down.
 */
class OtherFileScrollCallback(private val screenHeight: Int, private val activity: OtherFileDealActivity) :
    FastScrollRecyclerView.OnFastScrollStateChangeListener {
    override fun onFastScrollStart() {
        activity.mViewBinding.secondImageView.visibility = View.GONE
    }

    override fun onFastScrollStop() {
        val binding = activity.mViewBinding
        binding.secondImageView.visibility =
            if (binding.fileRecyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE else View.GONE
    }
}
