package app.lock.auth

import app.concurrent.BackgroundContext
import app.di.Provider
import app.inject.InstanceSupplier
import app.inject.Supplier
import app.sessions.SessionDataSource
import app.store.KeyValueStore

/**
 * get() needs first to be an InstanceSupplier and second a Provider; other values throw
 * ClassCastException.
 */
class ProviderFactory : Supplier<SessionDataSource> {

    var first: Any? = null
    var second: Any? = null

    override fun get(): SessionDataSource {
        return SessionDataSource(
            (first as InstanceSupplier).instance as BackgroundContext,
            (second as Provider<*>).get() as KeyValueStore
        )
    }
}
