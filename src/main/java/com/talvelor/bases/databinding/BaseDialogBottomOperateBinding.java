/*
 * Binds the bottom operate dialog layout, keeping its root and two text views. inflate creates the
 * tree and passes it to bind. bind requires three children in order: an animation view whose
 * presence is checked but not stored, then the two text views that become fields. Any missing
 * child makes bind throw with that child's resource name.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogBottomOperateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView mTvSize;
    public final TextView mTvSubtext;

    public BaseDialogBottomOperateBinding(final ConstraintLayout rootView, final TextView mTvSize,
            final TextView mTvSubtext) {
        this.rootView = rootView;
        this.mTvSize = mTvSize;
        this.mTvSubtext = mTvSubtext;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogBottomOperateBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogBottomOperateBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout root; adding it to
        // viewGroup happens only in the branch below.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_bottom_operate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogBottomOperateBinding bind(final View view) {
        int missingId = 2131296865;
        // The LottieAnimationView has to be present, but no field keeps it.
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, 2131296865)) != null) {
            missingId = 2131297661;
            final TextView textView = ViewBindings.findChildViewById(view, 2131297661);
            if (textView != null) {
                missingId = 2131297828;
                final TextView textView2 = ViewBindings.findChildViewById(view, 2131297828);
                if (textView2 != null) {
                    // The second lookup becomes mTvSize and the third becomes mTvSubtext; the root
                    // must be a ConstraintLayout.
                    return new BaseDialogBottomOperateBinding((ConstraintLayout) view, textView, textView2);
                }
            }
        }
        // missingId holds the ID of the lookup that failed; for example, if only the third lookup
        // returns null, the message names the third ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
