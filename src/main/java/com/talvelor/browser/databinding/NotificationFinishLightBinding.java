/*
 * Binds a layout rooted in a RelativeLayout holding three image views, a FrameLayout and two text
 * views, and exposes only the root and the FrameLayout. inflate creates the tree and passes the
 * root to bind. bind checks six ids in a fixed order, then builds the binding or throws an
 * exception naming the first missing id. Its lookups match the dark variant exactly; only the
 * layout that inflate loads differs.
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

public final class NotificationFinishLightBinding implements ViewBinding {
    public final FrameLayout iconFrame;
    public final RelativeLayout rootLayout;

    /**
     * The root comes before the frame, the reverse of the field declaration order.
     */
    public NotificationFinishLightBinding(RelativeLayout rootLayout, FrameLayout iconFrame) {
        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static NotificationFinishLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationFinishLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because the root is attached by
        // parent.addView after inflation.
        View root = inflater.inflate(2131493335, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationFinishLightBinding bind(View rootView) {
        // Each id assignment comes before its lookup. For example, a missing FrameLayout leaves id
        // at the fourth value, and the text views are never searched.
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
                        // The root is cast here, before the text lookups. A root that is not a
                        // RelativeLayout fails with ClassCastException rather than the
                        // missing-view error.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = 2131297684;
                        TextView textViewText = ViewBindings.findChildViewById(rootView, 2131297684);
                        if (textViewText != null) {
                            id = 2131297750;
                            TextView textViewTitle = ViewBindings.findChildViewById(rootView, 2131297750);
                            if (textViewTitle != null) {
                                // The frame and the cast root are the only views kept. The other
                                // lookups act as presence checks that must pass first.
                                return new NotificationFinishLightBinding(rootLayout, iconFrame);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable name of the id that failed for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
