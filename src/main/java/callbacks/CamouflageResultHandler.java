package callbacks;

import android.view.View;

/**
 * Result of a dialog choice: the view that was clicked, which choice it was, and whether it
 * confirmed.
 */
public interface CamouflageResultHandler {
    void onResult(View view, int which, boolean confirmed);
}
