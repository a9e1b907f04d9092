/*
 * Builds up to five history suggestions from the recent history entries and posts them to the main
 * thread in a TitleListDispatchTask. With a query, it keeps entries whose host name starts with
 * the query, one per host. With an empty query, it counts entries per simplified url and picks the
 * hosts whose counts come first after sorting. Both branches read the same recent list and turn
 * each entry into a PackageKey of url and title.
 */
package handlers

import android.text.TextUtils
import app.download6.DownloadUtils
import app.lock.callbacks.ReversibleComparator
import app.lock.callbacks.ValueComparator
import app.notification.model.PackageKey
import app.util6.ThreadUtils
import com.talvelor.browser.database.db.BrowserDatabase

/**
 * Background task: load history suggestions (hosts matching the query, or the most visited hosts when the query is empty).
 */
class HistoryLoadTask(
    private val owner: SuggestionController.Session,
    private val query: String,
    private val fromSearch: Boolean
) : Runnable {
    override fun run() {
        val session = owner
        val searchTerm = query
        val fromVoice = fromSearch
        val items: ArrayList<PackageKey>
        val controller = session.controller
        val activity = controller.activity
        if (!TextUtils.isEmpty(searchTerm)) {
            items = ArrayList()
            val history = BrowserDatabase.getInstance(activity).historyDao.getRecent()
            val pkg = ArrayList<PackageKey>(history.size)
            for (h in history) {
                pkg.add(PackageKey(h.url, h.title))
            }

            val size = pkg.size
            loop@ for (i in 0 until size) {
                val host = DownloadUtils.getHostName(pkg[i].url)
                if (!TextUtils.isEmpty(searchTerm) && host.startsWith(searchTerm)) {
                    // Keep one entry per host, preferring the shortest url
                    for (j in 0 until items.size) {
                        val existingUrl = items[j].url
                        // A match is found by substring: if an existing item's url contains this
                        // host, the shorter of the two urls is kept and the outer loop moves on,
                        // so "site.tv/a/b" is replaced by "site.tv/a".
                        if (existingUrl.contains(host)) {
                            if (pkg[i].url.length < items[j].url.length) {
                                items[j] = pkg[i]
                            }
                            continue@loop
                        }
                    }
                    items.add(pkg[i])
                }
                // Checked after each entry, so at most five items are collected even when more
                // hosts match.
                if (items.size >= 5) {
                    break
                }
            }
        } else {
            val history = BrowserDatabase.getInstance(activity).historyDao.getRecent()
            val pkg = ArrayList<PackageKey>(history.size)
            for (h in history) {
                pkg.add(PackageKey(h.url, h.title))
            }

            val host2Cnt = HashMap<String, Int>()
            val counts = ArrayList<Int?>()

            for (i in 0 until pkg.size) {
                val host = DownloadUtils.simplifyUrl(pkg[i].url)
                if (!TextUtils.isEmpty(host)) {
                    if (host2Cnt.containsKey(host)) {
                        val c = host2Cnt[host!!]
                        host2Cnt[host] = (c ?: 0) + 1
                    } else {
                        host2Cnt[host!!] = 1
                    }
                }
            }

            for (k in host2Cnt.keys) {
                counts.add(host2Cnt[k])
            }

            val cmp = ReversibleComparator(1)
            // Only the counts are sorted; each host is then found again by matching its count.
            counts.sortWith(ValueComparator(cmp, 1))
            val working = HashMap(host2Cnt)
            val topN = if (counts.size > 5) 5 else counts.size
            items = ArrayList()
            for (t in 0 until topN) {
                for (k in working.keys) {
                    // Each matched host is removed from the working copy, so when two hosts share
                    // a count, for example both 3, successive ranks pick different hosts instead
                    // of the same one twice.
                    if (working[k] == counts[t]) {
                        val pk = PackageKey(k, DownloadUtils.getHostName(k))
                        pk.count = 2131362324
                        items.add(pk)
                        working.remove(k)
                        break
                    }
                }
            }
        }

        ThreadUtils.runOnMainThread(TitleListDispatchTask(searchTerm, session, items, fromVoice))
    }
}
