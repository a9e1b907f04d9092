package gesture;

/**
 * What a pattern or PIN input does with a finished entry: NORMAL only shows it, LOCK takes a new
 * password in two steps, UNLOCK checks it against the stored one.
 */
public enum GestureMode {
    NORMAL,
    LOCK,
    UNLOCK
}
