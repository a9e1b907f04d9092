package app.prefs

import android.content.Context
import app.util.ProtoFactory

/** Storage settings of the vault: the removable (OTG) drive's partition name, kept in the app store. */
class PrefsHelper(val context: Context) {
    companion object {
        /** The OTG partition name (e.g. "1234-5678"), or "" until one was granted. */
        @JvmStatic
        fun getOtgPartition(): String = ProtoFactory.getStringOrDefault("otg_partition_2", "") ?: ""
    }
}
