/*
 * Wraps an inflated layout whose FrameLayout root holds a NoAnimatorRecyclerView, giving typed
 * access to both. The inflate overloads build the view tree and pass it to bind, which finds the
 * list by resource id, so an instance is created only after that child is confirmed.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class BasePopupwindowListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NoAnimatorRecyclerView recyclerView;

    public BasePopupwindowListBinding(FrameLayout rootView, NoAnimatorRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * When the child is absent, throws a NullPointerException carrying the resource name of the
     * id; a root that is not a FrameLayout fails the cast instead.
     */
    public static BasePopupwindowListBinding bind(View rootView) {
        int i = 2131297229;
        NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297229);
        if (recyclerView != null) {
            return new BasePopupwindowListBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BasePopupwindowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BasePopupwindowListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attacheToParent) {
        // Passing false makes inflate return the layout's own root, which is then added to parent
        // by hand only when attacheToParent is true, so parent must be non-null in that case.
        View root = inflater.inflate(2131492949, parent, false);
        if (attacheToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
