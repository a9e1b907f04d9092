/*
 * Binds the plane-style loading dialog layout, keeping only its LinearLayout root. inflate creates
 * the tree and calls bind. bind requires two children, an animation view and a text view, but
 * stores neither. If one is missing, bind throws and names it.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogLoadingPlaneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BaseDialogLoadingPlaneBinding(final LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogLoadingPlaneBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogLoadingPlaneBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // Passing false keeps the layout root as the inflated result, so bind can cast it.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_loading_plane, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogLoadingPlaneBinding bind(final View view) {
        int missingId = 2131296865;
        // The animation view is checked first; if it is absent, missingId still holds its ID and
        // control jumps to the throw.
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, 2131296865)) != null) {
            // The root is cast before the second lookup, so a non-LinearLayout root fails with
            // ClassCastException only after the first child is found.
            final LinearLayout linearLayout = (LinearLayout) view;
            if (((TextView) ViewBindings.findChildViewById(view, 2131297828)) != null) {
                return new BaseDialogLoadingPlaneBinding(linearLayout);
            }
            // missingId is set only after the text lookup fails, which gives the same result as
            // setting it beforehand.
            missingId = 2131297828;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
