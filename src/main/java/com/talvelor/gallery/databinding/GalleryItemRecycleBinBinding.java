/*
 * Binds the gallery_item_recycle_bin layout, giving callers direct fields for its icon, thumbnail,
 * check icon, menu icon, name text and separator under a ConstraintLayout root. The inflate
 * overloads create the view tree and call bind. bind looks up the six children in a fixed order
 * and stops at the first miss. The constructor stores whatever it receives, so only instances
 * built through bind are sure to hold non-null views.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemRecycleBinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View separatorView;

    public GalleryItemRecycleBinBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconView,
        @NonNull ShapeableImageView thumbnailImage,
        @NonNull AppCompatImageView checkIcon,
        @NonNull AppCompatImageView menuIcon,
        @NonNull TextView nameText,
        @NonNull View separatorView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.thumbnailImage = thumbnailImage;
        this.checkIcon = checkIcon;
        this.menuIcon = menuIcon;
        this.nameText = nameText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, and the root is added to it only after
        // inflation.
        View root = inflater.inflate(R.layout.gallery_item_recycle_bin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemRecycleBinBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup, so a break leaves id on the child that was
        // missing.
        missingId: {
            id = R.id.iconView;
            // Lookups run iconView, previewImage, selectIcon, menuIcon, valueText, separatorView;
            // if several are missing, the exception names only the first in this order.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Field names differ from the layout ids here: thumbnailImage comes from
            // R.id.previewImage, checkIcon from R.id.selectIcon and nameText from R.id.valueText.
            id = R.id.previewImage;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // after all six lookups succeed.
            return new GalleryItemRecycleBinBinding((ConstraintLayout) rootView, iconView, thumbnailImage, checkIcon,
                    menuIcon, nameText, separatorView);
        }
        // Reached only after a break; getResourceName turns the failing id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
