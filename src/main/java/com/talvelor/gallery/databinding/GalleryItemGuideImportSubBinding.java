/*
 * Wraps the gallery_item_guide_import_sub layout, exposing its root ConstraintLayout, a
 * ShapeableImageView and an AppCompatImageView as final fields. The inflate overloads build the
 * view tree and hand its root to bind. bind finds both children by id and either builds the
 * binding or throws, naming the first child it could not find.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemGuideImportSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatImageView iconView;

    public GalleryItemGuideImportSubBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView imageView,
        @NonNull AppCompatImageView iconView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemGuideImportSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the returned root detached, with no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemGuideImportSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be derived; attaching happens afterwards,
        // and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item_guide_import_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemGuideImportSubBinding bind(@NonNull View rootView) {
        int id;
        // After a break out of this block, id holds the id of the child that was not found.
        missingId: {
            id = R.id.thumbnailImage;
            // imageView is read from R.id.thumbnailImage and iconView from R.id.menuIcon; a null
            // from either lookup skips the constructor and goes straight to the exception.
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; a different root type throws
            // ClassCastException.
            return new GalleryItemGuideImportSubBinding((ConstraintLayout) rootView, imageView, iconView);
        }
        // Converts the failing id into its resource name for the message, so a missing menu icon
        // reports the name of R.id.menuIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
