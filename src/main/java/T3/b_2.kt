package T3

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/** The Play install-referrer client under the name R8 gave it; g starts the connection. */
class b_2(context: Context) {
    val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    fun g(listener: InstallReferrerStateListener) {
        client.startConnection(listener)
    }
}
