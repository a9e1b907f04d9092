/*
 * Binds the property dialog's views. inflate inflates the layout and passes its root to bind. bind
 * looks up each child by id in a nested chain, casts it to the field's type, and builds the
 * binding only when every lookup returns a view. The int id tracks the step in progress, so the
 * first missing view is named in a NullPointerException. getRoot returns the ConstraintLayout
 * root.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final and set once, so a binding always refers to the view objects found when it was
 * built.
 */
public final class GalleryDialogPropertyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView thumbnailIcon;

    @NonNull
    public final AppCompatImageView lockIcon;

    /**
     * leftPreview, centerPreview and rightPreview are ShapeableImageView, unlike the other iv fields. The views
     * under these ids must be that class, or the cast in bind() fails.
     */
    @NonNull
    public final ShapeableImageView leftPreview;

    @NonNull
    public final ShapeableImageView centerPreview;

    @NonNull
    public final ShapeableImageView rightPreview;

    @NonNull
    public final AppCompatImageView ivSave;

    /**
     * Only the RecyclerView is stored. Nothing in this binding sets an adapter, so the list shows
     * no items until code elsewhere sets one.
     */
    @NonNull
    public final RecyclerView tagList;

    /**
     * nameText, pathText and dateText are typed as plain TextView, so their casts accept any
     * TextView subclass, AppCompatTextView included.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final TextView dateText;

    /**
     * Stores each argument as given. Its parameter order must stay in step with the call in bind.
     */
    public GalleryDialogPropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatImageView thumbnailIcon,
            @NonNull AppCompatImageView lockIcon,
            @NonNull ShapeableImageView leftPreview,
            @NonNull ShapeableImageView centerPreview,
            @NonNull ShapeableImageView rightPreview,
            @NonNull AppCompatImageView ivSave,
            @NonNull RecyclerView tagList,
            @NonNull TextView nameText,
            @NonNull TextView pathText,
            @NonNull TextView dateText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.thumbnailIcon = thumbnailIcon;
        this.lockIcon = lockIcon;
        this.leftPreview = leftPreview;
        this.centerPreview = centerPreview;
        this.rightPreview = rightPreview;
        this.ivSave = ivSave;
        this.tagList = tagList;
        this.nameText = nameText;
        this.pathText = pathText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryDialogPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryDialogPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation itself never attaches; parent only supplies the root's layout params. If
        // attachToRoot is true, parent must be non-null for addView.
        View root = inflater.inflate(2131493064, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects an inflated tree whose root is a ConstraintLayout. Each found view is cast to its
     * field's type, so a view of another class throws ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public static GalleryDialogPropertyBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if closeButton is absent, id keeps this first value and control drops
        // straight to the throw. If closeButton were found but lockIcon were missing, id would be
        // 2131296835.
        id = 2131296833;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
        if (closeButton != null) {
            id = 2131296834;
            AppCompatImageView thumbnailIcon = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
            if (thumbnailIcon != null) {
                id = 2131296835;
                AppCompatImageView lockIcon = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                if (lockIcon != null) {
                    id = 2131296865;
                    ShapeableImageView leftPreview = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                    if (leftPreview != null) {
                        id = 2131296866;
                        ShapeableImageView centerPreview = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                        if (centerPreview != null) {
                            id = 2131296867;
                            ShapeableImageView rightPreview = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                            if (rightPreview != null) {
                                id = 2131296895;
                                AppCompatImageView ivSave = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                if (ivSave != null) {
                                    id = 2131297324;
                                    // The cast admits RecyclerView or any subclass of it under
                                    // this id.
                                    RecyclerView tagList = (RecyclerView) ViewBindings.findChildView(id, rootView);
                                    if (tagList != null) {
                                        id = 2131297757;
                                        TextView nameText = (TextView) ViewBindings.findChildView(id, rootView);
                                        if (nameText != null) {
                                            id = 2131297800;
                                            TextView pathText = (TextView) ViewBindings.findChildView(id, rootView);
                                            if (pathText != null) {
                                                id = 2131297828;
                                                TextView dateText = (TextView) ViewBindings.findChildView(id, rootView);
                                                if (dateText != null) {
                                                    // Reached only when all lookups have succeeded. The
                                                    // root is cast last, and the arguments follow
                                                    // constructor order.
                                                    return new GalleryDialogPropertyBinding((ConstraintLayout) rootView, closeButton, thumbnailIcon, lockIcon, leftPreview, centerPreview, rightPreview, ivSave, tagList, nameText, pathText, dateText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the last id assigned, which belongs to the lookup that returned null, through
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
