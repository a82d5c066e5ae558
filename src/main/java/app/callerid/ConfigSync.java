/*
 * Requests configuration for a key from a server, stores the returned entries in preferences, and
 * clears stored values on a fail reply. appContext must be set first; fetchConfig returns null
 * while it is null.
 */
package app.callerid;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigSync {
    public static Context appContext;

    public static HashMap fetchConfig(String key) {
        PrefsWriter prefsWriter = new PrefsWriter(appContext);
        // The key is written before the checks below, so it is stored even when the request is
        // then skipped.
        prefsWriter.put(RequestParam.KEY, key);
        if (appContext != null && key != null && !key.equals("")) {
            HashMap<RequestParam, String> params = new HashMap<>();
            params.put(RequestParam.KEY, key);
            params.put(RequestParam.SDK, "1");
            params.put(RequestParam.OAPPV2, new DeviceInfo(appContext).getAppVersion());
            params.put(RequestParam.METHOD, ApiAction.GET_GUI.toString());
            ApiClient apiClient = new ApiClient(appContext);
            String json = JsonUtil.toJson(params);
            try {
                // If encoding throws, the exception is swallowed and the plain JSON is sent
                // without the markers.
                json = Marker.FLR.toString() + StringCodec.encode(json, Base64.DEFAULT) + Marker.FLR.toString();
            } catch (Exception unused) {
            }
            Object reply = JsonUtil.fromJson(apiClient.request(Marker.INF, json));
            // A fail reply, quoted or bare, clears stored config and replaces the saved key with
            // an error marker; null is still returned, because a string is not a map.
            if ((reply instanceof String) && (((String) reply).equals("\"fail\"") || ((String) reply).equals("fail"))) {
                resetConfig();
                prefsWriter.put(RequestParam.KEY, ErrorKey.DS.toString());
            }
            if (!(reply instanceof HashMap)) {
                return null;
            }
            return (HashMap) reply;
        }
        return null;
    }

    public static void resetConfig() {
        PrefsWriter prefsWriter = new PrefsWriter(appContext);
        // Removes the first 11 request params, then the H entry
        RequestParam[] requestParams = RequestParam.getRequiredKeys();
        for (int i = 0; i < 11; i++) {
            prefsWriter.remove(requestParams[i]);
        }
        prefsWriter.remove(RequestParam.H);
    }

    public static void storeConfig(HashMap config) {
        PrefsWriter prefsWriter = new PrefsWriter(appContext);
        // Values are cast to String, so a non-string value throws ClassCastException partway
        // through, with earlier entries already stored.
        for (Map.Entry entry : (Set<Map.Entry>) config.entrySet()) {
            prefsWriter.put(entry.getKey(), (String) entry.getValue());
        }
    }
}
