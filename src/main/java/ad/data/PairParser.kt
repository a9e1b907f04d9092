/*
 * Parses a row map into a Pair of a Long key and a hex-decrypted string, and also serves as a p_2
 * whose zza returns one of two zzoy values chosen by kind. The companion offers a blocking wait on
 * a Future that interruption cannot cut short.
 */
package ad.data

import app.cache.PathHashUtil
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import dbquery.MapParser
import app.tasks3.p_2
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class PairParser(@JvmField val kind: Int) : MapParser, p_2<Any> {

    override fun parse(map: HashMap<String, Any?>): Any {
        val key = map["b"].toString().toLong()
        val encrypted = map["d"].toString()
        // A null result from hexDecrypt makes the !! throw NullPointerException.
        val value = PathHashUtil.hexDecrypt(encrypted, "YOUR_PAIR_KEY_16")!!
        return Pair(key, value)
    }

    override fun zza(): Any {
        // Only kind 2 takes the first branch; sizeFactory's kind 3, and any other value, falls to
        // else.
        return when (kind) {
            2 -> {
                // reading zzfx.a makes sure zzfx is initialised first
                zzfx.a
                zzoy.zzr().toInt()
            }
            else -> {
                zzfx.a
                zzoy.zzan().toInt()
            }
        }
    }

    companion object {
        @JvmField
        val lengthFactory = PairParser(2)

        @JvmField
        val sizeFactory = PairParser(3)

        /** Waits for the future, re-asserting the interrupt flag if the wait was interrupted. */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false
            while (true) {
                val result = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    // Retries get after an interrupt; for example, one interrupt followed by a
                    // result returns that result with the thread's interrupt flag set again.
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }
    }
}
