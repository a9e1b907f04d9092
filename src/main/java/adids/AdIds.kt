package adids

/** State of the banner unit ids that the placement providers read before building a slot. */
object AdIds {
    @JvmField
    var state: Int = 0
}
