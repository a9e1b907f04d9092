package holders;

/** The outcome of parsing a page for media: 1 found, 2 none. */
public final class ParseStatusEvent {
    public final String url;
    public final int status;

    public ParseStatusEvent(String url, int status) {
        this.url = url;
        this.status = status;
    }
}
