/*
 * Makes sure the named SQLite database exists and opens. An existing file is kept when the two
 * version strings match; otherwise it is removed and rebuilt by streaming the same-named asset
 * through CountingInputStream, a buffer and HeaderSkippingOutputStream. After any copy, opening
 * the file read-write is the final check, and its outcome is the return value.
 */
package app.device

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.io2.CountingInputStream
import app.io2.HeaderSkippingOutputStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies the database from the assets when it is missing or when [version] differs from [value],
 * then checks that it opens. A database that cannot be opened is deleted.
 */
fun copyAssetDatabase(context: Context, sqliteFileName: String, version: String, value: String): Boolean {

    val dbFile = context.getDatabasePath(sqliteFileName)
    if (dbFile.exists()) {
        // A version match returns true at once and skips the open check; case is ignored, so "V2"
        // matches "v2".
        if (version.equals(value, ignoreCase = true)) return true
        dbFile.delete()
    }

    var bol = false
    if (!dbFile.exists()) {
        val parent = dbFile.parentFile
        if (!parent.exists()) parent.mkdirs()
        dbFile.createNewFile()
        val newFileUri = PREFIX_URI + sqliteFileName
        // Adding 22, the length of PREFIX_URI, strips the prefix again, so "app.db" becomes the
        // asset name "app.db".
        val assetName = newFileUri.substring(newFileUri.indexOf(PREFIX_URI) + 22)
        val targetFile = File(dbFile.absolutePath)
        var assetStream: InputStream? = null
        var bufferedStream: BufferedInputStream? = null
        var fileStream: FileOutputStream? = null
        var outputStream: HeaderSkippingOutputStream? = null
        try {
            assetStream = context.assets.open(assetName)
            val countingStream = CountingInputStream()
            countingStream.bytesRead = 0L
            countingStream.delegate = assetStream
            bufferedStream = BufferedInputStream(countingStream)
            fileStream = FileOutputStream(targetFile)
            outputStream = HeaderSkippingOutputStream(fileStream)
            outputStream.bytesWritten = 0L
            // The asset is copied in 5120-byte chunks; read gives -1 at the end, and only the
            // bytes actually read are written.
            val buffer = ByteArray(5120)
            while (true) {
                val read = bufferedStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed copy removes the partial file, so the read-write open below fails and false
            // is returned.
            dbFile.delete()
        } finally {
            try {
                outputStream?.close()
                fileStream?.close()
                bufferedStream?.close()
                assetStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val mDatabase: SQLiteDatabase? = try {
        SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (mDatabase != null) bol = true
    mDatabase?.close()
    // A file that would not open is deleted, so the next call copies it again.
    if (!bol) dbFile.delete()

    return bol
}
private const val PREFIX_URI = "file:///android_asset/"
