/*
 * Binds the delete confirmation dialog. inflate inflates the layout and passes the root to bind,
 * which runs its lookups in a fixed nested chain. If all succeed, bind keeps the title and cancel
 * text views beside the ConstraintLayout root. The first null lookup ends in a
 * NullPointerException naming the id last tried.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GalleryDialogDeleteConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvCancel;

    /**
     * Stores the three arguments unchanged. bind is the path that checks each view exists before
     * calling this.
     */
    public GalleryDialogDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Never attaches during inflation, so root is the dialog layout's own top view. When
        // attachToRoot is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(2131493063, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryDialogDeleteConfirmBinding bind(@NonNull View rootView) {
        // Holds the id of the step in progress, so the throw can name the first view not found.
        int id;
        id = 2131296524;
        AppCompatTextView ivLeft = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
        if (ivLeft != null) {
            id = 2131296759;
            AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
            if (ivRight != null) {
                id = 2131297592;
                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                if (tvName != null) {
                    id = 2131297674;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                    if (tvTitle != null) {
                        id = 2131297837;
                        AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                        if (tvCancel != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all lookups have passed.
                            return new GalleryDialogDeleteConfirmBinding((ConstraintLayout) rootView, tvTitle, tvCancel);
                        }
                    }
                }
            }
        }
        // Worked case: if every earlier view is found but tvCancel is not, id stays at 2131297837
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
