/*
 * Carries the two LiveEvent streams that HistoryActivity observes: one for loaded history lists
 * and one for deletion results.
 */
package com.talvelor.browser.history.vm

import com.talvelor.bases.component.activitys.BaseViewModel
import model.HistoryItem
import livedata.LiveEvent

class HistoryViewModel : BaseViewModel() {
    /**历史列表*/
    val historyItems: LiveEvent<List<HistoryItem>> = LiveEvent()

    /**删除的位置*/ //删除全部为-1
    val deletePosition: LiveEvent<Int> = LiveEvent()

}
