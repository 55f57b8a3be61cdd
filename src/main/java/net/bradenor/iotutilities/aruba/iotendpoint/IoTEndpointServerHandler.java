/*
 * Handles every inbound HTTP message on one Netty channel and decides, per request, whether it
 * becomes a WebSocket session, a dashboard page, a file download or a POST authentication
 * exchange. channelRead keeps the latest request head and content in fields, so a request that
 * arrives as a head and later content parts is dispatched using both. The routing methods read
 * those fields rather than their own arguments. Registration and unregistration keep the shared
 * client data processor and the endpoint interface up to date, and every outcome is reported to
 * the server reference's endpoint interface as a state change, log entry or exception. After a
 * WebSocket upgrade this handler swaps itself out of the pipeline for a socket handler.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelProgressiveFuture;
import io.netty.channel.ChannelProgressiveFutureListener;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.DefaultHttpResponse;
import io.netty.handler.codec.http.HttpChunkedInput;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.ssl.SslHandshakeCompletionEvent;
import io.netty.handler.stream.ChunkedFile;
import io.netty.util.ReferenceCountUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationCredentials;
import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationRequest;
import net.bradenor.iotutilities.aruba.authentication.exceptions.AuthenticationException;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.data.ApiConfigurationTemplate;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

/**
 * Holds per-connection state in mutable fields, so sharing one instance among several channels
 * would mix their requests.
 */
public class IoTEndpointServerHandler extends ChannelInboundHandlerAdapter {

    /**
     * Source of the endpoint interface that receives all callbacks, the Android context used for
     * preferences and assets, and the shared ClientCount counter.
     */
    private final IoTEndpointServer ServerReference;
    /**
     * Assigned in channelRegistered and used as the key for every callback and for removing the
     * client reference on unregister; it stays null if registration fails before it is assigned.
     */
    private String remoteAddress;
    /**
     * Latest request head, kept across reads so a later content-only message is still routed by
     * its method, headers and URI.
     */
    private HttpRequest LastReceivedRequest;
    /**
     * Latest content part; stays null until the first content message arrives, which the POST
     * branch relies on to wait for a body.
     */
    private HttpContent LastReceivedContent;

    public IoTEndpointServerHandler(IoTEndpointServer ServerReference) {
        this.ServerReference = ServerReference;
    }

    //Start of connection
    @Override
    public void channelRegistered(ChannelHandlerContext ctx) {
        try {
            // Calls the superclass first so the registration event keeps moving through the
            // pipeline before the client is recorded.
            super.channelRegistered(ctx);
            // The resolved address becomes the key under which this channel context is stored in
            // the shared client data processor.
            remoteAddress = ServerUtils.getClientAddress(ctx);
            IoTEndpointServerService.getClientDataProcessor().addReference(remoteAddress, ctx);
        } catch (Exception e) {
            // Failures are reported, not rethrown, so a problem while recording the client does
            // not break the channel; remoteAddress may still be null at this point.
            ServerReference.getEndpointInterface().onException(remoteAddress, e);
        }
    }

