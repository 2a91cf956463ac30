package th.ds.ads;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the update service and keeps whether the last check succeeded.
 */
public final class UpdateManager {

    /**
     * The system property that holds the update service's address, such as http://127.0.0.1:8080.
     */
    public static final String SERVICE_PROPERTY = "th.ds.ads.service";

    private static UpdateManager instance;

    private final Context context;
    private volatile boolean success;
    private volatile boolean error;

    public static synchronized UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context.getApplicationContext());
        }
        return instance;
    }

    private UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Asks the update service about {@code type} off the main thread: a reply whose "c" is 0 is a
     * success, any other reply or a failed request an error.
     */
    public void check(int type) {
        new Thread(() -> {
            boolean ok = false;
            try {
                JSONObject reply = JsonUtils.parseJson(request("type=" + type + "&pkg=" + URLEncoder.encode(context.getPackageName(), "UTF-8")));
                ok = reply != null && JsonUtils.optInt(reply, "c", -1) == 0;
            } catch (Exception e) {
                Logger.error(e);
            }
            success = ok;
            error = !ok;
        }).start();
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Sends the query to the update service and gives its reply. Throws when no service is set or
     * the request fails.
     */
    public static String request(String query) throws IOException {
        String service = System.getProperty(SERVICE_PROPERTY);
        if (TextUtil.isEmpty(service)) {
            throw new IOException("No update service: " + SERVICE_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(service + "/?" + query).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
