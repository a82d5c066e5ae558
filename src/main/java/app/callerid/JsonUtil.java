package app.callerid;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtil {
    /**
     * Writes the map as a JSON object, each key by its toString().
     */
    public static String toJson(Map map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /**
     * A JSON object comes back as a HashMap, a string (quoted or bare) as a String, other values as
     * their JSON type; null or unparsable text gives null.
     */
    public static Object fromJson(String text) {
        if (text == null) return null;
        try {
            Object value = new JSONTokener(text).nextValue();
            if (!(value instanceof JSONObject)) return value;
            JSONObject json = (JSONObject) value;
            HashMap map = new HashMap();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
