package app.clean.other

import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView
import com.talvelor.clean.other.OtherFileDealActivity

/** Shows the day of the rows under the fast-scroll thumb in the screen's day label. */
class OtherFileProgressCallback(private val activity: OtherFileDealActivity) :
    FastScrollRecyclerView.SectionNameCallback {
    override fun onSectionName(sectionName: String) {
        activity.mViewBinding.primaryText.text = sectionName
    }
}
