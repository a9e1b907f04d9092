/*
 * Holds file-size helpers and a key formatter. alignToStep finds the last term of an integer
 * progression from start toward end. measureMatchingFile lists the names under a root folder and
 * matches them against a PathBean's slash-separated pattern. It then sums the sizes of existing
 * matches through JunkSizeCalculator and writes the total and the last matching path back into the
 * PathBean.
 */
package app.util.files

import android.text.TextUtils
import app.junk.JunkSizeCalculator
import app.listing.PathBean
import keys.KeyFormatter
import java.io.File
import java.util.regex.Pattern

object FileSizeResolver : KeyFormatter {
    @JvmStatic
    fun alignToStep(start: Int, end: Int, step: Int): Int {
        // A zero step throws; a negative step counts down from start.
        if (step <= 0) {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                val negStep: Int = -step
                val modA: Int = start % negStep
                val rem1 = if (modA < 0) modA + negStep else modA
                val modB: Int = end % negStep
                val rem2 = if (modB < 0) modB + negStep else modB
                // Example: start 10, end 0, step -3 gives rem1 1, rem2 0 and mod 1, so 1 is
                // returned (10, 7, 4, 1).
                val mod: Int = (rem1 - rem2) % negStep
                return end + if (mod < 0) mod + negStep else mod
            }
            // A negative step with start not above end leaves nothing to align, so end comes back
            // unchanged.
            return end
        }
        if (start < end) {
            val modB: Int = end % step
            val rem1 = if (modB < 0) modB + step else modB
            val modA: Int = start % step
            val rem2 = if (modA < 0) modA + step else modA
            // Example: start 0, end 10, step 3 gives rem1 1, rem2 0 and mod 1, so 9 is returned,
            // the largest value at or below end reachable from start.
            val mod: Int = (rem1 - rem2) % step
            return end - if (mod < 0) mod + step else mod
        }
        return end
    }

    @JvmStatic
    fun measureMatchingFile(pathBean: PathBean, rootPath: String) {
        val fileNames = ArrayList<String>()
        // If listing throws, the names gathered so far are used, which may be none.
        val list: List<String> = try {
            val file = File(rootPath)
            if (file.exists()) {
                val paths = file.list()
                if (paths.isNullOrEmpty()) {
                    emptyList()
                } else {
                    for (path in paths) {
                        fileNames.add(path.toString())
                    }
                    fileNames
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fileNames
        }
        val src = pathBean.regex
        // Splits on every slash and keeps empty pieces, so "a/" gives ["a", ""]; the result always
        // has at least one part.
        val matcher = Pattern.compile("/").matcher(src)
        val parts: Collection<Any> = if (!matcher.find()) {
            listOf(src.toString())
        } else {
            var lastMatchEnd = 0
            val parts = ArrayList<String>(10)
            do {
                val segment = src.subSequence(lastMatchEnd, matcher.start()).toString()
                parts.add(segment)
                lastMatchEnd = matcher.end()
            } while (matcher.find())
            parts.add(src.subSequence(lastMatchEnd, src.length).toString())
            parts
        }
        val patternParts = parts.toTypedArray<Any>()
        var foundPath = ""
        var totalSize: Long = 0L
        // A single part must match a whole name, and the path checked is root/name.
        if (patternParts.size == 1) {
            val firstPart = patternParts[0] as String
            var idx = 0
            val count = list.size
            while (idx < count) {
                val fileName = list[idx]
                idx++
                if (Pattern.matches(firstPart, fileName)) {
                    try {
                        val childPath = rootPath + "/" + fileName
                        val childFile = File(childPath)
                        if (childFile.exists()) {
                            totalSize += JunkSizeCalculator.getDirectorySize(childFile)
                            // When several names match, the sizes add up but foundPath keeps only
                            // the last match.
                            foundPath = childPath
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (patternParts.size > 1) {
            val firstPart = patternParts[0] as String
            val lastPartIndex = src.indexOf("/")
            val lastPart = src.substring(startIndex = lastPartIndex)
            for (fileName in list) {
                if (Pattern.matches(firstPart, fileName)) {
                    val childPath = rootPath + "/" + fileName + lastPart
                    val childFile = File(childPath)
                    if (childFile.exists()) {
                        totalSize += JunkSizeCalculator.getDirectorySize(childFile)
                        foundPath = childPath
                    }
                }
            }
        }
        // With no existing match, the PathBean is left untouched.
        if (TextUtils.isEmpty(foundPath)) {
            return
        }
        pathBean.size = totalSize
        pathBean.cleanPath = foundPath
    }

    /**
     * Example: 5, "a" and "b" give "5|D|a|b".
     */
    override fun formatKey(value: Long, first: String, second: String): String {
        return value.toString() + "|D|" + first + "|" + second
    }
}
