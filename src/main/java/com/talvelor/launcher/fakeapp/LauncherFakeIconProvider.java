/*
 * Read-only content provider that serves the fake icon table of IconCache.FakeIconDB to other
 * components. Only query does work: it ignores the URI and passes selection, projection and
 * selection arguments on in that order, while insert, update, delete and getType do nothing.
 */
package com.talvelor.launcher.fakeapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.talvelor.launcher.IconCache;

public class LauncherFakeIconProvider extends ContentProvider {

    private IconCache.FakeIconDB mFakeIconDb;

    @Override
    public final boolean onCreate() {
        // The database helper is built once when the provider starts, and returning true reports a
        // successful start.
        mFakeIconDb = new IconCache.FakeIconDB(getContext());
        return true;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mFakeIconDb.query(selection, projection, selectionArgs);
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
