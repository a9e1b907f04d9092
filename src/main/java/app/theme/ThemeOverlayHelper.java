/*
 * Wraps a view's context in a ThemeContextWrapper when the view's style resolves a theme overlay.
 * It returns the context unchanged when there is no overlay or the context already wraps the same
 * one. Otherwise it builds a new wrapper and reapplies the view's own theme attribute to it.
 */
package app.theme;

import view.ThemeContextWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeOverlayHelper {
    // index 0: android:theme, index 1: the app's own theme attribute used as fallback
    public static final int[] themeAttrs = {
            android.R.attr.theme, 2130969851
    };
    // the theme overlay attribute read from the view's style
    public static final int[] styleAttrs = {
            2130969426
    };

    public static Context wrapContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int materialThemeOverlayId;
        int themeAttributeId;
        int themeOverlayId;
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        materialThemeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        // Checking themeResId keeps repeated calls from nesting wrappers for the same overlay, for
        // example when a child view receives an already wrapped context.
        boolean isAlreadyWrapped =
                context instanceof ThemeContextWrapper
                        && ((ThemeContextWrapper) context).themeResId == materialThemeOverlayId;
        if (!(materialThemeOverlayId == 0 || isAlreadyWrapped)){
            ThemeContextWrapper wrapped = new ThemeContextWrapper(context, materialThemeOverlayId);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            themeAttributeId = a.getResourceId(0, 0);
            themeOverlayId = a.getResourceId(1, 0);
            a.recycle();

            int androidThemeId = themeAttributeId != 0 ? themeAttributeId : themeOverlayId;
            if (androidThemeId != 0) {
                // applyStyle with force true lets the view's own theme (android:theme, else the
                // fallback attribute) override values the overlay set. When both attributes are 0,
                // the overlay is used alone.
                wrapped.getTheme().applyStyle(androidThemeId, true);
            }
            return wrapped;
        }
        return context;
    }
}
