/*
 * Adapts a PathBean into a non-expandable, selectable list row, taking its key, summary and size
 * from the bean and its package name from an AppItem parent.
 */
package app.listing

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.MainApplication
import selection.ExpandableChild

class PathItem(val bean: PathBean) : ListItem {

    var folder: app.listing.AppItem? = null
    var selected = false

    override fun isExpandable() = false

    override fun getSummary() = bean.cleanPath

    override fun getIcon(): Drawable? = AppCompatResources.getDrawable(MainApplication.appContext!!, 2131362395)

    override fun getKey() = bean.desc

    /**
     * This is empty until setListener has been given an AppItem.
     */
    override fun getPackageName(): String = folder?.packageName ?: ""

    override fun getState() = if (selected) {
        1
    } else {
        0
    }

    override fun getSize() = bean.size

    override fun setState(state: Int) {
        selected = state == 1
    }

    /**
     * Listeners of any other type are ignored and leave folder unchanged.
     */
    override fun setListener(listener: ExpandableChild?) {
        if (listener is app.listing.AppItem) this.folder = listener
    }
}
