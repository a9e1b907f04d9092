/*
 * Orders similar items by otherValueLong, largest first, by swapping the compared operands.
 */
package app.clean.similar

import app.similar.entity.SimilarItem

class DescendingSizeComparator : Function2<SimilarItem, SimilarItem, Int> {
    override fun invoke(item1: SimilarItem, item2: SimilarItem): Int {
        return item2.otherValueLong.compareTo(item1.otherValueLong)
    }
}
