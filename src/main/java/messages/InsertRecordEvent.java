package messages;

import app.download2.VideoTaskInfo;

/** A download record was just written; the downloads screen lists it at once. */
public class InsertRecordEvent {
    public VideoTaskInfo record;
}
