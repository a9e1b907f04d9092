/*
 * Gives typed access to a FrameLayout root containing a ConstraintLayout, an image, six texts and
 * a VideoPlaySpeedView. The inflate overloads inflate a layout resource and pass the root to bind.
 * bind resolves all nine children by ID in ascending order and throws with the name of the first
 * absent one, so a built binding has no null fields. Fields are final and set only in the
 * constructor.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.view.VideoPlaySpeedView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryDialogVideoPlaySpeedBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout container;

    public final AppCompatImageView image;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView firstText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView secondText;

    public final VideoPlaySpeedView speedView;

    public final AppCompatTextView sixthText;

    public final AppCompatTextView thirdText;

    /**
     * Parameters arrive in numbered order (firstText to sixthText) while the fields are declared
     * in another order. Each assignment goes by name, so that mismatch has no effect.
     */
    public GalleryDialogVideoPlaySpeedBinding(FrameLayout rootView,
            ConstraintLayout container, AppCompatImageView image,
            AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText, AppCompatTextView fourthText,
            AppCompatTextView fifthText, AppCompatTextView sixthText,
            VideoPlaySpeedView speedView) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.speedView = speedView;
        this.sixthText = sixthText;
        this.thirdText = thirdText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryDialogVideoPlaySpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDialogVideoPlaySpeedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so the call returns the layout root itself. It is then
        // added to parent only when asked, which requires parent to be non-null.
        View root = inflater.inflate(2131493070, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryDialogVideoPlaySpeedBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before every lookup, so after a break it names exactly the view that
        // was not found. For example, if the fourth of the six texts is missing, the first three
        // texts were found and the remaining lookups are skipped.
        missingId: {
            id = 2131296544;
            // The ConstraintLayout is searched for as a descendant. The FrameLayout root is not a
            // candidate, because findChildViewById only looks below it.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131296809;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131297805;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297806;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131297807;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131297808;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131297809;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131297828;
            AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = 2131297915;
            // The view at this ID must be a VideoPlaySpeedView or a subclass of it. Any other
            // class throws ClassCastException here instead of reaching the missing-view message.
            VideoPlaySpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; this cast is the only check of the root's type.
            return new GalleryDialogVideoPlaySpeedBinding((FrameLayout) rootView, container, image,
                    firstText, secondText, thirdText, fourthText, fifthText, sixthText, speedView);
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
