/*
 * Binds a layout rooted in a ConstraintLayout with three image buttons, a LinearLayout, a
 * ShapeLinearLayout container, a NoAnimatorRecyclerView and a text view. inflate builds the tree
 * and passes it to bind. bind checks seven ids in a fixed order and builds the binding from the
 * root and six of those views. If any lookup returns null, bind throws an exception naming that
 * id, so every id must be present in the layout.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserViewTabListBinding implements ViewBinding {
    public final AppCompatImageView addTabButton;
    public final AppCompatImageView closeAllButton;
    public final ShapeLinearLayout tabContainer;
    public final AppCompatTextView tabCountText;
    public final NoAnimatorRecyclerView tabRecyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView menuButton;

    /**
     * The parameters go add, menu, trash, container, list, then text. bind passes its local views
     * in that same order, so reordering here means reordering there.
     */
    public BrowserViewTabListBinding(ConstraintLayout rootLayout, AppCompatImageView addTabButton, AppCompatImageView menuButton, AppCompatImageView closeAllButton, ShapeLinearLayout tabContainer, NoAnimatorRecyclerView tabRecyclerView, AppCompatTextView tabCountText) {
        this.rootLayout = rootLayout;
        this.addTabButton = addTabButton;
        this.menuButton = menuButton;
        this.closeAllButton = closeAllButton;
        this.tabContainer = tabContainer;
        this.tabRecyclerView = tabRecyclerView;
        this.tabCountText = tabCountText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BrowserViewTabListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowserViewTabListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater set layout params.
        // Adding the root to parent afterwards requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(2131492989, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserViewTabListBinding bind(View rootView) {
        // Each id assignment comes before its lookup, so a failure names the exact view. For
        // example, a missing container leaves id at the fifth value, and the list and title
        // lookups never run.
        int id = 2131296790;
        AppCompatImageView actionAdd = ViewBindings.findChildViewById(rootView, 2131296790);
        if (actionAdd != null) {
            id = 2131296800;
            AppCompatImageView actionMenu = ViewBindings.findChildViewById(rootView, 2131296800);
            if (actionMenu != null) {
                id = 2131296819;
                AppCompatImageView actionTrash = ViewBindings.findChildViewById(rootView, 2131296819);
                if (actionTrash != null) {
                    id = 2131296988;
                    // This LinearLayout must be found for bind to succeed, even though the
                    // constructor takes no LinearLayout parameter.
                    LinearLayout tabBottomSheet = ViewBindings.findChildViewById(rootView, 2131296988);
                    if (tabBottomSheet != null) {
                        id = 2131297028;
                        ShapeLinearLayout tabContainer = ViewBindings.findChildViewById(rootView, 2131297028);
                        if (tabContainer != null) {
                            id = 2131297338;
                            NoAnimatorRecyclerView tabRv = ViewBindings.findChildViewById(rootView, 2131297338);
                            if (tabRv != null) {
                                id = 2131297847;
                                AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, 2131297847);
                                if (topTitle != null) {
                                    // Local names map to fields as follows: actionAdd becomes
                                    // addTabButton, actionMenu becomes menuButton, actionTrash
                                    // becomes closeAllButton, tabRv becomes tabRecyclerView, and
                                    // topTitle becomes tabCountText.
                                    return new BrowserViewTabListBinding((ConstraintLayout) rootView, actionAdd, actionMenu, actionTrash, tabContainer, tabRv, topTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable name of the failing id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
