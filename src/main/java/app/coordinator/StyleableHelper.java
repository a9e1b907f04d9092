/*
 * Forwards a styleable's attribute data to the CoordinatorLayout for attribute inspection, always
 * passing one fixed default style attribute id and a zero default style resource.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class StyleableHelper {
    public static void saveAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] idArray, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, idArray, attributeSet, typedArray, 2130968920, 0);
    }
}
