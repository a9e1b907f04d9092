/*
 * Gives typed access to a ConstraintLayout root holding a RadiusConstraintLayout, three images and
 * two texts. The inflate overloads inflate a layout resource and delegate to bind. bind resolves
 * each child by ID and throws with the name of the first one it cannot find, so callers either get
 * a binding with every field set or an exception.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.RadiusConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentAudioDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RadiusConstraintLayout container;

    public final AppCompatImageView firstImage;

    public final AppCompatTextView firstText;

    public final AppCompatImageView secondImage;

    public final AppCompatTextView secondText;

    public final AppCompatImageView thirdImage;

    /**
     * Parameters run container, then images, then texts. This matches both the field order and the
     * order in which bind finds the views.
     */
    public GalleryFragmentAudioDetailsBinding(ConstraintLayout rootView,
            RadiusConstraintLayout container, AppCompatImageView firstImage,
            AppCompatImageView secondImage, AppCompatImageView thirdImage,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryFragmentAudioDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryFragmentAudioDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned even when a parent is given. The parent
        // then only supplies LayoutParams unless attachToParent adds the root to it, which
        // requires a non-null parent.
        View root = inflater.inflate(2131493074, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryFragmentAudioDetailsBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block exits on the first null, with id still holding that view's ID. For
        // example, a missing second image skips the third image and both texts.
        missingId: {
            id = 2131296535;
            // The RadiusConstraintLayout is a descendant of the root, not the root itself.
            // findChildViewById never matches the root.
            RadiusConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131296812;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296833;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131296895;
            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131297661;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297750;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException here,
            // after all lookups have passed.
            return new GalleryFragmentAudioDetailsBinding((ConstraintLayout) rootView, container,
                    firstImage, secondImage, thirdImage, firstText, secondText);
        }
        // Builds the message from the package:type/entry name of the missing ID. getResourceName
        // throws Resources.NotFoundException instead if the ID does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
