/*
 * Receives a list of app predictions as strings once they are ready.
 */
package launcher.overlay;

import java.util.ArrayList;

public interface PredictionsCallback {
    void onAppPredictionsBack(ArrayList<String> arrayList);
}
