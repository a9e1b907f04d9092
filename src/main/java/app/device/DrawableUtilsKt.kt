/*
 * Resolves a drawable resource id against the context through ContextCompat.
 */
package app.device

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getDrawable(resId: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(context, resId)
}
