/*
 * Maps the vertical position of a dependency view in a CoordinatorLayout onto the fade and slide
 * of five header texts on the junk screen. Each invocation recomputes everything from the current
 * top, so nothing is carried between calls.
 */
package app.listeners;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

public final class CollapseOffsetAnimator implements kotlin.jvm.functions.Function3 {

    public final RemoveJunkActivity activity;
    public final int endY;
    public final int offsetRange;
    public final int startY;

    public CollapseOffsetAnimator(int startY, int endY, RemoveJunkActivity activity, int offsetRange) {
        this.startY = startY;
        this.endY = endY;
        this.activity = activity;
        this.offsetRange = offsetRange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoordinatorLayout _coordinatorLayout = (CoordinatorLayout) obj;
        View _view2 = (View) obj2;
        // Position of the dependency view between startY and endY drives the fade and slide of the header texts.
        float _fraction = ((float) (((View) obj3).getTop() - startY) * 1.0f) / ((float) (endY - startY));
        RemoveJunkActivity activity = this.activity;
        activity.mViewBinding.quaternaryText.setAlpha(_fraction);
        activity.mViewBinding.tertiaryText.setAlpha(_fraction);
        View _quaternaryText = activity.mViewBinding.quaternaryText;
        // Example: startY 100, endY 300 and top 200 give a fraction of 0.5. With offsetRange 40
        // the quaternary, quinary and septenary texts move by -20, and the tertiary and secondary
        // texts move by -60. At fraction 1 every offset is zero.
        int _i = offsetRange;
        _quaternaryText.setTranslationY((_fraction - 1) * _i);
        activity.mViewBinding.tertiaryText.setTranslationY(_i * 3 * (_fraction - 1));
        activity.mViewBinding.quinaryText.setTranslationY((_fraction - 1) * _i);
        activity.mViewBinding.septenaryText.setTranslationY((_fraction - 1) * _i);
        activity.mViewBinding.secondaryText.setTranslationY(_i * 3 * (_fraction - 1));
        return kotlin.Unit.INSTANCE;
    }
}
