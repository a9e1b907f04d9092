package junk.item

/** A file or folder that the junk scan found: its name, absolute path and size in bytes. */
open class JunkItem {
    var name: String = ""
    var path: String = ""
    var size: Long = 0
}

/** A folder with no entries. */
class EmptyFolderJunk : JunkItem()

/** A `.log` or `.xlog` file. */
class LogFileJunk : JunkItem()

/** A `.tmp` file. */
class TempFileJunk : JunkItem()

/** An `.apk` package file. */
class ApkFileJunk : JunkItem()
