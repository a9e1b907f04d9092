/*
 * Binds the gallery_item_single_check layout: a ConstraintLayout root with a check image and a
 * label text. The inflate overloads inflate the layout and pass the root to bind. bind finds both
 * children by id, and if one is missing, it throws a NullPointerException naming it.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemSingleCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView labelText;

    public GalleryItemSingleCheckBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView checkIcon,
        @NonNull AppCompatTextView labelText
    ) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemSingleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemSingleCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; attachToParent true requires it to
        // be non-null.
        View root = inflater.inflate(R.layout.gallery_item_single_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemSingleCheckBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, which is the one reported if the block
        // is left through a break.
        missingId: {
            id = R.id.checkImage;
            // checkIcon is read from R.id.checkImage and labelText from R.id.checkText; the check
            // image is looked up first, so it is the one named if both are missing.
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.checkText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
            return new GalleryItemSingleCheckBinding((ConstraintLayout) rootView, checkIcon, labelText);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
