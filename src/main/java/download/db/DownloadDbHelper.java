package download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser's download records: one row of record_info per download, keyed by _id. The task
 * itself is stored as JSON (download_link, and the full record in other).
 */
public final class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        super(context, "browser_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS record_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "download_link TEXT, father_link TEXT, time INTEGER, file_name TEXT, file_type INTEGER, "
                + "download_state INTEGER, temp1 TEXT, other TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS record_info");
        onCreate(db);
    }
}
