package gesture

import gallery.bean.ImageBean

/**
 * The file lists handed to the details pager: primary holds the pages to show, secondary the
 * items already checked (in a select mode).
 */
class AudioPlaylist {
    val primary = ArrayList<ImageBean?>()
    val secondary = ArrayList<ImageBean?>()

    fun clear() {
        primary.clear()
        secondary.clear()
    }

    companion object {
        @JvmField
        val instance = AudioPlaylist()
    }
}
