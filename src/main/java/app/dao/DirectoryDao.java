/*
 * Declares the DAO for MediaFolder rows and adds nothing to what BaseDao declares.
 */
package app.dao;

import app.entity.MediaFolder;
import app.media.BaseDao;

public interface DirectoryDao extends BaseDao<MediaFolder> {
}
