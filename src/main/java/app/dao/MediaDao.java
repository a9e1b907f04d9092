/*
 * Declares the reads and writes on media rows beyond what BaseDao declares: list lookups by path,
 * id, folder, parent and type, counts, single-column updates keyed by path, whole-entity insert
 * and update, and bulk deletes. Most list results are raw ArrayLists.
 */
package app.dao;

import app.entity.MediaEntity;
import app.media.BaseDao;

import java.util.ArrayList;
import java.util.List;

public interface MediaDao extends BaseDao<MediaEntity> {
    ArrayList findRecent();

    int getCount();

    int countAllMedia();

    ArrayList findAllNonPrivate();

    ArrayList findPrivate();

    ArrayList getAllPrivate();

    ArrayList getAll();

    /** The path of every media row (SELECT path FROM media). */
    ArrayList<String> findAllPaths();

    MediaEntity findOne(String path);

    MediaEntity findByPath(String path);

    ArrayList findAllByIds(List ids);

    ArrayList findByIdsSorted(List ids);

    MediaEntity findFirst();

    ArrayList findAllByFolder(List folderIds);

    ArrayList findFolderMedia(String folderId);

    ArrayList findByParentPath(String parentPath);

    ArrayList findByFolder(String folderId);

    ArrayList findByFolderName(String folderName);

    ArrayList findByParentName(String parentName);

    ArrayList findByPaths(List paths);

    ArrayList findByIds(List ids);

    ArrayList findImages(String folderId);

    ArrayList findLocated(List ids);

    ArrayList findUnlocated();

    ArrayList findAllImages();

    ArrayList findAllVideos();

    int countVideos();

    ArrayList findVideos(List ids);

    ArrayList findByTypeIn(int type, List ids);

    /** The private media of one type in the named folders. */
    ArrayList findMediaByKind(int type, List folderNames);

    MediaEntity findMediaByName(String filename);

    void insert(MediaEntity mediaEntity);

    ArrayList findAllOrdered();

    ArrayList findByTypeName(String typeName);

    ArrayList findByType(String type);

    ArrayList findAllSorted();

    int countAll();

    int countInFolder(String folderId);

    int countByPath(String path);

    int countVisible();

    /** The vault's private files out of the trash, by type: images (1, 4), videos (2), audio (32), other files. */
    int getPhotoCount();

    int getVideoCount();

    int getAudioCount();

    int getFileCount();

    long getTakenTime(String path);

    void update(MediaEntity mediaEntity);

    /**
     * Same value order as the placeholders of MediaDeleteTSQuery's case 0: deleteTS, lastModified,
     * then path.
     */
    void updateDeleteTS(long deleteTS, String lastModified, String path);

    /**
     * MediaFileInfoQuery's case-0 text takes these values in another order: filename,
     * originalPath, lastModified, lastModifiedDay, then path.
     */
    void updateFileInfo(long lastModified, String fileName, String originalPath, String lastModifiedDay, String path);

    /**
     * Matches the placeholder order of MediaLastModifiedQuery's case 0: lastModified,
     * lastModifiedDay, path.
     */
    void updateTimes(long lastModified, long lastModifiedDay, String path);

    /**
     * Path comes first here but last in MediaLocationQuery's text, which binds lngValue, latValue,
     * then path.
     */
    void updateLocation(String path, final Long lngValue, final Long latValue);

    void clearAll();

    void deleteByPaths(List<String> paths);

    long getMaxId();

    /**
     * Batch counterpart of insert, taking a list of entities.
     */
    void insertMedia(List<MediaEntity> mediaEntities);
}
