/*
 * Binds a grid cell whose FrameLayout root stacks two image views, two ShapeableImageViews and a
 * text view. inflate builds the tree and calls bind, which looks up the five children by ID one
 * after another. It builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the missing resource. Four of these five IDs are also looked up by
 * the pager item binding in this package, where 2131296865 is typed as a plain AppCompatImageView
 * instead of a ShapeableImageView.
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

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanItemSimilarChildBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    public CleanItemSimilarChildBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull ShapeableImageView coverImage,
            @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatTextView durationText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
    }

    /**
     * The lookup order matches the constructor parameter order, and each later lookup runs only
     * when all the earlier ones returned a view.
     */
    @NonNull
    public static CleanItemSimilarChildBinding bind(@NonNull View rootView) {
        int id = 2131296804;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = 2131296833;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = 2131296865;
                // coverImage and thumbnailImage are both ShapeableImageView; a view of another
                // class at either ID throws ClassCastException on assignment instead of producing
                // null.
                ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = 2131296876;
                    ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                    if (thumbnailImage != null) {
                        id = 2131297641;
                        AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
                        if (durationText != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new CleanItemSimilarChildBinding((FrameLayout) rootView, firstImage, secondImage, coverImage, thumbnailImage, durationText);
                        }
                    }
                }
            }
        }
        // If only durationText is absent, id holds the fifth value and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemSimilarChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off, adds the view to root when asked (root must then be non-null),
     * and binds the inflated root.
     */
    @NonNull
    public static CleanItemSimilarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131493009, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
