/*
 * Implements NotificationDao over the notification_info table of a NotificationDatabase_Impl,
 * turning each call into an SQLite write or read. Writes go through four statement helpers built
 * once in the constructor. Each write acquires its helper's statement, binds the arguments, runs
 * it inside a database transaction and releases it. Reads build a pooled RoomSQLiteQuery and run
 * it with DBUtil.query. They then copy every cursor row, field by field, into a new
 * NotificationEntity, and close the cursor and release the query in a finally block. Every method
 * first checks that it is not running inside a suspending transaction, so all of them are plain
 * synchronous calls.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvelor.bases.database.db.NotificationDatabase_Impl;
import app.db.entity.NotificationEntity;

import java.util.ArrayList;

public final class NotificationDaoImpl implements NotificationDao {
   /**
    * Database that every statement and query runs against; it also owns the transactions begun and
    * ended in each write.
    */
   public final NotificationDatabase_Impl __db;
   /**
    * Insert helper whose bind method maps the fields of a NotificationEntity onto its statement
    * before executeInsert.
    */
   public final NotificationInsertAdapter __insertAdapterOfNotificationEntity;
   /**
    * Helper holding a one-parameter statement; deleteByPackage binds the package name to it.
    */
   public final NotificationDeleteByPkgStatement __deleteAdapterOfNotificationEntity;
   /**
    * Helper holding a one-parameter statement; deleteByKey is the only method here that uses it.
    */
   public final NotificationMarkReadStatement __clearAdapterOfNotificationEntity;
   /**
    * Helper holding a statement with no parameters; deleteAll runs it.
    */
   public final NotificationDeleteAllStatement __deleteAdapterOfNotificationEntity_1;

   /**
    * Builds all four write helpers against the same database, and the same four instances then
    * serve every later call.
    */
   public NotificationDaoImpl(NotificationDatabase_Impl database) {
      this.__db = database;
      this.__insertAdapterOfNotificationEntity = new NotificationInsertAdapter(database);
      this.__deleteAdapterOfNotificationEntity = new NotificationDeleteByPkgStatement(database);
      this.__clearAdapterOfNotificationEntity = new NotificationMarkReadStatement(database);
      this.__deleteAdapterOfNotificationEntity_1 = new NotificationDeleteAllStatement(database);
   }

   /**
    * Inserts one entity inside its own transaction and returns the row id reported by
    * executeInsert, boxed as a Long.
    */
   @Override
   public Long insert(NotificationEntity item) {
      // Fails fast if the calling thread is inside a suspending transaction, so this blocking
      // write cannot run there; every other method repeats this check.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      Long _insertedId;
      try {
         // The acquired statement must go back through release, which the inner finally guarantees
         // even when bind or executeInsert throws.
         SupportSQLiteStatement _stmt = this.__insertAdapterOfNotificationEntity.acquire();

         long _tmpResult;
         try {
            this.__insertAdapterOfNotificationEntity.bind(_stmt, item);
            _tmpResult = _stmt.executeInsert();
         } finally {
            this.__insertAdapterOfNotificationEntity.release(_stmt);
         }

         _insertedId = _tmpResult;
         // The transaction is marked successful only after the insert has returned; if anything
         // above throws, endTransaction ends it without this mark and the insert is not kept.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _insertedId;
   }

   /**
    * Runs the statement held by the mark-read field, with the given value as its single argument,
    * in its own transaction; it returns nothing, so the caller cannot tell how many rows changed.
    */
   @Override
   public void deleteByKey(String str) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__clearAdapterOfNotificationEntity.acquire();
      // A null argument is bound as SQL NULL rather than throwing, so a null key is still passed
      // to the statement.
      if (str == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, str);
      }

      // Binding happens before the transaction starts; the transaction only wraps the execution.
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // The statement is released after endTransaction in the same finally, so it is handed
         // back even when executeUpdateDelete throws.
         this.__clearAdapterOfNotificationEntity.release(_stmt);
      }

   }

   /**
    * Follows the same acquire, bind, execute and release sequence as deleteByKey, using the
    * delete-by-package statement with the package name as its only argument.
    */
   @Override
   public void deleteByPackage(String appPkg) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__deleteAdapterOfNotificationEntity.acquire();
      if (appPkg == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, appPkg);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__deleteAdapterOfNotificationEntity.release(_stmt);
      }

   }

   /**
    * Runs the parameterless statement in a transaction; nothing is bound, so the statement is
    * executed right after it is acquired.
    */
   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__deleteAdapterOfNotificationEntity_1.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__deleteAdapterOfNotificationEntity_1.release(_stmt);
      }

   }

   /**
    * Returns every row whose appPkgName equals the argument, newest notiAt first, as a new
    * ArrayList of NotificationEntity; when nothing matches, the list is empty, not null.
    */
   @Override
   public ArrayList getByPackage(String appPkg) {
      String _sql = "SELECT * FROM notification_info WHERE appPkgName=? ORDER BY notiAt DESC";
      // Acquires a pooled query with room for one argument; the finally below releases it back to
      // the pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // With a null argument the condition becomes appPkgName=NULL, which SQL never treats as
      // true, so the result is always an empty list.
      if (appPkg == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, appPkg);
      }

      this.__db.assertNotSuspendingTransaction();
      // Passing false returns the cursor without copying it; the cursor is read row by row and
      // closed in the finally.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList _list;
      try {
         // Column positions are looked up by name once, before the loop; a missing column makes
         // getColumnIndexOrThrow throw, and the finally still closes the cursor.
         int _cursorIndexOfNotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyId");
         int _cursorIndexOfAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgName");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
         int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
         int _cursorIndexOfNotiAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notiAt");
         int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
         int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         int _cursorIndexOfIsLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isLargeIcon");
         int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
         int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
         int _cursorIndexOfExtendStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
         int _cursorIndexOfExtendStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
         int _cursorIndexOfExtendStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
         int _cursorIndexOfExtendInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
         int _cursorIndexOfExtendInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
         int _cursorIndexOfExtendInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
         // Sized from the row count so the list does not have to grow while it is filled.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // One String holder is reused for every text column; each column overwrites it before it
         // is stored, so no value carries over from one field or row to the next.
         String _tmpString;
         while(_cursor.moveToNext()) {
            NotificationEntity _item;
            _item = new NotificationEntity();
            Long _tmpLong;
            // Nullable columns are checked with isNull first, so a NULL in the table is stored as
            // null in the entity.
            if (_cursor.isNull(_cursorIndexOfNotifyId)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotifyId);
            }

            _item.notifyId = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfAppPkgName)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAppPkgName);
            }

            _item.appPkgName = _tmpString;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfTitle);
            }

            _item.title = _tmpString;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSubTitle);
            }

            _item.subTitle = _tmpString;
            if (_cursor.isNull(_cursorIndexOfContent)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfContent);
            }

            _item.content = _tmpString;
            if (_cursor.isNull(_cursorIndexOfNotiAt)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotiAt);
            }

            _item.notiAt = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfSender)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSender);
            }

            _item.sender = _tmpString;
            boolean _tmpFlag;
            // Flags are stored as integers: any non-zero value reads as true, so 1 or 2 give true
            // and 0 gives false. No isNull check is made for these columns.
            if (_cursor.getInt(_cursorIndexOfIsRead) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isRead = _tmpFlag;
            if (_cursor.getInt(_cursorIndexOfIsLargeIcon) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isLargeIcon = _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfPicturePath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfPicturePath);
            }

            _item.picturePath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAvatarPath);
            }

            _item.avatarPath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr1);
            }

            _item.extendStr1 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr2);
            }

            _item.extendStr2 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr3);
            }

            _item.extendStr3 = _tmpString;
            // The three extendInt columns are read straight into ints, with no isNull check.
            _item.extendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
            _item.extendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
            _item.extendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         // Closing the cursor and releasing the query both run whether or not the mapping threw;
         // the list is returned only after both.
         _cursor.close();
         _statement.release();
      }

      return _list;
   }

   /**
    * Uses the same row mapping as getByPackage but with no filter and no bound arguments,
    * returning every stored notification, newest notiAt first.
    */
   @Override
   public ArrayList getAllNotifications() {
      String _sql = "SELECT * FROM notification_info ORDER BY notiAt DESC";
      // The query takes zero arguments, so nothing is bound before it runs.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList _list;
      try {
         int _cursorIndexOfNotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyId");
         int _cursorIndexOfAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgName");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
         int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
         int _cursorIndexOfNotiAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notiAt");
         int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
         int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         int _cursorIndexOfIsLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isLargeIcon");
         int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
         int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
         int _cursorIndexOfExtendStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
         int _cursorIndexOfExtendStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
         int _cursorIndexOfExtendStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
         int _cursorIndexOfExtendInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
         int _cursorIndexOfExtendInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
         int _cursorIndexOfExtendInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
         ArrayList _result = new ArrayList(_cursor.getCount());

         String _tmpString;
         // Each row becomes a new entity, so no two entries of the returned list share an object.
         while(_cursor.moveToNext()) {
            NotificationEntity _item;
            _item = new NotificationEntity();
            Long _tmpLong;
            if (_cursor.isNull(_cursorIndexOfNotifyId)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotifyId);
            }

            _item.notifyId = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfAppPkgName)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAppPkgName);
            }

            _item.appPkgName = _tmpString;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfTitle);
            }

            _item.title = _tmpString;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSubTitle);
            }

            _item.subTitle = _tmpString;
            if (_cursor.isNull(_cursorIndexOfContent)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfContent);
            }

            _item.content = _tmpString;
            if (_cursor.isNull(_cursorIndexOfNotiAt)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotiAt);
            }

            _item.notiAt = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfSender)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSender);
            }

            _item.sender = _tmpString;
            boolean _tmpFlag;
            if (_cursor.getInt(_cursorIndexOfIsRead) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isRead = _tmpFlag;
            if (_cursor.getInt(_cursorIndexOfIsLargeIcon) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isLargeIcon = _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfPicturePath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfPicturePath);
            }

            _item.picturePath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAvatarPath);
            }

            _item.avatarPath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr1);
            }

            _item.extendStr1 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr2);
            }

            _item.extendStr2 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr3);
            }

            _item.extendStr3 = _tmpString;
            _item.extendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
            _item.extendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
            _item.extendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _list;
   }

   /**
    * Returns unread rows whose package differs from one fixed package name, newest first, mapped
    * the same way as in getByPackage.
    */
   @Override
   public ArrayList getUnreadNotifications() {
      String _sql = "SELECT * FROM notification_info WHERE isRead=0 and appPkgName != ? ORDER BY notiAt DESC";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // The excluded package is fixed here rather than passed in. A row whose appPkgName is NULL
      // is also left out, because NULL != value is not true in SQL.
      _statement.bindString(1, "applock.lockapps.fingerprint.password.applocker");
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList _list;
      try {
         int _cursorIndexOfNotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyId");
         int _cursorIndexOfAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgName");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
         int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
         int _cursorIndexOfNotiAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notiAt");
         int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
         int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
         int _cursorIndexOfIsLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isLargeIcon");
         int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
         int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarPath");
         int _cursorIndexOfExtendStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
         int _cursorIndexOfExtendStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
         int _cursorIndexOfExtendStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
         int _cursorIndexOfExtendInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
         int _cursorIndexOfExtendInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
         int _cursorIndexOfExtendInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
         ArrayList _result = new ArrayList(_cursor.getCount());

         String _tmpString;
         while(_cursor.moveToNext()) {
            NotificationEntity _item;
            _item = new NotificationEntity();
            Long _tmpLong;
            if (_cursor.isNull(_cursorIndexOfNotifyId)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotifyId);
            }

            _item.notifyId = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfAppPkgName)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAppPkgName);
            }

            _item.appPkgName = _tmpString;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfTitle);
            }

            _item.title = _tmpString;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSubTitle);
            }

            _item.subTitle = _tmpString;
            if (_cursor.isNull(_cursorIndexOfContent)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfContent);
            }

            _item.content = _tmpString;
            if (_cursor.isNull(_cursorIndexOfNotiAt)) {
               _tmpLong = null;
            } else {
               _tmpLong = _cursor.getLong(_cursorIndexOfNotiAt);
            }

            _item.notiAt = _tmpLong;
            if (_cursor.isNull(_cursorIndexOfSender)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfSender);
            }

            _item.sender = _tmpString;
            boolean _tmpFlag;
            // The WHERE clause keeps only rows with isRead=0, so this flag reads false for every
            // row returned here.
            if (_cursor.getInt(_cursorIndexOfIsRead) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isRead = _tmpFlag;
            if (_cursor.getInt(_cursorIndexOfIsLargeIcon) != 0) {
               _tmpFlag = true;
            } else {
               _tmpFlag = false;
            }

            _item.isLargeIcon = _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfPicturePath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfPicturePath);
            }

            _item.picturePath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfAvatarPath)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfAvatarPath);
            }

            _item.avatarPath = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr1);
            }

            _item.extendStr1 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr2);
            }

            _item.extendStr2 = _tmpString;
            if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
               _tmpString = null;
            } else {
               _tmpString = _cursor.getString(_cursorIndexOfExtendStr3);
            }

            _item.extendStr3 = _tmpString;
            _item.extendInt1 = _cursor.getInt(_cursorIndexOfExtendInt1);
            _item.extendInt2 = _cursor.getInt(_cursorIndexOfExtendInt2);
            _item.extendInt3 = _cursor.getInt(_cursorIndexOfExtendInt3);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _list;
   }

   /**
    * Counts the unread rows for one package; the aggregate query yields a single row, and the
    * count is read from column 0 by position.
    */
   @Override
   public int countUnread(String appPkg) {
      String _sql = "SELECT count(*) as unreadCount from notification_info WHERE appPkgName=? and isRead=0";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null package matches no row, so the count comes back as 0.
      if (appPkg == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, appPkg);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      int _count;
      try {
         int _result;
         // Example: three rows for the package with isRead 0, 0 and 1 give a count of 2; if no row
         // comes back at all, the method returns 0.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _count = _result;
      } finally {
         // The cursor and query are freed in the finally, after the count has been read.
         _cursor.close();
         _statement.release();
      }

      return _count;
   }
}
