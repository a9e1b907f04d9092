package app.lifecycle;

import androidx.core.content.ContextCompat;

/**
 * The name under which the app reaches ContextCompat's colour, permission and storage-context
 * helpers.
 */
public final class ContextColors extends ContextCompat {
    private ContextColors() {
    }
}
