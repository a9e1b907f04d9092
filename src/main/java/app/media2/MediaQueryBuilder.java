/*
 * Assembles SQLite statement strings over the media table, each restricted to isPrivate=1 rows,
 * plus a helper that reads one asset file and an EventBus logger. Type codes choose rows: 1
 * matches types 1 and 4, 2 and 32 match themselves, and any other code adds no type clause.
 * Sorted, list and folder queries take the sort column from MediaLibrary.getSortField and the
 * direction from the MMKV store in ProtoFactory.store, defaulting to descending when that store is
 * null. Each caller-supplied value is wrapped in double quotes after escapeQuotes doubles any
 * quote inside it.
 */
package app.media2;

import app.common.BundleCodec;

import app.cue.QueryFormatter;

import media.hls.AssetReader;

import app.media.MediaLibrary;

import app.eventbus.Logger2;

import app.util.ProtoFactory;


import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;


public final class MediaQueryBuilder implements Logger2 {
    /**
     * kind told apart two Firebase-measurement flag suppliers merged into this class; their
     * create() is left out of the build (nothing calls it).
     */
    public static final MediaQueryBuilder VALUE_SUPPLIER = new MediaQueryBuilder(4);
    public static final MediaQueryBuilder INT_VALUE_SUPPLIER = new MediaQueryBuilder(5);
    public final int kind;

    public MediaQueryBuilder(int i) {
        this.kind = i;
    }

