/*
 * Wraps the password-recovery dialog layout in a ViewBinding. inflate builds the tree and passes
 * it to bind. bind performs six ordered child lookups, keeps five of them in fields alongside the
 * ConstraintLayout root, and checks the second only for presence. When a child is missing, bind
 * throws with that child's resource name rather than building a partial binding. Callers then use
 * the stored views, such as the close icon and the two ShapeLinearLayout sections, directly.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogPasswordRecoveryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    public final ShapeLinearLayout mLlContainer;
    public final ShapeLinearLayout mLlTitle;
    public final AppCompatTextView mTvCountDown;
    public final AppCompatTextView mTvContent;

    public BaseDialogPasswordRecoveryBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivClose, final ShapeLinearLayout mLlContainer,
            final ShapeLinearLayout mLlTitle, final AppCompatTextView mTvCountDown,
            final AppCompatTextView mTvContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.mLlContainer = mLlContainer;
        this.mLlTitle = mLlTitle;
        this.mTvCountDown = mTvCountDown;
        this.mTvContent = mTvContent;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogPasswordRecoveryBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, leaving the view detached with no LayoutParams from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogPasswordRecoveryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // The inflater is asked not to attach so the layout root, not the parent, is returned.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_password_recovery, viewGroup, false);
        if (attachToParent) {
            // viewGroup has to be non-null whenever attachToParent is true, or this call throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogPasswordRecoveryBinding bind(final View view) {
        // Each lookup first records its ID in missingId; for example, if lookups one to four
        // succeed and the fifth is null, the fifth ID is reported.
        int missingId = 2131296809;
        final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296809);
        if (appCompatImageView != null) {
            missingId = 2131296865;
            // The second child is required, is cast to AppCompatImageView, and is not stored.
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296865)) != null) {
                missingId = 2131297001;
                final ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(view, 2131297001);
                if (shapeLinearLayout != null) {
                    missingId = 2131297021;
                    final ShapeLinearLayout shapeLinearLayout2 = ViewBindings.findChildViewById(view, 2131297021);
                    if (shapeLinearLayout2 != null) {
                        missingId = 2131297661;
                        final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297661);
                        if (appCompatTextView != null) {
                            missingId = 2131297828;
                            final AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297828);
                            if (appCompatTextView2 != null) {
                                // ivClose comes from lookup one, mLlContainer from three, mLlTitle
                                // from four, mTvCountDown from five and mTvContent from six; the
                                // root must be a ConstraintLayout.
                                return new BaseDialogPasswordRecoveryBinding((ConstraintLayout) view, appCompatImageView, shapeLinearLayout, shapeLinearLayout2, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed level, with missingId naming the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
