package app.listing

import android.graphics.drawable.Drawable
import app.MainApplication

class PathItem(val mBean: PathBean) : ItemNode {

    var folder: app.listing.AppItem? = null
    var selected = false

    override fun isExpandable() = false

    override fun getSummary() = mBean.cleanPath

    override fun getIcon(): Drawable = J.a_2.a(MainApplication.appContext, 2131362395)

    override fun getKey() = mBean.desc

    override fun getPackageName(): String = folder?.packageName ?: ""

    override fun getState() = if (selected) {
        1
    } else {
        0
    }

    override fun getTimestamp() = mBean.size

    override fun setState(state: Int) {
        selected = state == 1
    }

    override fun setFolder(folder: ExpandableChild<*>?) {
        if (folder is app.listing.AppItem) this.folder = folder
    }
}
