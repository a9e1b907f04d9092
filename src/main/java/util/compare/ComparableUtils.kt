package util.compare

import app.tasks3.Supplier
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx

object ComparableUtils : Supplier {

    /**
     * Returns `0` if the arguments are identical, a negative value if only [a] is `null`,
     * a positive value if only [b] is `null` and `a.compareTo(b)` otherwise.
     */
    fun <T : Comparable<T>> compareValues(a: T?, b: T?): Int {
        // Same reference, including two nulls, counts as equal before any null check.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1

        return a.compareTo(b)
    }

    /**
     * With no additional values the result is a itself.
     */
    fun max(a: Int, vararg additional: Int): Int {
        var max: Int = a
        for (e in additional) {
            max = maxOf(max, e)
        }
        return max
    }

    override fun zza(): Any {
        // Touches zzfx so that its static state is initialised first.
        zzfx.a
        return zzoy.zzh()
    }
}
