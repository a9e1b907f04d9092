/*
 * Helpers over a window of an object array, given by a start index and a length: comparing the
 * window with a list, rendering it as bracketed text, and nulling a range.
 */
package app.prefs

import Hf.e_2
import com.google.android.gms.internal.measurement.zzoy
import app.tasks3.p_2

/**
 * A length that differs from the list size returns false at once. Otherwise elements are compared
 * with ==, so array [x, a, b] with i=1 and i2=2 matches [a, b].
 */
fun matchesList(array: Array<Any?>, i: Int, i2: Int, list: List<*>): Boolean {
    if (i2 != list.size) {
        return false
    }
    var i3 = 0
    while (i3 < i2) {
        if (!(array[i + i3] == list.get(i3))) {
            return false
        }
        i3++
    }
    return true
}

fun sliceToString(array: Array<Any?>, i: Int, i2: Int, owner: e_2<*>): String {
    // The capacity guesses three characters per element plus the two brackets.
    val sb = StringBuilder((i2 * 3) + 2)
    sb.append("[")

    var i3 = 0
    while (i3 < i2) {
        if (i3 > 0) {
            sb.append(", ")
        }
        val obj = array[i + i3]
        // The identity test keeps a collection that holds itself from recursing into its own text.
        if (obj === owner) {
            sb.append("(this Collection)")
        } else {
            sb.append(obj)
        }
        i3++
    }

    sb.append("]")
    return sb.toString()
}

fun clearRange(array: Array<Any?>, start: Int, end: Int) {
    for (i in start until end) {
        array[i] = null
    }
}

object ArrayUtil : p_2<Any?> {
    override fun zza(): Any {
        return zzoy.zzj()
    }
}
