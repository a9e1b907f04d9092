/*
 * Binds a page layout whose FrameLayout root contains three image views and a size text view.
 * inflate creates the tree and passes it to bind, which resolves the four children by ID in
 * sequence. bind constructs the binding only if every lookup succeeds, and otherwise throws with
 * the first missing resource name. The constructor stores the references unchanged, so getRoot and
 * the fields always refer to the same tree.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanItemSimilarVpBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatImageView thumbImage;

    public CleanItemSimilarVpBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView checkImage, @NonNull AppCompatImageView thumbImage,
            @NonNull AppCompatTextView sizeText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.checkImage = checkImage;
        this.thumbImage = thumbImage;
        this.sizeText = sizeText;
    }

    @NonNull
    public static CleanItemSimilarVpBinding bind(@NonNull View rootView) {
        // Field names here differ from the cell binding that uses the same IDs: this ID is
        // imageView here and firstImage there, and the next three IDs are likewise named
        // differently.
        int id = 2131296804;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131296833;
            AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage != null) {
                id = 2131296865;
                // Typed as a plain AppCompatImageView, so any image view subclass found at this ID
                // is accepted.
                AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
                if (thumbImage != null) {
                    id = 2131297641;
                    AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
                    if (sizeText != null) {
                        // The root must be a FrameLayout for this cast to succeed.
                        return new CleanItemSimilarVpBinding((FrameLayout) rootView, imageView, checkImage, thumbImage, sizeText);
                    }
                }
            }
        }
        // id holds whichever lookup failed; for example, it holds the fourth value when only
        // sizeText is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemSimilarVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Attaching, when requested, is done by hand after inflation, so root must be non-null in that
     * case; bind always receives the inflated layout root.
     */
    @NonNull
    public static CleanItemSimilarVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131493010, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
