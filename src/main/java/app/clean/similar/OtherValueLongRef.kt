/*
 * Extracts an item's otherValueLong as the key for size comparisons.
 */
package app.clean.similar

import app.similar.entity.SimilarItem

object OtherValueLongRef : Function1<SimilarItem, Long> {
    override fun invoke(item: SimilarItem): Long {
        return item.otherValueLong
    }
}
