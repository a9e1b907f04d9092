package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.common.CallbackAdapter;
import app.m3u8.AppRouter;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class ElementsParser extends BaseExtractor {
    public final ArrayList<VideoItem> parseElementsFormats(Context context, String title, String referrer, String html) {
        int duration;
        ArrayList<VideoItem> ret = new ArrayList<>();
        try {
            Xg.g_2 document = Ug.a_2.a(html);
            String ogTitle = AppRouter.getMetaContent(document, "og:title");
            if (!TextUtils.isEmpty(ogTitle)) {
                title = ogTitle;
            }
            String thumbnail = AppRouter.getMetaContent(document, "og:image");
            O2.b_2.d("video__player");
            AbstractList found = Zg.a_2.a(new Zg.d_2.k_2("video__player"), document);
            duration = 0;
            // data-* attributes of the first "video__player" element
            Xg.b_2 attributes = ((Xg.i_2) found.get(0)).d();
            AbstractMap<String, String> videoAttrs = new Xg.b_2.b_3(attributes);
            if (videoAttrs.containsKey("el-duration")) {
                try {
                    duration = Integer.parseInt(videoAttrs.get("el-duration")) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (videoAttrs.containsKey("el-formats")) {
                JSONObject formats = new JSONObject(videoAttrs.get("el-formats"));
                Iterator<String> keys = formats.keys();
                while (keys.hasNext()) {
                    String res = keys.next();
                    if (!TextUtils.isEmpty(res)) {
                        int qLabel = VideoItem.parseQuality(res);
                        String url = formats.optString(res);
                        if (!TextUtils.isEmpty(url)) {
                            ret.add(VideoItemFactory.create(url, referrer, title, qLabel, duration, thumbnail, ""));
                        }
                    }
                }
            }
        } catch (Exception e2) {
            CallbackAdapter.printAndReport(e2, e2);
        }
        return ret;
    }
}
