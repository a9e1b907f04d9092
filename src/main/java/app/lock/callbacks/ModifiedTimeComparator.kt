/*
 * Sorts similar items by otherValueLong, largest first; for x = 100 and y = 200 it returns a
 * positive value, so y comes first.
 */
package app.lock.callbacks

import app.similar.entity.SimilarItem

class ModifiedTimeComparator : (SimilarItem, SimilarItem) -> Int {

    override fun invoke(x: SimilarItem, y: SimilarItem): Int {
        return y.otherValueLong.compareTo(x.otherValueLong)
    }
}
