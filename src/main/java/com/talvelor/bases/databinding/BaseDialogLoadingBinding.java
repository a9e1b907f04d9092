/*
 * Binds a loading dialog layout that holds no required children, so the binding keeps only its
 * FrameLayout root.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;

public final class BaseDialogLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public BaseDialogLoadingBinding(final FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogLoadingBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogLoadingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // Returns the layout root rather than the parent because attachToRoot is false.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BaseDialogLoadingBinding bind(final View view) {
        // With no children to look up, null is the only input rejected here; a non-null view that
        // is not a FrameLayout passes this check and then fails the cast with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new BaseDialogLoadingBinding((FrameLayout) view);
    }
}
