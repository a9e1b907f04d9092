package holders;

import app.model.VideoItem;

/**
 * Mutable holder for a VideoItem.
 */
public final class VideoItemHolder {
    /**
     * Public and non-final; starts null until a caller assigns it.
     */
    public VideoItem delegate;
}
