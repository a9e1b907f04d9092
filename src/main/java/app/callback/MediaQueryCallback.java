/*
 * Batch callback that turns one list of folder names into a SQL IN clause and selects the matching
 * private media rows whose deleteTS is 0, optionally narrowed by type. The rows are appended to
 * the caller's list. ShowPropertyTask feeds it through MediaLibrary.processPathBatches when
 * several folders are selected.
 */
package app.callback;

import app.batch.DeleteCallback;
import app.cue.StringUtils;
import app.dao.MediaDao;
import app.entity.MediaEntity;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

public final class MediaQueryCallback implements DeleteCallback {
    public final Object target;
    public final int type;

    @Override
    public final void accept(List list) {
        MediaDao mediaDao = MediaLibrary.getMediaDao();
        StringBuilder sb = new StringBuilder("(");
        // Each name is wrapped in double quotes with inner quotes doubled, so the names a and b"c
        // yield ("a","b""c").
        for (int i = 0; i < list.size(); i++) {
            // 转义双引号，避免文件夹名破坏 SQL 语句
            String str = "\"" + String.valueOf((String) list.get(i)).replace("\"", "\"\"") + "\"";
            sb.append(str);
            // A comma follows every name but the last; an empty list leaves the clause as ().
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String query = "SELECT path,originalPath,size,type,lastModified,takenTime,parentPath,otherValueStr FROM media where isPrivate=1 and deleteTS=0 and folderName in " + sb.toString();
        // Type 1 also admits type 4 rows. Any type other than 1, 2 or 32 adds no type condition,
        // so all private media of the folders is returned.
        if (type == 1) {
            query = StringUtils.concat(query, " and (type=1 or type=4)");
        } else if (type == 2) {
            query = StringUtils.concat(query, " and type=2");
        } else if (type == 32) {
            query = StringUtils.concat(query, " and type=32");
        }
        ArrayList<MediaEntity> privateMedia = mediaDao.findFolderMedia(query);
        ((ArrayList) target).addAll(privateMedia);
    }

    public MediaQueryCallback(ArrayList target, int type) {
        this.type = type;
        this.target = target;
    }
}
