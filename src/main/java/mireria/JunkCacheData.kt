/*
 * Persists junk-scan and cleaning figures as delegated preference properties stored under the
 * junk_cache_data file name.
 */
package mireria

import app.datastore2.DataStoreHolder
import kotpref.store.LongPreference

object JunkCacheData : DataStoreHolder() {
    var cleanSize by longPref("clean_size")
    /**
     * Unlike its neighbours, this one is built directly as a LongPreference with a second argument
     * of true.
     */
    var lastScanSize by LongPreference("last_scan_size", true)
    var lastScanTime by longPref("scan_time")
    var totalCleanTimes by longPref("total_clean_times")
    var fakeJunkFileSize by longPref("fake_junk_files_size")
    var lastCreateFakeJunkTime by longPref("last_create_fake_junk_time")
    var adDbVersion by stringPref("av")
    var cv by stringPref("cv")
    var scanVersionPref by stringPref("rv")

    override val fileName: String = "junk_cache_data"
}
