/*
 * Implements CallbackHost.Callback with no members of its own, so it adds no behavior.
 */
package app;

import callback.CallbackHost;

public final class NoOpCallback implements CallbackHost.Callback {
}
