/*
 * Binds the sort dialog's views. inflate inflates the layout and passes its root to bind. bind
 * checks a fixed chain of ids, each nested inside the one before, and builds the binding only if
 * every lookup returns a view. Otherwise it throws a NullPointerException naming the id last
 * tried. getRoot hands back the ConstraintLayout root.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;

/**
 * Holds the views of the sort dialog. It has two separate lists, one for sortList and one for
 * orderList, under different ids.
 */
public final class GalleryDialogSortByBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored as a plain View and never cast, so any view class under its id passes bind.
     */
    @NonNull
    public final View divider;

    /**
     * sortList and orderList are NoAnimatorRecyclerView from the shared widget package. The
     * binding sets no adapter on either, so both stay empty until code elsewhere sets one.
     */
    @NonNull
    public final NoAnimatorRecyclerView sortList;

    @NonNull
    public final NoAnimatorRecyclerView orderList;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * Stores each argument as given; the call in bind passes them in this order.
     */
    public GalleryDialogSortByBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull NoAnimatorRecyclerView sortList,
            @NonNull NoAnimatorRecyclerView orderList,
            @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.sortList = sortList;
        this.orderList = orderList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryDialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryDialogSortByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches. An attachToRoot of true needs a non-null parent for addView.
        View root = inflater.inflate(2131493066, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryDialogSortByBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296580;
        AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
        if (dialogTitle != null) {
            id = 2131296590;
            View divider = ViewBindings.findChildView(id, rootView);
            if (divider != null) {
                id = 2131297335;
                // Both list casts demand NoAnimatorRecyclerView or a subclass, so a plain
                // RecyclerView under either id fails with ClassCastException.
                NoAnimatorRecyclerView sortList = (NoAnimatorRecyclerView) ViewBindings.findChildView(id, rootView);
                if (sortList != null) {
                    id = 2131297336;
                    NoAnimatorRecyclerView orderList = (NoAnimatorRecyclerView) ViewBindings.findChildView(id, rootView);
                    if (orderList != null) {
                        id = 2131297648;
                        ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                        if (cancelButton != null) {
                            id = 2131297659;
                            ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                            if (confirmButton != null) {
                                // The root is cast only after every child lookup has passed, so a
                                // wrong root class shows up here, last.
                                return new GalleryDialogSortByBinding((ConstraintLayout) rootView, divider, sortList, orderList, cancelButton, confirmButton);
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if sortList is missing, id holds 2131297335, its value when that lookup
        // ran, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
