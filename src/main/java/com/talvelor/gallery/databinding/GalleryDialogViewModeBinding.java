/*
 * Gives typed access to a ConstraintLayout root and its two images, two LinearLayout containers,
 * two ShapeTextView buttons and two TextView labels. The inflate overloads build the tree from a
 * layout resource and hand it to bind. bind looks the children up by ID in ascending order and
 * throws with the first missing ID's name instead of returning a partly filled binding. Each field
 * is final and public, and getRoot returns the same root the constructor received.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryDialogViewModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeTextView firstButton;

    public final LinearLayout firstContainer;

    public final TextView firstLabel;

    public final AppCompatImageView firstImage;

    public final ShapeTextView secondButton;

    public final LinearLayout secondContainer;

    public final AppCompatImageView secondImage;

    public final TextView secondLabel;

    /**
     * Parameters are grouped by type: images, containers, buttons, labels. Each is stored in the
     * field with the same name, so a new view needs a matching slot here and in the call in bind.
     */
    public GalleryDialogViewModeBinding(ConstraintLayout rootView,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            LinearLayout firstContainer, LinearLayout secondContainer,
            ShapeTextView firstButton, ShapeTextView secondButton,
            TextView firstLabel, TextView secondLabel) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.firstImage = firstImage;
        this.secondButton = secondButton;
        this.secondContainer = secondContainer;
        this.secondImage = secondImage;
        this.secondLabel = secondLabel;
    }

    /**
     * Returns the same object bind received, already cast to ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryDialogViewModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDialogViewModeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root and uses a non-null parent
        // only for LayoutParams. The explicit addView that follows needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(2131493071, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryDialogViewModeBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each ID is written to id before its lookup, so a break leaves id pointing at the view
        // that was not found, and the error names it. Only a pass with no miss reaches the return.
        missingId: {
            id = 2131296850;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296872;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131297006;
            // The result of findChildViewById is cast to LinearLayout. Any LinearLayout subclass
            // at this ID is accepted, and any other class throws ClassCastException.
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = 2131297012;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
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

            id = 2131297718;
            // The labels are typed as plain TextView, so any TextView subclass, including
            // AppCompatTextView, satisfies the cast.
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131297738;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131297828;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, which runs after all lookups have
            // succeeded.
            return new GalleryDialogViewModeBinding((ConstraintLayout) rootView, firstImage,
                    secondImage, firstContainer, secondContainer, firstButton, secondButton,
                    firstLabel, secondLabel);
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources. Otherwise its package:type/entry name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
