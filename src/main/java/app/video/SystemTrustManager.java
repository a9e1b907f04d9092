/*
 * Wraps the platform's default X509TrustManager, found through a TrustManagerFactory initialised
 * with a null KeyStore, and forwards client and server checks to it. If no such manager can be
 * obtained, every check throws CertificateException and getAcceptedIssuers returns an empty array.
 * IframeParser.resolveRedirects passes an instance to TlsSocketFactory for its HTTPS connections.
 */
package app.video;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Delegates certificate checks to the platform's default trust manager.
public final class SystemTrustManager implements X509TrustManager {
    /**
     * Null only when lookup failed in the constructor. All three methods check it before use.
     */
    private final X509TrustManager platformTrustManager;

    public SystemTrustManager() {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // The first X509 manager in the factory's list is used, and any others are
                    // ignored.
                    found = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            // After a failure the field stays null, so the checks refuse every chain.
            e.printStackTrace();
        }
        this.platformTrustManager = found;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (platformTrustManager == null) {
            // Without a delegate, the chain is refused rather than passed.
            throw new CertificateException("No platform trust manager");
        }
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager");
        }
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // With no delegate there are no issuers, so an empty array is returned instead of null.
        return platformTrustManager != null ? platformTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
