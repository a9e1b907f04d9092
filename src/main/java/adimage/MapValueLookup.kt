package adimage

import android.widget.ImageView

/**
 * Holds the lock object and the ImageView that a downloaded ad image goes to.
 */
class MapValueLookup {
    final val key: Any?
    final val source: Any?

    constructor(key: Any?, source: ImageView?) : super() {
        this.key = key
        this.source = source
    }
}
