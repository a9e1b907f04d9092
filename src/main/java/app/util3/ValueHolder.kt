/*
 * Exposes ValueSource.read() as a property, calling it again on every access.
 */
package app.util3

object ValueHolder { val value: Int get() = ValueSource.read() }
