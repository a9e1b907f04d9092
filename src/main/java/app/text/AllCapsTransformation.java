/*
 * Shows text uppercased in a chosen locale while leaving the underlying text unchanged.
 */
package app.text;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {

    /**
     * Must be set before use: String.toUpperCase throws NullPointerException on a null locale.
     */
    public Locale locale;

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return charSequence != null ? charSequence.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
