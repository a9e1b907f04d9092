package adsource

/**
 * One entry of a banner slot's fallback chain: kind "am1-nb-" is a native banner, "am1-b-" an
 * adaptive banner; unitId is the entry's own unit id. Remote settings name an entry as kind + unit id.
 */
open class AdEntry(val kind: String, val unitId: String) {

    override fun equals(other: Any?): Boolean =
        other is AdEntry && other.kind == kind && other.unitId == unitId

    override fun hashCode(): Int = kind.hashCode() * 31 + unitId.hashCode()
}
