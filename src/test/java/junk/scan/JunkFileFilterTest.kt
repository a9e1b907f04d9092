package junk.scan

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test

class JunkFileFilterTest {
    @Test
    fun junkScanTakesJunkFilesAndFolders() {
        val dir = Files.createTempDirectory("junk").toFile()
        listOf("a.log", "b.tmp", "c.apk", "d.xlog", "e.jpg", "F.LOG").forEach { File(dir, it).writeText("x") }
        File(dir, "sub").mkdir()
        val taken = dir.listFiles(JunkFileFilter())!!.map { it.name }.sorted()
        assertEquals(listOf("a.log", "b.tmp", "c.apk", "d.xlog", "sub"), taken)
    }
}
