package app.ui.listener;

/**
 * The error sink of the fingerprint backends: FingerprintAuthenticator.callbackHelper, handed to
 * each AuthTask, which names it when it logs a backend error.
 */
public interface ErrorListener {
}
