/*
 * Wraps a layout whose root is an AppCommonTitleBar and has no child lookups. bind only checks the
 * root for null and casts it, and inflate feeds a freshly inflated root to bind.
 */
package com.talvelor.bases.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.widge.AppCommonTitleBar;

public final class BaseIncludeTitlebarBinding implements ViewBinding {

    @NonNull
    public final AppCommonTitleBar rootView;

    public BaseIncludeTitlebarBinding(@NonNull AppCommonTitleBar appCommonTitleBar) {
        this.rootView = appCommonTitleBar;
    }

    @NonNull
    public static BaseIncludeTitlebarBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A non-null view of
        // another class fails at the cast with ClassCastException.
        if (view != null) {
            return new BaseIncludeTitlebarBinding((AppCommonTitleBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BaseIncludeTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseIncludeTitlebarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the title bar itself comes back for the cast in bind.
        View inflate = layoutInflater.inflate(2131492944, viewGroup, false);
        // viewGroup must be non-null whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
