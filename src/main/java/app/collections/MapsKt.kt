/*
 * Builds maps from Pair2 arrays, lists of pairs and other maps, sizing each new map with
 * MapUtil.capacityFor. A later pair overwrites an earlier one with the same key. The ordered
 * variants keep first-insertion order, so a repeated key keeps its first position but takes its
 * last value.
 */
package app.collections

import java.util.Collections

fun <K, V> hashMapOf(vararg pairs: Pair2<out K, out V>): HashMap<K, V> {
    val result = HashMap<K, V>(MapUtil.capacityFor(pairs.size))
    putAllPairs(result, pairs)
    return result
}

fun <K, V> mapOf(vararg pairs: Pair2<out K, out V>): Map<K, V> {
    // With no pairs, the shared emptyMap is returned instead of a new map.
    return if (pairs.size > 0) {
        val result = LinkedHashMap<K, V>(MapUtil.capacityFor(pairs.size))
        putAllPairs(result, pairs)
        result
    } else {
        emptyMap()
    }
}

fun <K, V> linkedMapOf(vararg pairs: Pair2<out K, out V>): LinkedHashMap<K, V> {
    val result = LinkedHashMap<K, V>(MapUtil.capacityFor(pairs.size))
    putAllPairs(result, pairs)
    return result
}

/**
 * Entries of map win on equal keys, so {a=1} plus {a=2, b=3} gives {a=2, b=3}.
 */
fun <K, V> plus(map1: Map<out K, V>, map: Map<out K, V>): LinkedHashMap<K, V> {
    val result = LinkedHashMap<K, V>(map1)
    result.putAll(map)
    return result
}

fun <K, V> putAllPairs(result: HashMap<K, V>, pairs: Array<out Pair2<out K, out V>>) {
    for (pair in pairs) {
        result[pair.first] = pair.second
    }
}

fun <K, V> ArrayList<Pair2<K, V>>.pairsToMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> MapUtil.singletonMapOf(get(0))
        else -> {
            val linkedMap = LinkedHashMap<K, V>(MapUtil.capacityFor(size))
            for (pair in this) {
                linkedMap[pair.first] = pair.second
            }
            linkedMap
        }
    }
}

fun <K, V> Map<out K, V>.toMap(): Map<K, V> {
    // Sizes 0 and 1 return compact read-only maps, and Collections.singletonMap cannot be
    // modified; only larger maps are copied into a new LinkedHashMap.
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = this.entries.iterator().next()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> toLinkedHashMap()
    }
}

fun <K, V> Map<out K, V>.toLinkedHashMap(): LinkedHashMap<K, V> {
    return LinkedHashMap(this)
}
