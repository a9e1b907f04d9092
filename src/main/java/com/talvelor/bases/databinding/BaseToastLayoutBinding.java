/*
 * Gives typed access to an inflated layout with a FrameLayout root, keeping only that root. bind
 * checks three required children by resource id before building the instance, and the inflate
 * overloads create the view tree and then route it through bind.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelor.bases.widge.shape.ShapeLinearLayout;

public final class BaseToastLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public BaseToastLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run in order and i is reassigned before each one, so the exception names the
     * first child found missing; the children found are checked only for presence and are not
     * stored.
     */
    public static BaseToastLayoutBinding bind(View rootView) {
        int i = 2131296936;
        AppCompatImageView splitInstall = ViewBindings.findChildViewById(rootView, 2131296936);
        if (splitInstall != null) {
            i = 2131297605;
            ShapeLinearLayout focusTips = ViewBindings.findChildViewById(rootView, 2131297605);
            if (focusTips != null) {
                i = 2131297831;
                TextView split = ViewBindings.findChildViewById(rootView, 2131297831);
                if (split != null) {
                    return new BaseToastLayoutBinding((FrameLayout) rootView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BaseToastLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseToastLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attacheToParent) {
        // Inflating with false returns the layout's own root; it is added to parent afterwards
        // only when attacheToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131492950, parent, false);
        if (attacheToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
