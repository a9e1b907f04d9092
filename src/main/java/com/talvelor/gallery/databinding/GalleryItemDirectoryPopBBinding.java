/*
 * Wraps the views of the gallery_item_directory_pop_b layout so callers reach its cover image,
 * icon, two text views and divider through final fields instead of repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or pass an
 * already inflated root straight to bind. bind resolves every child by id before calling the
 * constructor, so an instance built that way holds a non-null view in every field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemDirectoryPopBBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View dividerView;

    /**
     * Stores the views as given and checks none of them; only bind guarantees that each argument
     * was actually found in the layout.
     */
    public GalleryItemDirectoryPopBBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView coverImage,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView countText,
        @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemDirectoryPopBBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must add getRoot() to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemDirectoryPopBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while attaching nothing; when attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.gallery_item_directory_pop_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemDirectoryPopBBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id that was not
        // found and the exception below can name it.
        int id;
        missingId: {
            id = R.id.coverImage;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches; lookups run in field order and stop at the first miss.
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The field names differ from the layout ids: iconImage is read from R.id.iconView,
            // titleText from R.id.nameText and countText from R.id.sizeText.
            id = R.id.iconView;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sizeText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, even when every child was found.
            return new GalleryItemDirectoryPopBBinding((ConstraintLayout) rootView, coverImage, iconImage, titleText,
                    countText, dividerView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, so a missing cover image gives a message ending in the name of R.id.coverImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
