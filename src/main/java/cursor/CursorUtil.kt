package cursor

import android.content.Context
import app.util.ProtoFactory

object CursorUtil {
    /** True when a language was chosen before (ChooseLanguageActivity saves "language_index", -1 or more). */
    @JvmStatic
    fun isReopenByLanguage(context: Context?): Boolean = ProtoFactory.getInt("language_index", -2) != -2
}
