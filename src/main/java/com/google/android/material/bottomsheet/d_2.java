package com.google.android.material.bottomsheet;

import android.content.Context;

/**
 * The name R8 gave BottomSheetDialog in the code (BaseBottomSheetDialog's supertype).
 */
public class d_2 extends BottomSheetDialog {
    public d_2(Context context, int theme) {
        super(context, theme);
    }
}
