package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbStatus;
import fenvarex.ArubaIotTypes;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.security.KeyStore;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationCredentials;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.data.CallbackRunnable;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

/**
 * Instance of the IoT Endpoint Server, running its netty server on an own thread.
 */
public class IoTEndpointServer {
    // interface to ensure communication is happening w/ the service
    public interface EndpointInterface {
        // data
        void onIncomingPayload(ArubaIoTMessage payload, long payloadLength);
        void onIncomingRequest(String clientReference, HttpRequest payload);
        void onAuthenticationCredentialsChanged(String user, ClientAuthenticationCredentials credentials);

        // data reference
        void requestLogger(String clientReference, CallbackRunnable<IoTUtilitiesLogger> runnable);
        void manipulateClient(String clientReference, CallbackRunnable<ArubaIoTClient> runnable);

        // state change
        void onServerInstanceOnline(); // server has started
        void onServerInstanceOffline(Exception ex); // server has stopped
        void onServerConnectionStateChanged(String client, ArubaIoTClient.ConnectionStatus status, ArubaIoTClient.ClientType type); // client connection state has changed

        // attempt merging
        void attemptClientMerge(String clientReference);

        // general error handling
        void onException(String remoteAddress, Exception exception);
    }

    // ssl keystore
    private KeyStore KeyStoreInstance;
    private int ServerPort;

    // netty beans
    private NioEventLoopGroup ServerBossGroup;
    private NioEventLoopGroup ServerWorkerGroup;

    // traffic shape handler
    private IoTEndpointServerGlobalTrafficObserver trafficHandler;

    // assigned thread to the server
    private Thread ServerThread;

    // logger instance
    private final IoTUtilitiesLogger logger;

    // reference to communication interface & area
    private final Context ReferencedContext;
    private final EndpointInterface _endpointInterface;

    // status live data
    private final MutableLiveData<Boolean> ServerRunningLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ServerPausedLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> ServerReadyLiveData = new MutableLiveData<>(true);

    public LiveData<Boolean> getIsRunningLiveData() { return this.ServerRunningLiveData; }
    public LiveData<Boolean> getIsPausedLiveData() { return this.ServerPausedLiveData; }
    public LiveData<Boolean> getIsReadyLiveData() { return this.ServerReadyLiveData; }

    // client count
    public int ClientCount = 0;

    public IoTUtilitiesLogger getLogger() { return this.logger; }

    /**
     * Instance of the Server, indicating that there's a server instance that is allowed to use
     */
    public IoTEndpointServer(EndpointInterface endpointInterface, Context context, int port, IoTUtilitiesLogger logger) {
        ServerPort = port;
        this.logger = logger;
        ReferencedContext = context;

        ServerReadyLiveData.postValue(isReady(context));

        // attach the handler
        _endpointInterface = endpointInterface;
    }

    /**
     * Start the IoT endpoint server instance.
     * This will be created as a new thread and take over it's own life.
     */
    public void start() {
        // The port is re-read from preferences on every start, so a changed setting takes effect
        // on restart and the constructor's port is overwritten; 5443 is used when nothing is
        // stored.
        ServerThread = new Thread(() -> {

            // grab the port over and over again
            ServerPort = PreferenceManager.getDefaultSharedPreferences(this.ReferencedContext).getInt(ReferencedContext.getString(
                    R.string.settings_iotendpoint_setport_key), 5443);

            // create beans
            ServerBossGroup = new NioEventLoopGroup();
            // Fresh groups are created per start because groups shut down by stop() cannot be
            // reused.
            ServerWorkerGroup = new NioEventLoopGroup();

            // Any failure here, including the exception raised when stop() shuts the groups down,
            // ends the thread and reports offline with that exception.
            try {
                // clear out all the references from the used instances inside the shared data service
                IoTEndpointServerService.getClientDataProcessor().clearReferences();

                // load the certificate storage
                KeyStoreInstance = KeyStore.getInstance("AndroidKeyStore");
                // Loading with null initialises the Android key store without a password or
                // stream.
                KeyStoreInstance.load(null);

                // post that the server is running
                ServerRunningLiveData.postValue(true);
                ServerPausedLiveData.postValue(false);

                // The global observer runs its accounting on the worker group every 1000 ms and is
                // shared by every child pipeline, so it must exist before bind accepts
                // connections.
                trafficHandler = new IoTEndpointServerGlobalTrafficObserver(ServerWorkerGroup,
                        1000);

                // flush out the bootstrap and worker
                ServerBootstrap bootstrap = new ServerBootstrap();

                // initialize
                IoTEndpointServerInitializer serverInitializer = new IoTEndpointServerInitializer();
                // The initializer reads the server through this field for every new channel, so it
                // must be set before the bootstrap is bound.
                serverInitializer.ServerReference = this;

                // use the initiator and bind these groups
                bootstrap.group(ServerBossGroup, ServerWorkerGroup)
                        .channel(NioServerSocketChannel.class)
                        .childHandler(serverInitializer);

                // call on the interface to inform others that the instance has went online
                _endpointInterface.onServerInstanceOnline();

                // run the channel and sync as long as it is alive.
                bootstrap.bind(ServerPort).sync().channel().closeFuture().sync();
            } catch(Exception ex) { // when killing the bean, an exception will also be raised
                // onServerInstanceOffline can be reported twice on a normal stop: once from stop()
                // with null and once here with the shutdown exception.
                ex.printStackTrace();

                // post that the server stopped running, unless a newer start already owns the state
                if(ServerThread == Thread.currentThread()) {
                    ServerRunningLiveData.postValue(false);
                    ServerPausedLiveData.postValue(false);
                }

                // call on the interface to inform others that the instance has been killed
                _endpointInterface.onServerInstanceOffline(ex);
            }
        });

        // actually run the server instance
        ServerThread.start();
    }

