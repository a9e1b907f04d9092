package com.talvelor.clean.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for a FrameLayout root with three AppCompat images and one text view.
 */
public final class CleanItemSimilarVpBinding implements a_2 {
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
        // The ids match those in CleanItemSimilarChildBinding, but they are read from this layout
        // only. id tracks the current lookup for the error message.
        int id = 2131296804;
        AppCompatImageView imageView = (AppCompatImageView) D_2.c(id, rootView);
        if (imageView != null) {
            id = 2131296833;
            AppCompatImageView checkImage = (AppCompatImageView) D_2.c(id, rootView);
            if (checkImage != null) {
                id = 2131296865;
                // The cast holds only if this layout declares the view with a compatible class.
                AppCompatImageView thumbImage = (AppCompatImageView) D_2.c(id, rootView);
                if (thumbImage != null) {
                    id = 2131297641;
                    AppCompatTextView sizeText = (AppCompatTextView) D_2.c(id, rootView);
                    if (sizeText != null) {
                        // The root must be a FrameLayout or this cast throws.
                        return new CleanItemSimilarVpBinding((FrameLayout) rootView, imageView, checkImage, thumbImage, sizeText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemSimilarVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View b() {
        return rootView;
    }

    @NonNull
    public static CleanItemSimilarVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must be non-null or addView throws.
        View view = inflater.inflate(2131493010, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
