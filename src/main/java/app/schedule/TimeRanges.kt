package app.schedule

/**
 * Compares two custom unlock windows. A window runs from start to end in minutes of the day; an end
 * at or before the start runs on past midnight. The mask marks its weekdays, bit 6 Sunday down to
 * bit 0 Saturday.
 */
object TimeRanges {
    private const val DAY = 24 * 60
    private const val WEEK = 7 * DAY

    /** Whether the two windows share a minute of the week; Saturday's night runs on into Sunday. */
    @JvmStatic
    fun overlaps(start1: Int, end1: Int, mask1: Int, start2: Int, end2: Int, mask2: Int): Boolean {
        for (day1 in 0..6) {
            if (mask1 and (1 shl (6 - day1)) == 0) continue
            val from1 = day1 * DAY + start1
            val to1 = day1 * DAY + if (end1 > start1) end1 else end1 + DAY
            for (day2 in 0..6) {
                if (mask2 and (1 shl (6 - day2)) == 0) continue
                for (shift in intArrayOf(-WEEK, 0, WEEK)) {
                    val from2 = day2 * DAY + start2 + shift
                    val to2 = day2 * DAY + (if (end2 > start2) end2 else end2 + DAY) + shift
                    if (from1 < to2 && from2 < to1) return true
                }
            }
        }
        return false
    }
}
