/*
 * Builds, but does not start, an alpha ObjectAnimator that fades a view out from 1 to 0 or in from
 * 0 to 1 over the given milliseconds with ease-in-out timing.
 */
package app.intruder.alert;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

// 动画工具类
public final class AnimationUtils2 {

    // 创建淡入淡出动画
    public static ObjectAnimator createFadeAnimator(View targetView, boolean fadeOut, long duration) {
        float startAlpha = fadeOut ? 1.0f : 0.0f;
        float endAlpha = !fadeOut ? 1.0f : 0.0f;
        
        // The "alpha" property name makes the animator drive the view's setAlpha on each frame.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
            targetView, 
            "alpha", 
            startAlpha, 
            endAlpha
        );
        
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return alphaAnimator;
    }
}
