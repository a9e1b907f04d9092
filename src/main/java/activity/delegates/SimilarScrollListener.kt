/*
 * On every scroll event, shows SimilarActivity's bottomImage once the list offset passes a third
 * of the real screen height, and hides it otherwise.
 */
package activity.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.clean.databinding.CleanActivitySimilarBinding
import com.talvelor.clean.similar.SimilarActivity
import app.util6.ScreenUtils

class SimilarScrollListener(private val activity: SimilarActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val heightOffset = recyclerView.computeVerticalScrollOffset()
        // For example, a 2400-pixel screen gives 800: an offset of 801 shows the image and 800
        // hides it.
        val baseHeight = ScreenUtils.getScreenRealHeight(activity.thisActivity()) / 3
        if(heightOffset > baseHeight){
            (SimilarActivity.getViewBinding(activity) as CleanActivitySimilarBinding).bottomImage.visibility = View.VISIBLE
        }else{
            (SimilarActivity.getViewBinding(activity) as CleanActivitySimilarBinding).bottomImage.visibility = View.GONE
        }
    }
}
