/*
 * View binding for the base_view_window_message layout. inflate inflates the layout without
 * attaching it, adds it to a parent if asked, and then calls bind. bind checks that a required
 * ShapeTextView child is present and wraps the FrameLayout root, which both fields hold.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseViewWindowMessageBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout rootLayout;

    public BaseViewWindowMessageBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.rootLayout = frameLayout2;
    }

    public static BaseViewWindowMessageBinding bind(View view) {
        // The child is only checked for presence and is not kept. If it is missing, a
        // NullPointerException names its resource.
        if (((ShapeTextView) ViewBindings.findChildViewById(view, 2131297108)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297108)));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        return new BaseViewWindowMessageBinding(frameLayout, frameLayout);
    }

    public static BaseViewWindowMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static BaseViewWindowMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated view rather than
        // the parent, and bind needs that view.
        View inflate = layoutInflater.inflate(R.layout.base_view_window_message, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
