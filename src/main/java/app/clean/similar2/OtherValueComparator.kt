/*
 * Orders SimilarItems by otherValueLong in descending order by comparing b to a. A null or
 * non-SimilarItem argument fails the cast.
 */
package app.clean.similar2

import app.similar.entity.SimilarItem

class OtherValueComparator : (Any?, Any?) -> Int
{
    override fun invoke(a: Any?, b: Any?): Int
    {
        val valueA = (a as SimilarItem).otherValueLong
        val valueB = (b as SimilarItem).otherValueLong
        return valueB.compareTo(valueA)
    }
}
