/*
 * Binds the gallery_item_recycle_bin_head layout, whose root is itself a single AppCompatTextView.
 * bind looks up no child ids, so it never throws the missing-view error that the other bindings
 * use. Both fields end up pointing at that one root text view.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;

public final class GalleryItemRecycleBinHeadBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView primaryText;

    public GalleryItemRecycleBinHeadBinding(
        @NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView primaryText
    ) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemRecycleBinHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemRecycleBinHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null before addView is called.
        View root = inflater.inflate(R.layout.gallery_item_recycle_bin_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemRecycleBinHeadBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView", before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be an AppCompatTextView; any other view type throws
        // ClassCastException.
        AppCompatTextView primaryText = (AppCompatTextView) rootView;

        // The same object is passed twice, so rootView and primaryText are one view, and a change
        // made through either field shows in both.
        return new GalleryItemRecycleBinHeadBinding(primaryText, primaryText);
    }
}
