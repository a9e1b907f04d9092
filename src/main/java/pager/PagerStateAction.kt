package pager

import com.talvelor.applock.theme.ThemeDetailActivity
import core.PagerState

/** Kind 1: moves the detail screen's pager, unless a theme is waiting for its ad. */
class PagerStateAction(private val activity: ThemeDetailActivity, private val kind: Int) : PagerState {
    override fun invoke(position: Int) {
        if (kind == 1) ThemeDetailActivity.scrollToPage(activity, position)
    }
}
