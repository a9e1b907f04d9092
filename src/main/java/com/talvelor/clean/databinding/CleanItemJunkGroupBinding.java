/*
 * Wraps one inflated row layout and exposes its nine views as final fields, so callers can read
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind resolves each child by resource ID and fails on the first one that is absent. The
 * constructor only stores the references, so every field is non-null once an instance exists.
 * getRoot returns the same ConstraintLayout that bind received, and that is the view a caller
 * attaches to a parent or list cell.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold no state beyond the view references captured at construction, and nothing is
 * looked up again later, so a child view replaced after binding leaves its field pointing at the
 * old view.
 */
public final class CleanItemJunkGroupBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView fourthImage;

    public CleanItemJunkGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage, @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView fourthImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.animationView = animationView;
        this.fourthImage = fourthImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up the eight children one at a time in a fixed order, with each step nested inside the
     * previous null check, so the first missing ID ends the search.
     */
    @NonNull
    public static CleanItemJunkGroupBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds that
        // failing ID for the exception message below.
        int id = 2131296491;
        ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = 2131296798;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = 2131296857;
                AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = 2131296916;
                    AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = 2131297074;
                        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                        if (animationView != null) {
                            id = 2131297345;
                            AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                            if (fourthImage != null) {
                                id = 2131297651;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = 2131297800;
                                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        // The cast requires the passed root to be a
                                        // ConstraintLayout; any other view type throws
                                        // ClassCastException here even when all children were
                                        // found.
                                        return new CleanItemJunkGroupBinding((ConstraintLayout) rootView, layout, firstImage, secondImage, thirdImage, animationView, fourthImage, titleText, subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name, so if the first four lookups succeed the message names the fifth
        // lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so layout parameters on the layout's root element are not
     * resolved against any container and the view is left detached.
     */
    @NonNull
    public static CleanItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * When attachToRoot is true, root is dereferenced, so callers passing true must supply a
     * non-null parent.
     */
    @NonNull
    public static CleanItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false is passed to the inflater even when attaching, so root only supplies layout
        // parameters and the returned view is the layout's own root rather than the parent.
        View view = inflater.inflate(2131493004, root, false);
        if (attachToRoot) {
            // Adding the view by hand keeps the value passed to bind at the inflated layout root,
            // which is where bind searches for the children.
            root.addView(view);
        }
        return bind(view);
    }
}
