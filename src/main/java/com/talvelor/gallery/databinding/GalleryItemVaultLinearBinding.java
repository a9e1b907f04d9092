/*
 * Binds the gallery_item_vault_linear layout: the same seven children as GalleryItemVaultBinding
 * plus a date text view, all under a ConstraintLayout root. The inflate overloads create the tree
 * and hand its root to bind. bind looks up eight ids in field order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class GalleryItemVaultLinearBinding implements ViewBinding {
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

    @NonNull
    public final AppCompatTextView dateText;

    public GalleryItemVaultLinearBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView thumbnailImage,
        @NonNull AppCompatImageView iconView,
        @NonNull AppCompatImageView lockIcon,
        @NonNull AppCompatImageView checkIcon,
        @NonNull AppCompatImageView menuIcon,
        @NonNull AppCompatTextView nameText,
        @NonNull AppCompatTextView sizeText,
        @NonNull AppCompatTextView dateText
    ) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.lockIcon = lockIcon;
        this.checkIcon = checkIcon;
        this.menuIcon = menuIcon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemVaultLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root that has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemVaultLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given; attachToParent true requires parent to
        // be non-null because addView is called on it afterwards.
        View root = inflater.inflate(R.layout.gallery_item_vault_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemVaultLinearBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so the exception can name whichever child
        // ended the block.
        missingId: {
            id = R.id.thumbnailImage;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // As in GalleryItemVaultBinding, the field iconView is read from R.id.typeIcon and
            // lockIcon from R.id.iconView, so field names and layout ids are crossed for these two
            // views.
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

            // dateText is the last lookup, so it is reported only when all seven earlier children
            // were found.
            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // after all eight lookups succeed.
            return new GalleryItemVaultLinearBinding((ConstraintLayout) rootView, thumbnailImage, iconView, lockIcon,
                    checkIcon, menuIcon, nameText, sizeText, dateText);
        }
        // getResourceName converts the failing numeric id into its resource name, which is
        // appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
