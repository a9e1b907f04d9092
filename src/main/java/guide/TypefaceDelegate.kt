package guide

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/** Gives the guide animations' text layers the page's typeface. */
class TypefaceDelegate(val typeface: Typeface?) : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface? = typeface
}
