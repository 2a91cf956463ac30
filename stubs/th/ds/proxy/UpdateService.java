/*
 * Stand-in for the ad network's update service (not the real server): an HTTP server on loopback that
 * answers from the release data handed to it. For a known package {"c":0,"d":{"url","vc","vn","tips"}},
 * for an unknown one {"c":1}.
 */
package th.ds.proxy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UpdateService implements AutoCloseable {

    private final Map<String, JSONObject> releases = new ConcurrentHashMap<>();
    private final HttpServer server;

    /**
     * Starts the service on the given loopback port; 0 takes a free one.
     */
    public static UpdateService start(int port) throws IOException {
        return new UpdateService(port);
    }

    private UpdateService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * The address to set as the SDK's update service.
     */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void release(String packageName, String url, int versionCode, String versionName, String tips) throws JSONException {
        releases.put(packageName, new JSONObject().put("url", url).put("vc", versionCode).put("vn", versionName).put("tips", tips));
    }

    private void answer(HttpExchange exchange) throws IOException {
        JSONObject release = releases.get(parameter(exchange.getRequestURI().getRawQuery(), "pkg"));
        String reply;
        try {
            reply = (release == null ? new JSONObject().put("c", 1) : new JSONObject().put("c", 0).put("d", release)).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public void close() {
        server.stop(0);
    }
}
