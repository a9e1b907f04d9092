package app.keys

import android.util.Base64
import app.KeyInitConfig
import com.tencent.mmkv.MMKV
import java.security.SecureRandom

/**
 * Loads this install's private key into PrivateKeyHolder, making and storing a random one on the
 * first run.
 */
object KeyInitializer {
    @JvmStatic
    fun init(config: KeyInitConfig) {
        val holder = PrivateKeyHolder.instance ?: return
        val store = MMKV.defaultMMKV()
        val saved = store?.decodeString(config.storeKey)
        holder.key = if (saved.isNullOrEmpty()) {
            ByteArray(config.keyBytes).also {
                SecureRandom().nextBytes(it)
                store?.encode(config.storeKey, Base64.encodeToString(it, Base64.NO_WRAP))
            }
        } else {
            Base64.decode(saved, Base64.NO_WRAP)
        }
    }
}
