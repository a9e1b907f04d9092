/*
 * Exposes a nullable link from each frame to its caller frame.
 */
package app.coroutine.internal

public interface CallerFrame {
    public val callerFrame: CallerFrame?
}
