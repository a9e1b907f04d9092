/*
 * Builds the brand permission guide config and hands it to PermissionGuide.initBrandGuide, then
 * may ask for a remote refresh. The preferred source is the Base64 string cached in preferences
 * under sp_permission_data, parsed by ShortcutConfigParser.parseConfig. If that string is missing,
 * empty or not valid Base64, the bundled asset "permission" is read instead, and only the JSON
 * entry whose key matches the current brand name is used. Either way, Decoder.dcs runs only when
 * manager.decoder is set and Decoder.loaded is true. Afterwards refreshConfig runs when checkDaily
 * is set, unless force is off and the last check fell on today's date.
 */
package app.permission3;

import app.callback.ShortcutConfigParser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.tool.decode.Decoder;

import model.PermissionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public final class PermissionLoader implements Runnable {

    public final PermissionGuide manager;
    /**
     * When false, run returns right after initBrandGuide and never calls refreshConfig.
     */
    public final boolean checkDaily;
    /**
     * When true, refreshConfig runs even if a check already happened today.
     */
    public final boolean force;
    public final Context context;
    /**
     * Passed unchanged to refreshConfig.
     */
    public final String key;

    public PermissionLoader(PermissionGuide manager, Context context, boolean checkDaily, boolean force, String key) {
        this.manager = manager;
        this.context = context;
        this.checkDaily = checkDaily;
        this.force = force;
        this.key = key;
    }

    @Override
    public void run() {
        // Starts as "" so that a preferences failure leads to the asset fallback rather than to a
        // null.
        String data = "";
        try {
            data = PermissionPrefs.getInstance().getPrefs(context).getString("sp_permission_data", "");
        } catch (Exception e) {
            //ignore...
        }
        String dcs = null;
        try {
            // An empty stored string decodes to an empty array and gives "", and invalid Base64
            // throws and leaves null; both take the else branch below.
            dcs = new String(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(dcs)) {
            if (manager.decoder != null) {
                String decoded = null;
                try {
                    if (Decoder.loaded) {
                        decoded = Decoder.dcs(dcs);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // With the decoder set, dcs becomes null if Decoder is not loaded or throws, and
                // that null is what gets parsed.
                dcs = decoded;
            }
            // The cached config wins, so the asset is read only when no usable cached string
            // exists.
            manager.initBrandGuide(context, ShortcutConfigParser.parseConfig(context, dcs));
        } else {
            PermissionResult result = new PermissionResult();
            String text = null;
            if (manager.decoder != null) {
                // Makes sure RuleStartStrategy.instance exists, created under the class lock so
                // that two loaders running together cannot both build it.
                synchronized (RuleStartStrategy.class) {
                    if (RuleStartStrategy.instance == null) {
                        RuleStartStrategy.instance = new RuleStartStrategy(0);
                    }
                }
                // 读取 assets 中的 permission 文件
                String assetsString = "";
                try {
                    InputStream input = this.context.getResources().getAssets().open("permission");
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Copies the asset in 1024-byte chunks until read returns -1; an IOException
                    // part way keeps whatever was already copied.
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        output.close();
                        input.close();
                    } catch (IOException e) {
                        //ignore...
                    }
                    assetsString = output.toString();
                } catch (Exception e) {
                    //ignore...
                }
                if (!TextUtils.isEmpty(assetsString)) {
                    try {
                        if (Decoder.loaded) {
                            text = Decoder.dcs(assetsString);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty asset gives "", and "" makes the JSONObject constructor below
                    // throw. That exception is caught, so result stays an empty PermissionResult.
                    text = "";
                }
            } else {
                text = "";
            }
            try {
                JSONObject jsonObject = new JSONObject(text);
                Iterator<String> iterator = jsonObject.keys();
                // Both sides are lowercased, so a key "Foo" matches a brand name "foo"; the break
                // means only the first matching key fills result.
                String curBrandName = PermissionGuide.getInstance().getBrandName().toLowerCase();
                while (iterator.hasNext()) {
                    String brandName = iterator.next();
                    if (TextUtils.equals(brandName.toLowerCase(), curBrandName)) {
                        JSONObject jsonConfig = jsonObject.getJSONObject(brandName);
                        ShortcutConfigParser.fillConfig(context, result, jsonConfig);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when parsing failed or no key matched, passing the empty result.
            manager.initBrandGuide(context, result);
        }
        if (checkDaily) {
            long lastCheckTime = manager.getLastCheckTime(this.context);
            // Days are compared as yyyy-MM-dd strings in the default time zone, so checks at 23:59
            // and at 00:01 count as different days and allow a refresh.
            String lastCheckDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastCheckTime));
            // 1、如果不是强制更新，并且当天已检查过, 直接返回。
            if (!force) {
                String curDateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                if (TextUtils.equals(curDateStr, lastCheckDate)) {
                    return;
                }
            }
            // 2、更新配置
            manager.refreshConfig(context, key);
        }
    }
}
