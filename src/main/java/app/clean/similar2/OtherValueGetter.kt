/*
 * Exposes otherValueLong of a SimilarItem as a function value, with one shared instance kept in
 * the companion.
 */
package app.clean.similar2

import app.similar.entity.SimilarItem

class OtherValueGetter : (SimilarItem) -> Long
{
    companion object
    {
        val otherValueGetter = OtherValueGetter()
    }

    override fun invoke(item: SimilarItem): Long
    {
        return item.otherValueLong
    }
}
