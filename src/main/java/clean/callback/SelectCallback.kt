package clean.callback

import android.view.View
import app.toast.ToastUtils
import app.util4.ResourceUtil
import com.talvelor.clean.global.DebugCleanActivity
import listeners.OnItemClickListener
import summary.CleanSummaryItem

/** A row of the debug preview of the clean result list: names the tapped row. */
class SelectCallback(private val activity: DebugCleanActivity) : OnItemClickListener<CleanSummaryItem> {
    override fun onItemClick(view: View?, item: CleanSummaryItem, position: Int) {
        if (!activity.isFinishing) ToastUtils.showText(ResourceUtil.getStringRes(item.titleResId))
    }
}
