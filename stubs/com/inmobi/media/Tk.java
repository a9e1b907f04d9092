// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; b hands the fetched ids or the error to the listener.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class Tk {
    public static void b(InMobiUnifiedIdInterface p0, JSONObject p1, Error p2) {
        p0.onFetchCompleted(p1, p2);
    }
}
