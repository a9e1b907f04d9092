/*
 * Wraps a layout whose root is a RadioGroup. bind only null-checks and casts that root, and
 * inflate delegates to bind.
 */
package com.talvelor.bases.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BasePopupwindowCheckbosBinding implements ViewBinding {

    /**
     * No child fields exist, so the group's buttons are reached only through this root.
     */
    @NonNull
    public final RadioGroup rootView;

    public BasePopupwindowCheckbosBinding(@NonNull RadioGroup radioGroup) {
        this.rootView = radioGroup;
    }

    @NonNull
    public static BasePopupwindowCheckbosBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A root that is not
        // a RadioGroup fails at the cast.
        if (view != null) {
            return new BasePopupwindowCheckbosBinding((RadioGroup) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BasePopupwindowCheckbosBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BasePopupwindowCheckbosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the RadioGroup itself is returned to bind.
        View inflate = layoutInflater.inflate(2131492947, viewGroup, false);
        // z set to true with a null viewGroup would fail here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
