/*
 * Holds the authenticator in use and has two hooks that only check whether it is a FingerprintAuth
 * and cast it.
 */
package app.lock.auth

class AuthController {

    @JvmField
    var authApi: AuthApi? = null

    fun prepareFingerprint() {
        if (authApi is FingerprintAuth) {
            val fingerprintAuth: FingerprintAuth = authApi as FingerprintAuth
        }
    }

    fun resetFingerprint() {
        if (authApi is FingerprintAuth) {
            val fingerprintAuth: FingerprintAuth = authApi as FingerprintAuth
        }
    }
}
