/*
 * Checks a vault guide layout whose root is a ConstraintLayout. bind requires six descendants by
 * ID in a fixed nested order, then keeps only the view at 2131297719 together with the root. The
 * first missing one is reported by resource name in a NullPointerException. Both inflate overloads
 * finish by calling bind on the inflated root.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewHomeVaultGuideBinding implements ViewBinding {
    /**
     * Plain View type, so whatever class sits under 2131297719 is accepted.
     */
    public final View guideView;
    public final ConstraintLayout rootLayout;

    public LockViewHomeVaultGuideBinding(ConstraintLayout rootView, View guideView) {
        this.rootLayout = rootView;
        this.guideView = guideView;
    }

    /**
     * Five of the six lookups only confirm presence. Their explicit casts throw ClassCastException
     * when a found view has another class, and they pass null through to the presence test.
     */
    public static LockViewHomeVaultGuideBinding bind(View rootView) {
        // id holds the lookup being tried. For example, a missing 2131297619 after the three image
        // checks makes the error name 2131297619.
        int id = 2131296813;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296813)) != null) {
            id = 2131296825;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296825)) != null) {
                id = 2131296882;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296882)) != null) {
                    // The root cast comes before the text-view lookups, so a root of another class
                    // throws ClassCastException before those views are checked.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = 2131297619;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131297619)) != null) {
                        id = 2131297674;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297674)) != null) {
                            id = 2131297719;
                            View guideView = ViewBindings.findChildViewById(rootView, 2131297719);
                            if (guideView != null) {
                                return new LockViewHomeVaultGuideBinding(rootLayout, guideView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; the resolved name of id identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockViewHomeVaultGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, and a failing bind throws after addView has
     * already attached the root.
     */
    public static LockViewHomeVaultGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_view_home_vault_guide, parent, false);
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
