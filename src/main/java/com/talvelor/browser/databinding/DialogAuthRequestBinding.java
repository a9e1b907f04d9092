/*
 * Binds a layout whose root is a LinearLayout and exposes only that root. bind requires two
 * EditText views and one TextView to be present before it returns. It checks their ids in order
 * and throws an exception naming the first one missing. Code that needs the text fields must look
 * them up again from getRoot.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAuthRequestBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public DialogAuthRequestBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogAuthRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAuthRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and attaches manually, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(2131493032, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAuthRequestBinding bind(View rootView) {
        // id is updated before each lookup. For example, if the message TextView is missing, id
        // holds the second value and the second EditText is not searched.
        int id = 2131296404;
        EditText editText = ViewBindings.findChildViewById(rootView, 2131296404);
        if (editText != null) {
            id = 2131296405;
            TextView dialogAuthRequestMessageTv = ViewBindings.findChildViewById(rootView, 2131296405);
            if (dialogAuthRequestMessageTv != null) {
                id = 2131296406;
                EditText editText2 = ViewBindings.findChildViewById(rootView, 2131296406);
                if (editText2 != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed. A
                    // root of another type fails with ClassCastException.
                    return new DialogAuthRequestBinding((LinearLayout) rootView);
                }
            }
        }
        // getResourceName gives the readable name of the missing id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
