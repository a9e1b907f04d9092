package handlers

import android.text.TextUtils
import app.m3u8.AppConfig
import app.notification.model.PackageKey
import app.util6.ThreadUtils

/**
 * Background task: match the configured site list against the query by prefix and deliver results.
 */
class HistoryFilterTask(
    private val owner: SuggestionController.Session,
    private val query: String,
    private val fromSearch: Boolean
) : Runnable {
    override fun run() {
        val session = owner
        val searchTerm = query
        val fromVoice = fromSearch
        val controller = session.controller

        // Locking on the controller keeps concurrent runs of this task from filling allItems at
        // the same time.
        val results: List<PackageKey> = synchronized(controller) {
            if (TextUtils.isEmpty(searchTerm)) {
                emptyList()
            } else {
                val matches = ArrayList<PackageKey>(5)
                if (SuggestionController.allItems.size == 0) {
                    val activity = controller.activity
                    if (TextUtils.isEmpty(AppConfig.getLb())) {
                        AppConfig.loadDomainList(activity)
                    }

                    // Entries are separated by '@', url and title inside an entry by '#'
                    val allEntries = AppConfig.getLb()
                    val entries = allEntries.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (entry in entries) {
                        val parts = entry.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size > 1) {
                            SuggestionController.allItems.add(PackageKey(parts[0], parts[1]))
                        }
                    }
                }

                if (SuggestionController.allItems.size != 0) {
                    val allSize = SuggestionController.allItems.size
                    for (i in 0 until allSize) {
                        val url = SuggestionController.allItems[i].url
                        val displayUrl = if (url.startsWith("www.")) url.substring(4) else url
                        if (!TextUtils.isEmpty(searchTerm) && displayUrl.startsWith(searchTerm)) {
                            matches.add(SuggestionController.allItems[i])
                        }
                    }
                }
                matches
            }
        }

        ThreadUtils.runOnMainThread(ListDispatchTask(searchTerm, session, results, fromVoice))
    }
}
