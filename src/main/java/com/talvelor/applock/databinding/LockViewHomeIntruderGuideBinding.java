/*
 * Checks an intruder guide layout whose root is a ConstraintLayout. bind requires six descendants
 * by ID in nested order but stores only the view at 2131297719 with the root. The first missing
 * one produces a NullPointerException carrying its resource name. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then bind.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewHomeIntruderGuideBinding implements ViewBinding {
    /**
     * Typed as View, so the lookup for 2131297719 accepts any view class.
     */
    public final View guideView;
    public final ConstraintLayout rootLayout;

    public LockViewHomeIntruderGuideBinding(ConstraintLayout rootView, View guideView) {
        this.rootLayout = rootView;
        this.guideView = guideView;
    }

    /**
     * The casts in each condition pass null through but throw ClassCastException if a view exists
     * with another class. Five of the six lookups serve only as presence checks.
     */
    public static LockViewHomeIntruderGuideBinding bind(View rootView) {
        // id always names the current lookup; a missing 2131297674 after four successes leaves id
        // at 2131297674 for the message.
        int id = 2131296813;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296813)) != null) {
            id = 2131296825;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296825)) != null) {
                id = 2131296882;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296882)) != null) {
                    // Casting the root here, after the three image checks, means a
                    // non-ConstraintLayout root fails before the text views and guideView are
                    // looked up.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = 2131297619;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131297619)) != null) {
                        id = 2131297674;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297674)) != null) {
                            id = 2131297719;
                            View guideView = ViewBindings.findChildViewById(rootView, 2131297719);
                            if (guideView != null) {
                                return new LockViewHomeIntruderGuideBinding(rootLayout, guideView);
                            }
                        }
                    }
                }
            }
        }
        // The resource name for id makes the exception point at the first absent view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockViewHomeIntruderGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. bind runs after addView, so the root may
     * already be attached when a check fails.
     */
    public static LockViewHomeIntruderGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_view_home_intruder_guide, parent, false);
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
