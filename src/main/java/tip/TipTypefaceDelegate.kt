package tip

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/** Gives the tip dialog's animation text layers the dialog's typeface. */
class TipTypefaceDelegate(val typeface: Typeface?) : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface? = typeface
}
