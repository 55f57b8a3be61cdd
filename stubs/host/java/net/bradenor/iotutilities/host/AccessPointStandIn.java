// Host stand-in: an Aruba access point, a device these machines lack. It does what an AP does with the app's IoT
// endpoint and no more: POST /auth, open wss://<host>:<port>/wss, send Telemetry / IoTInterface frames, collect the
// southbound frames. Usable in-process (tests, the start) and from a command line (see main).
package net.bradenor.iotutilities.host;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotNbWifiData;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotTypes;

import pb.InterfaceData;
import pb.InterfaceDataBle;
import pb.InterfaceDataCommon;

public final class AccessPointStandIn implements AutoCloseable {

    /** Status, body and headers of an HTTP reply. */
    public static final class HttpReply {
        public final int status;
        public final String body;
        public final Map<String, List<String>> headers;

        HttpReply(int status, String body, Map<String, List<String>> headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return status + " " + body;
        }
    }

    private final String host;
    private final int port;

    /**
     * The server certificate accepted; set by pinCertificate / downloadCertificate, else the first certificate
     * the server shows is taken (trust on first use). Any other certificate is refused.
     */
    private volatile X509Certificate pinnedCertificate;

    private HttpClient httpClient;
    private volatile WebSocket webSocket;
    private volatile String accessToken;
    private Consumer<String> printer = line -> { };

    private final LinkedBlockingQueue<ArubaIotSb.IotSbMessage> southbound = new LinkedBlockingQueue<>();
    private final List<String> receivedText = Collections.synchronizedList(new ArrayList<>());
    private final CompletableFuture<Integer> closeCode = new CompletableFuture<>();

    public AccessPointStandIn(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Where the stand-in reports what it does and receives (nothing by default; the CLI prints). */
    public AccessPointStandIn withPrinter(Consumer<String> printer) {
        this.printer = printer != null ? printer : line -> { };
        return this;
    }

    public AccessPointStandIn pinCertificate(X509Certificate certificate) {
        this.pinnedCertificate = certificate;
        return this;
    }

    public X509Certificate getServerCertificate() {
        return this.pinnedCertificate;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private SSLContext sslContext;

    private synchronized SSLContext sslContext() {
        if (this.sslContext == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{new PinningTrustManager()}, new SecureRandom());
                this.sslContext = context;
            } catch (Exception e) {
                throw new IllegalStateException("TLS setup failed: " + e.getMessage(), e);
            }
        }
        return this.sslContext;
    }

    private synchronized HttpClient client() {
        if (this.httpClient == null) {
            try {
                SSLContext sslContext = sslContext();
                this.httpClient = HttpClient.newBuilder()
                        .version(HttpClient.Version.HTTP_1_1)
                        .sslContext(sslContext)
                        .connectTimeout(Duration.ofSeconds(10))
                        .followRedirects(HttpClient.Redirect.NEVER)
                        .build();
            } catch (Exception e) {
                throw new IllegalStateException("TLS setup failed: " + e.getMessage(), e);
            }
        }
        return this.httpClient;
    }

    private String url(String scheme, String path) {
        return scheme + "://" + this.host + ":" + this.port + path;
    }

