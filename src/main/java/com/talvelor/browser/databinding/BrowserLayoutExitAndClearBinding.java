/*
 * Binds a layout whose root is a LinearLayout containing one required Lottie animation view.
 * inflate builds the tree and passes its root to bind. bind finds the animation view by id and
 * wraps it with the root, or throws naming that id if the view is absent.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserLayoutExitAndClearBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LottieAnimationView animationView;

    public BrowserLayoutExitAndClearBinding(LinearLayout rootLayout, LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BrowserLayoutExitAndClearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the root is added afterwards
     * with parent.addView.
     */
    public static BrowserLayoutExitAndClearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492985, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserLayoutExitAndClearBinding bind(View rootView) {
        // There is only one lookup, so any failure reports this id.
        int id = 2131297074;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131297074);
        if (animationView != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException, even
            // though the animation view was found.
            return new BrowserLayoutExitAndClearBinding((LinearLayout) rootView, animationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
