// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: a consent form (ConsentForm), shown until the user dismisses it.
package consent;

import android.app.Activity;

public interface b_2 {
    /** Told that the form was dismissed, with the error if one stopped it. */
    interface a_2 {
        void a(e_2 error);
    }

    void show(Activity activity, a_2 onDismissed);
}
