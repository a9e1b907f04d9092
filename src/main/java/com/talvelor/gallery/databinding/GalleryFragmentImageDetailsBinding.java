/*
 * Gives typed access to a FrameLayout root, a FrameLayout child, a GestureImageView from the
 * gestures library and a SubsamplingScaleImageView. The inflate overloads inflate a layout
 * resource and pass the root to bind. bind fills secondFrame with the root itself, so rootView and
 * secondFrame always refer to the same object.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentImageDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout firstFrame;

    public final GestureImageView gestureImage;

    public final FrameLayout secondFrame;

    public final SubsamplingScaleImageView subsamplingImage;

    /**
     * Stores each argument under the field with the same name. secondFrame receives the same view
     * as rootView whenever the binding comes from bind.
     */
    public GalleryFragmentImageDetailsBinding(FrameLayout rootView,
            FrameLayout firstFrame, FrameLayout secondFrame,
            GestureImageView gestureImage,
            SubsamplingScaleImageView subsamplingImage) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.gestureImage = gestureImage;
        this.secondFrame = secondFrame;
        this.subsamplingImage = subsamplingImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryFragmentImageDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryFragmentImageDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(2131493075, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryFragmentImageDetailsBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants. That is why this lookup can
            // find a child frame, and why the root frame must be cast directly instead.
            id = 2131296672;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            // The root view itself is also exposed as a frame.
            FrameLayout secondFrame = (FrameLayout) rootView;

            // The root cast just above runs before this lookup. A root that is not a FrameLayout
            // therefore throws ClassCastException after the first frame is found but before either
            // image view is searched.
            id = 2131296715;
            GestureImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
            if (gestureImage == null) {
                break missingId;
            }

            id = 2131297533;
            SubsamplingScaleImageView subsamplingImage = ViewBindings.findChildViewById(rootView, id);
            if (subsamplingImage == null) {
                break missingId;
            }

            // rootView and secondFrame come from the same object, so changes made through one
            // field show through the other.
            return new GalleryFragmentImageDetailsBinding((FrameLayout) rootView, firstFrame,
                    secondFrame, gestureImage, subsamplingImage);
        }
        // Reached only through a break. id names the view that was not found, and getResourceName
        // turns it into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
