package recyclebin

import app.analytics2.GestureTouchHandler
import com.talvelor.gallery.recycle.RecycleBinActivity
import com.talvelor.gallery.recycle.adapter.RecycleBinRvAdapter
import gallery.bean.ImageBean

/** A tap on a recycle bin item in select mode: zone 1 opens it, the select zone toggles it. */
class LongPressAction(private val adapter: RecycleBinRvAdapter) : GestureTouchHandler.ZoneTapListener {
    override fun onZoneTap(zone: Int, position: Int) {
        val activity: RecycleBinActivity = adapter.activity ?: return
        val item = adapter.getBaseList().getOrNull(position) as ImageBean? ?: return
        if (zone == 1) activity.onItemClick(item, position) else activity.onItemSelectClick(item, position)
    }
}
