package adimage

import android.widget.ImageView
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.measurement.internal.zzhs
import java.util.Objects

/**
 * zza works only for objects made with the zzhs constructor, because it casts source to zzhs.
 */
class MapValueLookup : zzo {
    final val key: Any?
    final val source: Any?

    constructor(source: zzhs, key: String?) {
        this.key = key
        Objects.requireNonNull(source)
        this.source = source
    }

    constructor(key: Any?, source: ImageView?) : super() {
        this.key = key
        this.source = source
    }

    /**
     * Finds the inner map stored under this key, then returns its value for key. Returns null when
     * either one is missing.
     */
    public override fun zza(key: String?): String? {
        val map: Map<*, *>? = (source as zzhs).d
            .getOrDefault(this.key as String?, null) as Map<*, *>?
        if (map != null && map.containsKey(key)) {
            return (map.get(key) as String?)
        }
        return null
    }
}
