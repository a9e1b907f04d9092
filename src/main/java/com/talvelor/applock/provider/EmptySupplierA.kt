/*
 * No-op callback for HomeVaultGuideDialog; invoking it does nothing.
 */
package com.talvelor.applock.provider

class EmptySupplierA : () -> Unit {
    override fun invoke() {
    }
}
