// Stand-in for a Pangle ads SDK class (not served here): a merged click listener; kind 1, the one the program uses, closes the dialog it was made with.
package com.bytedance.sdk.openadsdk.common;

import android.app.Dialog;
import android.view.View;

public final class e_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            throw new IllegalStateException("No click job of kind " + kind);
        }
        ((Dialog) target).dismiss();
    }
}
