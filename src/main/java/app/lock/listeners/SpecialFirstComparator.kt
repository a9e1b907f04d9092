/*
 * Orders strings by String.compareTo, except the two markers. The equality check comes first, so
 * identical markers compare as 0. For example, ["b", "&", "#", "a"] sorts to ["#", "a", "b", "&"].
 */
package app.lock.listeners

/**
 * 特殊排序比较器："#"排在最前，"&"排在最后
 */
class SpecialFirstComparator : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        if (s1 == s2) return 0
        if (s1 == "&") return 1
        if (s2 == "&" || s1 == "#") return -1
        if (s2 == "#") return 1
        return s1.compareTo(s2)
    }
}
