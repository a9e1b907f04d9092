/*
 * Binds the home layout 2131492993 and, inside it, an embedded loading panel. bind checks the
 * outer children in ascending id order. Once the child with id 2131297040 is found, it hands that
 * child to CleanActivityCleanLoadingBinding.bind, which checks the panel's own views before the
 * outer search continues. A missing outer view raises a NullPointerException naming the outer id;
 * a missing panel view raises the same kind of exception from the inner bind, naming the inner id.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View overlayView;
    /**
     * Nested binding built over the child with id 2131297040. The panel's views are reached
     * through its fields.
     */
    @NonNull
    public final CleanActivityCleanLoadingBinding cleanLoadingBinding;
    @NonNull
    public final NoAnimatorRecyclerView recyclerView;

    public CleanActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layout,
            @NonNull AppCompatImageView imageView, @NonNull View overlayView,
            @NonNull CleanActivityCleanLoadingBinding cleanLoadingBinding,
            @NonNull NoAnimatorRecyclerView recyclerView) {
        this.root = rootView;
        this.layout = layout;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.cleanLoadingBinding = cleanLoadingBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CleanActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the returned root is the layout's own. A true
     * attachToParent then adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static CleanActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492993, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: it either returns a complete binding, including the nested one, or
     * throws.
     */
    @NonNull
    public static CleanActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = 2131296663;
        FrameLayout button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }
        id = 2131296800;
        AppCompatImageView cleanImageView = ViewBindings.findChildViewById(rootView, id);
        if (cleanImageView == null) {
            break missingId;
        }
        id = 2131296975;
        View cleanOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (cleanOverlayView == null) {
            break missingId;
        }
        id = 2131297040;
        View cleanSearchingView = ViewBindings.findChildViewById(rootView, id);
        if (cleanSearchingView == null) {
            break missingId;
        }
        // Runs before the recycler lookup, so a broken panel aborts the whole bind even if the
        // later outer views exist. Its exception passes straight out, and the outer id variable
        // plays no part in its message.
        CleanActivityCleanLoadingBinding cleanLoadingBinding = CleanActivityCleanLoadingBinding.bind(cleanSearchingView);
        id = 2131297302;
        NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // When this final lookup is null, control falls to the break with id still 2131297302.
        if (recyclerView != null) {
            // The cast requires the root to be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new CleanActivityHomeBinding((ConstraintLayout) rootView, button, cleanImageView, cleanOverlayView,
                cleanLoadingBinding, recyclerView);
        }
        break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
