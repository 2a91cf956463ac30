package th.ds.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON leniently: text that is not a JSON object gives null, and a key that is missing or of
 * another type gives the default.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int optInt(JSONObject json, String key, int defaultValue) {
        Object value = json.opt(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static JSONObject optJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        Object value = json.opt(key);
        return value instanceof JSONObject ? (JSONObject) value : defaultValue;
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        Object value = json.opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
