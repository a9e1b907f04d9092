package storage

import com.tencent.mmkv.MMKV

/** The app's default MMKV store, where the debug switches and small settings live. */
object MmkvStore {

    @JvmStatic
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        mmkv?.decodeString(key, defaultValue) ?: defaultValue
}
