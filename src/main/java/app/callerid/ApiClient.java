package app.callerid;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts requests to the config server, at serverUrl followed by the marker's endpoint.
 */
public final class ApiClient {
    // Set by the host app, like ConfigSync.appContext; while null no server can be reached.
    public static String serverUrl;

    public ApiClient(Context context) {
    }

    /**
     * Returns the reply's body, or null when the server can't be reached or answers an error.
     */
    public String request(Marker marker, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/" + marker).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) reply.write(buffer, 0, n);
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
