package app.device

import android.content.Context
import android.graphics.drawable.Drawable

fun getDrawable(resId: Int, context: Context): Drawable? {
    return K0.a_2.getDrawable(context, resId)
}
