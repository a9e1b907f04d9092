package com.talvelor.gallery.databinding;

import T1.D_2;

import Y2.a_2;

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

/**
 * Holds the views of gallery_item_directory_pop_b. After bind returns, every field is set and none
 * is null, since any missing child throws first.
 */
public final class GalleryItemDirectoryPopBBinding implements a_2 {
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
    public final View b() {
        return rootView;
    }

    @NonNull
    public static GalleryItemDirectoryPopBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so the parent only supplies layout
     * params. The root is added separately when asked. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static GalleryItemDirectoryPopBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_item_directory_pop_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before checking, so a null result exits the block with id
     * naming the first missing view. Lookups stop at the first gap.
     */
    @NonNull
    public static GalleryItemDirectoryPopBBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.coverImage;
            ShapeableImageView coverImage = (ShapeableImageView) D_2.c(id, rootView);
            if (coverImage == null) {
                break missingId;
            }

            // Field names differ from the IDs: iconImage reads R.id.iconView, titleText reads
            // R.id.nameText and countText reads R.id.sizeText.
            id = R.id.iconView;
            AppCompatImageView iconImage = (AppCompatImageView) D_2.c(id, rootView);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView titleText = (AppCompatTextView) D_2.c(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sizeText;
            AppCompatTextView countText = (AppCompatTextView) D_2.c(id, rootView);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = D_2.c(id, rootView);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast runs only after all children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new GalleryItemDirectoryPopBBinding((ConstraintLayout) rootView, coverImage, iconImage, titleText,
                    countText, dividerView);
        }
        // Turns the numeric id into its full resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