    /**
     * GET over TLS (or plain HTTP with secure=false), optionally with HTTP Basic credentials. Written on a plain
     * socket as a browser sends it (with a Connection header, which the JDK's HttpClient does not let callers set
     * and the server's GET routing reads), "Connection: close", reading the reply until the server closes.
     */
    public HttpReply get(String path, boolean secure, String basicUser, String basicPassword) throws IOException {
        StringBuilder request = new StringBuilder()
                .append("GET ").append(path).append(" HTTP/1.1\r\n")
                .append("Host: ").append(this.host).append(':').append(this.port).append("\r\n")
                .append("User-Agent: AccessPointStandIn\r\n")
                .append("Accept: */*\r\n")
                .append("Connection: close\r\n");
        if (basicUser != null) {
            request.append("Authorization: Basic ").append(Base64.getEncoder().encodeToString(
                    (basicUser + ":" + (basicPassword != null ? basicPassword : "")).getBytes(StandardCharsets.UTF_8))).append("\r\n");
        }
        request.append("\r\n");

        try (Socket socket = secure ? sslContext().getSocketFactory().createSocket(this.host, this.port) : new Socket(this.host, this.port)) {
            socket.setSoTimeout(15000);
            socket.getOutputStream().write(request.toString().getBytes(StandardCharsets.US_ASCII));
            socket.getOutputStream().flush();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                for (int read; (read = socket.getInputStream().read(buffer)) != -1; ) {
                    raw.write(buffer, 0, read);
                }
            } catch (java.net.SocketTimeoutException | javax.net.ssl.SSLException e) {
                // The server may close without a TLS close_notify, or keep the socket open after a
                // complete reply; what arrived so far is the reply.
                if (raw.size() == 0) throw e;
            }
            return parseHttpReply(raw.toByteArray());
        }
    }

    private static HttpReply parseHttpReply(byte[] raw) throws IOException {
        int headerEnd = -1;
        for (int i = 0; i + 3 < raw.length; i++) {
            if (raw[i] == '\r' && raw[i + 1] == '\n' && raw[i + 2] == '\r' && raw[i + 3] == '\n') { headerEnd = i; break; }
        }
        if (headerEnd < 0) throw new IOException("Incomplete HTTP reply (" + raw.length + " bytes)");
        String[] lines = new String(raw, 0, headerEnd, StandardCharsets.ISO_8859_1).split("\r\n");
        String[] statusLine = lines[0].split(" ", 3);
        if (statusLine.length < 2) throw new IOException("Bad status line: " + lines[0]);
        int status = Integer.parseInt(statusLine[1]);
        Map<String, List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.computeIfAbsent(lines[i].substring(0, colon).trim(), k -> new ArrayList<>()).add(lines[i].substring(colon + 1).trim());
        }
        byte[] body = java.util.Arrays.copyOfRange(raw, headerEnd + 4, raw.length);
        List<String> transferEncoding = headers.get("Transfer-Encoding");
        if (transferEncoding != null && transferEncoding.toString().toLowerCase().contains("chunked")) {
            body = dechunk(body);
        } else if (headers.containsKey("Content-Length")) {
            int length = Integer.parseInt(headers.get("Content-Length").get(0));
            if (length >= 0 && length < body.length) body = java.util.Arrays.copyOf(body, length);
        }
        return new HttpReply(status, new String(body, StandardCharsets.UTF_8), headers);
    }

    private static byte[] dechunk(byte[] chunked) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int position = 0;
        while (position < chunked.length) {
            int lineEnd = position;
            while (lineEnd + 1 < chunked.length && !(chunked[lineEnd] == '\r' && chunked[lineEnd + 1] == '\n')) lineEnd++;
            if (lineEnd + 1 >= chunked.length) break;
            String sizeText = new String(chunked, position, lineEnd - position, StandardCharsets.US_ASCII).split(";")[0].trim();
            int size;
            try { size = Integer.parseInt(sizeText, 16); } catch (NumberFormatException e) { break; }
            if (size == 0) break;
            int dataStart = lineEnd + 2;
            int available = Math.min(size, chunked.length - dataStart);
            out.write(chunked, dataStart, available);
            position = dataStart + size + 2;
        }
        return out.toByteArray();
    }

    /**
     * Fetches the server certificate over plain HTTP (/certificate-download, the one path the server serves
     * without TLS) and pins it for every later TLS connection.
     */
    public X509Certificate downloadCertificate() throws IOException {
        HttpReply reply = get("/certificate-download", false, null, null);
        if (reply.status != 200) {
            throw new IOException("Certificate download answered " + reply.status);
        }
        X509Certificate certificate = parsePem(reply.body);
        this.pinnedCertificate = certificate;
        this.printer.accept("Pinned server certificate " + certificate.getSubjectX500Principal());
        return certificate;
    }

    /** Decodes one PEM certificate (base64 on one or more lines). */
    public static X509Certificate parsePem(String pem) throws IOException {
        Matcher matcher = Pattern.compile("-----BEGIN CERTIFICATE-----(.*?)-----END CERTIFICATE-----", Pattern.DOTALL).matcher(pem);
        String base64 = matcher.find() ? matcher.group(1) : pem;
        try {
            byte[] der = Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""));
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
        } catch (CertificateException | IllegalArgumentException e) {
            throw new IOException("Not a PEM certificate: " + e.getMessage(), e);
        }
    }

    /** POSTs a raw body to /auth with the given Content-Type. */
    public HttpReply postAuthentication(String contentType, String body) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url("https", "/auth")))
                .timeout(Duration.ofSeconds(15))
                .header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8))
                .build();
        // A client of its own per request: the server closes every /auth connection after its reply, so a
        // pooled connection could be reused after the server closed it.
        HttpClient once = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).sslContext(sslContext())
                .connectTimeout(Duration.ofSeconds(10)).followRedirects(HttpClient.Redirect.NEVER).build();
        HttpResponse<String> response = once.send(request, HttpResponse.BodyHandlers.ofString());
        return new HttpReply(response.statusCode(), response.body(), response.headers().map());
    }

    /**
     * Authenticates as an AP does: grant client_credentials with the configured token as client secret. On 200
     * the access_token of the reply is kept for the frames sent later.
     */
    public HttpReply authenticate(String clientId, String clientSecret) throws IOException, InterruptedException {
        String body = "{\"grant_type\":\"client_credentials\",\"client_id\":" + jsonString(clientId)
                + ",\"client_secret\":" + jsonString(clientSecret) + "}";
        HttpReply reply = postAuthentication("application/json", body);
        this.printer.accept("POST /auth -> " + reply.status + " " + reply.body);
        if (reply.status == 200) {
            String token = jsonField(reply.body, "access_token");
            if (token != null) {
                this.accessToken = token;
            }
        }
        return reply;
    }

    private static String jsonString(String value) {
        if (value == null) return "null";
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    /** Reads a top-level string field of a flat JSON object (enough for the /auth reply). */
    public static String jsonField(String json, String name) {
        if (json == null) return null;
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    // ------------------------------------------------------------------------------------------
    // WebSocket

    /** Opens wss://host:port/wss without an Authorization header (the server checks the token per frame). */
    public void connect() throws IOException, InterruptedException {
        connect(null);
    }

    /** Opens wss://host:port/wss; a non-null bearer token is sent as "Authorization: Bearer ...". */
    public void connect(String bearerToken) throws IOException, InterruptedException {
        WebSocket.Builder builder = client().newWebSocketBuilder().connectTimeout(Duration.ofSeconds(10));
        if (bearerToken != null) {
            builder.header("Authorization", "Bearer " + bearerToken);
        }
        try {
            this.webSocket = builder.buildAsync(URI.create(url("wss", "/wss")), new Listener()).get(15, TimeUnit.SECONDS);
            this.printer.accept("Connected to " + url("wss", "/wss"));
        } catch (java.util.concurrent.ExecutionException e) {
            throw new IOException("WebSocket connection failed: " + e.getCause(), e.getCause());
        } catch (java.util.concurrent.TimeoutException e) {
            throw new IOException("WebSocket connection timed out", e);
        }
    }

    public boolean isConnected() {
        WebSocket socket = this.webSocket;
        return socket != null && !socket.isInputClosed() && !socket.isOutputClosed();
    }

    public void sendBinary(byte[] frame) {
        WebSocket socket = this.webSocket;
        if (socket == null) throw new IllegalStateException("Not connected");
        socket.sendBinary(ByteBuffer.wrap(frame), true).join();
    }

    public void send(ArubaIotNb.Telemetry telemetry) {
        this.printer.accept("Sending telemetry frame (" + telemetry.getMeta().getNbTopic() + ", " + telemetry.getSerializedSize() + " bytes)");
        sendBinary(telemetry.toByteArray());
    }

    public void send(InterfaceData.IoTInterface message) {
        this.printer.accept("Sending IoT interface frame (" + message.getHeader().getTopic() + ", " + message.getSerializedSize() + " bytes)");
        sendBinary(message.toByteArray());
    }

    public void sendText(String text) {
        WebSocket socket = this.webSocket;
        if (socket == null) throw new IllegalStateException("Not connected");
        socket.sendText(text, true).join();
    }

    public void sendPing(byte[] payload) {
        WebSocket socket = this.webSocket;
        if (socket == null) throw new IllegalStateException("Not connected");
        socket.sendPing(ByteBuffer.wrap(payload)).join();
    }

    /** Waits for the next southbound frame; null on timeout. */
    public ArubaIotSb.IotSbMessage awaitSouthbound(long timeout, TimeUnit unit) throws InterruptedException {
        return this.southbound.poll(timeout, unit);
    }

    /** Takes every southbound frame received so far. */
    public List<ArubaIotSb.IotSbMessage> drainSouthbound() {
        List<ArubaIotSb.IotSbMessage> messages = new ArrayList<>();
        this.southbound.drainTo(messages);
        return messages;
    }

    public List<String> getReceivedText() {
        synchronized (this.receivedText) {
            return new ArrayList<>(this.receivedText);
        }
    }

    /** Completes with the close status code when the server closes the socket (-1 on a transport error). */
    public CompletableFuture<Integer> getCloseFuture() {
        return this.closeCode;
    }

    @Override
    public void close() {
        WebSocket socket = this.webSocket;
        this.webSocket = null;
        if (socket != null && !socket.isOutputClosed()) {
            try {
                socket.sendClose(WebSocket.NORMAL_CLOSURE, "bye").get(5, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // the TCP connection is dropped below anyway
            }
        }
        if (socket != null) {
            // The AP leaves: its TCP connection ends too (the server does not answer Close frames).
            socket.abort();
        }
    }

    private final class Listener implements WebSocket.Listener {
        private final ByteArrayOutputStream binaryParts = new ByteArrayOutputStream();
        private final StringBuilder textParts = new StringBuilder();

        @Override
        public void onOpen(WebSocket webSocket) {
            webSocket.request(1);
        }

        @Override
        public CompletionStage<?> onBinary(WebSocket webSocket, ByteBuffer data, boolean last) {
            byte[] part = new byte[data.remaining()];
            data.get(part);
            this.binaryParts.write(part, 0, part.length);
            if (last) {
                byte[] frame = this.binaryParts.toByteArray();
                this.binaryParts.reset();
                try {
                    ArubaIotSb.IotSbMessage message = ArubaIotSb.IotSbMessage.parseFrom(frame);
                    southbound.add(message);
                    printer.accept("Southbound frame received:\n" + message);
                } catch (InvalidProtocolBufferException e) {
                    printer.accept("Unparsable binary frame (" + frame.length + " bytes): " + e.getMessage());
                }
            }
            webSocket.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            this.textParts.append(data);
            if (last) {
                receivedText.add(this.textParts.toString());
                printer.accept("Text frame received: " + this.textParts);
                this.textParts.setLength(0);
            }
            webSocket.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onPong(WebSocket webSocket, ByteBuffer message) {
            printer.accept("Pong received (" + message.remaining() + " bytes)");
            webSocket.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
            printer.accept("Closed by server: " + statusCode + " " + reason);
            closeCode.complete(statusCode);
            return null;
        }

        @Override
        public void onError(WebSocket webSocket, Throwable error) {
            printer.accept("WebSocket error: " + error);
            closeCode.complete(-1);
        }
    }

    /**
     * Accepts exactly the pinned certificate (or the first one seen when none is pinned). Being an
     * X509ExtendedTrustManager it also stands in for the host name check, which a self-signed app certificate
     * for a phone's address cannot pass.
     */
    private final class PinningTrustManager extends X509ExtendedTrustManager {
        private void check(X509Certificate[] chain) throws CertificateException {
            if (chain == null || chain.length == 0) throw new CertificateException("No server certificate");
            synchronized (AccessPointStandIn.this) {
                if (pinnedCertificate == null) {
                    pinnedCertificate = chain[0];
                    printer.accept("Trusting server certificate " + chain[0].getSubjectX500Principal());
                } else if (!pinnedCertificate.equals(chain[0])) {
                    throw new CertificateException("Server certificate differs from the pinned one");
                }
            }
        }

        @Override public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException { check(chain); }
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException { check(chain); }
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { check(chain); }
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException { throw new CertificateException("client side only"); }
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException { throw new CertificateException("client side only"); }
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { throw new CertificateException("client side only"); }
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    }

    // ------------------------------------------------------------------------------------------
    // Frames, built with the project's own fenvarex / pb classes

    /** "AA:BB:CC:DD:EE:FF" (or with '-' or no separators) as the 6 raw bytes the frames carry. */
    public static ByteString mac(String text) {
        String hex = text.replaceAll("[^0-9A-Fa-f]", "");
        if (hex.length() != 12) throw new IllegalArgumentException("Not a MAC address: " + text);
        return ByteString.copyFrom(hexBytes(hex));
    }

    public static byte[] hexBytes(String hex) {
        String clean = hex.replaceAll("\\s", "");
        if (clean.length() % 2 != 0) throw new IllegalArgumentException("Odd hex length: " + hex);
        byte[] out = new byte[clean.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static ArubaIotTypes.Meta meta(String accessToken, ArubaIotTypes.NbTopic topic) {
        ArubaIotTypes.Meta.Builder meta = ArubaIotTypes.Meta.newBuilder().setVersion(1L).setNbTopic(topic);
        if (accessToken != null) meta.setAccessToken(accessToken);
        return meta.build();
    }

    public static ArubaIotNb.Reporter reporter(String mac, String name, String ipv4) {
        ArubaIotNb.Reporter.Builder reporter = ArubaIotNb.Reporter.newBuilder().setMac(mac(mac));
        if (name != null) reporter.setName(name);
        if (ipv4 != null) reporter.setIpv4(ipv4);
        reporter.setHwType("AP-stand-in");
        reporter.setSwVersion("1.0");
        reporter.setTime(System.currentTimeMillis() / 1000L);
        return reporter.build();
    }

    /** nbTopic telemetry: the reported devices (beacons, sensors) and optionally Wi-Fi clients. */
    public static ArubaIotNb.Telemetry telemetry(String accessToken, ArubaIotNb.Reporter reporter,
                                                 List<ArubaIotNbTelemetry.Reported> reported, List<ArubaIotNbWifiData.WiFiData> wifiClients) {
        ArubaIotNb.Telemetry.Builder telemetry = ArubaIotNb.Telemetry.newBuilder()
                .setMeta(meta(accessToken, ArubaIotTypes.NbTopic.telemetry))
                .setReporter(reporter);
        if (reported != null) telemetry.addAllReported(reported);
        if (wifiClients != null) telemetry.addAllWifiData(wifiClients);
        return telemetry.build();
    }

    /** nbTopic bleData: raw BLE advertisements. */
    public static ArubaIotNb.Telemetry bleData(String accessToken, ArubaIotNb.Reporter reporter, List<ArubaIotNbBleData.BleData> advertisements) {
        return ArubaIotNb.Telemetry.newBuilder()
                .setMeta(meta(accessToken, ArubaIotTypes.NbTopic.bleData))
                .setReporter(reporter)
                .addAllBleData(advertisements)
                .build();
    }

    /** nbTopic wifiData: Wi-Fi clients. */
    public static ArubaIotNb.Telemetry wifiData(String accessToken, ArubaIotNb.Reporter reporter, List<ArubaIotNbWifiData.WiFiData> clients) {
        return ArubaIotNb.Telemetry.newBuilder()
                .setMeta(meta(accessToken, ArubaIotTypes.NbTopic.wifiData))
                .setReporter(reporter)
                .addAllWifiData(clients)
                .build();
    }

    private static ArubaIotNbTelemetry.Reported.Builder reportedBase(String mac, Integer rssi) {
        ArubaIotNbTelemetry.Reported.Builder reported = ArubaIotNbTelemetry.Reported.newBuilder()
                .setMac(mac(mac))
                .setLastSeen(System.currentTimeMillis() / 1000L);
        if (rssi != null) {
            reported.setRssi(ArubaIotNbTelemetry.Rssi.newBuilder().setLast(rssi).setAvg(rssi).setMax(rssi).setSmooth(rssi));
        }
        return reported;
    }

    public static ArubaIotNbTelemetry.Reported iBeacon(String mac, Integer rssi, UUID uuid, int major, int minor, int power) {
        ByteBuffer uuidBytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return reportedBase(mac, rssi)
                .addDeviceClass(ArubaIotTypes.deviceClassEnum.iBeacon)
                .addBeacons(ArubaIotNbTelemetry.Beacons.newBuilder().setIbeacon(ArubaIotNbTelemetry.Ibeacon.newBuilder()
                        .setUuid(ByteString.copyFrom(uuidBytes.array())).setMajor(major).setMinor(minor).setPower(power)))
                .build();
    }

    public static ArubaIotNbTelemetry.Reported eddystoneUid(String mac, Integer rssi, byte[] namespaceId, byte[] instanceId, int power) {
        return reportedBase(mac, rssi)
                .addDeviceClass(ArubaIotTypes.deviceClassEnum.eddystone)
                .addBeacons(ArubaIotNbTelemetry.Beacons.newBuilder().setEddystone(ArubaIotNbTelemetry.Eddystone.newBuilder()
                        .setPower(power)
                        .setUid(ArubaIotNbTelemetry.EddyUID.newBuilder().setNid(ByteString.copyFrom(namespaceId)).setBid(ByteString.copyFrom(instanceId)))))
                .build();
    }

    /**
     * Eddystone-URL with the scheme prefix code (0 http://www., 1 https://www., 2 http://, 3 https://) and the
     * rest of the URL as plain bytes.
     */
    public static ArubaIotNbTelemetry.Reported eddystoneUrl(String mac, Integer rssi, int prefix, String encodedUrl, int power) {
        return reportedBase(mac, rssi)
                .addDeviceClass(ArubaIotTypes.deviceClassEnum.eddystone)
                .addBeacons(ArubaIotNbTelemetry.Beacons.newBuilder().setEddystone(ArubaIotNbTelemetry.Eddystone.newBuilder()
                        .setPower(power)
                        .setUrl(ArubaIotNbTelemetry.EddyURL.newBuilder().setPrefix(prefix)
                                .setEncodedUrl(ByteString.copyFrom(encodedUrl, StandardCharsets.US_ASCII)))))
                .build();
    }

    /** A device reporting sensor values (temperature in degrees C, voltage in mV). */
    public static ArubaIotNbTelemetry.Reported sensor(String mac, Integer rssi, String localName, float temperatureC, int voltage) {
        ArubaIotNbTelemetry.Reported.Builder reported = reportedBase(mac, rssi)
                .addDeviceClass(ArubaIotTypes.deviceClassEnum.unclassified)
                .setSensors(ArubaIotNbTelemetry.Sensors.newBuilder().setTemperatureC(temperatureC).setVoltage(voltage));
        if (localName != null) reported.setLocalName(localName);
        return reported.build();
    }

    public static ArubaIotNbBleData.BleData bleAdvertisement(String mac, int rssi, byte[] advertisement) {
        return ArubaIotNbBleData.BleData.newBuilder()
                .setMac(mac(mac))
                .setRssi(rssi)
                .setFrameType(ArubaIotNbBleData.BleFrameType.adv_ind)
                .setAddrType(ArubaIotNbBleData.MacAddrType.addr_type_public)
                .setData(ByteString.copyFrom(advertisement))
                .build();
    }

    public static ArubaIotNbWifiData.WiFiData wifiClient(String mac, int rssi, ArubaIotTypes.deviceClassEnum deviceClass) {
        return ArubaIotNbWifiData.WiFiData.newBuilder()
                .setMac(mac(mac))
                .setRssi(rssi)
                .addDeviceClass(deviceClass)
                .build();
    }

    /** IoT connector frame with raw BLE data (topic TOPIC_BLE_DATA). */
    public static InterfaceData.IoTInterface connectorBleData(List<InterfaceDataBle.BleData> advertisements) {
        return InterfaceData.IoTInterface.newBuilder()
                .setHeader(InterfaceData.IoTInterface.Header.newBuilder().setTopic(InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA))
                .setBody(InterfaceData.IoTInterface.Body.newBuilder().addAllBleRawData(advertisements))
                .build();
    }

    public static InterfaceDataBle.BleData connectorAdvertisement(String mac, int rssi, byte[] advertisement) {
        return InterfaceDataBle.BleData.newBuilder()
                .setBleDeviceAddress(InterfaceDataCommon.DeviceAddress.newBuilder().setIotDeviceMac(mac(mac)))
                .setBleDeviceFrameType(InterfaceDataBle.BleData.BleFrameType.BLE_FRAME_TYPE_ADV_IND)
                .setBleDeviceRssi(rssi)
                .setBleDeviceRawData(ByteString.copyFrom(advertisement))
                .build();
    }

    // ------------------------------------------------------------------------------------------
    // Command line

    private static final String USAGE = String.join("\n",
            "AccessPointStandIn --port N [options]   (acts as an Aruba AP against the app's IoT endpoint)",
            "  --host H                 server address (default 127.0.0.1)",
            "  --port N                 endpoint port (the app's default is 5443)",
            "  --token T                client secret / access token (default any)",
            "  --client-id ID           client_id sent to /auth (default ap-stand-in)",
            "  --no-auth                skip POST /auth and use --token in the frames",
            "  --bearer                 send the token as Authorization: Bearer on the WebSocket upgrade",
            "  --frame-token T          access token put in the frames (default: the one /auth returned, else --token)",
            "  --pin-certificate        fetch /certificate-download over plain HTTP first and trust only it",
            "  --reporter MAC[,NAME[,IPV4]]                   the AP itself (default 00:1A:1E:00:00:01,ap-stand-in,127.0.0.1)",
            "  --ibeacon MAC,RSSI,UUID,MAJOR,MINOR[,POWER]      reported iBeacon (telemetry topic)",
            "  --eddystone-uid MAC,RSSI,NIDHEX,BIDHEX[,POWER]   reported Eddystone-UID",
            "  --eddystone-url MAC,RSSI,PREFIX,URL[,POWER]      reported Eddystone-URL (prefix 0..3)",
            "  --sensor MAC,RSSI,TEMPC,MILLIVOLT[,NAME]         reported sensor values",
            "  --ble MAC,RSSI,HEXDATA                           raw advertisement (bleData topic)",
            "  --wifi MAC,RSSI[,CLASS]                          Wi-Fi client (wifiData topic; CLASS wifiAssocSta, wifiUnassocSta, wifiTag)",
            "  --connector-ble MAC,RSSI,HEXDATA                 IoT connector frame (IoTInterface, TOPIC_BLE_DATA)",
            "  --repeat N               send the frames N times, one second apart (default 1)",
            "  --wait S                 keep the socket open S seconds for southbound frames (default 5)",
            "Repeatable options may be given several times.");

    public static void main(String[] args) throws Exception {
        String host = "127.0.0.1";
        int port = -1;
        String token = "any";
        String clientId = "ap-stand-in";
        String frameToken = null;
        boolean authenticate = true;
        boolean bearer = false;
        boolean pin = false;
        int repeat = 1;
        int waitSeconds = 5;
        String[] reporterSpec = {"00:1A:1E:00:00:01", "ap-stand-in", "127.0.0.1"};
        List<ArubaIotNbTelemetry.Reported> reported = new ArrayList<>();
        List<ArubaIotNbBleData.BleData> advertisements = new ArrayList<>();
        List<ArubaIotNbWifiData.WiFiData> wifiClients = new ArrayList<>();
        List<InterfaceDataBle.BleData> connectorAdvertisements = new ArrayList<>();

        try {
            for (int i = 0; i < args.length; i++) {
                String option = args[i];
                switch (option) {
                    case "--help": case "-h": System.out.println(USAGE); return;
                    case "--no-auth": authenticate = false; continue;
                    case "--bearer": bearer = true; continue;
                    case "--pin-certificate": pin = true; continue;
                    default: break;
                }
                if (i + 1 >= args.length) throw new IllegalArgumentException("Missing value for " + option);
                String value = args[++i];
                String[] f = value.split(",", -1);
                switch (option) {
                    case "--host": host = value; break;
                    case "--port": port = Integer.parseInt(value); break;
                    case "--token": token = value; break;
                    case "--client-id": clientId = value; break;
                    case "--frame-token": frameToken = value; break;
                    case "--repeat": repeat = Integer.parseInt(value); break;
                    case "--wait": waitSeconds = Integer.parseInt(value); break;
                    case "--reporter":
                        reporterSpec = new String[]{f[0], f.length > 1 ? f[1] : null, f.length > 2 ? f[2] : null};
                        break;
                    case "--ibeacon":
                        reported.add(iBeacon(f[0], Integer.parseInt(f[1]), UUID.fromString(f[2]), Integer.parseInt(f[3]),
                                Integer.parseInt(f[4]), f.length > 5 ? Integer.parseInt(f[5]) : -59));
                        break;
                    case "--eddystone-uid":
                        reported.add(eddystoneUid(f[0], Integer.parseInt(f[1]), hexBytes(f[2]), hexBytes(f[3]), f.length > 4 ? Integer.parseInt(f[4]) : -20));
                        break;
                    case "--eddystone-url":
                        reported.add(eddystoneUrl(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f.length > 4 ? Integer.parseInt(f[4]) : -20));
                        break;
                    case "--sensor":
                        reported.add(sensor(f[0], Integer.parseInt(f[1]), f.length > 4 ? f[4] : null, Float.parseFloat(f[2]), Integer.parseInt(f[3])));
                        break;
                    case "--ble":
                        advertisements.add(bleAdvertisement(f[0], Integer.parseInt(f[1]), hexBytes(f[2])));
                        break;
                    case "--wifi":
                        wifiClients.add(wifiClient(f[0], Integer.parseInt(f[1]),
                                f.length > 2 ? ArubaIotTypes.deviceClassEnum.valueOf(f[2]) : ArubaIotTypes.deviceClassEnum.wifiAssocSta));
                        break;
                    case "--connector-ble":
                        connectorAdvertisements.add(connectorAdvertisement(f[0], Integer.parseInt(f[1]), hexBytes(f[2])));
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown option " + option);
                }
            }
            if (port <= 0) throw new IllegalArgumentException("--port is required");
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.err.println(USAGE);
            System.exit(2);
            return;
        }

        ArubaIotNb.Reporter reporter = reporter(reporterSpec[0], reporterSpec[1], reporterSpec[2]);

        try (AccessPointStandIn ap = new AccessPointStandIn(host, port).withPrinter(System.out::println)) {
            if (pin) ap.downloadCertificate();
            ap.setAccessToken(token);
            if (authenticate) {
                HttpReply reply = ap.authenticate(clientId, token);
                if (reply.status != 200) {
                    System.err.println("Authentication refused: " + reply);
                    System.exit(1);
                    return;
                }
            }
            ap.connect(bearer ? ap.getAccessToken() : null);
            if (frameToken != null) ap.setAccessToken(frameToken);
            for (int round = 0; round < repeat; round++) {
                if (round > 0) Thread.sleep(1000);
                String sendToken = ap.getAccessToken();
                if (!reported.isEmpty() || (advertisements.isEmpty() && wifiClients.isEmpty() && connectorAdvertisements.isEmpty())) {
                    ap.send(telemetry(sendToken, reporter, reported, null));
                }
                if (!advertisements.isEmpty()) ap.send(bleData(sendToken, reporter, advertisements));
                if (!wifiClients.isEmpty()) ap.send(wifiData(sendToken, reporter, wifiClients));
                if (!connectorAdvertisements.isEmpty()) ap.send(connectorBleData(connectorAdvertisements));
            }
            long end = System.currentTimeMillis() + waitSeconds * 1000L;
            while (System.currentTimeMillis() < end && !ap.getCloseFuture().isDone()) {
                ap.awaitSouthbound(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            }
        }
    }
}
