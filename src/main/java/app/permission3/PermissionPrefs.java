/*
 * Holds one lazily opened SharedPreferences file, permission_prefs, behind a double-checked
 * singleton. Reads go through getPrefs or its alias getPreferences, and putString writes single
 * string values with a synchronous commit.
 */
package app.permission3;

import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionPrefs {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    public volatile static PermissionPrefs instance;

    public SharedPreferences prefs;

    /**
     * Synchronized so the field is assigned once; later calls return the cached prefs whatever
     * Context they pass.
     */
    public synchronized SharedPreferences getPrefs(Context context) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            if (prefs == null) {
                prefs = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    /** The name most callers use for {@link #getPrefs}. */
    public SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public void putString(Context context, String key, String value) {
        try {
            SharedPreferences.Editor prefsEdit = getPrefs(context).edit();
            // A null value is stored as "", so readers that default to "" cannot tell a null write
            // from a missing key.
            prefsEdit.putString(key, value == null ? "" : value);
            // commit writes synchronously before returning; any failure is printed and dropped,
            // and the caller is not told.
            prefsEdit.commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static PermissionPrefs getInstance() {
        if (instance == null) {
            synchronized (PermissionPrefs.class) {
                if (instance == null) {
                    instance = new PermissionPrefs();
                }
            }
        }
        return instance;
    }
}
