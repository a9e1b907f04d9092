package androidx.appcompat.app;

import android.content.Context;

/**
 * The name R8 gave AppCompatDialog in the code (BaseBottomDialog's supertype).
 */
public class b_2 extends AppCompatDialog {
    public b_2(Context context, int theme) {
        super(context, theme);
    }
}
