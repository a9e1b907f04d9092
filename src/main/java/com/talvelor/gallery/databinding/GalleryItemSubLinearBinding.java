/*
 * Binds the gallery_item_sub_linear layout, which holds the same four children as
 * GalleryItemSubBinding plus two more text views under a ConstraintLayout root. The inflate
 * overloads create the tree and call bind. bind resolves six ids in a fixed order and throws,
 * naming the first missing id, if any lookup returns null. Because the constructor stores its
 * arguments unchecked, only bind guarantees that every field refers to a view found in the layout.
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

public final class GalleryItemSubLinearBinding implements ViewBinding {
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

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    public GalleryItemSubLinearBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView thumbnailImage,
        @NonNull AppCompatImageView iconView,
        @NonNull AppCompatImageView badgeIcon,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView detailText
    ) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemSubLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root that has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemSubLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachToParent true requires it to be
        // non-null, because the root is added to it after inflation.
        View root = inflater.inflate(R.layout.gallery_item_sub_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemSubLinearBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned ahead of each lookup so the exception path knows which child was absent.
        missingId: {
            id = R.id.thumbnailImage;
            // The first four lookups match GalleryItemSubBinding, with badgeIcon again read from
            // R.id.menuIcon.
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
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sizeText;
            // subtitleText is read from R.id.sizeText and detailText from R.id.dateText, so the
            // field names differ from the layout ids.
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.dateText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; a different root type throws ClassCastException
            // after all six lookups succeed.
            return new GalleryItemSubLinearBinding((ConstraintLayout) rootView, thumbnailImage, iconView, badgeIcon,
                    titleText, subtitleText, detailText);
        }
        // getResourceName turns the failing id into its resource name for the message, so a
        // missing date view reports the name of R.id.dateText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
