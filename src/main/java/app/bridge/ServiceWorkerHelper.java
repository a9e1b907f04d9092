/*
 * A static helper that removes the service worker client from the given controller by setting it
 * to null.
 */
package app.bridge;

import android.webkit.ServiceWorkerController;

public final class ServiceWorkerHelper {
    public static void clearServiceWorkerClient(ServiceWorkerController serviceWorkerController) {
        serviceWorkerController.setServiceWorkerClient(null);
    }
}
