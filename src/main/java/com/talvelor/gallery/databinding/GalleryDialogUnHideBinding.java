/*
 * Holds typed references to a ConstraintLayout root and its two images, two ShapeTextView buttons,
 * four texts and three divider views, so callers can reach them without their own findViewById
 * calls. Both inflate overloads build the view tree from a layout resource and pass it to bind.
 * bind resolves each child by ID and either returns a binding or throws with the name of the first
 * ID it did not find. All fields are final and public, and a binding never changes after it is
 * built.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryDialogUnHideBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final ShapeTextView firstButton;

    public final ShapeTextView secondButton;

    public final View firstDivider;

    public final AppCompatTextView firstText;

    public final View secondDivider;

    public final AppCompatTextView secondText;

    public final View thirdDivider;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    /**
     * Parameters are grouped by type (images, buttons, texts, dividers) rather than in field
     * order. Each one is stored in the field with the same name, so a new view must be added to
     * this parameter list and to the constructor call in bind, in the same position.
     */
    public GalleryDialogUnHideBinding(ConstraintLayout rootView,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            ShapeTextView firstButton, ShapeTextView secondButton,
            AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText, AppCompatTextView fourthText,
            View firstDivider, View secondDivider, View thirdDivider) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Returns the object given to the constructor, which is the view bind received, already cast
     * to ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    public static GalleryDialogUnHideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDialogUnHideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root while a non-null
        // parent still supplies its LayoutParams. Attaching is done by hand afterwards, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(2131493067, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view whose tree matches this layout. If the root is not a ConstraintLayout, the
     * cast at the return throws ClassCastException, but only after every lookup has succeeded.
     */
    public static GalleryDialogUnHideBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id holding the
        // ID of the missing view, and only a full pass reaches the return.
        missingId: {
            id = 2131296873;
            // findChildViewById searches the root's descendants and its generic result is cast to
            // the declared type. A view with this ID but another class throws ClassCastException
            // here instead of being reported as missing.
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296888;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131297648;
            ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131297659;
            ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297741;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297743;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131297762;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131297763;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131297828;
            AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = 2131297882;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = 2131297883;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = 2131297884;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            return new GalleryDialogUnHideBinding((ConstraintLayout) rootView, firstImage,
                    secondImage, firstButton, secondButton, firstText, secondText, thirdText,
                    fourthText, firstDivider, secondDivider, thirdDivider);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException if
        // these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is ever built with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
