/*
 * Binds a guide layout whose root is a FrameLayout. bind finds five required descendants by ID in
 * nested order and passes all of them, with the root, to the constructor. The first null lookup
 * ends the chain in a NullPointerException carrying that ID's resource name. The inflate overloads
 * inflate the layout, optionally add it to a parent, and bind the result. getRoot returns the root
 * view bind was given.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * By constructor position, firstTextView holds the view at 2131297619 and secondTextView the one
 * at 2131297674.
 */
public final class LockIntruderGuideViewBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final FrameLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final LottieAnimationView animationView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public LockIntruderGuideViewBinding(FrameLayout rootView, ConstraintLayout contentLayout, AppCompatImageView iconImage, LottieAnimationView animationView, TextView firstTextView, TextView secondTextView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Each lookup is tried only if the previous one succeeded, so only the first missing view is
     * reported. A view of the wrong class fails the implicit cast with ClassCastException.
     */
    public static LockIntruderGuideViewBinding bind(View rootView) {
        // id always names the lookup in progress. For example, a missing 2131296878 after two
        // successes leaves id at 2131296878 for the error message.
        int id = 2131296516;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131296516);
        if (contentLayout != null) {
            id = 2131296808;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131296808);
            if (iconImage != null) {
                id = 2131296878;
                LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, 2131296878);
                if (lottieAnimationView != null) {
                    id = 2131297619;
                    TextView tipTextView = ViewBindings.findChildViewById(rootView, 2131297619);
                    if (tipTextView != null) {
                        id = 2131297674;
                        TextView titleTextView = ViewBindings.findChildViewById(rootView, 2131297674);
                        if (titleTextView != null) {
                            // The root is cast to FrameLayout only here, after all five children
                            // were found.
                            return new LockIntruderGuideViewBinding((FrameLayout) rootView, contentLayout, iconImage, lottieAnimationView, tipTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // getRoot's view is never built on this path; the resolved resource name of id goes into
        // the exception, and getResourceName throws if the ID is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockIntruderGuideViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Binding follows addView, so a missing child
     * throws after the root is already attached.
     */
    public static LockIntruderGuideViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_intruder_guide_view, parent, false);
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
