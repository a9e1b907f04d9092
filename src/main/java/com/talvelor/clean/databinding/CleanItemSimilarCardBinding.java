/*
 * Binds a card layout that combines a NoAnimatorRecyclerView, four text views and a ViewPager2
 * under a ConstraintLayout root. Callers get the card through inflate, which builds the tree and
 * passes its root to bind. bind resolves the six children in order and either constructs the
 * binding or throws an exception naming the first ID it could not find. The binding sets no
 * adapters or content on the recycler or the pager; it only stores references to them.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final so callers reach the views directly; the constructor parameters
 * follow the lookup order in bind, not the order in which the fields are declared.
 */
public final class CleanItemSimilarCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final NoAnimatorRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    public CleanItemSimilarCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull NoAnimatorRecyclerView recyclerView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView sizeText,
            @NonNull AppCompatTextView actionText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.actionText = actionText;
        this.viewPager = viewPager;
    }

    /**
     * There are six nested checks, so a layout that has the recycler and all four text views but
     * no pager still fails, with id set to the last value and the message naming it.
     */
    @NonNull
    public static CleanItemSimilarCardBinding bind(@NonNull View rootView) {
        int id = 2131297334;
        // The lookup is typed to the custom recycler class, so the view at this ID must be that
        // class or a subclass, or the assignment throws ClassCastException.
        NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = 2131297631;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131297667;
                AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                if (countText != null) {
                    id = 2131297674;
                    AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
                    if (sizeText != null) {
                        id = 2131297787;
                        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                            id = 2131297929;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // The root passed in must be a ConstraintLayout for this cast to
                                // succeed.
                                return new CleanItemSimilarCardBinding((ConstraintLayout) rootView, recyclerView, titleText, countText, sizeText, actionText, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CleanItemSimilarCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The inflater is never asked to attach; when attachToRoot is true the view is added to root
     * here, so root must then be non-null, and bind always receives the layout's own root.
     */
    @NonNull
    public static CleanItemSimilarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131493008, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
