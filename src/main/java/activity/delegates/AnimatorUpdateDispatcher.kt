/*
 * Sends each ValueAnimator frame to the target chosen by type. Type 0 passes the animator to
 * SimilarActivity, and any other type treats the target as a StarRippleView.
 */
package activity.delegates

import android.animation.ValueAnimator
import android.view.KeyEvent
import app.tool360.rate.widget.StarRippleView
import com.talvelor.clean.similar.SimilarActivity

class AnimatorUpdateDispatcher(private val target: KeyEvent.Callback,private val type:Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0->{
                target as SimilarActivity
                SimilarActivity.onAnimationUpdate(target, animation)
            }
            else->{
                target as StarRippleView
                // animatedValue must be a Float, otherwise this cast throws. The view is
                // invalidated before consumeAnimation receives the animator.
                target.rippleProgress = animation.animatedValue as Float
                target.invalidate()
                target.consumeAnimation(animation)
            }
        }
    }
}