    // Reads the first top-level asset entry without a dot, containing '-' and '_', that ends with one of the suffixes.
    public static String findAssetDirectory(Context context, String[] strArr) {
        AssetManager assets = context.getAssets();
        String str = "";
        try {
            // Lists only the top level of the assets; a null or empty listing leaves str empty, so
            // the method returns "".
            String[] list = assets.list("");
            if (list != null && list.length > 0) {
                int length = list.length;
                int i = 0;
                // The labeled break leaves both loops at the first match, so the earliest
                // qualifying entry in listing order wins even when later entries also end with a
                // suffix.
                search:
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String str2 = list[i];
                    if (!TextUtils.isEmpty(str2) && !str2.contains(".") && str2.contains("-") && str2.contains("_")) {
                        for (String str3 : strArr) {
                            if (str2.endsWith(str3)) {
                                str = str2;
                                break search;
                            }
                        }
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(str) ? AssetReader.read(context.getAssets(), str) : "";
    }

    // Doubles embedded double quotes so the value stays inside its quoted SQL literal.
    private static String escapeQuotes(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * Example: i=1 with paths a and b"c gives DELETE from media where isPrivate=1 and path in
     * ("a","b""c") and (type=1 or type=4). An empty list yields path in ().
     */
    public static String buildDeleteQuery(int i, List list) {
        String str;
        StringBuilder sb = new StringBuilder("(");
        for (int i2 = 0; i2 < list.size(); i2++) {
            sb.append("\"" + escapeQuotes((String) list.get(i2)) + "\"");
            // Commas go only between items, never after the last one.
            if (i2 != list.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        StringBuilder sb2 = new StringBuilder("DELETE from media where isPrivate=1 and path in ");
        sb2.append(sb);
        if (i == 1) {
            str = " and (type=1 or type=4)";
        } else if (i == 2) {
            str = " and type=2";
        } else {
            str = i == 32 ? " and type=32" : "";
        }
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * Unlike buildListQuery it returns rows of every type, adds collate nocase only when sorting
     * by filename, and writes the direction in upper case.
     */
    public static String buildSortedQuery() {
        MMKV mmkv = ProtoFactory.store;
        boolean desc = mmkv != null ? mmkv.a("file_order_desc", true) : true;
        String sortField = MediaLibrary.getSortField("file_order_type");
        return QueryFormatter.builderOf("SELECT folderName,parentPath,filename,path,type,size,lastModified,takenTime,otherValueStr FROM media WHERE isPrivate=1 AND deleteTS=0 ORDER BY ", sortField, "filename".equals(sortField) ? " collate nocase" : "").append(desc ? " DESC" : " ASC").toString();
    }

    /**
     * Matches folderName, not path, against the quoted list and skips rows whose deleteTS is
     * non-zero; result rows carry only path.
     */
    public static String buildPathsQuery(ArrayList arrayList, int i) {
        String str;
        StringBuilder sb = new StringBuilder("(");
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            sb.append("\"" + escapeQuotes((String) arrayList.get(i2)) + "\"");
            if (i2 != arrayList.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        if (i == 1) {
            str = " and (type=1 or type=4)";
        } else if (i == 2) {
            str = " and type==2";
        } else {
            str = i == 32 ? " and type=32" : "";
        }
        return "select path from media where isPrivate=1 and deleteTS=0 and folderName in" + sb.toString() + str;
    }

    /**
     * Example: i=2 with sort field lastModified and the stored flag true gives the column list
     * followed by where isPrivate=1 and deleteTS=0 and type=2 order by lastModified desc. Sorting
     * by filename inserts collate nocase so case is ignored.
     */
    public static synchronized String buildListQuery(int i) {
        String str;
        MMKV mmkv = ProtoFactory.store;
        boolean z = true;
        if (mmkv != null) {
            z = mmkv.a("file_order_desc", true);
        }
        String sortField = MediaLibrary.getSortField("file_order_type");
        String str2 = "select folderName,path,parentPath,videoDuration,type,lastModifiedDay,lastModified,takenTime,filename,originalPath,otherValueLong,otherValueStr,size from media ";
        if (i == 1) {
            str2 = str2 + "where isPrivate=1 and deleteTS=0 and (type=1 or type =4)";
        } else if (i == 2) {
            str2 = str2 + "where isPrivate=1 and deleteTS=0 and type=2";
        } else if (i == 32) {
            str2 = str2 + "where isPrivate=1 and deleteTS=0 and type=32";
        } else {
            str2 = str2 + "where isPrivate=1 and deleteTS=0";
        }
        String str3 = str2 + " order by ";
        if ("filename".equals(sortField)) {
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            sb.append("filename collate nocase");
            sb.append(z ? " desc" : " asc");
            str = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str3);
            sb2.append(sortField);
            sb2.append(z ? " desc" : " asc");
            str = sb2.toString();
        }
        return str;
    }

    /**
     * Restricts rows to one folder whose name is escaped and quoted, then appends
     * buildFilenameFilter's clause ahead of the type clause; ordering follows the same rules as
     * buildListQuery.
     */
    public static synchronized String buildFolderQuery(int i, String str) {
        String str2;
        MMKV mmkv = ProtoFactory.store;
        boolean z = true;
        if (mmkv != null) {
            z = mmkv.a("file_order_desc", true);
        }
        String sortField = MediaLibrary.getSortField("file_order_type");
        String str3 = "where isPrivate=1 and deleteTS=0 and folderName=\"" + escapeQuotes(str) + "\"" + buildFilenameFilter();
        if (i == 1) {
            str3 = str3 + " and (type=1 or type =4)";
        } else if (i == 2) {
            str3 = str3 + " and type=2";
        } else if (i == 32) {
            str3 = str3 + " and type=32";
        }
        String str4 = "select folderName,path,parentPath,videoDuration,type,lastModifiedDay,lastModified,takenTime,filename,originalPath,otherValueLong,otherValueStr,size from media " + str3 + " order by ";
        if ("filename".equals(sortField)) {
            StringBuilder sb = new StringBuilder();
            sb.append(str4);
            sb.append("filename collate nocase");
            sb.append(z ? " desc" : " asc");
            str2 = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str4);
            sb2.append(sortField);
            sb2.append(z ? " desc" : " asc");
            str2 = sb2.toString();
        }
        return str2;
    }

    /**
     * Uses the same list format as buildPathsQuery but has no deleteTS=0 condition, so rows with a
     * non-zero deleteTS are returned as well.
     */
    public static String buildFolderPathsQuery(int i, List list) {
        String str;
        StringBuilder sb = new StringBuilder("(");
        for (int i2 = 0; i2 < list.size(); i2++) {
            sb.append("\"" + escapeQuotes((String) list.get(i2)) + "\"");
            if (i2 != list.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        StringBuilder sb2 = new StringBuilder("select path from media where isPrivate=1 and folderName in");
        sb2.append(sb);
        if (i == 1) {
            str = " and (type=1 or type=4)";
        } else if (i == 2) {
            str = " and type=2";
        } else {
            str = i == 32 ? " and type=32" : "";
        }
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * Reads its own keys order_desc and order_type, separate from the file list keys. The sort
     * field must be non-null, since a switch on a null String throws NullPointerException.
     */
    public static String buildFolderCountQuery() {
        String str;
        MMKV mmkv = ProtoFactory.store;
        boolean desc = mmkv != null ? mmkv.a("order_desc", true) : true;
        String sortField = MediaLibrary.getSortField("order_type");
        int sortKind;
        switch (sortField) {
            case "folderName":
                sortKind = 0;
                break;
            case "size":
                sortKind = 1;
                break;
            case "createTime":
                sortKind = 2;
                break;
            default:
                sortKind = -1;
                break;
        }
        // folderName sorts case-insensitively; size sorts by the per-folder sum aliased s;
        // createTime joins private_folders and sorts by that table's lastModified; any other field
        // groups a subquery pre-ordered by lastModified desc and sorts by the field itself.
        if (sortKind == 0) {
            str = QueryFormatter.builderOf("select folderName,parentPath,count(*) as num from media where isPrivate=1 and deleteTs=0 group by folderName order by ", sortField, " collate nocase").append(desc ? " desc" : " asc").toString();
        } else if (sortKind == 1) {
            str = "select folderName,parentPath,sum(size) as s,count(*) as num from media where isPrivate=1 and deleteTs=0 group by folderName order by s" + (desc ? " desc" : " asc");
        } else if (sortKind != 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("select folderName,parentPath,count(*) as num from (select * from media order by lastModified desc) where isPrivate=1 and deleteTs=0 group by folderName order by ");
            sb.append(sortField);
            sb.append(desc ? " desc" : " asc");
            str = sb.toString();
        } else {
            str = "select media.folderName,media.parentPath,count(*) as num from media join private_folders on (media.folderName = private_folders.name) where isPrivate=1 and deleteTs=0 group by media.folderName order by private_folders.lastModified" + (desc ? " desc" : " asc");
        }
        return str;
    }

    public static synchronized String buildFilenameFilter() {
        String str;
        if (TextUtils.isEmpty("")) {
            str = "";
        } else {
            str = " and filename like \"%%\"";
        }
        return str;
    }

    /**
     * Maps java.util.logging levels onto android.util.Log priorities by threshold: below 500 gives
     * VERBOSE 2, below 800 DEBUG 3, below 900 INFO 4, below 1000 WARN 5, otherwise ERROR 6.
     * Example: Level.CONFIG is 700, so 3; Level.INFO is 800, so 4; Level.SEVERE is 1000, so 6.
     */
    public static int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            return intValue < 1000 ? 5 : 6;
        }
    }

    @Override
    public void log(Level level, String str) {
        // Level.OFF has intValue Integer.MAX_VALUE and would otherwise map to ERROR, so it is
        // dropped here.
        if (level == Level.OFF) {
            return;
        }
        Log.println(toAndroidPriority(level), "EventBus", str);
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        if (level == Level.OFF) {
            return;
        }
        // The Throwable's stack trace text from Log.getStackTraceString is appended to a builder
        // begun with the message and a newline.
        Log.println(toAndroidPriority(level), "EventBus", BundleCodec.concatStrings(str, "\n").append(Log.getStackTraceString(th)).toString());
    }
}
