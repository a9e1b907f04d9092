/*
 * No-op Boolean callback for CustomUnlockTimeConflictDialog; the result is ignored.
 */
package com.talvelor.applock.provider

class NullBooleanCallbackA : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
