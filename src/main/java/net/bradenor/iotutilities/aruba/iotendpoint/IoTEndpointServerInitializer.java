package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.stream.ChunkedWriteHandler;

import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistEntry;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.ServerUtils;

/**
 * Runs once per accepted socket; a channel refused by the session limit or the blocklist returns
 * before any handler is added, so it never speaks HTTP or TLS.
 */
public class IoTEndpointServerInitializer extends ChannelInitializer<SocketChannel> {
    public static final String PIPELINE_HTTPCODEC = "httpServerCodec";
    public static final String PIPELINE_CHUNKEDWRITER = "httpChunkedWriter";
    public static final String PIPELINE_PROTOBUFENCODER = "protobufEncoder";
    public static final String PIPELINE_HANDLER = "httpHandler";
    public static final String PIPELINE_SSLHANDLER = "encryptionHandler";

    // over-all trafficcounter for closed sockets
    public static final String PIPELINE_TRAFFICCOUNTER_GLOBAL = "globalTrafficCounter";
    public static final String PIPELINE_TRAFFICCOUNTER_LOCAL = "localTrafficCounter";

    // reference to the server instanced
    public IoTEndpointServer ServerReference;

    /**
     * Merging runs before the checks so stale entries for this address can be cleared before the
     * active channel count is read.
     */
    @Override
    protected void initChannel(SocketChannel socketChannel) {
        // print out the endpoint's connection & the address only
        String clientAddress = ServerUtils.getClientAddress(socketChannel.remoteAddress().toString());

        // attempt to kick off stale connections first
        ServerReference.getEndpointInterface().attemptClientMerge(clientAddress);

        // notify interface to update stuff if necessary
        ServerReference.getEndpointInterface().onServerConnectionStateChanged(clientAddress,
                ArubaIoTClient.ConnectionStatus.Connecting, ArubaIoTClient.ClientType.Unknown);

        // attempt to verify whether the concurrent session limit has been fully assigned
        // basically just figure out how many channels are actually open on the shared service
        // this prohibits the spawning of the client too
        if(!checkSessionLimit(clientAddress, socketChannel)) {
            // The channel is already closed and the client merge requested inside
            // checkSessionLimit.
            return; // no further processing
        }

        // attempt to verify whether this particular user should be disallowed from accessibility
        if(!checkBlocklist(clientAddress, socketChannel)) {
            return; // no further processing
        }

        // build up the pipeline
        ChannelPipeline pipeline = socketChannel.pipeline();

        // build it up - attach the global and local traffic observer
        pipeline.addLast(PIPELINE_TRAFFICCOUNTER_GLOBAL, ServerReference.getTrafficObserver());
        // Traffic counters come first so they measure raw encrypted bytes; the local one reports
        // this client's usage every 1000 ms.
        pipeline.addLast(PIPELINE_TRAFFICCOUNTER_LOCAL, new IoTEndpointServerLocalTrafficObserver(clientAddress, ServerReference, 1000));

        // enforce the certificates
        pipeline.addLast(PIPELINE_SSLHANDLER, new IoTEndpointServerSSLHandler(ServerReference));

        // http + chunking
        pipeline.addLast(PIPELINE_HTTPCODEC, new HttpServerCodec());
        // TLS must precede the HTTP codec so the codec only sees decrypted bytes.
        pipeline.addLast(PIPELINE_PROTOBUFENCODER, new ProtobufEncoder());
        pipeline.addLast(PIPELINE_CHUNKEDWRITER, new ChunkedWriteHandler());

        // handler comes last
        pipeline.addLast(PIPELINE_HANDLER, new IoTEndpointServerHandler(ServerReference));
    }

    /**
     * Allows a new session only while active channels plus this one stay within the limit, default
     * 10; e.g. with 10 active, 11 exceeds 10 and the socket is closed.
     */
    private boolean checkSessionLimit(String clientReference, SocketChannel socketChannel) {
        int concurrentSessions = 0;

        // grab some preferences so we can actually work with it
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ServerReference.getReferencedContext());

