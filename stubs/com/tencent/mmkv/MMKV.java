// Stand-in for the MMKV key-value store (its AAR needs a native library that can't load on a JVM): keeps values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One store per id, kept in the SharedPreferences file "mmkv_" + id of the context given to
 * initialize. The single-letter members are the names the program's callers use.
 */
public final class MMKV {
    private static Context appContext;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context and returns the directory the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private static synchronized MMKV mmkvWithID(String id) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = stores.get(id);
        if (store == null) {
            store = new MMKV(appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
            stores.put(id, store);
        }
        return store;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    // The names below are the ones the program calls (some with the value before the key).

    public boolean a(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public int c(int defaultValue, String key) {
        return decodeInt(key, defaultValue);
    }

    public long d(long defaultValue, String key) {
        return decodeLong(key, defaultValue);
    }

    public String f(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public boolean j(int value, String key) {
        return encode(key, value);
    }

    public boolean k(long value, String key) {
        return encode(key, value);
    }

    public boolean l(String key, String value) {
        return encode(key, value);
    }

    public boolean m(String key, boolean value) {
        return encode(key, value);
    }

    public void n(String key) {
        removeValueForKey(key);
    }

    public void o(String key) {
        removeValueForKey(key);
    }
}
