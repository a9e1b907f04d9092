package holders;

import app.download2.VideoTaskInfo;

/**
 * Mutable holder for a VideoTaskInfo.
 */
public final class VideoTaskInfoHolder {
    /**
     * Public and non-final; starts null until a caller assigns it.
     */
    public VideoTaskInfo delegate;
}
