/*
 * Connects the endpoint server's callbacks to the client, statistics and data processors that
 * IoTEndpointServerService exposes through static accessors. The start, stop, pause and resume
 * methods act on the server object held by that service. The callbacks handle the server going
 * online or offline, client connection state changes, payloads, exceptions and HTTP requests, and
 * they update per-client records. Each client is looked up by address with ArubaIoTData's default
 * predicate, changed, and then written back with overrideClient. Northbound messages are sent to
 * the BLE, ZigBee or serial handlers according to their topic, and every one also reaches the
 * northbound processor.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.Context;
import android.icu.util.Calendar;

import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotTypes;

import io.netty.handler.codec.http.HttpRequest;

import java.util.ArrayList;
import java.util.Random;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationCredentials;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMessage;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorMessage;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.data.CallbackRunnable;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * Holds only a context and a logger, so all client and server state that its methods touch lives
 * behind the static service accessors and is shared by every instance.
 */
public class IoTEndpointServerManager implements IoTEndpointServer.EndpointInterface {

    /**
     * Used to build new ArubaIoTClient records and to read the offline-cooldown preference and its
     * key string.
     */
    private final Context attachedContext;
    private final IoTUtilitiesLogger attachedLogger;

    public IoTEndpointServerManager(Context context, IoTUtilitiesLogger logger) {
        this.attachedContext = context;
        this.attachedLogger = logger;
    }


    /**
     * Only asks the server to start; the statistics reset and the success log happen in
     * onServerInstanceOnline.
     */
    public void startServer() {
        attachedLogger.debug("Attempting to start server...", SystemEvent.MessageType.Default);
        IoTEndpointServerService.getInstance().getEndpointServer().start();
    }

    public void stopServer() {
        attachedLogger.debug("Attempting to stop server...", SystemEvent.MessageType.Default);
        IoTEndpointServerService.getInstance().getEndpointServer().stop();
    }

    /**
     * Sets the server's paused flag and does not stop the server.
     */
    public void pauseServer() {
        attachedLogger.information("Pausing server data analysis...", SystemEvent.MessageType.Default);
        IoTEndpointServerService.getInstance().getEndpointServer().setPaused(true);
    }

    public void resumeServer() {
        attachedLogger.information("Resuming server data analysis...", SystemEvent.MessageType.Default);
        IoTEndpointServerService.getInstance().getEndpointServer().setPaused(false);
    }

    /**
     * The null check comes first, so the short-circuit returns false instead of calling isRunning
     * on a missing server.
     */
    public boolean isOnline() {
        return !(IoTEndpointServerService.getInstance().getEndpointServer() == null)
                && IoTEndpointServerService.getInstance().getEndpointServer().isRunning();
    }

    @Override
    public void onServerInstanceOnline() {
        // Resets the global total and records now as the uptime start, with 0 as the end time.
        IoTEndpointServerService.getStatisticsManager().resetGlobalTotal();
        IoTEndpointServerService.getStatisticsManager().updateServerUptime(
                Calendar.getInstance().getTimeInMillis(), 0L);
        attachedLogger.information("Server successfully started", SystemEvent.MessageType.Default);
    }

    @Override
    public void onServerInstanceOffline(Exception ex) {
        // Marks each client in the live data map as Offline and writes it back one by one.
        IoTEndpointServerService.getClientDataProcessor()
                .getClientLiveData().getValue().values().forEach(client -> {
                    client.setConnectionStatus(ArubaIoTClient.ConnectionStatus.Offline);
                    IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
                });
        attachedLogger.information("Server successfully stopped", SystemEvent.MessageType.Default);
        // Clears removals queued by scheduleClientRemoval before the uptime end time is recorded
        // and the read and write counters are zeroed.
        IoTEndpointServerService.getClientDataProcessor().removeAllScheduledRemovals();
        IoTEndpointServerService.getStatisticsManager().updateServerUptime(
                0L, Calendar.getInstance().getTimeInMillis());
        IoTEndpointServerService.getStatisticsManager().updateGlobalWrite(0L);
        IoTEndpointServerService.getStatisticsManager().updateGlobalRead(0L);
    }

