package guide

import android.view.View

/** Step one's highlight of the unlock-time guide: shows step two. */
class HighlightClickListener(val guide: GuideOverlay, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = guide.showStepTwo()
}
