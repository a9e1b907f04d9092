/*
 * Wraps the guide video layout. The ConstraintLayout root is the only view it keeps. bind requires
 * three image views and three text views to exist and fails on the first one missing. inflate
 * creates the tree and delegates to bind.
 */
package com.talvelor.bases.databinding;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BaseLayoutGuideVideoPlayBinding implements ViewBinding {

    /**
     * The only stored view; the six children that bind checks are not exposed and must be found
     * from this root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public BaseLayoutGuideVideoPlayBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static BaseLayoutGuideVideoPlayBinding bind(@NonNull View view) {
        // i carries the current ID so that a failed check leaves it set for the message. If the
        // fourth check, the first text view, fails, i holds that text view's ID.
        int i = 2131296852;
        if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
            i = 2131296853;
            if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
                i = 2131296854;
                if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
                    i = 2131297720;
                    if (((AppCompatTextView) ViewFinder.findChildViewById(i, view)) != null) {
                        i = 2131297721;
                        if (((AppCompatTextView) ViewFinder.findChildViewById(i, view)) != null) {
                            i = 2131297722;
                            if (((AppCompatTextView) ViewFinder.findChildViewById(i, view)) != null) {
                                // The object is built only after all six checks pass. The root
                                // cast expects a ConstraintLayout.
                                return new BaseLayoutGuideVideoPlayBinding((ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // Uses the resource name of the first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseLayoutGuideVideoPlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseLayoutGuideVideoPlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives the layout root itself.
        View inflate = layoutInflater.inflate(2131492945, viewGroup, false);
        // A null viewGroup is only allowed when z is false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
