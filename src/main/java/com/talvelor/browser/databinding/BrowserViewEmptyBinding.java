/*
 * Binds a layout whose root is a LinearLayout, and exposes only that root. bind still requires an
 * image view and a text view to exist among its children before it returns. If either is missing,
 * bind throws an exception naming its id, so code needing those children must find them again
 * through getRoot.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserViewEmptyBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public BrowserViewEmptyBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BrowserViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowserViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must not be null when attachToParent is true, because the root is added to it
        // after inflation.
        View root = inflater.inflate(2131492988, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserViewEmptyBinding bind(View rootView) {
        // If the image lookup fails, id still holds this first id, and the text view is never
        // checked.
        int id = 2131297161;
        AppCompatImageView menuDrawer = ViewBindings.findChildViewById(rootView, 2131297161);
        if (menuDrawer != null) {
            id = 2131297162;
            TextView title = ViewBindings.findChildViewById(rootView, 2131297162);
            if (title != null) {
                // The LinearLayout cast runs only after both lookups succeed. A root of another
                // type fails with ClassCastException.
                return new BrowserViewEmptyBinding((LinearLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
