/*
 * Immutable holder for the text message of a consent form error.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public final class ConsentFormError {
    public final String message;

    public ConsentFormError(@RecentlyNonNull String str) {
        this.message = str;
    }
}
