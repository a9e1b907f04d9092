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
 * Holds the views of the property dialog. bind() returns an instance only when all eleven child
 * views are present and castable, so no field is null on an instance returned by bind().
 */
public final class GalleryDialogPropertyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCast;

    @NonNull
    public final AppCompatImageView ivFolder;

    @NonNull
    public final AppCompatImageView ivLock;

    /**
     * ivLeft, ivMid and ivRight are ShapeableImageView, unlike the other iv fields. The views
     * under these ids must be that class, or the cast in bind() fails.
     */
    @NonNull
    public final ShapeableImageView ivLeft;

    @NonNull
    public final ShapeableImageView ivMid;

    @NonNull
    public final ShapeableImageView ivRight;

    @NonNull
    public final AppCompatImageView ivSave;

    /**
     * Only the RecyclerView itself is held here. Any adapter or layout manager is set by whoever
     * uses the binding.
     */
    @NonNull
    public final RecyclerView prvLabel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    public GalleryDialogPropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCast,
            @NonNull AppCompatImageView ivFolder,
            @NonNull AppCompatImageView ivLock,
            @NonNull ShapeableImageView ivLeft,
            @NonNull ShapeableImageView ivMid,
            @NonNull ShapeableImageView ivRight,
            @NonNull AppCompatImageView ivSave,
            @NonNull RecyclerView prvLabel,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCast = ivCast;
        this.ivFolder = ivFolder;
        this.ivLock = ivLock;
        this.ivLeft = ivLeft;
        this.ivMid = ivMid;
        this.ivRight = ivRight;
        this.ivSave = ivSave;
        this.prvLabel = prvLabel;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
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
        // false makes the inflater return the layout root rather than the parent, so bind()
        // receives the right view. Attaching follows only when requested.
        View root = inflater.inflate(2131493064, parent, false);
        // attachToRoot true requires a non-null parent, or addView throws NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first one missing. The throw at the
     * end then names that view, because id holds the id of the last lookup. Casting the root to
     * ConstraintLayout happens only after every lookup succeeds.
     */
    @NonNull
    public static GalleryDialogPropertyBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296833;
        AppCompatImageView ivCast = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
        if (ivCast != null) {
            id = 2131296834;
            AppCompatImageView ivFolder = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
            if (ivFolder != null) {
                id = 2131296835;
                AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                if (ivLock != null) {
                    id = 2131296865;
                    ShapeableImageView ivLeft = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                    if (ivLeft != null) {
                        id = 2131296866;
                        ShapeableImageView ivMid = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                        if (ivMid != null) {
                            id = 2131296867;
                            ShapeableImageView ivRight = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                            if (ivRight != null) {
                                id = 2131296895;
                                AppCompatImageView ivSave = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                if (ivSave != null) {
                                    id = 2131297324;
                                    RecyclerView prvLabel = (RecyclerView) ViewBindings.findChildView(id, rootView);
                                    if (prvLabel != null) {
                                        id = 2131297757;
                                        TextView tvTitle = (TextView) ViewBindings.findChildView(id, rootView);
                                        if (tvTitle != null) {
                                            id = 2131297800;
                                            TextView tvContent = (TextView) ViewBindings.findChildView(id, rootView);
                                            if (tvContent != null) {
                                                id = 2131297828;
                                                TextView tvTime = (TextView) ViewBindings.findChildView(id, rootView);
                                                if (tvTime != null) {
                                                    return new GalleryDialogPropertyBinding((ConstraintLayout) rootView, ivCast, ivFolder, ivLock, ivLeft, ivMid, ivRight, ivSave, prvLabel, tvTitle, tvContent, tvTime);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
