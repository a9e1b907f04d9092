/*
 * Maps plain file paths on internal storage, a removable SD card or an OTG volume to Java streams,
 * Storage Access Framework documents or MediaStore URIs, and copies, writes and deletes files
 * through whichever of those routes works. Volume roots come from getInternalStoragePath,
 * getSdCardPath and getOtgPath, and the SD and OTG values and tree URIs are read from ProtoFactory
 * keys. A path becomes a document either by walking the stored tree URI or by matching it against
 * persisted URI permissions through rootPathFromUri. Writes try java.io first, then SAF, then
 * MediaStore, and deletes take different routes before and after Android 11. Most failures are
 * swallowed and show up only as a null stream or a false callback.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile

import app.media2.MediaFileUtils
import app.prefs.PrefsHelper
import app.util.ProtoFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.regex.Pattern

object StorageHelper {
    /**
     * Known mount points, all but one in lower case. getSdCardPath compares each lowercased
     * candidate against this list and uses a candidate that is not listed as its second choice.
     */
    val extSdCardPaths = arrayListOf(
        "/storage/sdcard1",
        "/storage/extsdcard",
        "/storage/sdcard0/external_sdcard",
        "/mnt/extsdcard",
        "/mnt/sdcard/external_sd",
        "/mnt/external_sd",
        "/mnt/media_rw/sdcard1",
        "/removable/microsd",
        "/mnt/emmc",
        "/storage/external_SD",
        "/storage/ext_sd",
        "/storage/removable/sdcard1",
        "/data/sdext",
        "/data/sdext2",
        "/data/sdext3",
        "/data/sdext4",
        "/sdcard1",
        "/sdcard2",
        "/storage/usbdisk0",
        "/storage/usbdisk1",
        "/storage/usbdisk2"
    )

    /**
     * With fileOutput true the destination is opened directly. Otherwise openOutputStream2 may
     * route the write through SAF, and the source's extension is passed as that method's third
     * argument. Any exception, including a null stream hitting the !! checks, is swallowed, so the
     * caller cannot tell whether the copy happened. The finally block closes whichever streams
     * were opened, input first.
     */
    fun copyFile(context: Context, source: String, destination: String, fileOutput: Boolean) {
        var out: OutputStream? = null
        var `in`: InputStream? = null
        try {
            out = if (fileOutput) FileOutputStream(destination) else
                openOutputStream2(context, destination, FileExtensions.getExtension(source))

            `in` = openInputStream(context, source)
            `in`!!.copyTo(out!!)
        } catch (e: Exception) {
        } finally {
            `in`?.close()
            out?.close()
        }
    }

    /**
     * The outcome is reported only through callback, and the method returns nothing. From Android
     * 11 the order is: java.io delete, then a SAF document delete through persisted permissions,
     * then a MediaStore row delete. Earlier versions use java.io and, for SD or OTG paths, a SAF
     * delete through the stored tree URI.
     */
    fun deleteFile(context: Context, fileDirItem: File, callback: ((Boolean) -> Unit)?) {
        val path = fileDirItem.path
        var didSucceed = false
        if (AndroidVersionUtils.isAndroid11OrLater()) {
            val file = File(path)
            val deleted = file.delete()
            if (deleted) {
                callback?.invoke(true)
                val applicationContext = context.applicationContext
                try {
                    // The LIKE pattern with a trailing % is a prefix match, so rows for files
                    // under a deleted directory are removed along with the path's own row. Errors
                    // here do not change the result, which was already reported as true.
                    applicationContext.contentResolver.delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_data like ?",
                        arrayOf("$path%")
                    )
                } catch (ignored: Exception) {
                }
            } else {
                val fileIsDirectory = file.isDirectory
                // forCreate is false, so this only finds an existing document and never creates
                // one.
                val documentUri: Uri? = getDocumentUri(context, file, false)
                if (documentUri != null) {
                    try {
                        didSucceed = DocumentsContract.deleteDocument(context.contentResolver, documentUri)
                    } catch (ignored: Exception) {
                    }
                    // A SAF delete counts only if java.io then no longer sees the file. Otherwise
                    // the MediaStore fallback below is still tried.
                    if (didSucceed && !file.exists()) {
                        callback?.invoke(true)
                        return
                    }
                }
                val contentResolver = context.contentResolver
                try {
                    val lambda = file.absolutePath
                    // Only image and video rows can be found this way. For other files nothing is
                    // deleted, and the callback reports false while the file still exists.
                    val lambda2 = getImageOrVideoUri(context, lambda)
                    if (lambda2 != null) {
                        contentResolver.delete(lambda2, null, null)
                    }
                    if (!file.exists()) {
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                    }
                } catch (ignored: Exception) {
                    callback?.invoke(false)
                }
            }
            return
        }

        val innerFile = File(path)
        val absolutePath = innerFile.absolutePath
        val it = getPrefs(context)
        // The internal root comes from the stored "internal_storage_path" when that key exists.
        // getInternalStoragePath is called only when the key is missing. A path under that root
        // that java.io cannot write fails at once.
        if (
            absolutePath.startsWith(
                ProtoFactory.getStringOrDefault(
                    "internal_storage_path",
                    if (ProtoFactory.mmkv?.contains("internal_storage_path") ?: false) "" else getInternalStoragePath(it.context)
                )!!,
                false
            )
            && !innerFile.canWrite()
        ) {
            callback?.invoke(false)
            return
        }
        // OTG paths never go through java.io here. A non-OTG path that does not exist has length
        // 0, so it counts as already deleted and reports success. Example: a missing
        // "/sdcard/x.jpg" yields true.
        didSucceed = !isOtgPath(context, path) && (!innerFile.exists() && innerFile.length() == 0L || innerFile.delete())
        if (!didSucceed) {
            val otherAbsolutePath = innerFile.absolutePath
            val isDirectory = if (isOtgPath(context, otherAbsolutePath)) {
                getOtgDocumentFile(context, otherAbsolutePath, null)?.isDirectory
            } else {
                File(otherAbsolutePath).isDirectory
            }
            // Before R, an SD or OTG file that java.io could not delete is deleted through SAF.
            if (!didSucceed && isOnExtSdCard(context, path)) {
                didSucceed = try {
                    (if (isOtgPath(context, otherAbsolutePath)) getOtgDocumentFile(context, otherAbsolutePath, null)
                        else getDocumentFile(context, otherAbsolutePath))?.delete() ?: false
                } catch (ignored: Exception) {
                    false
                }
            }
        }
        callback?.invoke(didSucceed)
    }

    /**
     * Returns a new PrefsHelper on every call. Many methods here call it and discard the result
     * before they read ProtoFactory.
     */
    fun getPrefs(context: Context): PrefsHelper {
        return PrefsHelper(context)
    }

    /**
     * Cuts the OTG or SD root off the front by length, then walks the stored tree URI one findFile
     * per segment. Example: with root "/storage/ABCD-1234", "/storage/ABCD-1234/DCIM/a.jpg"
     * becomes "DCIM/a.jpg", giving findFile("DCIM") and then findFile("a.jpg"). The path must be
     * at least as long as the chosen root, because this substring runs outside the try.
     */
    fun getDocumentFile(context: Context, path: String?): DocumentFile? {
        if (path == null) return null

        val isOtg = isOtgPath(context, path)
        var relativePath = path.substring(if (isOtg) getOtgPath(context).length else getSdCardPath(context).length)
        if (relativePath.startsWith(File.separator)) {
            relativePath = relativePath.substring(1)
        }
        return try {
            val treeUri = Uri.parse(
                if (isOtg) {
                    getPrefs(context)
                    ProtoFactory.getStringOrDefault("otg_tree_uri_2", "")!!
                } else {
                    getPrefs(context)
                    ProtoFactory.getStringOrDefault("tree_uri_2", "")!!
                }
            )
            var documentFile: DocumentFile? = DocumentFile.fromTreeUri(context.applicationContext, treeUri)

            val parts = relativePath.split("/").filter { it.isNotEmpty() }
            for (part in parts) {
                // Once a segment is missing, documentFile stays null for the rest of the loop, so
                // the result is null.
                documentFile = documentFile?.findFile(part)
            }
            documentFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Checks each persisted tree permission and uses the first whose root, from rootPathFromUri,
     * contains the canonical path. The result is a document URI under that tree, or null when no
     * tree matches or a segment is missing. With forCreate true, a new document is created in the
     * parent rather than an existing one being looked up.
     */
    fun getDocumentUri(context: Context, file: File, forCreate: Boolean): Uri? {
        try {
            val CANONICAL_PATH = file.canonicalPath

            for (permission in context.contentResolver.persistedUriPermissions.map { it.uri.toString() }) {
                val treeUri = Uri.parse(permission)
                val rootCanonicalPath = rootPathFromUri(context, treeUri) ?: continue
                // The character after the root must be '/'. So root "/storage/ABCD-1234" matches
                // "/storage/ABCD-1234/DCIM" but not "/storage/ABCD-12345/DCIM".
                if (CANONICAL_PATH.startsWith(rootCanonicalPath) && (CANONICAL_PATH.length == rootCanonicalPath.length || CANONICAL_PATH[rootCanonicalPath.length] == '/')) {
                    val treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri)
                    var documentId: Uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, treeDocumentId) ?: return null

                    if (CANONICAL_PATH == rootCanonicalPath) return documentId
                    // If at most one character follows the root, there is no segment to walk, so
                    // the tree root document is returned.
                    if (rootCanonicalPath.length + 1 >= CANONICAL_PATH.length) return documentId

                    if (forCreate) {
                        val parentFile = getDocumentFile(context, file.parent) ?: return null
                        return try {
                            // The file's extension is passed as the MIME type argument, and its
                            // file name becomes the display name.
                            parentFile.createFile(FileExtensions.getExtension(file.absolutePath), MediaFileUtils.getFileName(file.path))!!.uri
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // The stored-tree lookup is tried before the slower per-segment query walk
                    // below.
                    getDocumentFile(context, file.path)?.let { return it.uri }

                    val partialPath: CharSequence = CANONICAL_PATH.substring(rootCanonicalPath.length + 1)
                    val parts = partialPath.split("/".toRegex()).toTypedArray()

                    // Walk down from the tree root, matching each path segment by display name
                    for (part in parts) {
                        val contentResolver = context.contentResolver
                        // Each pass lists the children of the current document and moves
                        // documentId down one level.
                        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentId, DocumentsContract.getDocumentId(documentId))
                        val children = ArrayList<Uri>()
                        try {
                            val cursor = contentResolver.query(childrenUri, arrayOf("document_id"), null, null, null)
                            while (cursor!!.moveToNext()) {
                                try {
                                    children.add(DocumentsContract.buildDocumentUriUsingTree(documentId, cursor.getString(0)))
                                } catch (e: Exception) {
                                    e.toString()
                                }
                            }
                            cursor.close()

                            var childUri: Uri? = null
                            for (child in children) {
                                var name: String? = null
                                var nameCursor: Cursor? = null
                                try {
                                    nameCursor = context.contentResolver.query(child, arrayOf("_display_name"), null, null, null)
                                    if (nameCursor != null && nameCursor.moveToFirst() && !nameCursor.isNull(0)) {
                                        name = nameCursor.getString(0)
                                    }
                                } catch (e: Exception) {
                                    e.toString()
                                } finally {
                                    nameCursor?.close()
                                }
                                // The first child whose display name equals the segment exactly,
                                // case included, is taken. Children whose name query fails or
                                // returns null never match.
                                if (part == name) {
                                    childUri = child
                                    break
                                }
                            }

                            // Any exception in this walk, including a null cursor hitting the !!,
                            // ends the whole lookup with null.
                            if (childUri == null) {
                                if (!forCreate) return null
                                val parentFile = getDocumentFile(context, file.parent) ?: return null
                                return try {
                                    parentFile.createFile(FileExtensions.getExtension(file.absolutePath), MediaFileUtils.getFileName(file.path))!!.uri
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            documentId = childUri
                        } catch (e: Exception) {
                            e.toString()
                            return null
                        }
                    }
                    return documentId
                }
            }
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * OTG paths are checked through their SAF document, because java.io may not see them. All
     * other paths are checked with File.exists.
     */
    fun isOtgPathExists(context: Context, path: String): Boolean {
        val otgPath = getOtgPath(context)
        return if (otgPath.length != 0 && path.startsWith(otgPath, false)) {
            getOtgDocumentFile(context, path, null)?.exists() ?: false
        } else {
            File(path).exists()
        }
    }

    /**
     * OTG paths are opened through their SAF document. Every other path, SD card included, is
     * opened with FileInputStream.
     */
    @Throws(FileNotFoundException::class)
    fun openInputStream(context: Context, path: String): InputStream? {
        val result: InputStream?
        var documentFile: DocumentFile? = null

        if (isOtgPath(context, path)) {
            if (isOtgPath(context, path)) {
                documentFile = getOtgDocumentFile(context, path, null)
            } else {
                if (getSdCardPath(context).length != 0) {
                    val found = path.substring(getSdCardPath(context).length)
                    val relativePath = Uri.encode(found.trim('/'))
                    val split = getSdCardPath(context).split("/").lastOrNull { it.length != 0 }?.trim('/')
                    if (split != null) {
                        getPrefs(context)
                        val string = ProtoFactory.getStringOrDefault("tree_uri_2", "")!! + "/document/" + split + "%3A" + relativePath
                        val newTreeUri = Uri.parse(string)
                        documentFile = DocumentFile.fromSingleUri(context, newTreeUri)
                    }
                }
            }
            // Falls back to a walk of the stored OTG tree when the direct single-document URI
            // could not be built.
            if (documentFile == null) {
                documentFile = getDocumentFile(context, path)
            }
            // If neither lookup produced a document, the !! throws a NullPointerException rather
            // than FileNotFoundException.
            result = context.applicationContext.contentResolver.openInputStream(documentFile?.uri!!)
        } else {
            result = FileInputStream(File(path))
        }
        return result
    }

    /**
     * documentId is used as the MIME type for a newly created SAF file. Before Android 11, SD and
     * OTG paths are written through SAF. Every other case creates missing parent directories and
     * uses openFileOutputStream. Returns null when no stream could be opened.
     */
    fun openOutputStream2(context: Context, path: String, documentId: String): OutputStream? {
        val file = File(path)
        val isOnSdCard = isOnExtSdCard(context, path) && !AndroidVersionUtils.isAndroid11OrLater()
        var outputStream: OutputStream? = null
        if (isOnSdCard) {
            val parent = file.parentFile.absolutePath
            // If the parent directory is missing, only that one level is created, under the
            // grandparent's document. A missing grandparent makes the !! throw outside the try.
            val document: DocumentFile? = if (isOtgPathExists(context, parent)) getDocumentFile(context, file.parent)
                else getDocumentFile(context, file.parentFile.parent)!!.createDirectory(file.parentFile.name)
            if (document != null) {
                try {
                    val childDocument = document.createFile(documentId, MediaFileUtils.getFileName(path))
                    val contentResolver = context.applicationContext.contentResolver
                    outputStream = contentResolver.openOutputStream(childDocument!!.uri)
                } catch (e: Exception) {
                }
            }
        } else {
            if (file.parentFile != null && !file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            try {
                outputStream = openFileOutputStream(context, file)
            } catch (e: Exception) {
            }
        }
        return outputStream
    }

    //Try to get/create Uri for the file
    @SuppressLint("Range")
    fun getMediaFilesUri(context: Context, path: String): Uri? {
        val contentUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf("_id")
        val selection = "_data = ?"
        val selectionArgs = arrayOf(path)
        val sortOrder = "date_added desc"
        val contentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        if (cursor == null) {
            return null
        }
        cursor.moveToFirst()
        if (cursor.isAfterLast) {
            cursor.close()
            val values = ContentValues()
            values.put("_data", path)
            return contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
        }
        val idIndex = cursor.getColumnIndex("_id")
        val id = cursor.getInt(idIndex)
        val uriWithId = MediaStore.Files.getContentUri("external").buildUpon().appendPath(Integer.toString(id)).build()
        cursor.close()
        return uriWithId
    }

    /**
     * Prefers "/storage/emulated/0" when that directory exists. Otherwise it uses the primary
     * external storage directory without a trailing slash.
     */
    fun getInternalStoragePath(context: Context): String {
        var internalPath = "/storage/emulated/0"
        if (!File("/storage/emulated/0").exists()) {
            try {
                val path: String = Environment.getExternalStorageDirectory().absolutePath
                internalPath = path.trimEnd('/')
            } catch (ignored: Exception) {
            }
        }
        return internalPath
    }

    /**
     * Searches the video table for video extensions and the image table for everything else, so
     * other files never match.
     */
    @SuppressLint("Range")
    fun getImageOrVideoUri(context: Context, path: String): Uri? {
        var contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        if (FileExtensions.isVideoFile(path)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf("_id")
        val selection = "_data = ?"
        val selectionArgs = arrayOf(path)
        val sortOrder = "date_added desc"
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)
        var uri: Uri? = null
        if (cursor == null) {
            return null
        }
        // Every row is visited and the last one is kept. With date_added descending, the
        // oldest-added duplicate wins. No rows means null.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndex("_id"))
            uri = ContentUris.withAppendedId(contentUri, id)
        }
        cursor.close()

        return uri
    }

    /**
     * Builds the document URI by string rather than by walking the tree. Example: with partition
     * "1234-ABCD" and root "/storage/1234-ABCD", "/storage/1234-ABCD/Music/a.mp3" becomes the tree
     * URI + "/document/1234-ABCD%3AMusic%2Fa.mp3". The result is only a reference, and callers
     * check exists() themselves.
     */
    fun getOtgDocumentFile(context: Context, path: String, rootPath: String?): DocumentFile? {
        getPrefs(context)
        val otgTreeUri = ProtoFactory.getStringOrDefault("otg_tree_uri_2", "")!!
        if (otgTreeUri.isEmpty()) {
            return null
        }
        var OTG_PATH_ROOT = rootPath
        if (OTG_PATH_ROOT == null) {
            getPrefs(context)
            OTG_PATH_ROOT = ProtoFactory.getStringOrDefault("otg_real_path_2", "")!!
        }
        getPrefs(context)
        // On the first call with no partition stored, the partition is taken from the tree URI
        // text: the last path segment before the first "%3A". The real root is then chosen by
        // probing /storage/<partition>. The recursive probe passes its own root, so its relative
        // path is empty. Because the partition is already stored by then, the probe does not
        // recurse again. OTG_PATH_ROOT was read before this block, so the current call still uses
        // the value stored before it.
        if (PrefsHelper.getOtgPartition().isEmpty()) {
            getPrefs(context)
            getPrefs(context)
            val treeUriPrefix = ProtoFactory.getStringOrDefault("otg_tree_uri_2", "")!!.substringBefore("%3A")
            ProtoFactory.putString("otg_partition_2", treeUriPrefix.substringAfterLast('/').trimEnd('/'))
            getPrefs(context)
            val storagePath = "/storage/" + PrefsHelper.getOtgPartition()
            getPrefs(context)
            //Check if /storage/<partition> is the root of the OTG storage volume
            val documentFileReference = getOtgDocumentFile(context, storagePath, storagePath)
            val otgRealPath = if (documentFileReference != null && documentFileReference.exists()) {
                getPrefs(context)
                "/storage/" + PrefsHelper.getOtgPartition()
            } else {
                getPrefs(context)
                "/mnt/media_rw/" + PrefsHelper.getOtgPartition()
            }
            ProtoFactory.putString("otg_real_path_2", otgRealPath)
        }
        // path must start with OTG_PATH_ROOT, since the root is cut off by length.
        val relativePath = Uri.encode(path.substring(OTG_PATH_ROOT.length).trim('/'))
        getPrefs(context)
        val treeUri = ProtoFactory.getStringOrDefault("otg_tree_uri_2", "")!!
        getPrefs(context)
        val uri = Uri.parse(treeUri + "/document/" + PrefsHelper.getOtgPartition() + "%3A" + relativePath)
        val documentFile = DocumentFile.fromSingleUri(context, uri)
        return documentFile
    }

    /**
     * An empty result means no OTG volume is known, and isOtgPath then returns false for every
     * path.
     */
    fun getOtgPath(context: Context): String {
        getPrefs(context)
        return ProtoFactory.getStringOrDefault("otg_real_path_2", "")!!
    }

    /**
     * Fallback order: a direct FileOutputStream, then a SAF document created through
     * getDocumentUri, then a MediaStore row. Every failure is swallowed, so null means all three
     * routes failed.
     */
    fun openFileOutputStream(context: Context, file: File): OutputStream? {
        var outputStream: OutputStream? = null
        try {
            // An existing file is truncated before writing. Each fallback
            // below is tried only when the one before gave no stream.
            outputStream = FileOutputStream(file)
        } catch (ignored: IOException) {
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        if (outputStream != null) {
            return outputStream
        }
        try {
            try {
                //try to get documentUri which might existed
                val documentUri = getDocumentUri(context, file, true)
                if (documentUri != null) {
                    outputStream = context.contentResolver.openOutputStream(documentUri)
                }
                if (outputStream != null) return outputStream
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //Try to get Uri for files and then to get the outputStream.
            var uri = getMediaFilesUri(context, file.absolutePath)
            // isInDownloadsFolder is only true from Android 11. In that case the image/video
            // lookup, which never inserts, replaces the Files URI. getMediaFilesUri has already
            // run by then and may have inserted a row anyway.
            if (isInDownloadsFolder(context, file.absolutePath)) {
                uri = getImageOrVideoUri(context, file.absolutePath)
            }
            uri?.let {
                outputStream = context.contentResolver.openOutputStream(it)
            }
        } catch (ignored: Exception) {
        }
        return outputStream
    }

    /**
     * A tree document id has the form "volume:relative". For example, "primary:DCIM" yields
     * "/storage/emulated/0/DCIM", and with SD root "/storage/ABCD-1234", "ABCD-1234:Music" yields
     * "/storage/ABCD-1234/Music".
     */
    fun rootPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        val tr = DocumentsContract.getTreeDocumentId(uri).split(":")
        val treeUri = tr.firstOrNull()

        val paths = arrayListOf(getInternalStoragePath(context))
        if (getSdCardPath(context).length > 0) {
            paths.add(getSdCardPath(context))
        }
        if (getOtgPath(context).length > 0) {
            paths.add(getOtgPath(context))
        }

        // Candidates are internal, SD, then OTG, and the last one kept wins. The internal path is
        // kept only for the "primary" volume and the SD path only for other volumes, and the OTG
        // path only when it ends with the tree's volume id. With no candidate left
        // the result is "/".
        var rootPath = paths.lastOrNull {
            !(it == getInternalStoragePath(context) && "primary" != treeUri || it == getSdCardPath(context) && "primary" == treeUri ||
                it == getOtgPath(context) && !it.endsWith("/$treeUri"))
        } ?: return File.separator

        if (rootPath.endsWith(File.separator)) {
            rootPath = rootPath.substring(0, rootPath.length - 1)
        }
        val treeParts = DocumentsContract.getTreeDocumentId(uri).split(":".toRegex()).toTypedArray()
        // An id with no ":" part falls back to "/". That trims to empty, so the volume root itself
        // is returned.
        var treePath = treeParts.getOrNull(1) ?: File.separator
        if (treePath.endsWith(File.separator)) {
            treePath = treePath.substring(0, treePath.length - 1)
        }

        if (treePath.isEmpty()) return rootPath
        return if (treePath.startsWith(File.separator)) rootPath + treePath else rootPath + File.separator + treePath
    }

    /**
     * A stored "sd_card_path_2" value always wins, and detection is skipped. Without it, each call
     * scans again and returns the detected path without storing it. Candidates come from app
     * external dirs or EMULATED_STORAGE_TARGET, plus SECONDARY_STORAGE. The internal root and the
     * OTG partition are removed from them.
     */
    fun getSdCardPath(context: Context): String {
        val hasSdCardPath = ProtoFactory.mmkv?.contains("sd_card_path_2") ?: false
        var sdCardPath = ""
        if (!hasSdCardPath) {
            val pathsSet = HashSet<String>()
            val externalStorage = System.getenv("EXTERNAL_STORAGE")
            val secondaryStorage: String? = System.getenv("SECONDARY_STORAGE")
            val emulatedStorageTarget: String? = System.getenv("EMULATED_STORAGE_TARGET")
            if (TextUtils.isEmpty(emulatedStorageTarget)) {
                context.getExternalFilesDirs(null).filterNotNull().map { it.absolutePath }.forEach {
                    // Each per-app dir such as "/storage/ABCD-1234/Android/data/<pkg>/files" is
                    // cut back to its volume root. The trailing slash is trimmed later.
                    pathsSet.add(it.substring(0, it.indexOf("Android/data")))
                }
            } else {
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                val folders = Pattern.compile("/").split(absolutePath)
                var lastFolder = folders[folders.size - 1]
                try {
                    // Only a numeric last folder is kept. Example: "/storage/emulated/0" adds
                    // EMULATED_STORAGE_TARGET + "/0", while a non-numeric last folder adds the
                    // target alone.
                    Integer.valueOf(lastFolder)
                } catch (ignored: NumberFormatException) {
                    lastFolder = ""
                }

                if (TextUtils.isEmpty(lastFolder)) {
                    pathsSet.add(emulatedStorageTarget!!)
                } else {
                    pathsSet.add(emulatedStorageTarget + File.separator + lastFolder)
                }
            }

            if (!TextUtils.isEmpty(secondaryStorage)) {
                val rawSecondaryStorages = secondaryStorage!!.split(File.pathSeparator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Collections.addAll(pathsSet, *rawSecondaryStorages)
            }

            val rawPaths = pathsSet.map { it.trimEnd('/') }.toTypedArray()
            val finalPaths = ArrayList<String>()
            for (path in rawPaths) {
                if (path != getInternalStoragePath(context) && !path.equals("/storage/emulated/0", ignoreCase = true)) {
                    getPrefs(context)
                    if (PrefsHelper.getOtgPartition().isNotEmpty()) {
                        getPrefs(context)
                        if (path.endsWith(PrefsHelper.getOtgPartition())) {
                            continue
                        }
                    }
                    finalPaths.add(path)
                }
            }

            // Volume-id style roots such as "/storage/ABCD-1234" are preferred, then any candidate
            // not in extSdCardPaths. The candidates come from a HashSet, so among several of the
            // same kind the pick does not follow the order they were added.
            val regex = Pattern.compile("^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
            var finalPath = finalPaths.firstOrNull { regex.matcher(it).matches() }
                ?: finalPaths.firstOrNull { !extSdCardPaths.contains(it.lowercase()) }
                ?: ""

            val sdDirectory = File("/storage/sdcard1")
            // Fallbacks, in order: an existing /storage/sdcard1, then the first remaining
            // candidate, then a scan of /storage in which the last directory with a volume-id name
            // wins.
            if (finalPath.trimEnd('/').isEmpty() && sdDirectory.exists()) {
                sdCardPath = sdDirectory.absolutePath
            } else {
                if (finalPath.trimEnd('/').isEmpty()) {
                    finalPath = finalPaths.firstOrNull() ?: ""
                }
                if (finalPath.isEmpty()) {
                    val sdCardRegex = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
                    try {
                        File("/storage").listFiles()?.forEach {
                            if (sdCardRegex.matcher(it.name).matches()) {
                                finalPath = "/storage/" + it.name
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                sdCardPath = finalPath.trimEnd('/')
            }
        }
        return ProtoFactory.getStringOrDefault("sd_card_path_2", sdCardPath)!!
    }

    /**
     * Always false before Android 11. From Android 11 it is a case-insensitive prefix test against
     * the Download folder on internal storage, the SD card and the OTG volume.
     */
    fun isInDownloadsFolder(context: Context, path: String): Boolean {
        var isDownloads = false

        if (AndroidVersionUtils.isAndroid11OrLater()) {
            val downloadPathInternal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
            if (path.startsWith(downloadPathInternal, true)) {
                isDownloads = true
            } else {
                val downloadPathSdCard = getSdCardPath(context) + File.separator + Environment.DIRECTORY_DOWNLOADS
                if (path.startsWith(downloadPathSdCard, true) ||
                    path.startsWith(getOtgPath(context) + File.separator + Environment.DIRECTORY_DOWNLOADS, true)
                ) {
                    isDownloads = true
                }
            }
        }
        return isDownloads
    }

    /**
     * This is a plain case-sensitive prefix test on the stored OTG root.
     */
    fun isOtgPath(context: Context, path: String): Boolean =
        getOtgPath(context).length > 0 && path.startsWith(getOtgPath(context), false)

    /**
     * True for paths under the SD root or the OTG root. It is false for every path when the SD
     * path equals the primary external storage directory, ignoring case, OTG paths included.
     */
    fun isOnExtSdCard(context: Context, path: String): Boolean =
        (getSdCardPath(context).length > 0 && path.startsWith(getSdCardPath(context), false) || isOtgPath(context, path)) &&
            (getSdCardPath(context).length <= 0 ||
                !Environment.getExternalStorageDirectory().absolutePath.equals(getSdCardPath(context), true))

    /**
     * The rotation writes into a new bitmap, with filtering on. The format follows the text after
     * the last dot: png, webp, and JPEG for anything else. With no dot the whole path is
     * lowercased and tested, so it ends up JPEG unless the whole path is png or webp. Quality is
     * 90, and PNG ignores that value.
     */
    fun saveRotatedBitmap(path: String, bitmap: Bitmap, out: FileOutputStream, degrees: Int) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        val bitmapToSave = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val ext = path.substring(path.lastIndexOf(".") + 1).lowercase()
        val format = when (ext) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        bitmapToSave.compress(format, 90, out)
    }

    fun deleteFiles(context: Context, path: File, callback: ((Boolean) -> Unit)?) {
        val fileDirItems = arrayListOf(path)
        // callback may be null, so in that case the result is dropped.
        val onFinished: (Boolean) -> Unit = { success -> callback?.invoke(success) }
        if (fileDirItems.isNotEmpty()) {
            val needProgressPaths = ArrayList<String>()
            for (item in fileDirItems) {
                needProgressPaths.add(item.path)
            }
            var wasSuccess = false
            try {
                // deleteFile calls its callback before returning, so the earlier items' results
                // are already counted when the last item reports. The final value is true if any
                // item succeeded.
                fileDirItems.forEachIndexed { index, item ->
                    deleteFile(context, item) { success ->
                        if (success) {
                            wasSuccess = true
                        }
                        if (index == fileDirItems.size - 1) {
                            onFinished(wasSuccess)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
