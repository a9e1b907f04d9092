/*
 * Stores compact hash table slots in the smallest primitive array that fits the table size, with
 * readSlot and writeSlot hiding which array type is used. A bit-merge helper sits beside them. It
 * also wraps a download task in a single-item media list and opens the gallery video player with
 * it.
 */
package media

import android.content.Context
import app.download2.VideoTaskInfo
import app.util.ListUtil
import com.talvelor.bases.router.provider.GalleryProvider
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import router.provider.ServiceLocator

object HashTables {

    fun newTableArray(tableSize: Int): Any =
        when {
            // The size must be a power of two from 2 to 2^30. Up to 256 uses bytes, up to 65536
            // uses shorts, and anything larger uses ints. For example, 512 gives a ShortArray,
            // while 3 throws.
            tableSize > 1 && tableSize <= 1073741824 && Integer.highestOneBit(tableSize) == tableSize ->
                if (tableSize <= 0x100) ByteArray(tableSize)
                else if (tableSize <= 0x10000) ShortArray(tableSize)
                else IntArray(tableSize)

            else -> throw IllegalArgumentException(
                "must be power of 2 between 2^1 and 2^30: $tableSize"
            )
        }


    /**
     * Keeps the bits of bits outside updateMask and takes the bits of newValue inside it. For
     * example, bits 0b1010, newValue 0b0101 and mask 0b0011 give 0b1001.
     */
    fun mixBits(bits: Int, newValue: Int, updateMask: Int): Int {
        return (bits and updateMask.inv()) or (newValue and updateMask)
    }

    fun startVideoPlayerActivity(context: Context, downloadTask: VideoTaskInfo) {
        val mediaBean = ImageBean().also {
            it.timestamp = downloadTask.downloadId
            it.checked = downloadTask.haveView
            it.imageBean = MediumBean().apply {
                path = downloadTask.getFilePath(context)
                fileName = downloadTask.getFileName()
                duration = downloadTask.videoLength
                fileSize = downloadTask.fileSize
                type = 2
                width = ((downloadTask.playProgress * 1.0f / 100) * duration).toLong()
            }
        }
        ServiceLocator.get(GalleryProvider::class.java)?.apply {
            startVideoPlayerActivity(context, ListUtil.singletonList(mediaBean), mediaBean)
        }
    }

    /**
     * Byte and short entries are masked so they read as unsigned, so a stored 200 reads back as
     * 200 rather than -56. Any other table is cast to IntArray, and a null or wrongly typed table
     * throws.
     */
    fun readSlot(bucket: Int, table: Any?): Int =
        when (table) {
            is ByteArray -> table[bucket].toInt().and(255)
            is ShortArray -> table[bucket].toInt().and(65535)
            else -> (table as IntArray)[bucket]
        }

    /**
     * Values are narrowed to the array's width. To read back unchanged, they must fit 0 to 255 for
     * bytes and 0 to 65535 for shorts.
     */
    fun writeSlot(bucket: Int, home: Int, table: Any?) {
        when (table) {
            is ByteArray -> table[bucket] = home.toByte()
            is ShortArray -> table[bucket] = home.toShort()
            else -> (table as IntArray)[bucket] = home
        }
    }

}
