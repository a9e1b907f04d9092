/*
 * Binds a layout rooted in a RelativeLayout that holds three image views, a FrameLayout and two
 * text views, and exposes only the root and the FrameLayout. inflate creates the tree and passes
 * the root to bind. bind checks six ids in a fixed order, then builds the binding or throws an
 * exception naming the first missing id. It looks up the same ids, in the same order, as the light
 * variant, but inflates a different layout.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationFinishDarkBinding implements ViewBinding {
    public final FrameLayout iconFrame;
    public final RelativeLayout rootLayout;

    /**
     * The root comes before the frame here, which is the reverse of the field order.
     */
    public NotificationFinishDarkBinding(RelativeLayout rootLayout, FrameLayout iconFrame) {
        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static NotificationFinishDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationFinishDarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must not be null when attachToParent is true, since the root is added afterwards
        // with parent.addView.
        View root = inflater.inflate(2131493334, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationFinishDarkBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if the second image view is missing, id
        // holds the second value and nothing after it is checked.
        int id = 2131296696;
        ImageView iconDownload = ViewBindings.findChildViewById(rootView, 2131296696);
        if (iconDownload != null) {
            id = 2131296770;
            ImageView iconClose = ViewBindings.findChildViewById(rootView, 2131296770);
            if (iconClose != null) {
                id = 2131296822;
                ImageView iconArrow = ViewBindings.findChildViewById(rootView, 2131296822);
                if (iconArrow != null) {
                    id = 2131296966;
                    FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, 2131296966);
                    if (iconFrame != null) {
                        // The cast comes before the two text lookups, unlike bindings that cast
                        // last. A root that is not a RelativeLayout throws ClassCastException here
                        // even when a text view is also missing.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = 2131297684;
                        TextView textViewText = ViewBindings.findChildViewById(rootView, 2131297684);
                        if (textViewText != null) {
                            id = 2131297750;
                            TextView textViewTitle = ViewBindings.findChildViewById(rootView, 2131297750);
                            if (textViewTitle != null) {
                                // Both text views must exist for the binding to be returned.
                                return new NotificationFinishDarkBinding(rootLayout, iconFrame);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
