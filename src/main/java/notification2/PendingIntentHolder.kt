/*
 * Keeps one shared, lazily built holder whose string-keyed PendingIntent cache drops its
 * oldest-inserted entry once it holds more than 500.
 */
package notification2

import android.app.PendingIntent
import app.security.VerifyQuestionFactory

class PendingIntentHolder {

    val cache: PendingIntentCache<String, PendingIntent> = PendingIntentCache<String, PendingIntent>()

    inner class PendingIntentCache<K, V> : LinkedHashMap<K, V>() {
        val maxSize = 500

        // Runs after each insertion: at 501 entries it returns true, so the eldest entry is
        // removed and 500 remain.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
            return size > maxSize
        }
    }

    companion object {
        val instance: PendingIntentHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VerifyQuestionFactory(1).invoke() as PendingIntentHolder }
    }
}
