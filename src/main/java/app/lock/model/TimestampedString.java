/*
 * Pairs a string value with a long timestamp; both fields are final.
 */
package app.lock.model;

public final class TimestampedString {

    public final String value;

    public final long timestamp;

    public TimestampedString(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
