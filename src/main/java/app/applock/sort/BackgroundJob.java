/*
 * Runs one of two background jobs, chosen by kind. Kind 1 reads a mail endpoint from the "mailApi"
 * asset, POSTs the form parameters through EmailHttpConnection and decrypts the reply with
 * CryptoUtils. It then reports the result either straight to connection.listener or by posting a
 * VerifyCodeTask or ErrorTask on connection.mainHandler. Every other kind builds the theme list
 * for one category from LockManager's current theme and theme groups, the folder names under the
 * private theme_lock directory and the downloaded themes in ThemeDatabase. It sets flags on each
 * ThemeLockItem and hands the result to the ThemeDetailViewModel with postValue, so run can
 * execute off the main thread.
 */
package app.applock.sort;

import app.MainApplication;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import crypto.CryptoUtils;
import app.db.entity.ThemeLockItem;
import app.lock2.LockManager;
import app.mail.ErrorTask;
import app.mail.VerifyCodeTask;
import app.media.ErrorFallback;
import com.talvelor.applock.theme.vm.ThemeDetailViewModel;
import com.talvelor.bases.database.db.ThemeDatabase;
import com.talvelor.setting.security.vm.EmailHttpConnection;
import media.hls.AssetReader;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundJob implements Runnable {
    /**
     * Only 1 selects the mail request; any other value, including the 2 set by the category
     * constructor, takes the theme branch.
     */
    public final int kind;
    /**
     * Holds an EmailHttpConnection for kind 1 and a ThemeDetailViewModel otherwise; run casts it
     * without checking, so a mismatched object throws ClassCastException.
     */
    public final Object target;
    /**
     * Holds a HashMap of form parameters for kind 1, or the category name String for the theme
     * branch.
     */
    public final Serializable data;

    public BackgroundJob(Object target, Serializable data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Fixes kind to 2, so this constructor always produces a theme-list job for the given
     * category.
     */
    public BackgroundJob(String category, ThemeDetailViewModel model) {
        this.kind = 2;
        this.data = category;
        this.target = model;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                HashMap params = (HashMap) data;
                EmailHttpConnection connection = (EmailHttpConnection) target;
                URLConnection urlConn = null;
                // Stays empty when the asset read or JSON parse fails, so that failure falls into
                // the invalid-endpoint check below instead of throwing.
                String mailApi = "";
                try {
                    // The asset holds a JSON object whose mail_api field is the endpoint URL.
                    String assetJson = AssetReader.readAsset(MainApplication.appContext.getAssets(), "mailApi");
                    Object json = new JSONObject(assetJson);
                    mailApi = ((JSONObject) json).optString("mail_api");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(mailApi) || !mailApi.startsWith("http")) {
                    if (connection.listener != null) {
                        connection.listener.onResult("", "-1", false);
                    }
                } else {
                    try {
                        URL url = new URL(mailApi);
                        urlConn = url.openConnection();
                        // The cast relies on the http prefix checked above; a malformed URL throws
                        // here and is only printed.
                        HttpURLConnection httpConn = (HttpURLConnection) urlConn;
                        httpConn.setRequestProperty("accept", "*/*");
                        httpConn.setRequestProperty("connection", "Keep-Alive");
                        httpConn.setRequestProperty("Charset", "UTF-8");
                        // Connect and read are each limited to 10000 ms, that is 10 seconds; a
                        // timeout surfaces as an IOException in the block below.
                        httpConn.setConnectTimeout(10000);
                        httpConn.setReadTimeout(10000);
                        // doOutput must be true before getOutputStream is called below, or the
                        // parameters could not be written as the POST body.
                        httpConn.setDoOutput(true);
                        httpConn.setDoInput(true);
                        httpConn.setRequestMethod("POST");
                        httpConn.setUseCaches(false);
                        httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InputStream in = null;
                    // Stays 0 until getResponseCode returns, and is compared with 200 only after
                    // the body has been decrypted.
                    int code = 0;
                    try {
                        // On HttpURLConnection, getOutputStream opens the connection itself, so
                        // the parameters are sent first and the following connect() has no further
                        // effect.
                        EmailHttpConnection.writeParams(urlConn.getOutputStream(), params);
                        urlConn.connect();
                        in = urlConn.getInputStream();
                        HttpURLConnection h2 = (HttpURLConnection) urlConn;
                        code = h2.getResponseCode();
                        String responseBody = EmailHttpConnection.readStream(in);
                        // The response body is ciphertext; an empty decryption result is treated
                        // as failure and reported to the listener with empty strings.
                        String decrypted = CryptoUtils.decrypt(MainApplication.appContext, responseBody);
                        if (TextUtils.isEmpty(decrypted)) {
                            if (connection.listener != null) {
                                connection.listener.onResult("", "", false);
                            }
                        } else {
                            try {
                                JSONObject body = new JSONObject(decrypted);
                                // getString throws JSONException when "code" or "message" is
                                // missing, which takes the catch path and reports failure.
                                String respCode = body.getString("code");
                                String message = body.getString("message");
                                // Nothing is posted or called back when the HTTP status is not
                                // 200, even if the JSON parsed.
                                if (code == 200) {
                                    // The server's own code "200" means the body carries "vcode",
                                    // which is posted to the main handler; any other server code
                                    // posts an ErrorTask with the server's message.
                                    if (respCode.equals("200")) {
                                        String vcode = body.getString("vcode");
                                        connection.mainHandler.post(new VerifyCodeTask(connection, vcode, respCode, 0));
                                    } else {
                                        connection.mainHandler.post(new ErrorTask(connection, message, respCode));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (connection.listener != null) {
                                    connection.listener.onResult("", "", false);
                                }
                            } finally {
                                // Runs whether or not the JSON handling threw, but only on the
                                // path where the decrypted text was non-empty.
                                h2.disconnect();
                            }
                        }
                    } catch (IOException e) {
                        // Covers failures while writing, connecting, reading the stream or getting
                        // the status; each ends with a failed listener result.
                        e.printStackTrace();
                        if (connection.listener != null) {
                            connection.listener.onResult("", "", false);
                        }
                    }
                }
                return;
            default:
                // Default branch: builds the list for the category in data and posts it to the
                // view model held in target.
                HashMap cache = LockManager.sCache;
                LockManager manager = LockManager.InstanceHolder.INSTANCE;
                // Each item's index is compared with this theme's index to set isDefault.
                ThemeLockItem currentItem = manager.getCurrentTheme();
                // Folder names in this private directory decide isPremium, isNew and isHidden
                // through membership checks below.
                File dir = MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Stays null when listing fails, and every membership check below then yields
                // false.
                List<String> assetFolders = null;
                if (dir.isDirectory()) {
                    String[] names = dir.list();
                    if (names != null) {
                        assetFolders = ArraysKt.toList(names);
                    }
                }
                Context ctx = MainApplication.appContext;
                List allThemes;
                // Downloaded themes decide isActive; on SQLiteFullException the list comes from
                // ErrorFallback.recover instead.
                try {
                    ThemeDatabase instance = ThemeDatabase.getInstance(ctx);
                    allThemes = instance.themeDao().getDownloadedThemes();
                } catch (SQLiteFullException e) {
                    allThemes = ErrorFallback.recover(e);
                }
                HashMap map = manager.themeGroups;
                // Theme groups are loaded from config only when the cached map is empty, so
                // repeated jobs reuse the loaded groups.
                if (map.isEmpty()) {
                    manager.loadThemeConfig(MainApplication.appContext);
                }
                ArrayList themeItems = new ArrayList();
                // A null category skips the switch entirely, so the shared loop sees an empty list
                // and an empty list is posted.
                String type = (String) data;
                if (type != null) {
                    // Dark, ForYou, Anime, Neon, Landscape, Love and Download fall through to the
                    // shared flagging loop at the end; Color/Gradient/Primary, Emoji and Custom
                    // flag and post on their own and return early. An unknown name posts an empty
                    // list.
                    switch (type) {
                        // addAll copies references, so the flags set later also change the same
                        // objects inside LockManager's group map.
                        case "Dark":
                            List dark = (List) map.get("Dark");
                            if (dark != null && !dark.isEmpty()) {
                                themeItems.addAll(dark);
                            }
                            break;
                        case "ForYou":
                            List forYou = (List) map.get("ForYou");
                            if (forYou != null && !forYou.isEmpty()) {
                                themeItems.addAll(forYou);
                            }
                            break;
                        case "Anime":
                            List anime = (List) map.get("Anime");
                            if (anime != null && !anime.isEmpty()) {
                                themeItems.addAll(anime);
                            }
                            break;
                        case "Neon":
                            List neon = (List) map.get("Neon");
                            if (neon != null && !neon.isEmpty()) {
                                themeItems.addAll(neon);
                            }
                            break;
                        case "Landscape":
                            List landscape = (List) map.get("Landscape");
                            if (landscape != null && !landscape.isEmpty()) {
                                themeItems.addAll(landscape);
                            }
                            break;
                        // All three names give the same result: the Primary and Gradient groups
                        // posted together as a Pair through getGroupedThemes rather than
                        // getThemeItems.
                        case "Color":
                        case "Gradient":
                        case "Primary":
                            List primary = (List) map.get("Primary");
                            if (primary != null) {
                                Iterator it = primary.iterator();
                                while (it.hasNext()) {
                                    // Primary items only get isDownloaded, isFavorite and
                                    // isDefault; isPremium and isActive are left as they were.
                                    ThemeLockItem primaryItem = (ThemeLockItem) it.next();
                                    primaryItem.isDownloaded = false;
                                    primaryItem.isFavorite = false;
                                    primaryItem.isDefault = primaryItem.index == currentItem.index;
                                }
                            }
                            List gradient = (List) map.get("Gradient");
                            if (gradient != null) {
                                Iterator it2 = gradient.iterator();
                                while (it2.hasNext()) {
                                    ThemeLockItem gradientItem = (ThemeLockItem) it2.next();
                                    gradientItem.isDownloaded = false;
                                    gradientItem.isFavorite = false;
                                    gradientItem.isDefault = gradientItem.index == currentItem.index;
                                    // Premium when theme_lock holds a folder named after the
                                    // item's author field.
                                    gradientItem.isPremium = assetFolders != null && assetFolders.contains(gradientItem.author);
                                    // isActive is true only if some downloaded theme has the same
                                    // index; the scan stops at the first match, so for index 7 and
                                    // downloaded indices [3, 7] it is set after two comparisons.
                                    if (allThemes.isEmpty()) {
                                        gradientItem.isActive = false;
                                    } else {
                                        gradientItem.isActive = false;
                                        Iterator it3 = allThemes.iterator();
                                        while (true) {
                                            if (it3.hasNext()) {
                                                ThemeLockItem activeItem = (ThemeLockItem) it3.next();
                                                if (activeItem.index == gradientItem.index) {
                                                    gradientItem.isActive = true;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Missing groups are replaced by empty lists, so the posted Pair
                            // always holds two non-null lists.
                            if (primary == null) {
                                primary = new ArrayList();
                            }
                            if (gradient == null) {
                                gradient = new ArrayList();
                            }
                            Pair groupPair = new Pair(primary, gradient);
                            ((ThemeDetailViewModel) target).getGroupedThemes().postValue(groupPair);
                            return;
                        // Emoji items are flagged here and posted directly, skipping the shared
                        // loop and its isPremium flag.
                        case "Emoji":
                            List emoji = (List) map.get("Emoji");
                            if (emoji != null && !emoji.isEmpty()) {
                                themeItems.addAll(emoji);
                            }
                            Iterator it4 = themeItems.iterator();
                            while (it4.hasNext()) {
                                ThemeLockItem emojiItem = (ThemeLockItem) it4.next();
                                emojiItem.isDownloaded = false;
                                emojiItem.isFavorite = false;
                                boolean match = false;
                                emojiItem.isDefault = false;
                                // Unlike the other branches, this one checks currentItem for null;
                                // with no current theme every emoji item stays non-default.
                                if (currentItem != null) {
                                    boolean same = false;
                                    same = emojiItem.index == currentItem.index ? true : match;
                                    emojiItem.isDefault = same;
                                }
                                // isNew and isHidden test different fields, shortDescription and
                                // thumbnailUrl, against the same folder names.
                                emojiItem.isNew = assetFolders != null && assetFolders.contains(emojiItem.shortDescription);
                                emojiItem.isHidden = assetFolders != null && assetFolders.contains(emojiItem.thumbnailUrl);
                                if (allThemes.isEmpty()) {
                                    emojiItem.isActive = false;
                                } else {
                                    emojiItem.isActive = false;
                                    Iterator it3 = allThemes.iterator();
                                    while (true) {
                                        if (it3.hasNext()) {
                                            ThemeLockItem activeItem = (ThemeLockItem) it3.next();
                                            if (activeItem.index == emojiItem.index) {
                                                emojiItem.isActive = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                            ((ThemeDetailViewModel) target).getThemeItems().postValue(themeItems);
                            return;
                        case "Love":
                            List love = (List) map.get("Love");
                            if (love != null && !love.isEmpty()) {
                                themeItems.addAll(love);
                            }
                            break;
                        // Custom themes come from a separate DAO query and are posted as returned,
                        // with only the download, favorite and default flags reset.
                        case "Custom":
                            Context adCtx = MainApplication.appContext;
                            List customThemes;
                            try {
                                ThemeDatabase instance = ThemeDatabase.getInstance(adCtx);
                                customThemes = instance.themeDao().getThemesOfTypeOne();
                            } catch (SQLiteFullException e) {
                                customThemes = ErrorFallback.recover(e);
                            }
                            Iterator it5 = customThemes.iterator();
                            while (it5.hasNext()) {
                                ThemeLockItem customItem = (ThemeLockItem) it5.next();
                                customItem.isDownloaded = false;
                                customItem.isFavorite = false;
                                customItem.isDefault = customItem.index == currentItem.index;
                            }
                            ((ThemeDetailViewModel) target).getThemeItems().postValue(customThemes);
                            return;
                        // Three fixed entries take positions 0 to 2 with indices 0, 1 and 2,
                        // followed by every downloaded theme; with four downloaded themes the list
                        // holds seven items.
                        case "Download":
                            ThemeLockItem windowTheme = new ThemeLockItem();
                            windowTheme.index = 0;
                            windowTheme.isSelected = true;
                            windowTheme.configFileName = "lock_bg_window";
                            windowTheme.fileType = 3;
                            themeItems.add(0, windowTheme);
                            ThemeLockItem theme1 = new ThemeLockItem();
                            theme1.index = 1;
                            theme1.isSelected = true;
                            theme1.configFileName = "lock_bg_theme_1";
                            theme1.fileType = 3;
                            themeItems.add(1, theme1);
                            ThemeLockItem colorTheme = new ThemeLockItem();
                            colorTheme.index = 2;
                            colorTheme.isSelected = true;
                            // The colour entry stores the literal "#FFFFFF" in appName with
                            // fileType 2, while the two config-file entries use fileType 3.
                            colorTheme.appName = "#FFFFFF";
                            colorTheme.fileType = 2;
                            colorTheme.isVerified = true;
                            themeItems.add(2, colorTheme);
                            themeItems.addAll(allThemes);
                            break;
                    }
                }
                // Shared flagging for the categories that broke out of the switch, using the same
                // rules as the Gradient loop, including isPremium from author folder names.
                Iterator it6 = themeItems.iterator();
                while (it6.hasNext()) {
                    ThemeLockItem item = (ThemeLockItem) it6.next();
                    item.isDownloaded = false;
                    item.isFavorite = false;
                    item.isDefault = item.index == currentItem.index;
                    item.isPremium = assetFolders != null && assetFolders.contains(item.author);
                    if (allThemes.isEmpty()) {
                        item.isActive = false;
                    } else {
                        item.isActive = false;
                        Iterator it3 = allThemes.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                ThemeLockItem activeItem = (ThemeLockItem) it3.next();
                                if (activeItem.index == item.index) {
                                    item.isActive = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                ((ThemeDetailViewModel) target).getThemeItems().postValue(themeItems);
                return;
        }
    }
}
