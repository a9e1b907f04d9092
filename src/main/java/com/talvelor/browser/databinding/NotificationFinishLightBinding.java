package com.talvelor.browser.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Mirrors the dark variant id for id. A lookup change here needs the same change there.
 */
public final class NotificationFinishLightBinding implements a_2 {
    public final FrameLayout iconFrame;
    public final RelativeLayout rootLayout;

    public NotificationFinishLightBinding(RelativeLayout rootLayout, FrameLayout iconFrame) {
        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }

    public static NotificationFinishLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationFinishLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the light layout. Every child it binds must carry the same ids as in the dark
        // one.
        View root = inflater.inflate(2131493335, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationFinishLightBinding bind(View rootView) {
        int id = 2131296696;
        ImageView iconDownload = (ImageView) D_2.c(2131296696, rootView);
        if (iconDownload != null) {
            id = 2131296770;
            ImageView iconClose = (ImageView) D_2.c(2131296770, rootView);
            if (iconClose != null) {
                id = 2131296822;
                ImageView iconArrow = (ImageView) D_2.c(2131296822, rootView);
                if (iconArrow != null) {
                    id = 2131296966;
                    FrameLayout iconFrame = (FrameLayout) D_2.c(2131296966, rootView);
                    if (iconFrame != null) {
                        // The cast comes before the text lookups, so a wrong root type fails first
                        // with ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = 2131297684;
                        TextView textViewText = (TextView) D_2.c(2131297684, rootView);
                        if (textViewText != null) {
                            id = 2131297750;
                            TextView textViewTitle = (TextView) D_2.c(2131297750, rootView);
                            if (textViewTitle != null) {
                                // Returns only after all six ids were found. Only the frame and
                                // root are stored.
                                return new NotificationFinishLightBinding(rootLayout, iconFrame);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
