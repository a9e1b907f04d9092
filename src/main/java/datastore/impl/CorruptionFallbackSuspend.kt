/*
 * Fills the caller's Ref holders with the result of i() and the version from g(). If c_2 is
 * thrown, it stores the Int result of j(data, true) as the version instead.
 */
package datastore.impl

import androidx.datastore.core.DataStoreImpl
import datastore.impl.c_2
import kotlin.jvm.internal.Ref

internal suspend fun corruptionFallbackSuspend(
    dataStore: DataStoreImpl<Any?>,
    dataRef: Ref.ObjectRef<Any?>,
    versionRef: Ref.IntRef
) {
    try {
        dataRef.element = dataStore.i()
        versionRef.element = dataStore.g().getVersion()
        return
    } catch (e: c_2) {
        // If i() threw, dataRef still holds the caller's earlier value. If getVersion threw,
        // dataRef already holds the new data.
        val data = dataRef.element

        versionRef.element = dataStore.j(data, true).toInt()
    }
}
