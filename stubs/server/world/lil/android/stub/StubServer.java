// Stand-in for the app's servers, which can't be had here: the API server behind
// common/service/ApiClient (every path of its ApiServiceInterface), the report server behind
// ReportClient (GET / with lang, url, domain, account, magicid, keyword) and the Qiniu upload host
// (multipart POST / with token, key, file). Built on the JDK's own HTTP server, on 127.0.0.1 and a
// free port, with in-memory state seeded from seed.json beside this file. Not part of the app.
package world.lil.android.stub;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import world.lil.android.common.service.IpTableManager;

/**
 * The stand-in server. {@code new StubServer().start()}, then point the app at {@link #baseUrl()};
 * {@link #stop()} when done. One address serves the API paths, the reports (GET /) and the image
 * uploads (POST /), and hands uploaded images back at /images/KEY.
 */
public class StubServer {
    static final Logger LOG = Logger.getLogger("StubServer");

    private final StubApi api;
    private HttpServer server;
    private ExecutorService executor;
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> lastParams = Collections.synchronizedMap(new HashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** A server on the state of seed.json. */
    public StubServer() {
        this("seed.json");
    }

    /** A server on the state of another seed file (a class path resource beside this class). */
    public StubServer(String seedResource) {
        api = new StubApi(StubData.load(seedResource), this);
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        LOG.info("stand-in server at " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** "127.0.0.1:PORT", the form of an entry in the IP table. */
    public String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    /**
     * Points the app at this server through its own settings (IpTableManager's "server-prefs"):
     * the IP table holds only this server, and the report address and the upload host are this
     * server. Call it before the app builds its ApiClient and ReportClient (before the first screen).
     */
    public void pointApp(Context context) {
        context.getSharedPreferences(IpTableManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(IpTableManager.IP_TABLE_KEY, "[\"" + hostAndPort() + "\"]")
                .putInt(IpTableManager.IP_INDEX_KEY, 0)
                .putString(IpTableManager.REPORT_URL_KEY, baseUrl())
                .putString(IpTableManager.UPLOAD_HOST_KEY, "http://" + hostAndPort())
                .commit();
    }

    // ---- test hooks ----

    /** The last verify code "sent" by SMS to the number, or null. */
    public String lastVerifyCode(String mobile) {
        return api.lastCode(mobile);
    }

    /** The report calls received so far, each as its query parameters (signature fields included). */
    public List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** The bytes uploaded under the key, or null. */
    public byte[] upload(String key) {
        return api.image(key);
    }

    /** The parameters of the last call to the path (e.g. "/comment/post"), or null. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** The paths received so far, in order ("/" for reports and uploads). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The push client id last set for the account with this number, or null. */
    public String clientId(String mobile) {
        return api.clientId(mobile);
    }

    /** Replaces the IP table that /getproxyips hands out (entries as "host:port"). */
    public void setIpTable(List<String> ips) {
        api.setIpTable(ips);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            // a signed URL whose call had no query parameters reads "/path&timestamp=..."
            int amp = rawPath.indexOf('&');
            if (amp >= 0) {
                rawQuery = rawPath.substring(amp + 1) + (rawQuery != null ? "&" + rawQuery : "");
                rawPath = rawPath.substring(0, amp);
            }
            String path = URLDecoder.decode(rawPath, "UTF-8");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = parseForm(rawQuery);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                parts = parseMultipart(body, type);
                for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                    if (!part.getKey().equals("file")) params.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
                }
            } else if ("POST".equals(method)) {
                params.putAll(parseForm(new String(body, StandardCharsets.ISO_8859_1)));
            }
            requests.add(path);
            lastParams.put(path, Collections.unmodifiableMap(params));
            LOG.fine(method + " " + path + " " + params);

            if (path.startsWith("/images/") && "GET".equals(method)) {
                byte[] image = api.image(path.substring("/images/".length()));
                send(exchange, image != null ? 200 : 404, "image/png", image != null ? image : new byte[0], null);
            } else if (path.equals("/") && parts != null) {
                StubApi.Upload result = api.upload(params, parts.get("file"));
                send(exchange, result.code, "application/json", result.json.getBytes(StandardCharsets.UTF_8), "stub" + System.nanoTime());
            } else if (path.equals("/") && "GET".equals(method)) {
                reports.add(Collections.unmodifiableMap(params));
                sendJson(exchange, api.ok());
            } else {
                String json = api.call(path, params);
                if (json == null) {
                    send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8), null);
                } else {
                    sendJson(exchange, json);
                }
            }
        } catch (Throwable e) {
            LOG.warning("stand-in server failed: " + e);
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body, String reqId) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (reqId != null) exchange.getResponseHeaders().set("X-Reqid", reqId);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
        return params;
    }

    /** Splits a multipart/form-data body into its parts by field name. */
    static Map<String, byte[]> parseMultipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            // the part's data, less the CRLF before the next boundary
            String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Runs the server on its own until stopped (for trying calls by hand). */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start();
        System.out.println(server.baseUrl());
        Thread.sleep(Long.MAX_VALUE);
    }
}
