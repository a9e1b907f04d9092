/*
 * Returns true for the EMPTY_SET sentinel or when any requested key is missing from currentData,
 * and false otherwise, including for an ordinary empty set.
 */
package app.prefs

import l1.f_2

suspend fun ShouldRunMigration(currentData: f_2, keysToMigrate: Set<String>): Boolean {
    val keys = currentData.a().keys.map { it.a }

    if (keysToMigrate === EmptySetHolder.EMPTY_SET) {
        return true
    }
    if (keysToMigrate.isNotEmpty()) {
        for (key in keysToMigrate) {
            if (!keys.contains(key)) {
                return true
            }
        }
    }
    return false
}
