package guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Once the guide's last animation has run, a tap anywhere on the overlay closes it. */
class GuideAnimationEndListener(val view: MultiLockGuideView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setOnClickListener { view.dismiss() }
    }
}
