package app.hidenotification.item

import android.view.View
import app.db.entity.AppInfo
import com.talvelor.applock.hidenotification.adapter.HideNotificationGuideAdapter

/** Ticks or unticks one app row; its section title is redrawn, and the screen is told. */
class GuideItemClickListener(
    private val app: AppInfo,
    private val adapter: HideNotificationGuideAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        app.isSelected = !app.isSelected
        adapter.notifyItemChanged(position)
        val list = adapter.getBaseList()
        var title = position - 1
        while (title >= 0 && (list[title] as AppInfo).itemType != 1) title--
        if (title >= 0) adapter.notifyItemChanged(title)
        adapter.clickCallback(app)
    }
}

/** The section title's "select all": ticks every row of its section, or unticks them all. */
class TitleClickListener(private val adapter: HideNotificationGuideAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = adapter.getBaseList()
        val title = list[position] as AppInfo
        val select = !title.isSelected
        var next = position + 1
        while (next < list.size && (list[next] as AppInfo).itemType != 1) {
            (list[next] as AppInfo).isSelected = select
            next++
        }
        title.isSelected = select
        adapter.notifyItemRangeChanged(position, next - position)
        adapter.clickCallback(title)
    }
}
