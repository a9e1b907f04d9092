/*
 * No-op Boolean callback for HideNotificationPermissionDialog; the result is ignored.
 */
package com.talvelor.applock.provider

class NullBooleanCallbackB : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
