/*
 * Callback interface whose single method is handed an AppContextHolder result.
 */
package callback2;

import app.AppContextHolder;

public interface ResultCallback {
    void onResult(AppContextHolder result);
}
