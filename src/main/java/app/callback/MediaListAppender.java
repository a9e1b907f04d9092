/*
 * Batch callback that, for each list it receives, runs the type-filtered query from
 * MediaQueryBuilder.buildFolderPathsQuery against the media DAO and appends the returned rows to
 * the caller's target list.
 */
package app.callback;

import app.batch.DeleteCallback;
import app.entity.MediaEntity;
import app.media.MediaLibrary;
import app.media2.MediaQueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询媒体并添加到集合
 */
public final class MediaListAppender implements DeleteCallback {

    public final ArrayList target;
    public final int type;

    public MediaListAppender(ArrayList target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(List list) {
        List<MediaEntity> privateMedia = MediaLibrary
                .getMediaDao().findByTypeName(MediaQueryBuilder.buildFolderPathsQuery(type, list));
        // target is only appended to here, so rows from successive batches pile up in call order.
        target.addAll(privateMedia);
    }
}
