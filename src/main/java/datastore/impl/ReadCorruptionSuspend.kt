/*
 * Builds an e_2 from the hash of i()'s data, a version and the data itself.
 */
package datastore.impl

import androidx.datastore.core.DataStoreImpl
import datastore.impl.e_2

internal suspend fun readCorruptionSuspend(
    dataStore: DataStoreImpl<Any?>,
    fallbackVersion: Int,
    corrupted: Boolean
): e_2<Any?> {
    val data = dataStore.i()

    // For example, with corrupted false and fallbackVersion 3, the version is 3 and g() is never
    // called.
    val version = if (corrupted) dataStore.g().getVersion() else fallbackVersion

    return e_2(data.hashCode(), version, data)
}
