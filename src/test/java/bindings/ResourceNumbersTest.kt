package bindings

import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The code names many resources by number: each number must still name a resource (res/values/public*.xml pin them). */
@RunWith(RobolectricTestRunner::class)
class ResourceNumbersTest {
    @Test
    fun everyLiteralResourceNumberResolves() {
        val resources = RuntimeEnvironment.getApplication().resources
        // the two anim numbers that aapt v1 can't keep (README, Resources)
        val unpinnable = setOf(2130772002, 2130772003)
        val literal = Regex("""\b(21[34]\d{7})\b|\b0x7[fF][0-9a-fA-F]{6}\b""")
        val numbers = File("src/main/java").walk().filter { it.isFile && (it.name.endsWith(".java") || it.name.endsWith(".kt")) }
            .flatMap { file -> literal.findAll(file.readText()).map { it.value } }
            .map { if (it.startsWith("0x")) it.substring(2).toLong(16).toInt() else it.toLong().toInt() }
            .filter { it ushr 24 == 0x7f && (it ushr 16 and 0xff) in 1..0x20 && it !in unpinnable }
            .toSortedSet()
        val missing = numbers.filter { runCatching { resources.getResourceTypeName(it) }.isFailure }
        println("${numbers.size} resource numbers, ${missing.size} unresolved")
        assertEquals(missing.joinToString { "0x" + Integer.toHexString(it) }, 0, missing.size)
    }
}
