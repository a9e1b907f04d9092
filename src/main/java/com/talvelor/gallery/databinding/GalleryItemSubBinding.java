/*
 * Binds the gallery_item_sub layout, exposing a thumbnail, an icon, a second icon held as
 * badgeIcon and a title under a ConstraintLayout root. The inflate overloads produce the view tree
 * and call bind. bind looks up the four children in order, builds the binding when all are
 * present, and otherwise throws, naming the first missing id. Fields are final and set only in the
 * constructor, so a binding never switches to other views.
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

public final class GalleryItemSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    public GalleryItemSubBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView thumbnailImage,
        @NonNull AppCompatImageView iconView,
        @NonNull AppCompatImageView badgeIcon,
        @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must attach getRoot() and accept that no container
        // layout params were applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the root is added only after inflation
        // completes.
        View root = inflater.inflate(R.layout.gallery_item_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemSubBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its id here, so a break leaves id on the child that was not
        // found.
        missingId: {
            id = R.id.thumbnailImage;
            // Order is thumbnailImage, iconView, menuIcon, titleText; with several missing, only
            // the first in that order is reported.
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            // badgeIcon is read from R.id.menuIcon, so the field name and the layout id differ.
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new GalleryItemSubBinding((ConstraintLayout) rootView, thumbnailImage, iconView, badgeIcon,
                    titleText);
        }
        // Reached only after a break; the resource name of the failing id becomes part of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
