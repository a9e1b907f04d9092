/*
 * Contract for starting and cancelling authentication with prompt texts and a callback.
 */
package app.lock.auth

import android.content.Context

interface AuthApi {

    fun  authenticate(
        context: Context,
        params: ProviderFactory,
        callback: AuthCallback?
    )

    fun  cancel()
}
