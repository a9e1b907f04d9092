package com.talvelor.applock.databinding;

import com.talvelor.applock.R;
import F1.a_2;
import F1.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the root and guideView are stored. The other five lookups exist so that bind fails when the
 * layout lacks any of those views.
 */
public final class LockViewHomeIntruderGuideBinding implements a_2 {
    public final View guideView;
    public final ConstraintLayout rootLayout;

    public LockViewHomeIntruderGuideBinding(ConstraintLayout rootView, View guideView) {
        this.rootLayout = rootView;
        this.guideView = guideView;
    }

    /**
     * Unlike the hide-notification binding, this one does not check 2131297612. Each check must
     * pass before the next runs.
     */
    public static LockViewHomeIntruderGuideBinding bind(View rootView) {
        int id = 2131296813;
        if (((AppCompatImageView) b_2.c(2131296813, rootView)) != null) {
            id = 2131296825;
            if (((AppCompatImageView) b_2.c(2131296825, rootView)) != null) {
                id = 2131296882;
                if (((AppCompatImageView) b_2.c(2131296882, rootView)) != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here, after
                    // the three image checks.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = 2131297619;
                    if (((TextView) b_2.c(2131297619, rootView)) != null) {
                        id = 2131297674;
                        if (((AppCompatTextView) b_2.c(2131297674, rootView)) != null) {
                            id = 2131297719;
                            // Any View type is accepted under this id because no cast is applied.
                            View guideView = b_2.c(2131297719, rootView);
                            if (guideView != null) {
                                return new LockViewHomeIntruderGuideBinding(rootLayout, guideView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockViewHomeIntruderGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockViewHomeIntruderGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.lock_view_home_intruder_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }
}
