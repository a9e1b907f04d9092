// Stand-in for the InMobi ads SDK (not served here): told of the fetched unified ids, or of the error.
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject ids, Error error);
}
