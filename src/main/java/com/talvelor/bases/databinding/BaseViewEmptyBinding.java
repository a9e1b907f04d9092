/*
 * Gives typed access to an inflated layout whose root is a LinearLayout, keeping only that root
 * once bind has confirmed that two required children exist. The inflate overloads create the tree
 * and pass it to bind.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseViewEmptyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BaseViewEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseViewEmptyBinding bind(View rootView) {
        // i starts at the second id and is switched to the first only when the image lookup fails,
        // so the thrown message names whichever child was missing first.
        int i = 2131297162;
        AppCompatImageView title = ViewBindings.findChildViewById(rootView, 2131297161);
        if (title != null) {
            TextView title2 = ViewBindings.findChildViewById(rootView, 2131297162);
            if (title2 != null) {
                return new BaseViewEmptyBinding((LinearLayout) rootView);
            }
        } else {
            i = 2131297161;
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BaseViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attacheToParent) {
        // Inflates unattached so the layout's own root comes back, then attaches it to parent
        // afterwards only when asked.
        View root = inflater.inflate(2131492951, parent, false);
        if (attacheToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
