package com.talvelor.applock.provider

/**
 * A no-op callback for the guide mask (GuideMaskView), so invoking it has no effect.
 */
class EmptySupplierC : () -> Unit {
    override fun invoke() {
    }
}
