/*
 * Provides an AES/CBC transform whose key and IV both come from one text secret, a factory for
 * parentless supervisor jobs, and a delete callback that removes media rows by path.
 */
package app.callback

import app.cache.PathHashUtil
import app.media.MediaLibrary
import app.batch.DeleteCallback
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import text.regex.CharsetHolder
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper : DeleteCallback {
    @JvmStatic
    fun newDefaultRequest(): CompletableJob {
        // With no parent and supervisor semantics, a failing child job does not cancel its
        // siblings.
        return SupervisorJob(null)
    }

    /**
     * i is the Cipher mode passed to init, such as Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE; any
     * failure yields null instead of throwing, including bad padding when decrypting with the
     * wrong secret.
     */
    @JvmStatic
    fun aesTransform(i: Int, str: String, bArr: ByteArray?): ByteArray? {
        return try {
            // Key is the MD5 digest of the input; the IV comes from the tail of its hash.
            val secretKeySpec = SecretKeySpec(
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.digest(str.toByteArray(CharsetHolder.DEFAULT))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }, "AES"
            )
            val substring: String =
                PathHashUtil.md5Hex(str)!!.substring(16)
            val ivParameterSpec: AlgorithmParameterSpec =
                IvParameterSpec(substring.toByteArray(CharsetHolder.DEFAULT))
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            instance.init(i, secretKeySpec, ivParameterSpec)
            instance.doFinal(bArr)
        } catch (e3: java.lang.Exception) {
            e3.printStackTrace()
            null
        }
    }

    override fun accept(list: List<String>) {
        MediaLibrary.getMediaDao().deleteByPaths(list)
    }
}
