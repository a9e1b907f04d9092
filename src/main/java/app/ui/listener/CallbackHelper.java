package app.ui.listener;

/**
 * The error sink that FingerprintHelper gives each fingerprint backend (FingerprintAuthenticator
 * and its AuthTasks); ErrorListener declares no callbacks, so it only marks that errors are logged.
 */
public final class CallbackHelper implements ErrorListener {
}
