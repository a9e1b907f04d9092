package app.ui.listener;

/**
 * The owner that MasterReceiver gives the new-app lock dialog: with an owner set, the dialog
 * holder forgets the dialog once it closes, so the next install builds a fresh one.
 */
public final class Callbacks {
}
