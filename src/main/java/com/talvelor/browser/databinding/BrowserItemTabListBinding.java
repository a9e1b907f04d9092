/*
 * Wraps an inflated layout and exposes its children as typed, final fields. A caller either calls
 * inflate, which builds the view tree and passes its root to bind, or hands an existing root
 * straight to bind. bind finds each required child by id in a fixed order, then either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.browser.home.view.TopCropImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserItemTabListBinding implements ViewBinding {
    /**
     * Holds the root view passed to bind, cast to ConstraintLayout. getRoot returns this view, not
     * the header ConstraintLayout that bind finds by id.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView tabIcon;
    public final View tabDivider;
    public final ShapeableImageView tabThumbnail;
    public final TopCropImageView tabPreview;
    public final AppCompatTextView tabTitle;

    public BrowserItemTabListBinding(ConstraintLayout rootLayout, AppCompatImageView tabIcon, ShapeableImageView tabThumbnail, TopCropImageView tabPreview, AppCompatTextView tabTitle, View tabDivider) {
        this.rootLayout = rootLayout;
        this.tabIcon = tabIcon;
        this.tabThumbnail = tabThumbnail;
        this.tabPreview = tabPreview;
        this.tabTitle = tabTitle;
        this.tabDivider = tabDivider;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Passes a null parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static BrowserItemTabListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the root is added with
     * parent.addView.
     */
    public static BrowserItemTabListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still lets the inflater build layout
        // params for parent. The attach step is then done separately below.
        View root = inflater.inflate(2131492984, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserItemTabListBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the error below names the view that
        // was missing. For example, if the thumbnail lookup returns null, id still holds the third
        // id and the later lookups never run.
        int id = 2131296536;
        ConstraintLayout tabHeaderLayout = ViewBindings.findChildViewById(rootView, 2131296536);
        if (tabHeaderLayout != null) {
            id = 2131296809;
            AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, 2131296809);
            if (tabIcon != null) {
                id = 2131296862;
                ShapeableImageView tabThumbnail = ViewBindings.findChildViewById(rootView, 2131296862);
                if (tabThumbnail != null) {
                    id = 2131296950;
                    TopCropImageView tabPreview = ViewBindings.findChildViewById(rootView, 2131296950);
                    if (tabPreview != null) {
                        id = 2131297828;
                        AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, 2131297828);
                        if (tabTitle != null) {
                            id = 2131297917;
                            View tabDivider = ViewBindings.findChildViewById(rootView, 2131297917);
                            if (tabDivider != null) {
                                // The root is cast only after every child has been found. A root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException, not with the missing-view error.
                                return new BrowserItemTabListBinding((ConstraintLayout) rootView, tabIcon, tabThumbnail, tabPreview, tabTitle, tabDivider);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
