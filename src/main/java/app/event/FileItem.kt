package app.event

/**
 * The "share_list" event: the files to hand to another app (each a path and the name to show), and
 * their merged MIME type when it was worked out beforehand.
 */
class FileItem(@JvmField val items: List<ShareFile>, @JvmField val mimeTypes: List<String>) {
    class ShareFile(@JvmField val path: String, @JvmField val name: String?)
}
