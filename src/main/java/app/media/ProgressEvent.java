package app.media;

/**
 * Progress of a batch job, posted on "show_progress" and similar channels: progress of total items
 * done. value carries the job's result count and message its result text.
 */
public class ProgressEvent {
    public int total;
    public int progress;
    public int value;
    public String message;

    public ProgressEvent() {
    }

    public ProgressEvent(int total, int progress) {
        this.total = total;
        this.progress = progress;
    }
}
