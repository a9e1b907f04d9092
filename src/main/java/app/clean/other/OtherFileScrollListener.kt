package app.clean.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.clean.other.OtherFileDealActivity

/** Shows the scroll-to-top button once the list is scrolled more than a screen height down. */
class OtherFileScrollListener(private val screenHeight: Int, private val activity: OtherFileDealActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.mViewBinding.secondImageView.visibility =
            if (recyclerView.computeVerticalScrollOffset() > screenHeight) View.VISIBLE else View.GONE
    }
}
