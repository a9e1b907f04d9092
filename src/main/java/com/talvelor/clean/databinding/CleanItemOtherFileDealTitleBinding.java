/*
 * Binds a header layout whose LinearLayout root holds an icon image and a title text. bind
 * resolves the two children by ID in sequence and throws an exception naming whichever is missing
 * first. inflate builds the tree, optionally attaches it to a parent, and then calls bind.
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

public final class CleanItemOtherFileDealTitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public CleanItemOtherFileDealTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Only two lookups run: if iconImage is missing, id still holds the first value and the title
     * is never searched for.
     */
    @NonNull
    public static CleanItemOtherFileDealTitleBinding bind(@NonNull View rootView) {
        int id = 2131296916;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = 2131297828;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // A root that is not a LinearLayout throws ClassCastException at this cast.
                return new CleanItemOtherFileDealTitleBinding((LinearLayout) rootView, iconImage, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemOtherFileDealTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With attachToRoot true, the inflated view is added to root after inflation, so root must not
     * be null in that case.
     */
    @NonNull
    public static CleanItemOtherFileDealTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131493007, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
