/*
 * Deletes the entries the user selected in each junk group and posts a running cleaned-size total
 * to the view model as it goes. The outer class moves the work onto Dispatchers.IO and hands the
 * groups to the nested worker. The worker picks out selected entries, deletes each one that exists
 * on disk, and adds its size to the total. Images go through MediaStore when a matching row
 * exists. After a one-second pause it sets loadingState to true.
 */
package app.itemsupplier

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.device.FileDeleter
import app.listing.AppItem
import app.listing.ListItem
import app.listing.SelectionList
import app.MainApplication
import com.talvelor.clean.removejunk.vm.CleanLoadingViewModel
import mireria.JunkCacheData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashSet

class CleanLoadingCoroutine(
    private val junkGroups: ArrayList<SelectionList>,
    private val viewModel: CleanLoadingViewModel
) {

    class CleanJunkFilesCoroutine(
        private val junkGroups: ArrayList<SelectionList>,
        private val viewModel: CleanLoadingViewModel
    ) {

        suspend fun invokeSuspend() {
            var cleanedSize = 0L

            for (group in junkGroups) {
                // A LinkedHashSet keeps the selection order and drops an entry added twice, judged
                // by ListItem's own equality.
                val selectedFiles = LinkedHashSet<ListItem>()

                if (group.items.size > 0) {
                    for (item in group.items) {

                        // A leaf counts only when its state is 1. An expandable item is never
                        // deleted itself; only its children whose selected flag is true are added.
                        if (!item.isExpandable && item.state == 1) {
                            selectedFiles.add(item)
                        } else if (item.isExpandable) {
                            // This assumes every expandable item is an AppItem, and the cast
                            // throws otherwise.
                            val appItem = item as AppItem
                            for (child in appItem.children) {
                                if (child.selected) {
                                    selectedFiles.add(child)
                                }
                            }
                        }
                    }

                    val context = MainApplication.appContext

                    for (selectedFile in selectedFiles) {
                        val file = File(selectedFile.summary)

                        if (file.exists()) {
                            // The pause runs once per existing file, so 20 files add at least one
                            // second. The size is added before the delete is attempted.
                            delay(50)
                            cleanedSize += selectedFile.size
                            viewModel.totalSize.postValue(cleanedSize)

                            val path = selectedFile.summary

                            if (!path.isNullOrEmpty()) {
                                val lower = path.lowercase()
                                // The extension check runs on the lowercased path, so "A.JPG" also
                                // takes the MediaStore route.
                                if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                                    deleteMediaImages(context, path)
                                } else {
                                    FileDeleter.deleteFile(file)
                                }
                            } else {
                                FileDeleter.deleteFile(file)
                            }

                        } else if (selectedFile.summary == "/storage/emulated/0/.history/junk") {
                            // This path takes the stored fakeJunkFileSize from JunkCacheData
                            // instead of a file's size, then resets it to zero so a later pass
                            // adds nothing for it.
                            delay(50)
                            cleanedSize += JunkCacheData.fakeJunkFileSize
                            viewModel.totalSize.postValue(cleanedSize)
                            JunkCacheData.fakeJunkFileSize = 0L
                        }

                        // The running total is stored after every item
                        JunkCacheData.cleanSize = cleanedSize
                    }
                }
            }

            // Completion is posted only after every group is processed and this pause has elapsed.
            delay(1000)
            viewModel.loadingState.postValue(true)
        }

        /**
         * Looks up the image's _ID by matching its _data column against the path, then deletes
         * through the content URI built from that ID.
         */
        private fun deleteMediaImages(context: Context, path: String) {
            val selection = "_data=?"
            val selectionArgs = arrayOf(path)

            val cursor: Cursor? = MediaStore.Images.Media.query(
                context.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                selection,
                selectionArgs,
                null
            )

            // Only the first matching row is used. If the cursor is null or empty, the file is
            // deleted directly if it still exists.
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getLong(0)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                context.contentResolver.delete(uri, null, null)

            } else {
                val file = File(path)
                if (file.exists()) {
                    FileDeleter.deleteFile(file)
                }
            }
        }
    }

    /**
     * Entry point: the whole cleaning pass runs on the IO dispatcher.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            CleanJunkFilesCoroutine(junkGroups, viewModel).invokeSuspend()
        }
    }

}
