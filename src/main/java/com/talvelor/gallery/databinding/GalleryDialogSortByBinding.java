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
 * Holds the views of the sort dialog. It has two separate lists, one for recyclerSort and one for
 * recyclerSortOrder, under different ids.
 */
public final class GalleryDialogSortByBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final NoAnimatorRecyclerView recyclerSort;

    @NonNull
    public final NoAnimatorRecyclerView recyclerSortOrder;

    @NonNull
    public final ShapeTextView btnCancel;

    @NonNull
    public final ShapeTextView btnDone;

    public GalleryDialogSortByBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull NoAnimatorRecyclerView recyclerSort,
            @NonNull NoAnimatorRecyclerView recyclerSortOrder,
            @NonNull ShapeTextView btnCancel,
            @NonNull ShapeTextView btnDone) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerSort = recyclerSort;
        this.recyclerSortOrder = recyclerSortOrder;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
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
        // false makes the inflater return the layout root for bind(). attachToRoot true requires a
        // non-null parent.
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
        // dialogTitle must exist, or bind() throws, although the returned binding does not keep
        // it.
        AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
        if (dialogTitle != null) {
            id = 2131296590;
            // Looked up as a plain View with no cast, so any view class under this id satisfies
            // it.
            View divider = ViewBindings.findChildView(id, rootView);
            if (divider != null) {
                id = 2131297335;
                NoAnimatorRecyclerView recyclerSort = (NoAnimatorRecyclerView) ViewBindings.findChildView(id, rootView);
                if (recyclerSort != null) {
                    id = 2131297336;
                    NoAnimatorRecyclerView recyclerSortOrder = (NoAnimatorRecyclerView) ViewBindings.findChildView(id, rootView);
                    if (recyclerSortOrder != null) {
                        id = 2131297648;
                        ShapeTextView btnCancel = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                        if (btnCancel != null) {
                            id = 2131297659;
                            ShapeTextView btnDone = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                            if (btnDone != null) {
                                // The root is cast to ConstraintLayout only after every lookup has
                                // succeeded. A root of another class throws ClassCastException
                                // here.
                                return new GalleryDialogSortByBinding((ConstraintLayout) rootView, divider, recyclerSort, recyclerSortOrder, btnCancel, btnDone);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
