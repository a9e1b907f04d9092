/*
 * Wraps a layout whose root is a NoAnimatorRecyclerView and has no children to check. bind only
 * null-checks and casts the root, and inflate delegates to bind.
 */
package com.talvelor.bases.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class BasePageRecyclerViewBinding implements ViewBinding {

    @NonNull
    public final NoAnimatorRecyclerView rootView;

    public BasePageRecyclerViewBinding(@NonNull NoAnimatorRecyclerView noAnimatorRecyclerView) {
        this.rootView = noAnimatorRecyclerView;
    }

    @NonNull
    public static BasePageRecyclerViewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A non-null view of
        // another class throws ClassCastException at the cast.
        if (view != null) {
            return new BasePageRecyclerViewBinding((NoAnimatorRecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BasePageRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BasePageRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the recycler view itself is returned for bind to cast.
        View inflate = layoutInflater.inflate(2131492946, viewGroup, false);
        // Attaching is done by hand here, so viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
