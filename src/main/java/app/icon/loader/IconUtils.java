/*
 * Turns string lists into JSON text and back, and resolves icon references that are either a
 * "local:<name>" key for a bundled resource or a file path. localIconRes maps the keys for both
 * showIcon and loadDrawable. Anything not starting with "local:" is treated as a file path and
 * used only if that file exists. Neither icon method checks iconPath for null, so a null path
 * throws NullPointerException at startsWith.
 */
package app.icon.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import app.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Helpers for theme icons and JSON string lists.
 */
public class IconUtils {
    public static final IconUtils INSTANCE = new IconUtils();

    public static String toJsonArray(List list) {
        JSONArray jSONArray = new JSONArray();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to String, so a list holding any other type throws
                // ClassCastException; a null list yields "[]".
                jSONArray.put((String) iterator.next());
            }
        }
        return jSONArray.toString();
    }

    public static Drawable loadDrawable(Context context, String iconPath) {
        if (iconPath.startsWith("local:")) {
            // This branch uses the application context for the resource, not the context passed
            // in.
            return AppCompatResources.getDrawable(MainApplication.appContext, IconUtils.localIconRes(iconPath));
        }
        if (new File(iconPath).exists()) {
            try {
                // submit() loads at Glide's SIZE_ORIGINAL, so the image keeps its own size.
                FutureTarget<Drawable> fVar = Glide.with(context).asDrawable().load(iconPath).submit();
                // get() blocks the calling thread until Glide finishes, with no timeout; any
                // failure is printed and gives null.
                return (Drawable) fVar.get();
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // Resource ids of the built-in theme icons, keyed by "local:<name>".
    public static int localIconRes(String key) {
        // Keys must match exactly, with the prefix and the same case; a name with no entry, such
        // as "local:music1", falls to default and returns 0.
        switch (key) {
            case "local:calendar1":
                return 2131755016;
            case "local:music2":
                return 2131755048;
            case "local:video3":
                return 2131755070;
            case "local:gallery4":
                return 2131755035;
            case "local:camera3":
                return 2131755022;
            case "local:video4":
                return 2131755071;
            case "local:phone2":
                return 2131755063;
            case "local:gallery2":
                return 2131755033;
            case "local:camera1":
                return 2131755020;
            case "local:calendar3":
                return 2131755018;
            case "local:gallery3":
                return 2131755034;
            case "local:phone4":
                return 2131755065;
            case "local:calendar2":
                return 2131755017;
            case "local:phone3":
                return 2131755064;
            case "local:gallery1":
                return 2131755032;
            case "local:music4":
                return 2131755050;
            case "local:video2":
                return 2131755069;
            case "local:calendar4":
                return 2131755019;
            case "local:phone1":
                return 2131755062;
            case "local:music3":
                return 2131755049;
            case "local:camera4":
                return 2131755023;
            case "local:camera2":
                return 2131755021;
            case "local:video1":
                return 2131755068;
            default:
                return 0;
        }
    }

    public static void showIcon(ImageView iv, String iconPath, int radius) {
        if (iconPath.startsWith("local:")) {
            // The "local:" branch ignores radius, so bundled icons are never rounded.
            Glide.with(iv).load(IconUtils.localIconRes(iconPath)).into(iv);
        } else if (new File(iconPath).exists()) {
            // Only a positive radius adds the rounded-corner transform; zero or a negative radius
            // loads the file plain.
            if (radius > 0) {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
                Glide.with(iv).load(iconPath).apply(options).into(iv);
            } else {
                Glide.with(iv).load(iconPath).into(iv);
            }
        } else {
            // A path that is neither a local key nor an existing file clears the view, so an
            // earlier icon does not stay visible.
            iv.setImageDrawable(null);
        }
    }

    public static ArrayList parseJsonArray(String json) {
        ArrayList list = new ArrayList();
        if (json != null && !json.isEmpty()) {
            try {
                JSONArray jSONArray = new JSONArray(json);
                for (int i = 0; i < jSONArray.length(); i++) {
                    // optString turns non-string entries into text, so [1,"a"] gives "1" and "a".
                    list.add(jSONArray.optString(i));
                }
            } catch (Exception e) {
                // Malformed JSON fails in the JSONArray constructor before anything is added, so
                // the list comes back empty.
                e.printStackTrace();
            }
        }
        return list;
    }
}
