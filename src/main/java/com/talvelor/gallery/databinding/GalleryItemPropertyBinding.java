/*
 * Binds the gallery_item_property layout: a LinearLayout root holding a label TextView and a value
 * TextView. inflate builds the tree and defers to bind. bind looks up both TextViews by id and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding always
 * has both.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemPropertyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    public GalleryItemPropertyBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView labelText,
        @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so any layout params come from the layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the view is added only after
        // inflation finishes.
        View root = inflater.inflate(R.layout.gallery_item_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemPropertyBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the exception can report which view was missing.
        missingId: {
            id = R.id.labelText;
            // labelText is checked first; if both views are missing, the message names
            // R.id.labelText.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GalleryItemPropertyBinding((LinearLayout) rootView, labelText, valueText);
        }
        // getResourceName maps the failing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
