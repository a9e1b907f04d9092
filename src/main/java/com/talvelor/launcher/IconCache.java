package com.talvelor.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;

import com.talvelor.launcher.fakeapp.LauncherFakeAppUtil;
import com.talvelor.launcher.util.ComponentKey;

/**
 * App icons for the launcher, and the fake names and icons that the user gave apps. The fakes are
 * kept in a small database that LauncherFakeIconProvider serves to the app lock.
 */
public class IconCache {
    /** An app's icon, name and, for a fake, the path or "local:" name its icon comes from. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
        public String iconPath;
    }

    /** Table "fake_icons": packageName, label, icon (the icon's path or "local:" name). */
    public static class FakeIconDB extends SQLiteOpenHelper {
        static final String TABLE = "fake_icons";

        public FakeIconDB(Context context) {
            super(context, "fake_icons.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (packageName TEXT PRIMARY KEY, label TEXT, icon TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }

        public Cursor query(String selection, String[] projection, String[] selectionArgs) {
            return getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, null);
        }

        void put(String packageName, String label, String icon) {
            ContentValues values = new ContentValues();
            values.put("packageName", packageName);
            values.put("label", label);
            values.put("icon", icon);
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        void remove(String packageName) {
            getWritableDatabase().delete(TABLE, "packageName=?", new String[]{packageName});
        }
    }

    private final Context mContext;
    private final FakeIconDB mFakeIconDb;

    public IconCache(Context context) {
        mContext = context;
        mFakeIconDb = new FakeIconDB(context);
    }

    public Drawable getFullResIcon(LauncherActivityInfo info, boolean flattenDrawable) {
        return info.getIcon(mContext.getResources().getDisplayMetrics().densityDpi);
    }

    /** The fake name and icon saved for the app, or null when it has none. */
    public CacheEntry getFakeEntryFromDB(ComponentKey key) {
        try (Cursor cursor = mFakeIconDb.query("packageName=?", new String[]{"label", "icon"},
                new String[]{key.componentName.getPackageName()})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            entry.title = cursor.getString(0);
            entry.iconPath = cursor.getString(1);
            if (!TextUtils.isEmpty(entry.iconPath)) {
                entry.icon = LauncherFakeAppUtil.generateFakeIcon(mContext, entry.iconPath);
            }
            return entry;
        }
    }

    public void addFakeIconAndRefresh(String packageName, String label, String iconPath, UserHandle user) {
        mFakeIconDb.put(packageName, label, iconPath);
    }

    public void removeFakeIconAndRefresh(String packageName, UserHandle user) {
        mFakeIconDb.remove(packageName);
    }
}
