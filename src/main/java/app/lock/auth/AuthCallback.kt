package app.lock.auth

/**
 * The listener an authenticator reports to; its implementations (FaceLockController.AuthListener)
 * carry the lock view that shows the result.
 */
interface AuthCallback
