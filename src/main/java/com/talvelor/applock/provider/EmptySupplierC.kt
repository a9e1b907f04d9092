package com.talvelor.applock.provider

/**
 * A no-op callback for GuidePopup, so invoking it has no effect.
 */
class EmptySupplierC : () -> Unit {
    override fun invoke() {
    }
}
