/*
 * Binds a tile layout made of a ShapeableImageView, two image views and a text view under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which checks the four
 * children by resource ID in order. A complete set goes to the constructor, and any gap ends in a
 * NullPointerException naming the missing ID. The fields are final and set once, so a binding
 * instance never changes which views it points at.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanItemOtherFileDealImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView removeImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    public CleanItemOtherFileDealImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatImageView checkImage,
            @NonNull AppCompatImageView removeImage, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.checkImage = checkImage;
        this.removeImage = removeImage;
        this.nameText = nameText;
    }

    @NonNull
    public static CleanItemOtherFileDealImageBinding bind(@NonNull View rootView) {
        // The generic lookup is assigned to ShapeableImageView, so a view of an unrelated class at
        // this ID fails with ClassCastException at the assignment rather than returning null.
        int id = 2131296769;
        ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage != null) {
            id = 2131296833;
            AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage != null) {
                id = 2131296916;
                AppCompatImageView removeImage = ViewBindings.findChildViewById(rootView, id);
                if (removeImage != null) {
                    // nameText uses the same ID that other bindings in this package read as
                    // subtitleText or sizeText; each binding resolves it only inside its own root.
                    id = 2131297800;
                    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // rootView must be a ConstraintLayout for this cast to succeed.
                        return new CleanItemOtherFileDealImageBinding((ConstraintLayout) rootView, thumbnailImage, checkImage, removeImage, nameText);
                    }
                }
            }
        }
        // For example, if the thumbnail and check lookups succeed but removeImage is absent, id
        // was last set to the third value and the message reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemOtherFileDealImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanItemOtherFileDealImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The third argument stays false so the inflater returns the layout root itself;
        // attachment, when asked for, happens on the next line and needs a non-null root.
        View view = inflater.inflate(2131493006, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
