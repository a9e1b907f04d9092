package app.lock.auth

/**
 * The prompt's texts for an authenticator: first is the title, second the negative button text.
 */
class ProviderFactory {

    var first: Any? = null
    var second: Any? = null
}
