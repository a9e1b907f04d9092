/*
 * Abstract class that implements none of the three listener methods, so subclasses must implement
 * them all.
 */
package app.update

abstract class UpdateStateListenerBase : UpdateStateListener
