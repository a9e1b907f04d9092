/*
 * Reads and writes a "data" text file in the app's private "config" directory and keeps one parsed
 * copy of it. load runs once: it reads the file, records the hash of its raw text, and extracts
 * "check_ssl_list" from the JSON. saveStoredData overwrites the file but does not touch the cached
 * instance. Values written after load reach a new SslConfigStore only if instance is cleared.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class SslConfigStore {
    /**
     * Cached result of the first load call; later calls return it regardless of their context.
     */
    public static SslConfigStore instance;
    /**
     * Left null when the stored text is empty, and "" when the JSON lacks the key.
     */
    public String checkSslList;
    /**
     * Hash of the raw file text; a missing file gives the hash of "", which is 0.
     */
    public long dataHash;

    /** Reads the stored "data" file line by line; returns an empty string when it does not exist. */
    public static String readStoredData(Context context) {
        File dir = context.getDir("config", Context.MODE_PRIVATE);
        if (dir.exists()) {
            File dataFile = new File(dir, "data");
            if (dataFile.exists()) {
                String path = dataFile.getAbsolutePath();
                StringBuilder builder = new StringBuilder();
                FileInputStream stream = null;
                BufferedReader reader = null;
                try {
                    try {
                        stream = new FileInputStream(new File(path));
                        reader = new BufferedReader(new InputStreamReader(stream));
                        String line;
                        // readLine strips line breaks, so a multi-line file is joined into one
                        // string with no separators.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    } catch (Throwable e) {
                        if (reader != null)
                            reader.close();
                        if (stream != null)
                            stream.close();
                        throw e;
                    }
                    reader.close();
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return builder.toString();
            }
        }
        return "";
    }

    public static SslConfigStore load(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            SslConfigStore store = new SslConfigStore();
            try {
                String data = readStoredData(appContext);
                // The hash is taken before parsing, so it is set even when the JSON turns out to
                // be invalid.
                store.dataHash = data.hashCode();
                if (!TextUtils.isEmpty(data))
                    store.checkSslList = new JSONObject(data).optString("check_ssl_list", "");
            } catch (Exception e) {
                CallbackAdapter.printAndReport(e, e);
            }
            instance = store;
        }
        return instance;
    }

    /**
     * Only createNewFile can throw to the caller; write and close errors are printed and
     * swallowed. data.getBytes() uses the platform default charset, as does the reader in
     * readStoredData.
     */
    public static void saveStoredData(Context context, String data)
            throws IOException {
        File dir = context.getDir("config", Context.MODE_PRIVATE);
        File dataFile = new File(dir, "data");
        if (!dataFile.exists())
            dataFile.createNewFile();
        String path = dataFile.getAbsolutePath();
        FileOutputStream stream = null;
        try {
            try {
                stream = new FileOutputStream(path);
                stream.write(data.getBytes());
                stream.flush();
            } catch (Throwable e) {
                if (stream != null)
                    stream.close();
                throw e;
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
