/*
 * Binds a permission guide page whose root is a ConstraintLayout. bind looks up one animation view
 * and two text views in nested order and stores them with the root. It throws a
 * NullPointerException naming the first one missing. The inflate overloads inflate the layout,
 * optionally add it to a parent, and bind the result.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockPageRequirePermissionGuideBinding implements ViewBinding {
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;

    public LockPageRequirePermissionGuideBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.rootLayout = rootView;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Only the first missing view is reported, because later lookups are skipped once one returns
     * null. A found view of another class throws ClassCastException at the implicit cast.
     */
    public static LockPageRequirePermissionGuideBinding bind(View rootView) {
        // id follows the lookup in progress, so a missing 2131297676 after the first two succeed
        // yields an error naming 2131297676.
        int id = 2131297003;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131297003);
        if (animationView != null) {
            id = 2131297561;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297561);
            if (textView != null) {
                id = 2131297676;
                AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, 2131297676);
                if (textView1 != null) {
                    // By position, firstTextView gets the view at 2131297561 and secondTextView
                    // the one at 2131297676. The root is cast to ConstraintLayout only after all
                    // three children are found.
                    return new LockPageRequirePermissionGuideBinding((ConstraintLayout) rootView, animationView, textView, textView1);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockPageRequirePermissionGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. bind runs after addView, so a missing child
     * throws with the root already attached.
     */
    public static LockPageRequirePermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_page_require_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
