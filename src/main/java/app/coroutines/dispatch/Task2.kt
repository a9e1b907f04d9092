/*
 * Abstract Runnable with mutable submissionTime and blocking; the no-argument constructor uses 0
 * and false.
 */
package app.coroutines.dispatch

abstract class Task2(var submissionTime: Long, var blocking: Boolean) : Runnable {
    constructor() : this(0L, false)
}
