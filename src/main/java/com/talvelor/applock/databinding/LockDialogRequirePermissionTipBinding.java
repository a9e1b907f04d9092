/*
 * Binds a small tip layout whose root is a ShapeLinearLayout. bind requires two children, an
 * animation view and a text view, and throws a NullPointerException naming the first one missing.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogRequirePermissionTipBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ShapeLinearLayout rootLayout;
    public final AppCompatTextView textView;

    public LockDialogRequirePermissionTipBinding(ShapeLinearLayout rootView, LottieAnimationView animationView, AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.animationView = animationView;
        this.textView = textView;
    }

    public static LockDialogRequirePermissionTipBinding bind(View rootView) {
        // id holds the ID being looked up, so if 2131297003 is found but 2131297545 is not, the
        // error names 2131297545.
        int id = 2131297003;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131297003);
        if (animationView != null) {
            id = 2131297545;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297545);
            if (textView != null) {
                // The root is cast to ShapeLinearLayout only after both children are found;
                // another root class throws ClassCastException here.
                return new LockDialogRequirePermissionTipBinding((ShapeLinearLayout) rootView, animationView, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockDialogRequirePermissionTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true. bind runs after addView, so a
     * missing view throws after the root is attached.
     */
    public static LockDialogRequirePermissionTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_dialog_require_permission_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
