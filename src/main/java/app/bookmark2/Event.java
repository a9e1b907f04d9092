package app.bookmark2;

/** The bookmark screen's selection state: the number selected and its "n/total" text. */
public final class Event {
    public final int value;
    public final String data;

    public Event(int value, String data) {
        this.value = value;
        this.data = data;
    }
}
