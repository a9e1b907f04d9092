package com.talvelor.bases.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.R;

/**
 * bind requires two children but keeps neither; only the root is exposed.
 */
public final class BaseDialogLoadingPlaneBinding implements a_2 {
    public final LinearLayout rootView;

    public BaseDialogLoadingPlaneBinding(final LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    // Root view of the binding.
    @Override
    public final View b() {
        return this.rootView;
    }

    public static BaseDialogLoadingPlaneBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogLoadingPlaneBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_loading_plane, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogLoadingPlaneBinding bind(final View view) {
        // Here missingId changes only after the second check fails. A missing animation view
        // reports the first ID and a missing text view the second.
        int missingId = 2131296865;
        if (((LottieAnimationView) D_2.c(2131296865, view)) != null) {
            // The root is cast before the text view is checked, so a wrong root type throws
            // ClassCastException even when the text view is also missing.
            final LinearLayout linearLayout = (LinearLayout) view;
            if (((TextView) D_2.c(2131297828, view)) != null) {
                return new BaseDialogLoadingPlaneBinding(linearLayout);
            }
            missingId = 2131297828;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
