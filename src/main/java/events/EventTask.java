package events;

/**
 * Formats a number with its unit label, written straight after the number.
 */
public final class EventTask {
    private EventTask() {
    }

    public static String formatWithUnit(String number, String unit) {
        return number + unit;
    }
}
