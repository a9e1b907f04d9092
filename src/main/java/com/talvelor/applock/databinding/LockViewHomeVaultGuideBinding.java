package com.talvelor.applock.databinding;

import com.talvelor.applock.R;
import F1.a_2;
import F1.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores only the root and guideView. bind throws unless five other views are also present.
 */
public final class LockViewHomeVaultGuideBinding implements a_2 {
    public final View guideView;
    public final ConstraintLayout rootLayout;

    public LockViewHomeVaultGuideBinding(ConstraintLayout rootView, View guideView) {
        this.rootLayout = rootView;
        this.guideView = guideView;
    }

    /**
     * Checks run in sequence. id holds the one being tried, so the error names the first missing
     * view.
     */
    public static LockViewHomeVaultGuideBinding bind(View rootView) {
        int id = 2131296813;
        if (((AppCompatImageView) b_2.c(2131296813, rootView)) != null) {
            id = 2131296825;
            if (((AppCompatImageView) b_2.c(2131296825, rootView)) != null) {
                id = 2131296882;
                if (((AppCompatImageView) b_2.c(2131296882, rootView)) != null) {
                    // The root cast happens after three lookups, so a wrong root type surfaces as
                    // ClassCastException only once those pass.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = 2131297619;
                    if (((TextView) b_2.c(2131297619, rootView)) != null) {
                        id = 2131297674;
                        if (((AppCompatTextView) b_2.c(2131297674, rootView)) != null) {
                            id = 2131297719;
                            // guideView is taken as a plain View, so its widget class in the
                            // layout may change freely.
                            View guideView = b_2.c(2131297719, rootView);
                            if (guideView != null) {
                                return new LockViewHomeVaultGuideBinding(rootLayout, guideView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockViewHomeVaultGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockViewHomeVaultGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation leaves attaching to the next step, so the return value is always this root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.lock_view_home_vault_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }
}
