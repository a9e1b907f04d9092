/*
 * No-op callback for CantLockTipDialog; invoking it does nothing.
 */
package com.talvelor.applock.provider

class EmptySupplierB : () -> Unit {
    override fun invoke() {
    }
}
