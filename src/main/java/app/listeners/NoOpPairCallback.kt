package app.listeners

import com.talvelor.clean.removejunk.RemoveJunkActivity
import app.listing.ListItem
import app.listing.SelectionList

/**
 * A wrong argument type still throws ClassCastException before Unit is returned.
 */
class NoOpPairCallback : Function2<Any?, Any?, Any?> {
    // Both values are only type-checked and otherwise ignored.
    override fun invoke(p1: Any?, p2: Any?): Any {
        p1 as ListItem
        p2 as SelectionList
        val m = RemoveJunkActivity.UNSET_FLAG
        return Unit
    }
}
