/*
 * Hashes text through PathHashUtil.md5Hex after wrapping it in a fixed prefix and suffix. wrapPath
 * first passes the path through PathHashUtil.toLowerAscii.
 */
package app.text.crypto

import app.cache.PathHashUtil

object StringCipher {
    @JvmField
    var cachedInstance: StringCipher? = null

    @JvmStatic
    fun wrap(input: String): String {
        // The !! throws a NullPointerException if md5Hex returns null.
        return PathHashUtil.md5Hex("E69t^?+P" + input + "N^Rh69T(")!!
    }

    @JvmStatic
    fun wrapPath(path: String): String {
        return PathHashUtil.md5Hex("E69t^?+P" + PathHashUtil.toLowerAscii(path) + "N^Rh69T(")!!
    }
}
