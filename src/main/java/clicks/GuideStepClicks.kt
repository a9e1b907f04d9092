package clicks

import android.view.View
import guide.GuideOverlay

/* Taps on the unlock-time guide (guide.GuideOverlay): each moves it on a step or closes it. */

/** Step two's highlight: shows step three. */
class ClickHandler(val guide: GuideOverlay, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = guide.showStepThree()
}

/** Step three's highlight: closes the guide. */
class ClickForwarder(val guide: GuideOverlay, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        guide.onDismiss.invoke()
    }
}

/** Step three's button: closes the guide. */
class ClickRelay(val guide: GuideOverlay, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        guide.onDismiss.invoke()
    }
}
