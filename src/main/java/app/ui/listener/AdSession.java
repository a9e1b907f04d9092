package app.ui.listener;

/**
 * Static holder that the player callbacks of this package read before they run, so that it is
 * initialised first.
 */
public final class AdSession {
    public static int initMarker;
}
