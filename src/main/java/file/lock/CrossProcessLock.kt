/*
 * Guards a named lock both inside the process, with one ReentrantLock per name kept in the shared
 * LOCKS map, and optionally across processes, with an OS lock on a "<name>.lck" file. lock takes
 * the in-process mutex first and then the file lock. unlock closes the channel and then releases
 * the mutex, so each lock call needs a matching unlock on the same thread.
 */
package file.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CrossProcessLock(
        lockDir: File?,
        lockName: String,
        val exclusive: Boolean
) {
    private val lockFile: File? = lockDir?.let { folder ->
        File(folder, "$lockName.lck")
    }

    private val mutex = synchronized(LOCKS) {
        // One in-process mutex per lock name, shared by all instances.
        LOCKS.getOrPut(lockName) { ReentrantLock() }
    }

    private var channel: FileChannel? = null

    fun lock(useFileLock: Boolean) {
        mutex.lock()

        if (useFileLock) {
            val lockFile = lockFile

            try {
                lockFile ?: throw IOException("No lock directory was provided.")
                lockFile.parentFile?.mkdirs()

                val fileChannel = FileOutputStream(lockFile).channel
                // Blocks until no other process holds the file. Any IOException leaves channel
                // null, so the caller still runs holding only the in-process mutex.
                fileChannel.lock()
                channel = fileChannel
            } catch (ignored: IOException) {
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            channel?.close()
        } catch (ignored: IOException) {
        }

        mutex.unlock()
    }

    companion object {
        private val LOCKS = HashMap<String, Lock>()
    }
}
