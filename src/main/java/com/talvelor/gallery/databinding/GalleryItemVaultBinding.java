/*
 * Binds the gallery_item_vault layout: a thumbnail, four image views and two text views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the seven children in field order and throws at the first missing one, naming its id.
 * The constructor stores its arguments unchecked, so only bind guarantees non-null fields.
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

public final class GalleryItemVaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView lockIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView sizeText;

    public GalleryItemVaultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView thumbnailImage,
        @NonNull AppCompatImageView iconView,
        @NonNull AppCompatImageView lockIcon,
        @NonNull AppCompatImageView checkIcon,
        @NonNull AppCompatImageView menuIcon,
        @NonNull AppCompatTextView nameText,
        @NonNull AppCompatTextView sizeText
    ) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.lockIcon = lockIcon;
        this.checkIcon = checkIcon;
        this.menuIcon = menuIcon;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemVaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemVaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is added to it only after
        // inflation.
        View root = inflater.inflate(R.layout.gallery_item_vault, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemVaultBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the current lookup, so a break leaves it on the missing child.
        missingId: {
            id = R.id.thumbnailImage;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The field iconView is read from R.id.typeIcon, while R.id.iconView is stored as
            // lockIcon in the next step; match views by these ids, not by field names, when
            // editing the layout.
            id = R.id.typeIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            // checkIcon, menuIcon, nameText and sizeText each come from a layout id of the same
            // name.
            id = R.id.checkIcon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.sizeText;
            AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new GalleryItemVaultBinding((ConstraintLayout) rootView, thumbnailImage, iconView, lockIcon,
                    checkIcon, menuIcon, nameText, sizeText);
        }
        // Reached only after a break; the failing id is turned into its resource name, so a
        // missing type icon reports the name of R.id.typeIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