    /**
     * Stop the server instance and kill it.
     */
    public void stop() {
        // Shutdown order matters: the groups close first so the bound channel's close future
        // completes and the server thread leaves its blocking sync.
        try {
            // kill all the beans first
            if(ServerBossGroup != null) {
                ServerBossGroup.shutdownGracefully();
            }
            if(ServerWorkerGroup != null) {
                ServerWorkerGroup.shutdownGracefully();
            }

            // now get rid of the thread
            ServerThread.interrupt();
            // Clearing the reference means a second stop() without start() throws on interrupt and
            // is swallowed by the catch below, so the offline callback is not repeated.
            ServerThread = null;

            // post that the server stopped running
            ServerRunningLiveData.postValue(false);
            ServerPausedLiveData.postValue(false);

            // call on the interface to inform others that the instance has been disposed of
            _endpointInterface.onServerInstanceOffline(null);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void attemptDisconnect(String clientReference, ChannelHandlerContext ctx) {
        try {
            // Only a pipeline holding a socket handler under "webSocketHandler" is disabled first;
            // plain HTTP channels are just closed.
            if(ctx.channel().pipeline().get("webSocketHandler") instanceof IoTEndpointSocketHandler) {
                IoTEndpointSocketHandler handler = (IoTEndpointSocketHandler)ctx.channel().pipeline().get("webSocketHandler");
                handler.disableChannel();
            }

            // yet kill the channel
            ctx.channel().disconnect();
            ctx.channel().close();

            // The log entry is written even when the close happens asynchronously, because
            // disconnect and close return futures that are not awaited.
            this.getEndpointInterface().requestLogger(clientReference, (logger) -> {
                logger.warning("Connection has been closed (Directed by user)", SystemEvent.MessageType.Default);
            });
        } catch(Exception ex) {
            this.getEndpointInterface().requestLogger(clientReference, (logger) -> {
               logger.error("Failed to disconnect: " + ex.getMessage(), SystemEvent.MessageType.Default);
            });
        }
    }

    /**
     * Blocking is a disconnect plus a Blocked status; nothing here adds the client to the
     * blocklist, so the same address can connect again.
     */
    public void attemptBlocking(String clientReference, ChannelHandlerContext ctx) {
        this.attemptDisconnect(clientReference, ctx);

        // post the status to the interface and the undone connection
        this.getEndpointInterface().onServerConnectionStateChanged(clientReference,
                ArubaIoTClient.ConnectionStatus.Blocked, ArubaIoTClient.ClientType.WebSocket);
    }

    /**
     * The connection stays open; the client is only told its token expired, leaving the reconnect
     * to the client.
     */
    public void attemptReauthentication(String clientReference, ChannelHandlerContext ctx) {
        try {
            // build a status message announcing an expired token
            ArubaIotSb.IotSbMessage message = ArubaIotSb.IotSbMessage.newBuilder()
                    .setMeta(
                            ArubaIotTypes.Meta.newBuilder()
                                    .setVersion(1)
                                    .setSbTopic(ArubaIotTypes.SbTopic.sbStatus)
                                    .build()
                    )
                    .setStatus(
                            ArubaIotSbStatus.ConnectStatus.newBuilder()
                                    .setConnectCode(ArubaIotSbStatus.ConnectCode.tokenExpire)
                                    .setConnectDescription("Token expired")
                                    .build()
                    )
                    .build();

            // Version 1 meta with the sbStatus topic marks the frame as a status message; the
            // protobuf bytes are copied into an unpooled buffer sent as one binary frame.
            BinaryWebSocketFrame frame = new BinaryWebSocketFrame(Unpooled.copiedBuffer(message.toByteArray()));
            ctx.channel().writeAndFlush(frame);

            // silently log it
            IoTEndpointServer.this.getEndpointInterface().requestLogger(clientReference, (logger) -> {
                logger.warning("Reauthentication has been started (Directed by user)");
            });

            // pop a message on screen that it worked
            Toast.makeText(getReferencedContext(), getReferencedContext().getString(
                    R.string.fragments_server_clients_actions_reauthenticate_success
            ), Toast.LENGTH_LONG).show();
        } catch(Exception ex) {
            this.getEndpointInterface().requestLogger(clientReference, (logger) -> {
                logger.error("Failed to reauthenticate: " + ex.getMessage());
            });

            // pop a message on screen that it has failed
            Toast.makeText(getReferencedContext(), getReferencedContext().getString(
                    R.string.fragments_server_clients_actions_reauthenticate_failed
            ), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Get the bool for the service running status.
     */
    public boolean isRunning() { return ServerRunningLiveData.getValue(); }

    /**
     * Get the bool for the service paused status.
     */
    public boolean isPaused() { return ServerPausedLiveData.getValue(); }

    /**
     * Beefier way to ensure that the server is also ready.
     */
    public static boolean isReady(Context context) {
        // Readiness needs both network connectivity and a valid certificate under the alias
        // "iotutilities_wsscertificate_instance".
        if(!ServerUtils.isDeviceOnlineAndConnected(context)) {
            return false;
        }

        // yet ensure the certificate is in place and valid
        return CertificateUtils.isCertificateValid(CertificateUtils.loadSSLCertificate("iotutilities_wsscertificate_instance"));
    }

    /**
     * Quick way to halt the server from answering responses.
     *
     * Purpose is to disable the server temporarily without
     * sacrificing the connection itself.
     */
    public void setPaused(boolean state) {
        // Only the flag is posted; the connections and the netty server keep running.
        ServerPausedLiveData.postValue(state);
    }

    /**
     * Quick way to update the values for us (the server) being prepared (to allow or block the connection altogether).
     */
    public void notifyConnectionChanged() {
        // postValue delivers asynchronously, so getIsReadyLiveData observers see the new value
        // later, not on return.
        ServerReadyLiveData.postValue(isReady(ReferencedContext));
    }

    /**
     * Constructs the dashboard url (in respect of which ip is connected etc).
     */
    public static String constructDashboardURL(Context context) {
        // grab the defaults
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // build up the base url
        return "https://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                + ":" + prefs.getInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443)
                + "/dashboard";
    }

    /**
     * Constructs the websocket url based on connected device and depending on alternative url.
     */
    public static String constructTelemetryURL(Context context) {
        // grab the defaults
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // check if an alternative url has been specified
        String alternativeUrl = prefs.getString(context.getString(R.string.settings_iotendpoint_alternativeurl_key), "");

        // build up the ip address properly
        return "wss://" + (alternativeUrl.length() > 0 ? alternativeUrl : Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()))
                + ":" + prefs.getInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443)
                + "/wss";
    }

    /**
     * Constructs the authentication endpoint based on the device's ip and port assignation.
     */
    public static String constructAuthenticationURL(Context context) {
        // grab the defaults
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // build up the base url
        return "https://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                + ":" + prefs.getInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443)
                + "/auth";
    }

    /**
     * Constructs the certificate url based on the ip address.
     */
    public static String constructCertificateURL(Context context) {
        // grab the defaults
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // build up the base url
        return "https://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                + ":" + prefs.getInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443)
                + "/certificate-download";
    }

    /**
     * Constructs the redirect url for the assigned ip address and port.
     *
     * Relies on static base url (like "/dashboard" or "/auth").
     */
    public static String constructRedirectURL(Context context, String baseUrl) {
        // grab the defaults
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // build up the base url
        return "https://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                + ":" + prefs.getInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443)
                + baseUrl;
    }

    /**
     * Returns the ip of the currently connected device in it being formatted.
     */
    public static String constructLocalAddress(Context context) {
        // grab the ip address
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        // build up the address properly
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    // getters
    public KeyStore getKeyStoreInstance() { return this.KeyStoreInstance; }
    /**
     * Non-static helpers use this context for preferences, strings and toasts for the server's
     * whole lifetime.
     */
    public Context getReferencedContext() { return this.ReferencedContext; }
    public IoTEndpointServerGlobalTrafficObserver getTrafficObserver() { return this.trafficHandler; }

    // interface
    public EndpointInterface getEndpointInterface()  { return this._endpointInterface; }
}
