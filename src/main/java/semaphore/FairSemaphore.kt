/*
 * Adds nothing to AbstractSemaphore and passes both permit counts straight to it.
 */
package semaphore

internal class FairSemaphore(permits: Int, acquiredPermits: Int) : AbstractSemaphore(permits, acquiredPermits)
