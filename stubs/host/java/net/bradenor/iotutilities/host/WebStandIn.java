// Host stand-in: the internet's hosts the app fetches from (api.github.com, raw.githubusercontent.com,
// www.bluetooth.com), a small local web server on 127.0.0.1 serving stubs/host/web/<host>/<path> and building the
// GitHub JSON listings (git trees, contents) from that folder. installRouting() (once per JVM, HostTestRunner) routes
// the app's https URLs of those hosts to it; while it is not running they fail as offline (unknown host).
package net.bradenor.iotutilities.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public final class WebStandIn implements AutoCloseable {
    /** The hosts it stands in for. */
    public static final List<String> HOSTS = Arrays.asList("api.github.com", "raw.githubusercontent.com", "www.bluetooth.com");
    /** JVM-wide (both the test's and Robolectric's class loaders see it): "127.0.0.1:port" while running. */
    private static final String ADDRESS_PROPERTY = "iotutilities.webstandin.address";
    private static boolean routingInstalled;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "web-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final File root;
    private final Map<String, byte[]> overlay = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private WebStandIn(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        System.setProperty(ADDRESS_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the stand-in on an ephemeral port of 127.0.0.1, serving stubs/host/web. */
    public static WebStandIn start() throws IOException {
        File root = new File("stubs/host/web");
        if (!root.isDirectory()) root = new File(System.getProperty("basedir", "."), "stubs/host/web");
        return new WebStandIn(root);
    }

    /** Serves this content at https://HOST/PATH ("host/path", e.g. a changed document) instead of the folder's (null: the folder's again). */
    public void put(String hostAndPath, String content) {
        if (content == null) overlay.remove(hostAndPath.replaceFirst("^/", ""));
        else overlay.put(hostAndPath.replaceFirst("^/", ""), content.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests served so far, "host/path?query" each. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        System.clearProperty(ADDRESS_PROPERTY);
        server.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------------------------------
    //  The server: /<host>/<path>
    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String query = exchange.getRequestURI().getQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        try {
            String[] parts = path.split("/");
            if (path.startsWith("api.github.com/repos/") && parts.length >= 6 && parts[4].equals("git") && parts[5].equals("trees")) {
                // git/trees/<branch>?recursive=1 of raw.githubusercontent.com/<owner>/<repo>/<branch>/
                File base = new File(root, "raw.githubusercontent.com/" + parts[2] + "/" + parts[3] + "/" + String.join("/", Arrays.copyOfRange(parts, 6, parts.length)));
                if (base.isDirectory()) {
                    respond(exchange, 200, "application/json", tree(base, "https://" + path).toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (path.startsWith("api.github.com/repos/") && parts.length >= 5 && parts[4].equals("contents")) {
                // contents/<path>[?ref=<branch>] of raw.githubusercontent.com/<owner>/<repo>/<branch>/<path>
                String branch = query != null && query.startsWith("ref=") ? query.substring(4) : "main";
                String sub = String.join("/", Arrays.copyOfRange(parts, 5, parts.length));
                String rawBase = "raw.githubusercontent.com/" + parts[2] + "/" + parts[3] + "/" + branch + "/";
                File folder = new File(root, rawBase + sub);
                if (folder.isDirectory()) {
                    respond(exchange, 200, "application/json", contents(folder, rawBase, sub).toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else {
                byte[] content = overlay.get(path);
                File file = new File(root, path);
                // a file named with a trailing "/" is no file on the real hosts (File drops the slash)
                boolean slashAfterFile = path.endsWith("/") && file.isFile();
                if (content == null && file.isDirectory()) file = new File(file, "index.html");
                if (content == null && file.isFile() && !slashAfterFile && file.getCanonicalPath().startsWith(root.getCanonicalPath()))
                    content = Files.readAllBytes(file.toPath());
                if (content != null) {
                    respond(exchange, 200, contentType(file.getName()), content);
                    return;
                }
            }
            respond(exchange, 404, path.startsWith("api.github.com") ? "application/json" : "text/plain",
                    (path.startsWith("api.github.com") ? "{\"message\":\"Not Found\"}" : "404: Not Found").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            respond(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json";
        return "text/plain; charset=utf-8";
    }

    /** A git trees reply (recursive) of the folder. */
    private static JsonObject tree(File base, String url) {
        JsonArray nodes = new JsonArray();
        addNodes(base, "", nodes);
        JsonObject tree = new JsonObject();
        tree.addProperty("sha", Integer.toHexString(base.getAbsolutePath().hashCode()));
        tree.addProperty("url", url);
        tree.add("tree", nodes);
        tree.addProperty("truncated", false);
        return tree;
    }

    private static void addNodes(File folder, String prefix, JsonArray nodes) {
        File[] files = folder.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            JsonObject node = new JsonObject();
            node.addProperty("path", prefix + file.getName());
            node.addProperty("mode", file.isDirectory() ? "040000" : "100644");
            node.addProperty("type", file.isDirectory() ? "tree" : "blob");
            node.addProperty("sha", Integer.toHexString((prefix + file.getName()).hashCode()));
            if (file.isFile()) node.addProperty("size", file.length());
            nodes.add(node);
            if (file.isDirectory()) addNodes(file, prefix + file.getName() + "/", nodes);
        }
    }

    /** A contents reply of the folder: one entry per file or folder, files with their download_url. */
    private static JsonArray contents(File folder, String rawBase, String sub) {
        JsonArray entries = new JsonArray();
        File[] files = folder.listFiles();
        if (files == null) return entries;
        Arrays.sort(files);
        for (File file : files) {
            String path = (sub.isEmpty() ? "" : sub + "/") + file.getName();
            JsonObject entry = new JsonObject();
            entry.addProperty("name", file.getName());
            entry.addProperty("path", path);
            entry.addProperty("sha", Integer.toHexString(path.hashCode()));
            entry.addProperty("size", file.isFile() ? file.length() : 0);
            entry.addProperty("type", file.isDirectory() ? "dir" : "file");
            if (file.isFile()) entry.addProperty("download_url", "https://" + rawBase + path);
            else entry.add("download_url", null);
            entries.add(entry);
        }
        return entries;
    }

    // ------------------------------------------------------------------------------------------
    //  Routing the app's https URLs of HOSTS to the stand-in
    // ------------------------------------------------------------------------------------------

    /** Installs the https handler once per JVM (URL.setURLStreamHandlerFactory may be called only once). */
    public static synchronized void installRouting() {
        if (routingInstalled) return;
        routingInstalled = true;
        try {
            // Made before the factory is set: it keeps the JDK's own https handler, which URLs
            // built against it inherit (the hosts not stood in for).
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new RoutingHandler(jdkHttps) : null);
        } catch (IOException | Error e) {
            System.err.println("WebStandIn: routing not installed: " + e);
        }
    }

    private static final class RoutingHandler extends URLStreamHandler {
        private final URL jdkHttps;

        RoutingHandler(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            if (!HOSTS.contains(url.getHost().toLowerCase())) {
                URL real = new URL(jdkHttps, url.toExternalForm());
                return proxy == null ? real.openConnection() : real.openConnection(proxy);
            }
            String address = System.getProperty(ADDRESS_PROPERTY);
            if (address == null)
                throw new UnknownHostException(url.getHost());
            String[] hostPort = address.split(":");
            URL local = new URL("http", hostPort[0], Integer.parseInt(hostPort[1]), "/" + url.getHost() + url.getFile());
            return new RoutedConnection(url, (HttpURLConnection) local.openConnection(Proxy.NO_PROXY));
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    /** An https connection as the app sees it, carried over plain http to the stand-in. */
    private static final class RoutedConnection extends HttpsURLConnection {
        private final HttpURLConnection http;

        RoutedConnection(URL url, HttpURLConnection http) {
            super(url);
            this.http = http;
        }

        @Override public void connect() throws IOException { http.connect(); connected = true; }
        @Override public void disconnect() { http.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return "TLS_AES_128_GCM_SHA256"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }

        @Override public InputStream getInputStream() throws IOException { return http.getInputStream(); }
        @Override public InputStream getErrorStream() { return http.getErrorStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return http.getOutputStream(); }
        @Override public int getResponseCode() throws IOException { return http.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return http.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return http.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return http.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return http.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return http.getHeaderFields(); }
        @Override public int getContentLength() { return http.getContentLength(); }
        @Override public long getContentLengthLong() { return http.getContentLengthLong(); }
        @Override public String getContentType() { return http.getContentType(); }
        @Override public String getContentEncoding() { return http.getContentEncoding(); }

        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { http.setRequestMethod(method); }
        @Override public String getRequestMethod() { return http.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { http.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { http.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return http.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return http.getRequestProperties(); }
        @Override public void setConnectTimeout(int timeout) { http.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return http.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { http.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return http.getReadTimeout(); }
        @Override public void setDoInput(boolean doInput) { http.setDoInput(doInput); }
        @Override public boolean getDoInput() { return http.getDoInput(); }
        @Override public void setDoOutput(boolean doOutput) { http.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return http.getDoOutput(); }
        @Override public void setUseCaches(boolean useCaches) { http.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return http.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { http.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return http.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int chunkLength) { http.setChunkedStreamingMode(chunkLength); }
        @Override public void setFixedLengthStreamingMode(int length) { http.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { http.setFixedLengthStreamingMode(length); }
        @Override public void setIfModifiedSince(long since) { http.setIfModifiedSince(since); }
    }
}
