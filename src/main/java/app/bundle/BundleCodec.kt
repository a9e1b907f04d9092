/*
 * Companion helpers: one throws NullPointerException when given zero; the other sends an event
 * named by appending the number to a prefix.
 */
package app.bundle

import app.analytics2.LockReporter

/**
 * Reports events whose name ends with an index.
 */
class BundleCodec(val kind: Int) {
    companion object {
        @JvmStatic
        fun requireNonZero(value: Int) {
            if (value == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun sendKindEvent(i: Int, b: String, c: String) {
            LockReporter.sendEvent(c, b + i)
        }
    }
}