        // grab the preference from settings
        int concurrentSessionLimit = prefs.getInt(ServerReference.getReferencedContext().getString(
                R.string.settings_iotendpoint_maxconnections_key
        ), 10);

        // grab the amount of active channels in the dataservice
        concurrentSessions = IoTEndpointServerService.getClientDataProcessor().getActiveChannels();

        // yet check if it's too much
        if((concurrentSessions + 1) > concurrentSessionLimit) {
            // notify interface to update stuff if necessary
            ServerReference.getEndpointInterface().onServerConnectionStateChanged(
                    clientReference, ArubaIoTClient.ConnectionStatus.SessionLimitExceeded, ArubaIoTClient.ClientType.Unknown);

            socketChannel.disconnect();
            socketChannel.close();

            // yet it's possible to disclose the error
            ServerReference.getLogger().error("Session limit of " + concurrentSessionLimit + " concurrent sessions exceeded.",
                    SystemEvent.MessageType.Default);

            // attempt to merge the client
            ServerReference.getEndpointInterface().attemptClientMerge(clientReference);
            return false;
        }
        return true;
    }

    /**
     * Basically this method will get blocked if he's supposed to be banned
     * or he's neither on the greenlist whenever that's turned on.
     *
     * If the above aren't true, then he's free to move from this place.
     */
    private boolean checkBlocklist(String clientReference, SocketChannel socketChannel) {
        // grab all entries in the blocklist database via the shared data service
        List<ClientBlocklistEntry> clientBlocklistEntries = IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase()
                .DatabaseInterface().getAllEntries();

        // grab some preferences so we can actually work with it
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ServerReference.getReferencedContext());

        // true = blocklist mode, false = entries act as a greenlist
        boolean blocklistMode = prefs.getBoolean(ServerReference.getReferencedContext().getString(
                R.string.settings_iotendpoint_clientblocklist_mode_key
        ), true);

        // In greenlist mode this records whether any enabled entry matched; without a match the
        // client is refused.
        boolean assignedOnlyAccess = false;

        // iterate through all entries
        for(ClientBlocklistEntry clientBlocklistEntry : clientBlocklistEntries) {
            // is the entry assigned as disabled?
            if(!clientBlocklistEntry.enabled) {
                // yeah then we actually don't consider him
                continue;
            }

            // check if this client is assigned
            if(clientBlocklistEntry.clientIP.equalsIgnoreCase(ServerUtils.getMainAddress(clientReference).replace("/", ""))) {
                // actually check if he's banned (blocklist mode or assigned only)
                if(blocklistMode) {
                    // In blocklist mode the first enabled matching entry refuses the client
                    // immediately.
                    blockClient(clientReference, socketChannel);
                    return false; // terminate processing
                } else {
                    assignedOnlyAccess = true;
                }
            }
        }

        // if we're not using blocklist mode then it's greenlist mode instead
        // then this logic will be ran - we will check if the client is assigned to the greenlist
        if(!blocklistMode && !assignedOnlyAccess) {
            // An empty list in greenlist mode refuses every client, while in blocklist mode it
            // lets everyone in.
            blockClient(clientReference, socketChannel);
            return false; // no further processing
        }

        return true;
    }

    /**
     * The status is posted before the close so listeners see Blocked rather than a plain
     * disconnect.
     */
    private void blockClient(String clientReference, SocketChannel socketChannel) {
        // notify interface to update stuff if necessary
        ServerReference.getEndpointInterface().onServerConnectionStateChanged(
                clientReference, ArubaIoTClient.ConnectionStatus.Blocked, ArubaIoTClient.ClientType.Unknown);

        socketChannel.disconnect();
        socketChannel.close();

        // yet it's possible to disclose the error
        ServerReference.getEndpointInterface().requestLogger(clientReference,
                (logger) -> logger.information("Connection has been blocked"));

        // attempt to merge the client
        ServerReference.getEndpointInterface().attemptClientMerge(clientReference);
    }
}
