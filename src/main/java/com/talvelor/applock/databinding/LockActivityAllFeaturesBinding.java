/*
 * View binding for the lock_activity_all_features layout. inflate inflates the layout, optionally
 * adds it to a parent, and passes the view to bind. bind looks up six child ids in a fixed order
 * and stops at the first one that is missing. It keeps five of the children plus the
 * ConstraintLayout root, and getRoot returns that root, which is held in subtitleText.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.RadiusRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityAllFeaturesBinding implements ViewBinding {
    public final AppCompatImageView backIcon;
    public final AppCompatTextView recyclerView;
    public final AppCompatImageView root;
    public final AppCompatTextView settingsIcon;
    public final ConstraintLayout subtitleText;
    public final RadiusRecyclerView titleText;

    /**
     * Values are assigned by position. The ConstraintLayout root goes to subtitleText, the first
     * text view to recyclerView, and the two image views to backIcon and root. The
     * RadiusRecyclerView goes to titleText and the second text view to settingsIcon, so callers
     * must pass arguments in exactly this order.
     */
    public LockActivityAllFeaturesBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RadiusRecyclerView radiusRecyclerView, AppCompatTextView appCompatTextView2) {
        this.subtitleText = constraintLayout;
        this.recyclerView = appCompatTextView;
        this.backIcon = appCompatImageView;
        this.root = appCompatImageView2;
        this.titleText = radiusRecyclerView;
        this.settingsIcon = appCompatTextView2;
    }

    public static LockActivityAllFeaturesBinding bind(View view) {
        // id is set to each child id just before its lookup, so the single throw at the end names
        // whichever lookup returned null. For example, if 2131296907 is absent, id still holds
        // 2131296907 when the exception is built.
        int id = 2131296453;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131296453);
        if (appCompatTextView != null) {
            id = 2131296800;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296800);
            if (appCompatImageView != null) {
                id = 2131296907;
                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296907);
                if (appCompatImageView2 != null) {
                    id = 2131297321;
                    RadiusRecyclerView radiusRecyclerView = ViewBindings.findChildViewById(view, 2131297321);
                    if (radiusRecyclerView != null) {
                        id = 2131297816;
                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297816);
                        if (appCompatTextView2 != null) {
                            id = 2131297828;
                            // The sixth child is required but only checked, not stored.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297828)) != null) {
                                // The root is cast to ConstraintLayout, so a different root type
                                // throws ClassCastException.
                                return new LockActivityAllFeaturesBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, appCompatImageView2, radiusRecyclerView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // current id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LockActivityAllFeaturesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public final View getRoot() {
        // The root view is in subtitleText, not in the field named root.
        return this.subtitleText;
    }

    public static LockActivityAllFeaturesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the inflated view, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.lock_activity_all_features, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
