/*
 * Implements several unrelated interfaces with stateless helpers, most of which pass straight
 * through to platform calls. The only members with real logic hash text to an MD5 hex string and
 * cap overly long stack traces.
 */
package app.util5

import android.media.CamcorderProfile
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashHelper: UtilHelper, T.g_2, q7.p_2 {
    @JvmStatic
    fun md5(text: String): String {
        val digest = try {
            MessageDigest.getInstance("MD5").digest(text.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, MD5 should be supported?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 should be supported?", e)
        }
        // MD5 yields 16 bytes, so the result is always 32 lowercase hex characters.
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking turns the signed byte into 0–255. Values below 16 get a leading zero so
            // every byte takes two digits: byte -1 becomes "ff" and 5 becomes "05".
            val i = b.toInt() and 0xFF
            if (i < 0x10) sb.append('0')
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    }
    @JvmStatic
    fun <E : Enum<E>> enumEntries(entries: Array<E>): Of.b_2<E> = Of.b_2(entries)
    override fun zza(): Any {
        zzfx.a
        return zzoy.zzv().toInt()
    }
    override fun a(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }
    override fun b(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
    // Traces longer than 1024 frames keep only their first and last 512 frames.
    override fun trimStackTrace(array: Array<StackTraceElement?>): Array<StackTraceElement?> = if (array.size <= 1024) array else {
        // Example: a trace of 1500 frames keeps indices 0–511 and 988–1499. A trace of up to 1024
        // frames comes back as the same array instance.
        val n = 1024
        val arrayOfNulls = arrayOfNulls<StackTraceElement>(n)
        System.arraycopy(array, 0, arrayOfNulls, 0, 512)
        System.arraycopy(array, array.size - 512, arrayOfNulls, 512, 512)
        arrayOfNulls
    }
}
