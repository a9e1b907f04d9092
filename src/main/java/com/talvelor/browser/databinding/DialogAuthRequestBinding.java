package com.talvelor.browser.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the root is kept. The three dialog children are required, so a layout missing any of them
 * fails in bind.
 */
public final class DialogAuthRequestBinding implements a_2 {
    public final LinearLayout rootLayout;

    public DialogAuthRequestBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }

    public static DialogAuthRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAuthRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493032, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checked in order: first edit text, message, second edit text. The first absent one is named
     * in the exception.
     */
    public static DialogAuthRequestBinding bind(View rootView) {
        int id = 2131296404;
        EditText editText = (EditText) D_2.c(2131296404, rootView);
        if (editText != null) {
            id = 2131296405;
            TextView dialogAuthRequestMessageTv = (TextView) D_2.c(2131296405, rootView);
            if (dialogAuthRequestMessageTv != null) {
                id = 2131296406;
                EditText editText2 = (EditText) D_2.c(2131296406, rootView);
                if (editText2 != null) {
                    // The root is cast unchecked and must be a LinearLayout.
                    return new DialogAuthRequestBinding((LinearLayout) rootView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
