/*
 * Binds a row layout with a LinearLayout root, two image views and two text views, and exposes
 * them as non-null final fields. The inflate overloads build the view tree and pass it to bind.
 * bind resolves the four children by resource ID in order and throws an exception naming the first
 * one missing. The constructor just stores the references.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanItemJunkItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView actionView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView sizeText;

    public CleanItemJunkItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView actionView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView sizeText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so with all four views present the
     * result is a complete binding, and otherwise nothing is constructed.
     */
    @NonNull
    public static CleanItemJunkItemBinding bind(@NonNull View rootView) {
        int id = 2131296862;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // This ID is also looked up by the group, image and title bindings in this package,
            // each under a different field name.
            id = 2131296916;
            AppCompatImageView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView != null) {
                id = 2131297750;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = 2131297800;
                    AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
                    if (sizeText != null) {
                        // The root must be a LinearLayout or this cast throws ClassCastException.
                        return new CleanItemJunkItemBinding((LinearLayout) rootView, iconView, actionView, titleText, sizeText);
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemJunkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and, when attachToRoot is true, adds the view to root itself; root must
     * then be non-null.
     */
    @NonNull
    public static CleanItemJunkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131493005, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
