/*
 * Throwable subclass that carries no message or cause of its own.
 */
package app.analytics

class BridgeException : Throwable()
