package callback;

import gesture.GestureMode;

/**
 * The host's side of a pattern or PIN input, which GestureViewManager also serves to its views.
 * Types are the input slots: 1 pattern, 2 PIN.
 */
public interface GestureCallback {
    /** A key or point was entered; for a PIN the value is the new input length. */
    void onStateChanged(int type);

    /** A wrong or too short entry; errorType 1 is too short, 2 a mismatch. */
    void onStateChanged(int type, int errorType);

    boolean isVibrationEnabled();

    /** Whether the PIN indicator fills from the other end. */
    boolean isReversed();

    /** The stored password that an UNLOCK entry is checked against. */
    String getPassword();

    /** A matching entry: the checked password in UNLOCK mode, the confirmed one in LOCK mode. */
    void onInputComplete(int type, String password, GestureMode mode);

    /** The first of the two entries in LOCK mode. */
    void onFirstInput(int type);
}
