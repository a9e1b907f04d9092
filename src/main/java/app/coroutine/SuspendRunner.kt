/*
 * Acts as a Supplier and zzd singleton holding mutable static settings with fixed defaults.
 * runSuspending invokes a suspend block with a context and a previously caught throwable. When the
 * block throws something else, that earlier throwable is handed to
 * CrashLogHelper.addSuppressedIfDifferent before rethrowing. zza triggers zzfx initialization,
 * then delegates to zzqi.zza.
 */
package app.coroutine

import analytics.events.CrashLogHelper
import app.connection.Connection
import app.tasks3.Supplier
import com.google.android.gms.internal.measurement.zzqi
import com.google.android.gms.measurement.internal.zzfx
import com.google.android.gms.stats.zzd
import app.flow.b0_2

object SuspendRunner : Supplier, zzd {
    @JvmField
    var logLevel = 1
    @JvmField
    var bufferSize = 8192

    @JvmStatic
    suspend fun runSuspending(
        context: b0_2,
        block: suspend (b0_2, Throwable?) -> Unit,
        caughtException: Throwable?
    ) {
        try {
            block(context, caughtException)
        } catch (e: Throwable) {
            // The identity check keeps a throwable from being paired with itself. A null
            // caughtException skips the step and the error is rethrown unchanged.
            if (caughtException != null && caughtException !== e) {
                CrashLogHelper.addSuppressedIfDifferent(e, caughtException)
            }
            throw e
        }
    }

    @JvmField
    var batchSize = 10
    @JvmField
    var flushInterval = 10
    @JvmField
    var maxQueueSize = 10
    @JvmField
    var maxBufferSize = 10
    @JvmField
    var connection: Connection? = null
    @JvmField
    var enabled = false

    override fun zza(): Any? {
        // Reading the field makes sure its class is initialized first.
        zzfx.a
        return zzqi.zza()
    }
}
