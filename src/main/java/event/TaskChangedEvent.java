package event;

/** The set of running downloads (DownloadTracker's tasks) changed. */
public final class TaskChangedEvent {
}