    @Override
    public void onServerConnectionStateChanged(String clientAddress, ArubaIoTClient.ConnectionStatus state, ArubaIoTClient.ClientType type) {

        // This first lookup only decides whether to log a new connection; the client record itself
        // is fetched or built below.
        if(IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress)) == null) {
            attachedLogger.information("New client connection: " + clientAddress,
                    SystemEvent.MessageType.Default);
        }

        attachedLogger.debug("Connection state of client " + clientAddress + " changed to " + state.name(),
                SystemEvent.MessageType.Default);

        // A newly built client is not stored until overrideClient near the end of this method.
        ArubaIoTClient client;
        if(IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress)) != null) {
            client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                    .getDefaultPredicate(clientAddress));
        } else {
            client = new ArubaIoTClient(clientAddress, attachedContext);
        }
        if(client == null) {
            return;
        }

        // An Offline report is ignored while the client is authenticated, failed, blocked,
        // re-authenticating or Unknown, so a socket close does not overwrite that status.
        if ((client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.AuthenticationFailed
                || client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Blocked
                || client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReauthenticateToken
                || client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticated
                || client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Unknown)
                && state == ArubaIoTClient.ConnectionStatus.Offline) {
            return;
        }

        // While a user-directed close is in progress, a Receiving report is dropped so that it
        // cannot undo the Disconnecting status.
        if(client.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Disconnecting
                && state == ArubaIoTClient.ConnectionStatus.Receiving)
            return;

        // Receiving is kept only when the processor holds a reference for this address and its
        // channel is still open; otherwise it becomes ReceivingQueued. For example, an address
        // whose stored channel has already closed is recorded as ReceivingQueued.
        if(state == ArubaIoTClient.ConnectionStatus.Receiving) {
            if(IoTEndpointServerService.getClientDataProcessor().hasConnection(clientAddress)
                    && IoTEndpointServerService.getClientDataProcessor()
                    .getReference(clientAddress).channel().isOpen()) {
                state = ArubaIoTClient.ConnectionStatus.Receiving;
            } else {
                state = ArubaIoTClient.ConnectionStatus.ReceivingQueued;
            }
        }

        if(state != null) {
            client.setConnectionStatus(state);
        }
        // A null type leaves the client's previous connection type in place.
        if(type != null) {
            client.setConnectionType(type);
        }

        // Once the client reaches one of these ending states, AP health updates for its address
        // are removed from the northbound processor.
        if(state.equals(ArubaIoTClient.ConnectionStatus.Disconnected)
                || state.equals(ArubaIoTClient.ConnectionStatus.Offline)
                || state.equals(ArubaIoTClient.ConnectionStatus.Blocked)
                || state.equals(ArubaIoTClient.ConnectionStatus.SessionLimitExceeded)
                || state.equals(ArubaIoTClient.ConnectionStatus.Unknown)) {
            IoTEndpointServerService.getNorthboundDataProcessor().removeAPHealthUpdates(clientAddress);
        }

        // The state may have been changed to ReceivingQueued above, so the connection-established
        // line is logged only when the channel was really open; ReceivingQueued and other unlisted
        // states log nothing.
        if(state == ArubaIoTClient.ConnectionStatus.Connecting) {
            client.getSessionLogger().information("Connecting to Client...", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Authenticating) {
            client.getSessionLogger().information("Authenticating with Client...", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Handshaking) {
            client.getSessionLogger().information("Establishing WebSocket Connection...", SystemEvent.MessageType.Default);
            client.getSessionLogger().information("Executing Handshake...", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Receiving) {
            client.getSessionLogger().information("Handshake successful. Connection established.", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Offline) {
            client.getSessionLogger().information("Connection Closed.", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Disconnecting) {
            client.getSessionLogger().information("Closing connection to client. (Directed by user)", SystemEvent.MessageType.Default);
        } else if(state == ArubaIoTClient.ConnectionStatus.Disconnected) {
            client.getSessionLogger().information("Connection to client successfully closed.", SystemEvent.MessageType.Default);
        }

        // Reads the status that was just set; the preference counts as true when it is unset, so
        // Offline clients are queued for removal unless the setting has been turned off.
        if(client.getConnectionStatus().equals(ArubaIoTClient.ConnectionStatus.Offline)
                && PreferenceManager.getDefaultSharedPreferences(attachedContext).getBoolean(
                        attachedContext.getString(R.string.settings_iotendpoint_offlinecooldown_usagekey),
                        true)) {

            IoTEndpointServerService.getClientDataProcessor().scheduleClientRemoval(attachedContext, clientAddress);
        }

        // Writes back all the changes above, and stores the client if it was newly built.
        IoTEndpointServerService.getClientDataProcessor().overrideClient(client);

        if(state != null) {
            IoTEndpointServerService.getInstance();
            IoTEndpointServerService.getLogger().debug("Client" + clientAddress +
                    " Connection State changed: " + state.name(), SystemEvent.MessageType.Default);
        }
    }

    @Override
    public void onIncomingPayload(ArubaIoTMessage incomingData, long payloadLength) {
        // The client entry is created before the online check, so an address that sends data still
        // gets a record while the service is unavailable.
        addClientIfNecessary(incomingData.getClientIP());
        if(IoTEndpointServerService.instanceAvailableAndOnline()) {
            IoTEndpointServerService.getStatisticsManager().updateMessageReceived(
                    Calendar.getInstance().getTimeInMillis());

            if (incomingData instanceof ArubaIoTNorthboundMessage) {
                ArubaIoTNorthboundMessage message = (ArubaIoTNorthboundMessage) incomingData;
                // actionResults, status and characteristics topics go to the BLE connect service,
                // zbNbData goes to ZigBee and serialDataNb goes to serial; any other topic goes
                // only to the northbound processor below.
                if (message.getTelemetryData().getMeta().getNbTopic().equals(ArubaIotTypes.NbTopic.actionResults)
                        || message.getTelemetryData().getMeta().getNbTopic().equals(ArubaIotTypes.NbTopic.status)
                        || message.getTelemetryData().getMeta().getNbTopic().equals(ArubaIotTypes.NbTopic.characteristics)) {
                    ArubaIoTBLEConnectService.acceptIncomingMessage(attachedContext, message);
                } else if (message.getTelemetryData().getMeta().getNbTopic().equals(ArubaIotTypes.NbTopic.zbNbData)) {
                    IoTEndpointServerService.getZigBeeDataProcessor().processIncomingPackage(message, payloadLength);
                } else if (message.getTelemetryData().getMeta().getNbTopic().equals(ArubaIotTypes.NbTopic.serialDataNb)) {
                    IoTEndpointServerService.getSerialDataProcessor().processIncomingPackage(message, payloadLength);
                }
                // Called for every northbound message whatever its topic, after any topic-specific
                // handler.
                IoTEndpointServerService.getNorthboundDataProcessor().processIncomingPackage(message, payloadLength);
            }
            // IoT connector messages skip topic routing and go straight to their own processor.
            if (incomingData instanceof ArubaIoTConnectorMessage) {
                IoTEndpointServerService.getIoTConnectorDataProcessor()
                        .processIncomingPackage((ArubaIoTConnectorMessage) incomingData, payloadLength);
            }
        }
    }

    @Override
    public void onException(String clientAddress, Exception e) {
        // The error goes to the global logger first, then to the client's session logger below.
        attachedLogger.error("Exception occurred in client channel " + clientAddress + ": " + e.getMessage(), SystemEvent.MessageType.Default);
        // Creates the client if needed so that the exception can be recorded against its address.
        addClientIfNecessary(clientAddress);
        if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress)) != null) {
            ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                    .getDefaultPredicate(clientAddress));
            // The status is set to ExceptionOccurred whatever the previous status was.
            client.setConnectionStatus(ArubaIoTClient.ConnectionStatus.ExceptionOccurred);
            client.getSessionLogger().error("Exception: " + e.getMessage(), SystemEvent.MessageType.Default);
            IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
        }
    }

    @Override
    public void onIncomingRequest(String clientAddress, HttpRequest request) {
        // Stores the request as the client's last incoming request and logs it to the session.
        attachedLogger.information("Receiving HTML request from: " + clientAddress, SystemEvent.MessageType.Default);
        addClientIfNecessary(clientAddress);
        if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress)) != null) {
            ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                    .getDefaultPredicate(clientAddress));
            client.setLastIncomingRequest(request);
            client.getSessionLogger().debug("Incoming Request: " + request.toString(), SystemEvent.MessageType.Default);
            IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
        }
    }

    @Override
    public void requestLogger(String clientAddress, CallbackRunnable<IoTUtilitiesLogger> runnable) {
        // For an unknown address the callback is never invoked and nothing is written back.
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress));
        if(client != null) {
            runnable.invoke(client.getSessionLogger());
            // Written back after the callback runs, in case the callback changed the client
            // through its logger.
            IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
        }
    }

    @Override
    public void onAuthenticationCredentialsChanged(String clientAddress, ClientAuthenticationCredentials credentials) {
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress));
        if(client != null) {
            // The client's credentials object is merged in place, and no overrideClient call
            // follows.
            client.getCredentials().merge(credentials);
        }
    }

    @Override
    public void manipulateClient(String clientAddress, CallbackRunnable<ArubaIoTClient> target) {
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress));
        if(client != null) {
            target.invoke(client);
            IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
        }
    }

    @Override
    public void attemptClientMerge(String clientAddress) {
        // Keeps only the sessions for this address that pass matchingConnectionStatus; if none are
        // left, nothing is merged.
        ArrayList<ArubaIoTClient> references = IoTEndpointServerService.getClientDataProcessor().collectSessions(clientAddress)
                .stream().filter(this::matchingConnectionStatus).collect(Collectors.toCollection(() -> new ArrayList<>()));
        if(references.size() == 0) {
            return;
        }
        // A random candidate is the fallback, but the first Authenticated session in list order
        // wins. For example, with [Offline, Authenticated, Connecting] the Authenticated one is
        // chosen; with no Authenticated session, any of the three may be picked.
        Random random = new Random();
        ArubaIoTClient target = references.get(random.nextInt(references.size()));
        for(ArubaIoTClient client : references) {
            if(client.getConnectionStatus().equals(ArubaIoTClient.ConnectionStatus.Authenticated)) {
                target = client;
                break;
            }
        }
        IoTEndpointServerService.getClientDataProcessor().mergeSession(target, clientAddress);

    }

    /**
     * True when the status is anything other than Receiving, or when the client is of HTTP type; a
     * Receiving client of any other type is excluded.
     */
    private boolean matchingConnectionStatus(ArubaIoTClient clientInstance) {
        return !DataUtils.asArrayList(ArubaIoTClient.ConnectionStatus.Receiving)
                .contains(clientInstance.getConnectionStatus())
                || clientInstance.getConnectionType().equals(ArubaIoTClient.ClientType.HTTP);
    }

    /**
     * Builds and stores a new client only when no record matches the address, so existing records
     * are never replaced here.
     */
    private void addClientIfNecessary(String clientAddress) {
        if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData
                .getDefaultPredicate(clientAddress)) == null) {
            IoTEndpointServerService.getClientDataProcessor().overrideClient(new ArubaIoTClient(clientAddress, attachedContext));
        }
    }

}
