/*
 * Implements many interfaces with fixed answers: true, zero, empty lists, SOURCE, or empty bodies.
 * The working members are a stack trace compactor that drops excess repetitions of a repeating
 * frame cycle, argument checks that throw IllegalArgumentException, and g, which writes a buffer
 * reached through the data's fields to a file.
 */
package app.util5

import android.util.Log
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import java.io.File
import java.io.IOException

object NoOpCacheHelper: UtilHelper, N1.L_2, X3.l_2, m4.g_2, q7.p_2, sg.l_2 {
    override fun a(): Boolean {
        return true
    }
    override fun c(l: Long): Int {
        return 0
    }
    override fun d(url: sg.t_2): List<Any> = emptyList()
    override fun e(options: X3.i_2): X3.c_2 = X3.c_2.SOURCE
    // Collapses repeated runs of frames, keeping only a limited number of repetitions.
    override fun trimStackTrace(input: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where it was last seen. If frame X repeats at distance m,
        // that marks a candidate cycle of length m.
        val ele = HashMap<StackTraceElement?, Int>()
        val trace = arrayOfNulls<StackTraceElement>(input.size)
        var index = 0
        var key = 1

        var loc = 0
        while (loc < input.size) {
            val dup = input[loc]
            val i = ele[dup]
            var next = loc
            var repeated = false
            // The cycle counts only if it fits inside the array and the m frames from loc equal
            // the m frames from the earlier index. Example: for A B A B A B, loc 2 finds a cycle
            // of 2 because input[0..1] equals input[2..3].
            if (i != null) {
                val m = loc - i
                if (loc + m <= input.size) {
                    repeated = true
                    for (n in 0 until m) {
                        if (input[i + n] != input[loc + n]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        // key counts copies of the current cycle. The first pass plus nine copied
                        // repeats are kept, and later repeats are skipped. Any non-repeating frame
                        // resets key to 1.
                        if (key < 10) {
                            System.arraycopy(input, loc, trace, index, m)
                            index += m
                            ++key
                        }
                        // Skipping m-1 here, plus the increment below, moves past the whole
                        // matched block.
                        next = loc + m - 1
                    }
                }
            }
            if (!repeated) {
                trace[index++] = input[loc]
                key = 1
            }
            ele[dup] = loc
            loc = next + 1
        }

        var ar = arrayOfNulls<StackTraceElement>(index)
        System.arraycopy(trace, 0, ar, 0, index)
        // If nothing was dropped, the original array is returned instead of the copy.
        if(index >= input.size)
        {
            ar = input;
        }
        return ar
    }
    override fun zza(): Any {
        zzfx.a
        return zzoy.zzc()
    }
    override fun g(data: Any, file: File, options: X3.i_2): Boolean {
        val drawable = (data as Z3.v_2<*>).get() as k4.c_2
        var result = false
        try {
            t4.a_2.c(drawable.a.a.a.d.asReadOnlyBuffer(), file)
            result = true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
        }
        return result
    }

    override fun j(listener: m4.h_2) {
        listener.onStart()
    }

    override fun h(listener: m4.h_2) {}
    override fun i(url: sg.t_2, cookies: List<Any>) {}
    @JvmStatic
    fun checkNonNegative(index: Int, message: String) {
        if (index < 0) {
            throw IllegalArgumentException("$message may not be negative")
        }
    }
    @JvmStatic
    fun checkNotNull(identifier: Any?, message: String) {
        if (identifier == null) {
            throw IllegalArgumentException("$message may not be null")
        }
    }
    override fun b() {}
    override fun k(holder: G1.d0_2, buffer: F1.i_2, flags: Int): Int {
        // Always sets buffer.a to 4 and returns -4, whatever the holder and flags.
        buffer.a = 4
        return -4
    }
}
