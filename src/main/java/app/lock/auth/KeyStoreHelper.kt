/*
 * Gives an AES/CBC/PKCS7 cipher backed by a key in the Android keystore, creating that key on
 * first use under one fixed alias. The key needs user authentication before it can be used. If the
 * key has been permanently invalidated, the entry is deleted and the cipher is rebuilt once with a
 * new key.
 */
package app.lock.auth

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class KeyStoreHelper {
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")

    init {
        // The AndroidKeyStore must be loaded before entries can be queried; load(null) needs no
        // stream or password.
        keyStore.load(null)
    }

    @Throws(Exception::class)
    fun createCipher(retry: Boolean): Cipher {
        val keyStore = keyStore
        if (!keyStore.isKeyEntry(DEFAULT_KEY_NAME)) {
            createKey()
        }
        val key: Key = keyStore.getKey(DEFAULT_KEY_NAME, null)
        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )
        try {
            cipher.init(Cipher.WRAP_MODE, key)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Deleting the invalid entry makes the retry generate a fresh key. For example,
            // createCipher(true) fails, deletes the entry and calls createCipher(false), which
            // creates a key. A second invalidation then throws instead of recursing again.
            keyStore.deleteEntry(DEFAULT_KEY_NAME)
            if (retry) {
                return createCipher(false)
            }
            throw Exception("Could not create the cipher for fingerprint authentication.", e)
        }
        return cipher
    }

    @Throws(Exception::class)
    private fun createKey() {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val builder = KeyGenParameterSpec.Builder(
            DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        // The key only works after the user authenticates, which is why the cipher is handed to
        // the fingerprint scan.
        builder.setUserAuthenticationRequired(true)
        keyGen.init(builder.build())
        keyGen.generateKey()
    }

    companion object {
        /**
         * Every KeyStoreHelper instance uses this one alias, so all of them share and replace the
         * same key.
         */
        private const val DEFAULT_KEY_NAME = "com.example.fingerprint.CipherHelper"
    }
}
