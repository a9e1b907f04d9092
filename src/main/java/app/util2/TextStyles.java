/*
 * Builds styled drawables and text spans for views. buildShapeDrawable and buildStateDrawable read
 * colors and sizes from a TypedArray at indexes the caller gives, and return either a new drawable
 * or the one passed in. The three bold-tag helpers strip <b> and </b> from a string and put
 * typeface, size or color spans on the text that sat between them. Typefaces load through
 * FontHelper with the application context and are cached in a static SparseArray keyed by a small
 * font number. setLinkText and buildIconText produce spanned text for a link and for an inline
 * icon.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import app.MainApplication;
import app.color.FontHelper;
import app.span.CustomTypefaceSpan;

public final class TextStyles {
    /**
     * Null until getTypeface first runs; maps each font number to its loaded Typeface.
     */
    public static SparseArray<Typeface> typefaces;

    // attrs: top-left, top-right, bottom-left, bottom-right and all-corner radius,
    // solid color, gradient end color, stroke color, stroke width
    public static Drawable buildShapeDrawable(TypedArray typedArray, int[] attrs, Drawable drawable) {
        // Every attribute defaults to 0 when it is absent, and 0 also means "not set" in each test
        // below.
        float topLeftRadius = typedArray.getDimension(attrs[0], 0.0f);
        float topRightRadius = typedArray.getDimension(attrs[1], 0.0f);
        float bottomLeftRadius = typedArray.getDimension(attrs[2], 0.0f);
        float bottomRightRadius = typedArray.getDimension(attrs[3], 0.0f);
        float allRadius = typedArray.getDimension(attrs[4], 0.0f);
        int solidColor = typedArray.getColor(attrs[5], 0);
        int gradientColor = typedArray.getColor(attrs[6], 0);
        int strokeColor = typedArray.getColor(attrs[7], 0);
        float strokeWidth = typedArray.getDimension(attrs[8], 0.0f);
        // A new shape is made only when some radius is set; otherwise the incoming drawable is
        // returned unchanged, even if colors or a stroke were given.
        if (allRadius + topLeftRadius + topRightRadius + bottomRightRadius + bottomLeftRadius != 0.0f) {
            GradientDrawable shapeDrawable = new GradientDrawable();
            // A positive all-corner radius overrides the four single-corner values.
            if (allRadius > 0.0f) {
                shapeDrawable.setCornerRadius(allRadius);
            } else {
                // GradientDrawable takes an x,y radius pair for each corner, in top-left,
                // top-right, bottom-right, bottom-left order, which is why each value appears
                // twice.
                shapeDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
            if (!(strokeColor == 0 || strokeWidth == 0.0f)) {
                // Both stroke color and width must be nonzero. The width is truncated to whole
                // pixels, so 1.7 becomes 1.
                shapeDrawable.setStroke((int) strokeWidth, strokeColor);
            }
            // With both fill colors set, the shape gets a left-to-right gradient from the solid
            // color to the gradient color. With only the solid color it gets a flat fill. A
            // gradient color on its own is ignored and no fill is set.
            if (solidColor == 0 || gradientColor == 0) {
                if (solidColor != 0) {
                    shapeDrawable.setColor(solidColor);
                }
            } else {
                shapeDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                shapeDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                shapeDrawable.setColors(new int[]{solidColor, gradientColor});
            }
            return shapeDrawable;
        }
        return drawable;
    }

    /**
     * startColor and endColor are attribute indexes into typedArray, not colors. If the start
     * color resolves to 0, the drawable comes back unchanged. Otherwise a StateListDrawable shows
     * a new drawable for the one state set below and the given drawable for every other state.
     */
    public static Drawable buildStateDrawable(TypedArray typedArray, int startColor, int endColor, float allRadius, Drawable drawable) {
        Drawable drawable2;
        int startColor2 = typedArray.getColor(startColor, 0);
        int endColor2 = typedArray.getColor(endColor, 0);
        if (startColor2 != 0) {
            // Only a GradientDrawable base gets a gradient replacement that uses the end color and
            // radius. Any other base, including null, gets a flat ColorDrawable, and endColor and
            // allRadius are ignored.
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                if (endColor2 != 0) {
                    gradientDrawable.setColors(new int[]{startColor2, endColor2});
                } else {
                    gradientDrawable.setColor(startColor2);
                }
                if (allRadius != 0.0f) {
                    gradientDrawable.setCornerRadius(allRadius);
                }
                drawable2 = gradientDrawable;
            } else {
                drawable2 = new ColorDrawable(startColor2);
            }
            if (drawable == null) {
                // A null base becomes a transparent ColorDrawable so the default state still has a
                // drawable.
                drawable = new ColorDrawable(0);
            }
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{16842919}, drawable2);
            // The empty state set matches every state, and StateListDrawable picks the first entry
            // that matches, so this default must come after the specific entry or it would hide
            // it.
            stateListDrawable.addState(new int[0], drawable);
            return stateListDrawable;
        }
        return drawable;
    }

    // Removes the <b> and </b> tags and styles the text between the first pair
    public static CharSequence styleBoldTags(Context context, String text, int color, int textSize) {
        // Example: "a<b>bc</b>d" gives startIndex 1. Removing <b> leaves "abc</b>d" with endIndex
        // 3, so the result "abcd" is styled on [1, 3), the text "bc". Text that lacks either tag
        // is returned as it is, tags included.
        if (TextUtils.isEmpty(text) || !text.contains("<b>") || !text.contains("</b>")) {
            return text;
        }
        int startIndex = text.indexOf("<b>");
        String txt = text.replace("<b>", "");
        // endIndex is measured after every <b> is removed, and removing </b> only shifts text
        // after it, so the index already points into the final string.
        int endIndex = txt.indexOf("</b>");
        SpannableString spannedString = new SpannableString(txt.replace("</b>", ""));
        if (!(startIndex == -1 || endIndex == -1)) {
            spannedString.setSpan(new CustomTypefaceSpan(FontHelper.loadFont(2131230722, context)), startIndex, endIndex, 33);
            spannedString.setSpan(new AbsoluteSizeSpan(textSize, false), startIndex, endIndex, 33);
            spannedString.setSpan(new ForegroundColorSpan(context.getColor(color)), startIndex, endIndex, 17);
        }
        return spannedString;
    }

    /**
     * Handles tags the same way as styleBoldTags but adds no size span. useBoldFont false skips
     * the typeface span and color -1 skips the color span; with both, the tags are still stripped
     * but nothing is styled.
     */
    public static CharSequence styleBoldTagsWithOptions(Context context, String text, boolean useBoldFont, int color) {
        if (TextUtils.isEmpty(text) || !text.contains("<b>") || !text.contains("</b>")) {
            return text;
        }
        int startIndex = text.indexOf("<b>");
        String txt = text.replace("<b>", "");
        int endIndex = txt.indexOf("</b>");
        SpannableString spannedString = new SpannableString(txt.replace("</b>", ""));
        if (!(startIndex == -1 || endIndex == -1)) {
            if (useBoldFont) {
                spannedString.setSpan(new CustomTypefaceSpan(FontHelper.loadFont(2131230726, context)), startIndex, endIndex, 33);
            }
            if (color != -1) {
                spannedString.setSpan(new ForegroundColorSpan(context.getColor(color)), startIndex, endIndex, 17);
            }
        }
        return spannedString;
    }

    /**
     * Handles tags the same way but applies only the typeface span, using the Activity as the
     * context for loading the font.
     */
    public static CharSequence styleBoldTagsForActivity(Activity activity, String text) {
        if (TextUtils.isEmpty(text) || !text.contains("<b>") || !text.contains("</b>")) {
            return text;
        }
        int startIndex = text.indexOf("<b>");
        String txt = text.replace("<b>", "");
        int endIndex = txt.indexOf("</b>");
        SpannableString spannedString = new SpannableString(txt.replace("</b>", ""));
        if (!(startIndex == -1 || endIndex == -1)) {
            spannedString.setSpan(new CustomTypefaceSpan(FontHelper.loadFont(2131230726, activity)), startIndex, endIndex, 33);
        }
        return spannedString;
    }

    /**
     * Returns the cached Typeface when one is present, otherwise loads and stores it. A null load
     * result is stored but reads back as a miss, so it is loaded again on the next call.
     */
    public static Typeface getTypeface(int fontEnumVal) {
        if (typefaces != null) {
            Typeface typeface = typefaces.get(fontEnumVal);
            if (typeface != null) {
                return typeface;
            }
            Typeface typeface2 = loadTypeface(fontEnumVal);
            typefaces.put(fontEnumVal, typeface2);
            return typeface2;
        }
        // The first call creates the cache before loading.
        typefaces = new SparseArray<>();
        Typeface typeface3 = loadTypeface(fontEnumVal);
        typefaces.put(fontEnumVal, typeface3);
        return typeface3;
    }

    /**
     * 0, 1 and 2 each select their own font resource, and every other value, negatives included,
     * falls back to a fourth. Fonts load through MainApplication.appContext rather than a caller's
     * context.
     */
    public static Typeface loadTypeface(int fontEnumVal) {
        if (fontEnumVal == 0) {
            return FontHelper.loadFont(2131230722, MainApplication.appContext);
        }
        if (fontEnumVal == 1) {
            return FontHelper.loadFont(2131230726, MainApplication.appContext);
        }
        if (fontEnumVal != 2) {
            return FontHelper.loadFont(2131230723, MainApplication.appContext);
        }
        return FontHelper.loadFont(2131230724, MainApplication.appContext);
    }

    public static void setLinkText(AppCompatTextView textView, String str, int color) {
        // A null or empty string leaves the view's current text untouched. Otherwise the text is
        // always set, and if it contains the fixed support URL, only the first occurrence becomes
        // a link in the given color.
        if (!TextUtils.isEmpty(str)) {
            SpannableString spannedString = new SpannableString(str);
            if (!TextUtils.isEmpty("https://support.google.com/googleplay/android-developer/answer/10467955") && str.contains("https://support.google.com/googleplay/android-developer/answer/10467955")) {
                int startIndex = str.indexOf("https://support.google.com/googleplay/android-developer/answer/10467955", 0);
                spannedString.setSpan(new URLSpan("https://support.google.com/googleplay/android-developer/answer/10467955"), startIndex, startIndex + "https://support.google.com/googleplay/android-developer/answer/10467955".length(), 33);
                spannedString.setSpan(new ForegroundColorSpan(textView.getContext().getColor(color)), startIndex, startIndex + "https://support.google.com/googleplay/android-developer/answer/10467955".length(), 33);
                // Without a LinkMovementMethod the view does not pass taps to the URLSpan; it is
                // set only when a link was added.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(spannedString);
        }
    }

    /**
     * The text with the icon drawn in its own size in front of it (after it when iconAtEnd), one
     * space apart, through the same centered span the settings rows use.
     */
    public static CharSequence buildIconText(Context context, String text, boolean iconAtEnd, int iconRes) {
        // Two spaces are added and the icon span covers one of them. For "ab" with iconAtEnd the
        // string is "ab  " and the icon takes index 3; otherwise it takes index 0 of "  ab".
        SpannableString spannableString = new SpannableString(iconAtEnd ? text + "  " : "  " + text);
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(context, iconRes);
        // Bounds are set to the icon's intrinsic size so the span has a size to draw at.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        int at = iconAtEnd ? spannableString.length() - 1 : 0;
        spannableString.setSpan(new app.views.CenteredImageSpan(icon), at, at + 1, 33);
        return spannableString;
    }
}
