package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.MainApplication
import app.util.ProtoFactory
import com.tencent.mmkv.MMKV

/**
 * Base of the app's activities. Its statics are the app-wide handles the code reads through it:
 * the MMKV store (the same one ProtoFactory reads) and the application context.
 */
abstract class AppContext : AppCompatActivity() {

    companion object {
        /** The default MMKV store, set once at start by MainApplication. */
        @JvmStatic
        var mmkv: MMKV?
            get() = ProtoFactory.mmkvStore
            set(value) {
                ProtoFactory.mmkvStore = value
            }

        /** The application context, set in MainApplication.onCreate. */
        @JvmStatic
        val context: Context
            get() = MainApplication.appContext!!

        @JvmStatic
        fun getInt(key: String, defaultValue: Int): Int = ProtoFactory.getInt(key, defaultValue)
    }
}
