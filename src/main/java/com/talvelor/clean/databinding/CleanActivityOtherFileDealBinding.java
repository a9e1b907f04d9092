/*
 * Binds the layout 2131492994, which holds a fast-scroll file list, texts, images and two embedded
 * sub-layouts. bind looks up the outer children in ascending id order. The child with id
 * 2131296623 goes to CleanEmptyViewBinding.bind and the child with id 2131297045 goes to
 * CleanActivityCleanLoadingBinding.bind, each as soon as it is found and before the next outer
 * lookup. The first missing view ends bind with a NullPointerException naming its resource.
 * Otherwise the constructor receives both nested bindings together with the outer views.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanActivityOtherFileDealBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Nested binding built by CleanEmptyViewBinding.bind from the child with id 2131296623.
     */
    @NonNull
    public final CleanEmptyViewBinding emptyViewBinding;
    /**
     * contentLayout comes from id 2131296663 and toolbarLayout from id 2131296667.
     */
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout toolbarLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final View overlayView;
    /**
     * Same panel class the home binding embeds, but here it wraps the child with id 2131297045
     * instead of 2131297040.
     */
    @NonNull
    public final CleanActivityCleanLoadingBinding cleanLoadingBinding;
    @NonNull
    public final FastScrollRecyclerView fileRecyclerView;
    /**
     * The four text fields take, in declaration order, the views with ids 2131297672, 2131297674,
     * 2131297793 and 2131297828.
     */
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;

    /**
     * Only stores references. bind is the path that guarantees every argument was found.
     */
    public CleanActivityOtherFileDealBinding(@NonNull ConstraintLayout rootView,
            @NonNull CleanEmptyViewBinding emptyViewBinding, @NonNull FrameLayout contentLayout,
            @NonNull FrameLayout toolbarLayout, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView secondImageView, @NonNull View overlayView,
            @NonNull CleanActivityCleanLoadingBinding cleanLoadingBinding,
            @NonNull FastScrollRecyclerView fileRecyclerView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView quaternaryText) {
        this.root = rootView;
        this.emptyViewBinding = emptyViewBinding;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.overlayView = overlayView;
        this.cleanLoadingBinding = cleanLoadingBinding;
        this.fileRecyclerView = fileRecyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CleanActivityOtherFileDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the returned root is the layout's own. A true
     * attachToParent then adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static CleanActivityOtherFileDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492994, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanActivityOtherFileDealBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere in this block skips the constructor and reaches the throw, with id
        // holding the failed lookup's id.
        missingId: {
        id = 2131296623;
        View cleanEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (cleanEmptyView == null) {
            break missingId;
        }
        // Bound right away, so the empty-view subtree is handled before the content frame lookup.
        // Nothing here catches what it throws.
        CleanEmptyViewBinding emptyViewBinding = CleanEmptyViewBinding.bind(cleanEmptyView);
        id = 2131296663;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            break missingId;
        }
        id = 2131296667;
        FrameLayout includeLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
        if (includeLayoutToolbar == null) {
            break missingId;
        }
        id = 2131296800;
        AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
        if (infoImageView == null) {
            break missingId;
        }
        id = 2131296848;
        AppCompatImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
        if (leftImageView == null) {
            break missingId;
        }
        id = 2131296975;
        View otherFileDealOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (otherFileDealOverlayView == null) {
            break missingId;
        }
        id = 2131297045;
        View otherFileDealSearchingView = ViewBindings.findChildViewById(rootView, id);
        if (otherFileDealSearchingView == null) {
            break missingId;
        }
        // Validates the loading panel's own children before the file list lookup. A failure inside
        // it surfaces with the panel's id, not 2131297045.
        CleanActivityCleanLoadingBinding cleanLoadingBinding = CleanActivityCleanLoadingBinding.bind(otherFileDealSearchingView);
        id = 2131297316;
        FastScrollRecyclerView otherFileRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (otherFileRecyclerView == null) {
            break missingId;
        }
        id = 2131297672;
        AppCompatTextView otherFilePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (otherFilePrimaryTextView == null) {
            break missingId;
        }
        id = 2131297674;
        AppCompatTextView otherFileSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (otherFileSecondaryTextView == null) {
            break missingId;
        }
        id = 2131297793;
        AppCompatTextView otherFileTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (otherFileTertiaryTextView == null) {
            break missingId;
        }
        id = 2131297828;
        AppCompatTextView otherFileTitlePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
        // Only a non-null result for this last id reaches the constructor.
        if (otherFileTitlePrimaryTextView != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new CleanActivityOtherFileDealBinding((ConstraintLayout) rootView, emptyViewBinding, content,
                includeLayoutToolbar, infoImageView, leftImageView, otherFileDealOverlayView, cleanLoadingBinding,
                otherFileRecyclerView, otherFilePrimaryTextView, otherFileSecondaryTextView,
                otherFileTertiaryTextView, otherFileTitlePrimaryTextView);
        }
        break missingId;
    }
    // Worked case: if the left image lookup failed, id is 2131296848 here and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