    //End of Connection (or exception)
    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) {
        try {
            // Removes the reference under the same address key stored at registration, before the
            // client is reported Offline.
            IoTEndpointServerService.getClientDataProcessor().removeReference(remoteAddress);
            ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.Offline, null);
            // The event moves on to the next handler only after the bookkeeping succeeds; an
            // exception in the callbacks skips this and goes to onException instead.
            super.channelUnregistered(ctx);
        } catch (Exception e) {
            ServerReference.getEndpointInterface().onException(remoteAddress, e);
        }
    }

    //SSL-handling
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Passes the event on first so other handlers see it whatever happens below.
        super.userEventTriggered(ctx, evt);
        try {
            // Only TLS handshake results are inspected here; every other user event is ignored.
            if (evt instanceof SslHandshakeCompletionEvent) {
                SslHandshakeCompletionEvent e = (SslHandshakeCompletionEvent) evt;
                // A failed handshake is only logged; this handler does not close the channel
                // because of it.
                if (!e.isSuccess()) {
                    ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.warning("SSL handshake unsuccessful or completed with warning: " + e.cause().getMessage()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void channelRead(final ChannelHandlerContext context, final Object message) {
        try {
            // When an SslHandler is installed under the name ssl, the client record is refreshed
            // with its data on every read, before any routing happens.
            if (context.channel().pipeline().get("ssl") instanceof SslHandler)
                ServerReference.getEndpointInterface().manipulateClient(remoteAddress, client -> client.updateSSLHandlerData((SslHandler) context.channel().pipeline().get("ssl")));

            // A new request head replaces the remembered one, and it is logged and announced to
            // the interface.
            if (message instanceof HttpRequest) {
                LastReceivedRequest = (HttpRequest) message;
                ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.touchable("Receiving HTTP-Request", SystemEvent.SystemEventType.Information, ((HttpRequest) message).toString(), SystemEvent.MessageType.Default, SystemEvent.MessageType.Default));
                ServerReference.getEndpointInterface().onIncomingRequest(remoteAddress, (HttpRequest) message);
            }
            // A Netty full request is both an HttpRequest and an HttpContent, so one message can
            // update both fields in a single pass.
            if (message instanceof HttpContent) {
                LastReceivedContent = (HttpContent) message;
                if (LastReceivedContent.content() != null)
                    ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.touchable("Receiving HTTP-Content", SystemEvent.SystemEventType.Information, ((HttpContent) message).content().toString(StandardCharsets.UTF_8), SystemEvent.MessageType.Json, SystemEvent.MessageType.Default));
            }
            // Decides from the remembered head and content whether this endpoint needs TLS. If it
            // does and the channel is plain, the client gets a redirect, and the message is
            // released before the early return so its buffer is not kept.
            if (IoTEndpointServerSSLHandler.encryptionRequired(LastReceivedRequest, LastReceivedContent) && !IoTEndpointServerSSLHandler.isEncrypted(context)) {
                sendEncryptionErrorResponse(context, LastReceivedRequest.uri());
                ReferenceCountUtil.release(message);
                return;
            }

            // Routing always uses the remembered head, so a content-only message is routed by the
            // request head that arrived before it.
            if (LastReceivedRequest.method() == HttpMethod.GET) {
                // All three conditions must hold for an upgrade: Connection is upgrade, Upgrade is
                // websocket and the URI contains wss. For example, GET /wss with those headers is
                // upgraded, while GET /dashboard with the same headers goes to the dashboard.
                if ("upgrade".equalsIgnoreCase(LastReceivedRequest.headers().get(HttpHeaderNames.CONNECTION))
                        && "websocket".equalsIgnoreCase(LastReceivedRequest.headers().get(HttpHeaderNames.UPGRADE))
                        && LastReceivedRequest.uri().contains("wss"))
                    handleWebSocketUpgradeRequest(context);
                else
                    handleDashboardRequest(LastReceivedRequest.uri(), context);
            } else if (LastReceivedRequest.method() == HttpMethod.POST) {
                // A POST whose Content-Length is positive and whose content has not arrived yet
                // returns and waits for the next read. For example, with Content-Length 120 and
                // only the head received it returns here, and the next content message re-enters
                // with both fields set.
                if (Integer.parseInt(LastReceivedRequest.headers().get(HttpHeaderNames.CONTENT_LENGTH)) > 0 && LastReceivedContent == null)
                    return;

                // Reached once the body is present or the declared length is zero.
                handleClientAuthentication(context);
            } else {
                // Any method other than GET or POST is rejected with 405.
                sendUnallowedMethodResponse(context);
            }
        } catch (Exception e) {
            // Errors are printed and reported, then execution falls through to the release below.
            e.printStackTrace();
            ServerReference.getEndpointInterface().onException(remoteAddress, e);
        }

        // Releases the message's reference count once dispatch is done, because this handler
        // consumes the message instead of passing it on.
        ReferenceCountUtil.release(message);
    }

    private void executeHandshake(ChannelHandlerContext context, HttpRequest request) {
        try {
            String host = request.headers().get("Host");
            String webSocketLocation = "wss://" + host + request.uri();
            WebSocketServerHandshakerFactory handshakeFactory = new WebSocketServerHandshakerFactory(webSocketLocation, null, true);
            WebSocketServerHandshaker handshaker = handshakeFactory.newHandshaker(request);

            if (handshaker != null) {
                // Writes the handshake response on the channel; the client's state moves to
                // Receiving only after this call returns.
                handshaker.handshake(context.channel(), request);
                ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.Receiving, ArubaIoTClient.ClientType.WebSocket);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ServerReference.getEndpointInterface().onException(remoteAddress, e);
        }
    }

    private void handleWebSocketUpgradeRequest(ChannelHandlerContext context) {
        // Marks the client as handshaking and increments ClientCount before any token check, so a
        // rejected token still counts as a client.
        ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.Handshaking, ArubaIoTClient.ClientType.WebSocket);
        ServerReference.ClientCount++;

        //Authenticate possible access token during WebSocket upgrade
        if (LastReceivedRequest.headers().contains(HttpHeaderNames.AUTHORIZATION)) {
            // Strips the Bearer prefix so the bare token can be compared; a header without that
            // prefix is compared unchanged.
            String accessToken = LastReceivedRequest.headers().get(HttpHeaderNames.AUTHORIZATION).replace("Bearer ", "");
            // The stored generic token falls back to the string any when no preference is set.
            String genericAccessToken = PreferenceManager.getDefaultSharedPreferences(ServerReference.getReferencedContext()).getString(ServerReference.getReferencedContext().getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");

            // The token is accepted if it equals the generic token or passes JWT validation. Only
            // when both fail is the channel disconnected and closed, the failure reported together
            // with the token, the event logged and the upgrade abandoned.
            if (!accessToken.equals(genericAccessToken) && !CryptoUtils.validateJWTAccessToken(ServerReference.getReferencedContext(), accessToken)) {
                context.channel().disconnect();
                context.channel().close();
                ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.AuthenticationFailed, null);
                ServerReference.getEndpointInterface().onAuthenticationCredentialsChanged(remoteAddress, ClientAuthenticationCredentials.onlyAccessToken(ServerReference.getReferencedContext(), accessToken));
                ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.touchable("Client sent invalid access token during handshake", SystemEvent.SystemEventType.Exception, accessToken, SystemEvent.MessageType.Default, SystemEvent.MessageType.Default));
                return;
            }
        }

        // The socket handler gets the same server reference, so its callbacks reach the same
        // interface.
        IoTEndpointSocketHandler socketHandler = new IoTEndpointSocketHandler();
        socketHandler.ServerReference = this.ServerReference;

        // The handshake runs while this handler is still in the pipeline; the replacement
        // afterwards, under the name webSocketHandler, sends all later frames to the socket
        // handler.
        executeHandshake(context, LastReceivedRequest);

        context.pipeline().replace(this, "webSocketHandler", socketHandler);
    }

    /**
     * Serves dashboard resources after optional Basic authentication. Each path here writes one
     * response and closes or disconnects, except file downloads, which close when their transfer
     * ends.
     */
    private void handleDashboardRequest(String requestURL, final ChannelHandlerContext context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ServerReference.getReferencedContext());
        ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.information("Client requesting URL: " + requestURL, SystemEvent.MessageType.Default));

        // Every URL except /certificate-download needs Basic credentials.
        if (authenticationRequired(requestURL)) {
            // A missing header, or one without the word Basic, leads straight to a 401 with a
            // challenge.
            if (LastReceivedRequest.headers().get(HttpHeaderNames.AUTHORIZATION) == null || !LastReceivedRequest.headers().get(HttpHeaderNames.AUTHORIZATION).contains("Basic")) {
                sendUnauthorizedResponse(context);
                return;
            }

            String basicAuthenticationHeader = LastReceivedRequest.headers().get(HttpHeaderNames.AUTHORIZATION);
            // Removes the scheme word and then all spaces, leaving only the Base64 payload; for
            // example, "Basic XYZ=" becomes "XYZ=".
            String encodedCredentials = basicAuthenticationHeader.replace("Basic", "");
            encodedCredentials = encodedCredentials.replace(" ", "");
            // Invalid Base64 makes the decoder throw IllegalArgumentException, which is caught in
            // channelRead, so no response is written in that case.
            byte[] decodedAuthenticationData = Base64.getDecoder().decode(encodedCredentials.getBytes());

            // Splitting on the colon must give exactly two parts. For example, name:pw gives 2 and
            // passes, name:a:b gives 3 and is rejected, and name: gives 1 because split drops
            // trailing empty strings.
            String[] decodedAuthentication = (new String(decodedAuthenticationData)).split(":");
            if (decodedAuthentication.length != 2) {
                sendUnauthorizedResponse(context);
                return;
            }

            // Both must hold: the user name equals the stored generic name, which defaults to
            // iotuser, and CryptoUtils.verifyClientPassword accepts the password against the
            // stored generic password.
            if (!(decodedAuthentication[0].equals(preferences.getString(ServerReference.getReferencedContext().getString(R.string.settings_iotendpoint_genericusername_key), "iotuser")) && CryptoUtils.verifyClientPassword(decodedAuthentication[1], preferences.getString(ServerReference.getReferencedContext().getString(R.string.settings_iotendpoint_genericpassword_key), "")))) {
                sendUnauthorizedResponse(context);
                return;
            }

            // Logged only for authenticated requests; the public certificate download skips this
            // line.
            ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.information("Responding 200: Sending requested file: " + requestURL + " to client.", SystemEvent.MessageType.Default));
        }

        String files;
        ByteBuf buf = Unpooled.wrappedBuffer(new byte[]{});
        // The headers are validated (true) and collected here, then set on the response after the
        // switch.
        HttpHeaders headers = new DefaultHttpHeaders(true);
        // Matching is on the exact string, so a query string or trailing slash falls through to
        // the error page.
        switch (requestURL) {
            case "/dashboard":
                files = FileUtils.loadFromAssets(ServerReference.getReferencedContext(), "dashboard/Dashboard_Main.html");
                // Each $NAME$ placeholder in the asset is replaced in turn with live values from
                // the statistics manager, the client data processor and the stored settings.
                files = files.replace("$STATUS$", "Running...");
                files = files.replace("$TOTALCLIENTS$", String.valueOf(IoTEndpointServerService.getClientDataProcessor().getTotalClients()));
                // The N/A argument is the fallback text handed to TimeUtils alongside the date
                // pattern.
                files = files.replace("$STARTEDAT$", TimeUtils.TimeFromLongWithoutZero(IoTEndpointServerService.getStatisticsManager().getServerStartDate(), "dd/MM/yyyy HH:mm:ss", "N/A"));
                files = files.replace("$STOPPEDAT$", TimeUtils.TimeFromLongWithoutZero(IoTEndpointServerService.getStatisticsManager().getServerStoppedDate(), "dd/MM/yyyy HH:mm:ss", "N/A"));
                files = files.replace("$TOTALUPTIME$", TimeUtils.TimeSpanFromLong(IoTEndpointServerService.getStatisticsManager().getCurrentServerUptime(), true, "N/A"));
                files = files.replace("$USERNAME$", preferences.getString(ServerReference.getReferencedContext().getString(R.string.settings_iotendpoint_genericusername_key), "iotuser"));
                files = files.replace("$ACCESSTOKEN$", preferences.getString(ServerReference.getReferencedContext().getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any"));
                files = files.replace("$DASHBOARDURL$", IoTEndpointServer.constructDashboardURL(ServerReference.getReferencedContext()));
                files = files.replace("$TELEMETRYURL$", IoTEndpointServer.constructTelemetryURL(ServerReference.getReferencedContext()));
                files = files.replace("$AUTHENTICATIONURL$", IoTEndpointServer.constructAuthenticationURL(ServerReference.getReferencedContext()));
                files = files.replace("$CERTIFICATEURL$", IoTEndpointServer.constructCertificateURL(ServerReference.getReferencedContext()));
                // The page is encoded as UTF-8, so Content-Length counts bytes rather than
                // characters and matches the charset named in Content-Type.
                buf = Unpooled.wrappedBuffer(files.getBytes(StandardCharsets.UTF_8));
                headers.add(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());
                headers.add(HttpHeaderNames.CONTENT_TYPE, "text/html;charset=UTF-8");
                break;
            case "/Dashboard_Backend.js":
                files = FileUtils.loadFromAssets(ServerReference.getReferencedContext(), "dashboard/Dashboard_Backend.js");
                files = files.replace("$APPSTORE$", "Google Play Link");
                files = files.replace("$DARKMODE$", String.valueOf(ResourceUtils.isNightMode(ServerReference.getReferencedContext())));
                // Uses the platform default charset, so Content-Length is the byte count in that
                // charset.
                buf = Unpooled.wrappedBuffer(files.getBytes());
                headers.add(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());
                headers.add(HttpHeaderNames.CONTENT_TYPE, "text/javascript;charset=utf-8");
                break;
            case "/api/templates.json":
                // The configuration templates are serialised to JSON with Gson and sent with the
                // same JavaScript content type as the script.
                ArrayList<ApiConfigurationTemplate> templates = FileUtils.loadConfigurationTemplates(ServerReference.getReferencedContext(), true);
                files = new Gson().toJson(templates);
                buf = Unpooled.wrappedBuffer(files.getBytes());
                headers.add(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());
                headers.add(HttpHeaderNames.CONTENT_TYPE, "text/javascript;charset=utf-8");
                break;
            case "/certificate-download":
                // File downloads write their own streamed response and close the channel
                // themselves, so they return instead of reaching the shared full-response code
                // below.
                handleFileRequest(context, "Certificate");
                return;
            case "/favicon.ico":
                handleFileRequest(context, "BrowserIcon");
                return;
            default:
                // Unknown paths get the error template filled in, with the URL HTML-encoded so it
                // shows as text. No Content-Length or Content-Type is added in this branch, and it
                // is sent with the same OK status as the other pages.
                files = FileUtils.loadFromAssets(ServerReference.getReferencedContext(), "dashboard/Dashboard_Error.html");
                files = files.replace("$ERRORTITLE$", "404 Not Found");
                files = files.replace("$ERRORSUBTITLE$", "The requested page \"" + TextUtils.htmlEncode(requestURL) + "\" does not exist. ");
                files = files.replace("$LEADINGICON$", "help_outline");
                buf = Unpooled.wrappedBuffer(files.getBytes());
                break;
        }

        // One full response carries the whole body, and the header set gathered above replaces its
        // headers.
        DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, buf, true);
        response.headers().set(headers);

        context.channel().writeAndFlush(response);
        // The channel is closed after every dashboard response, so each such connection serves a
        // single request.
        context.channel().close();
    }

    /**
     * Passes the remembered head and body to ClientAuthenticationRequest, which decodes them and
     * writes its own reply through respond. Any failure, typed or not, becomes a 401 whose body is
     * the failure message.
     */
    private void handleClientAuthentication(ChannelHandlerContext context) {
        try {
            ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.touchable("Receiving authentication request", SystemEvent.SystemEventType.Information, LastReceivedContent.content().toString(StandardCharsets.UTF_8), SystemEvent.MessageType.Json, SystemEvent.MessageType.Default));
            ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.Authenticating, ArubaIoTClient.ClientType.WebSocket);
            ClientAuthenticationRequest.tryDecode(LastReceivedRequest, LastReceivedContent).respond(ServerReference, context);
        } catch (AuthenticationException e) {
            // The detailed cause is appended after a space when present; for example, the message
            // Invalid with the cause expired gives the body "Invalid expired".
            handleUnauthorizedClient(context, e.getMessage() + " " + ((e.getDetailedCause() != null) ? e.getDetailedCause() : ""));
            ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.error("Authentication failed: " + e.getMessage() + ((e.getDetailedCause() != null) ? "(" + e.getDetailedCause() + ")" : ""), SystemEvent.MessageType.Default));
        } catch (Exception e) {
            e.printStackTrace();
            handleUnauthorizedClient(context, e.getMessage());
            ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.error("Authentication failed: " + e.getMessage(), SystemEvent.MessageType.Default));
        }
    }

    /**
     * Writes a 401 whose plain body is the cause text, then disconnects; cause must not be null,
     * because its bytes form the body.
     */
    private void handleUnauthorizedClient(ChannelHandlerContext context, String cause) {
        ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.AuthenticationFailed, null);

        HttpHeaders headers = new DefaultHttpHeaders(true);
        ByteBuf buf = Unpooled.wrappedBuffer(cause.getBytes());
        // Content-Length is the body's byte length in the platform charset.
        headers.set(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());

        HttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.UNAUTHORIZED, buf, true);
        response.headers().set(headers);

        context.channel().writeAndFlush(response);
        context.channel().disconnect();
    }

    /**
     * Maps a logical file name to a file on disk, sends a header-only response, and then streams
     * the content in chunks. The channel is closed by a listener once the transfer ends.
     */
    private void handleFileRequest(final ChannelHandlerContext context, String file) {
        try {
            ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.DownloadingFile, ArubaIoTClient.ClientType.HTTP);
            ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.information("Client requesting file \"" + file + "\"", SystemEvent.MessageType.Default));

            File fileToDownload = null;

            switch (file) {
                case "Certificate":
                    // The certificate is first exported to the default output path and then that
                    // same path is opened, so every download uses a fresh export.
                    CertificateUtils.exportSSLCertificate(ServerReference.getReferencedContext(), null, "iotutilities_wsscertificate_instance", InternalResources.CERTIFICATE_DEFAULTOUTPUT(ServerReference.getReferencedContext()));
                    fileToDownload = new File(InternalResources.CERTIFICATE_DEFAULTOUTPUT(ServerReference.getReferencedContext()));
                    break;
                case "BrowserIcon":
                    // parseFromAssets supplies the icon as a File under the WebSocket icon path,
                    // and that File is what gets streamed below.
                    fileToDownload = FileUtils.parseFromAssets(ServerReference.getReferencedContext(), InternalResources.WEBSOCKET_ICONFILE(ServerReference.getReferencedContext()), "favicon.png", "files/app_icon_round.png");
                    break;
                case "SetupGuide":
                    break;
                default:
                    // Unknown names get a 404 page and no download.
                    sendNotFoundResponse(context, file);
                    return;
            }

            // Opens the file read-only; its length sets Content-Length and bounds the chunked
            // read.
            final RandomAccessFile raf = new RandomAccessFile(fileToDownload, "r");
            HttpResponse response = new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK);
            HttpUtil.setContentLength(response, raf.length());
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, getContentTypeFromFile(fileToDownload));

            // Dates are formatted with a German locale, so the day and month names in Date,
            // Expires and Last-Modified are German.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.GERMAN);
            Calendar time = new GregorianCalendar();
            response.headers().set(HttpHeaderNames.DATE, dateFormatter.format(time.getTime()));
            // Expires is set 60 seconds after Date, matching max-age 60 in Cache-Control.
            time.add(Calendar.SECOND, 60);
            response.headers().set(HttpHeaderNames.EXPIRES, dateFormatter.format(time.getTime()));
            response.headers().set(HttpHeaderNames.CACHE_CONTROL, "private, max-age=" + 60);
            response.headers().set(HttpHeaderNames.LAST_MODIFIED, dateFormatter.format(new Date(fileToDownload.lastModified())));

            // The header is written without a flush; the flush of the chunked body that follows
            // sends both in order.
            context.channel().write(response);

            // HttpChunkedInput turns each file chunk into HTTP content and ends with a
            // last-content marker; the file is read in 8912-byte pieces from offset 0 to its
            // length. A progressive promise is used so the listener below gets progress calls.
            final ChannelFuture downloadFuture = context.channel().writeAndFlush(new HttpChunkedInput(new ChunkedFile(raf, 0, raf.length(), 8912)), context.channel().newProgressivePromise());

            downloadFuture.addListener(new ChannelProgressiveFutureListener() {
                @Override
                public void operationProgressed(ChannelProgressiveFuture future, long progress, long total) {
                    // Each progress step repeats the DownloadingFile state.
                    ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.DownloadingFile, ArubaIoTClient.ClientType.HTTP);
                }

                @Override
                public void operationComplete(ChannelProgressiveFuture future) {
                    ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.information("File transfer complete.", SystemEvent.MessageType.Default));
                    ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.Offline, ArubaIoTClient.ClientType.HTTP);
                }
            });

            // Added after the progress listener; listeners run in the order they were added, so
            // the close happens after completion has been reported.
            downloadFuture.addListener(ChannelFutureListener.CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
            ServerReference.getEndpointInterface().onException(remoteAddress, e);
        }
    }

    private void sendUnauthorizedResponse(ChannelHandlerContext context) {
        // Sends an empty 401 with a Basic challenge for the dashboard realm, so browsers prompt
        // for credentials, then disconnects.
        ServerReference.getEndpointInterface().onServerConnectionStateChanged(remoteAddress, ArubaIoTClient.ConnectionStatus.AuthenticationFailed, ArubaIoTClient.ClientType.HTTP);
        HttpHeaders headers = new DefaultHttpHeaders(true);
        headers.set(HttpHeaderNames.WWW_AUTHENTICATE, "Basic realm=\"IoTUtilities-Dashboard\"");
        headers.set(HttpHeaderNames.CONTENT_LENGTH, "0");

        // Header-only response; Content-Length 0 is set explicitly because no body follows.
        HttpResponse response = new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.UNAUTHORIZED, true);
        response.headers().set(headers);

        context.channel().writeAndFlush(response);
        context.channel().disconnect();
    }

    private void sendNotFoundResponse(ChannelHandlerContext context, String requestedURL) {
        // Builds the same error page as the dashboard's default case, but with status 404 and
        // explicit Content-Type and Content-Length.
        ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.error("Requested client content not found. Action cancelled.", SystemEvent.MessageType.Default));

        String errorHTML = FileUtils.loadFromAssets(ServerReference.getReferencedContext(), "dashboard/Dashboard_Error.html");
        errorHTML = errorHTML.replace("$ERRORTITLE$", "404 Not Found");
        errorHTML = errorHTML.replace("$ERRORSUBTITLE$", "The requested page \"" + TextUtils.htmlEncode(requestedURL) + "\" does not exist. ");
        errorHTML = errorHTML.replace("$LEADINGICON$", "help_outline");

        ByteBuf buf = Unpooled.wrappedBuffer(errorHTML.getBytes());
        HttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND, buf, true);
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/html");
        response.headers().set(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());
        context.channel().writeAndFlush(response);
        context.channel().disconnect();
    }

    private void sendUnallowedMethodResponse(ChannelHandlerContext context) {
        // A bodiless 405, followed by a disconnect.
        HttpResponse response = new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.METHOD_NOT_ALLOWED, true);
        ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.error("Client posted non-allowed method. Closing connection...", SystemEvent.MessageType.Default));
        context.channel().writeAndFlush(response);
        context.channel().disconnect();
    }

    private void sendEncryptionErrorResponse(ChannelHandlerContext context, String requestedURL) {
        ServerReference.getEndpointInterface().requestLogger(remoteAddress, logger -> logger.error("Non-SSL connection not supported for endpoint \"" + requestedURL + "\". Client will be redirected to HTTPS-URL"));
        HttpResponse response = new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.MOVED_PERMANENTLY, true);
        // The Location comes from IoTEndpointServer.constructRedirectURL applied to the requested
        // path, and the 301 is followed by a disconnect.
        response.headers().set(HttpHeaderNames.LOCATION, IoTEndpointServer.constructRedirectURL(ServerReference.getReferencedContext(), requestedURL));

        context.channel().writeAndFlush(response);
        context.channel().disconnect();
    }

    private boolean authenticationRequired(String requestURL) {
        // Only /certificate-download is public; every other path, including unknown ones, needs
        // Basic authentication.
        switch (requestURL) {
            case "/certificate-download":
                return false;
            default:
                return true;
        }
    }

    private String getContentTypeFromFile(File origin) {
        // Picks the type from the path suffix: .pem and .crt map to a CA certificate type and .png
        // to image/apng. Any other suffix gives an empty string, which is then set as the
        // Content-Type header.
        if (origin.getAbsolutePath().endsWith(".pem") || origin.getAbsolutePath().endsWith(".crt"))
            return "application/x-x509-ca-cert";
        else if (origin.getAbsolutePath().endsWith(".png"))
            return "image/apng";

        return "";
    }
}
