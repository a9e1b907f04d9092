/*
 * Wraps a timestamp in a JSONObject under the key "ts", returning an empty object if put throws.
 */
package json;

import org.json.JSONObject;

import common.Constants;

/**
 * @category 时间数据JSONObject
 */
public final class TimeJson {
    static {
        int ignored = Constants.value;
    }

    public static JSONObject createTimestamp(Long timestamp) {
        try {
            // A null timestamp leaves the object without "ts", because put with a null value
            // removes the key.
            return new JSONObject().put("ts", timestamp);
        } catch (Exception ex) {
            //ignore...
        }
        return new JSONObject();
    }

}
