/*
 * Gives typed access to a ConstraintLayout root holding a FrameLayout, two images and a
 * ProgressBar. The inflate overloads inflate a layout resource and delegate to bind. bind resolves
 * the four children by ID and throws with the first missing ID's name, so a returned binding has
 * every field set.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentVideoDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout frame;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final ProgressBar progressBar;

    /**
     * Parameters match the field order and the order of lookups in bind, and each one is stored
     * under the same name.
     */
    public GalleryFragmentVideoDetailsBinding(ConstraintLayout rootView,
            FrameLayout frame, AppCompatImageView firstImage,
            AppCompatImageView secondImage, ProgressBar progressBar) {
        this.rootView = rootView;
        this.frame = frame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryFragmentVideoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryFragmentVideoDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root while a non-null parent still
        // supplies LayoutParams. addView then attaches it, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131493076, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryFragmentVideoDetailsBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The lookups stop at the first miss with id still holding that view's ID. For example, an
        // absent second image means the ProgressBar is never searched.
        missingId: {
            id = 2131296672;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131296897;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296924;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131297045;
            // Any ProgressBar subclass at this ID passes the implicit cast. A view of another
            // class throws ClassCastException instead of being reported as missing.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, after all four children have been
            // found.
            return new GalleryFragmentVideoDetailsBinding((ConstraintLayout) rootView, frame,
                    firstImage, secondImage, progressBar);
        }
        // getResourceName gives the package:type/entry name for the message, and throws
        // Resources.NotFoundException if the ID does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
