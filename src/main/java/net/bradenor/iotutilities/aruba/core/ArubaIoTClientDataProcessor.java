/*
 * Tracks connected IoT clients for the endpoint server. Session records sit in a LiveData map
 * keyed by identifier, and Netty channel contexts sit in a map keyed by remote address. Every
 * change edits the map in place and then posts that same instance, which notifies observers from
 * any thread. Disconnect, block and reauthenticate requests go to the endpoint server service only
 * when it is online and a channel is known. Offline sessions are removed after a cooldown on a
 * scheduler. A Room blocklist database lets disconnectBlockedClients block live channels whose
 * address is listed.
 */
package net.bradenor.iotutilities.aruba.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.room.Room;

import io.netty.channel.ChannelHandlerContext;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistDatabase;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.ServerUtils;

public class ArubaIoTClientDataProcessor {
    /**
     * Not final because removeAllScheduledRemovals replaces it with a new executor.
     */
    private ScheduledExecutorService offlineCooldownService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Starts with an empty ConcurrentHashMap, so getValue() is non-null from the start. That map
     * is the one every method here edits and posts.
     */
    private final MutableLiveData<Map<String, ArubaIoTClient>> ClientLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Keys are the remote-address strings given to addReference, and they are also the keys the
     * client actions look up.
     */
    private final Map<String, ChannelHandlerContext> NettyConnectionReferences = new ConcurrentHashMap<>();

    private ClientBlocklistDatabase blocklistDatabase;

    public LiveData<Map<String, ArubaIoTClient>> getClientLiveData() {
        return this.ClientLiveData;
    }

    public void addReference(String remoteAddress, ChannelHandlerContext channelReference) {
        NettyConnectionReferences.put(remoteAddress, channelReference);
    }

    public void removeReference(String remoteAddress) {
        NettyConnectionReferences.remove(remoteAddress);
    }

    public void clearReferences() {
        NettyConnectionReferences.clear();
    }

    public void disconnectClient(String clientIP) {
        // Does nothing, without any error, if the service is offline or no channel is stored for
        // the address. The same holds for blockClient and reauthenticateClient.
        if (IoTEndpointServerService.instanceAvailableAndOnline())
            if (NettyConnectionReferences.containsKey(clientIP))
                IoTEndpointServerService.getInstance()
                        .getEndpointServer()
                        .attemptDisconnect(clientIP, NettyConnectionReferences.get(clientIP));
    }

    public void blockClient(String clientIP) {
        if (IoTEndpointServerService.instanceAvailableAndOnline())
            if (NettyConnectionReferences.containsKey(clientIP))
                IoTEndpointServerService.getInstance()
                        .getEndpointServer()
                        .attemptBlocking(clientIP, NettyConnectionReferences.get(clientIP));
    }

    public void reauthenticateClient(String clientIP) {
        if (IoTEndpointServerService.instanceAvailableAndOnline())
            if (NettyConnectionReferences.containsKey(clientIP))
                IoTEndpointServerService.getInstance()
                        .getEndpointServer()
                        .attemptReauthentication(clientIP, NettyConnectionReferences.get(clientIP));
    }

    public ChannelHandlerContext getReference(String remoteAddress) {
        return NettyConnectionReferences.get(remoteAddress);
    }

    public boolean hasConnection(String remoteAddress) {
        return NettyConnectionReferences.containsKey(remoteAddress);
    }

    public int getActiveChannels() {
        return NettyConnectionReferences.size();
    }

    public long getTotalReceivedData() {
        long totalReceivedData = 0;
        // Sums over all sessions; an empty map gives 0.
        for (ArubaIoTClient client : ClientLiveData.getValue().values())
            totalReceivedData += client.getDataReceivedBytes();
        return totalReceivedData;
    }

    public void overrideClient(ArubaIoTClient updateClient) {
        ClientLiveData.getValue().put(updateClient.getIdentifier(), updateClient);
        // postValue can be called off the main thread. Because the posted object is the same map,
        // observers see it already changed before they are notified.
        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public int getTotalSessions() {
        return ClientLiveData.getValue().size();
    }

    public int getTotalClients() {
        // Counts distinct identifier parts before the first colon. For example, "a:1", "a:2" and
        // "b:1" give 2.
        ArrayList<String> clientList = new ArrayList<>();
        ClientLiveData.getValue()
                .values()
                .forEach(client -> {
                    if (!clientList.contains(client.getIdentifier().split(":")[0]))
                        clientList.add(client.getIdentifier().split(":")[0]);
                });
        return clientList.size();
    }

    /**
     * Returns the first match in the map's iteration order, which ConcurrentHashMap leaves
     * unspecified, or null if nothing matches.
     */
    public ArubaIoTClient requestClient(Predicate<ArubaIoTClient> predicate) {
        for (ArubaIoTClient client : getClientLiveData().getValue().values())
            if (predicate.test(client))
                return client;
        return null;
    }

    /**
     * Copies the base session under mergeID, publishes it, and then removes the base entry.
     * removeClient posts the map a second time.
     */
    public void mergeSession(ArubaIoTClient baseSession, String mergeID) {
        ArubaIoTClient separatedEntry = new ArubaIoTClient(baseSession);
        separatedEntry.overrideIdentifier(mergeID);
        ClientLiveData.getValue().put(mergeID, separatedEntry);
        ClientLiveData.postValue(ClientLiveData.getValue());

        removeClient(baseSession.getIdentifier());
    }

    public void clearServerLogs() {
        ClientLiveData.getValue()
                .values()
                .forEach(client -> client.getSessionLogger().clear());
        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public void prepareClientRemoval(String identifier) {
        // The identifier must be present; get returns null for a missing key and the call then
        // throws NullPointerException. clearAndRemove has the same precondition.
        ClientLiveData.getValue().get(identifier).resetReceivedData();

        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public void removeClient(String identifier) {
        ClientLiveData.getValue().remove(identifier);

        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public void clearAndRemove(String identifier) {
        ClientLiveData.getValue().get(identifier).resetRuntimeValues();
        ClientLiveData.getValue().remove(identifier);

        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public void wipeData() {
        ClientLiveData.getValue().clear();
        ClientLiveData.postValue(ClientLiveData.getValue());
    }

    public void scheduleClientRemoval(Context context, String removalAddress) {
        // The delay is read from shared preferences in seconds, default 10. When it runs, the
        // entry is removed only if it is still present and still Offline and the service is
        // online, so a client that left the Offline state during the wait is kept.
        offlineCooldownService.schedule(
                () -> {
                    if (ClientLiveData.getValue().containsKey(removalAddress)) {
                        if (ClientLiveData.getValue().get(removalAddress).getConnectionStatus().equals(ArubaIoTClient.ConnectionStatus.Offline)
                                && IoTEndpointServerService.instanceAvailableAndOnline()) {
                            ClientLiveData.getValue().remove(removalAddress);
                            ClientLiveData.postValue(ClientLiveData.getValue());
                        }
                    }
                }, PreferenceManager.getDefaultSharedPreferences(context)
                        .getInt(context.getString(R.string.settings_iotendpoint_offlinecooldown_key), 10), TimeUnit.SECONDS);
    }

    public void removeAllScheduledRemovals() {
        // shutdownNow drops every pending removal. A fresh executor is created so later
        // scheduleClientRemoval calls still have somewhere to run.
        offlineCooldownService.shutdownNow();
        offlineCooldownService = Executors.newSingleThreadScheduledExecutor();
    }

    public ArrayList<ArubaIoTClient> collectSessions(String originalIdentifier) {
        // Returns the other sessions whose ServerUtils.getMainAddress value equals the original's,
        // ignoring case. The original identifier itself is left out.
        return ClientLiveData.getValue()
                .values()
                .stream()
                .filter(client ->
                        ServerUtils.getMainAddress(client.getIdentifier())
                                .equalsIgnoreCase(ServerUtils.getMainAddress(originalIdentifier)) &&
                                !client.getIdentifier().equalsIgnoreCase(originalIdentifier))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    public ClientBlocklistDatabase getClientBlocklistDatabase() {
        return this.blocklistDatabase;
    }

    public void initializeDatabase(Context context) {
        try {
            // allowMainThreadQueries lets disconnectBlockedClients read all entries synchronously
            // on any thread. If building throws, the database file is deleted and
            // blocklistDatabase keeps its previous value, which is null on the first call.
            this.blocklistDatabase = Room.databaseBuilder(context,
                    ClientBlocklistDatabase.class,
                    context.getString(R.string.keys_clientblocklist_databasereference))
                    .allowMainThreadQueries()
                    .build();
        } catch (Exception e) {
            context.deleteDatabase(context.getString(R.string.keys_clientblocklist_databasereference));
        }
    }

    public void disconnectBlockedClients() {
        this.blocklistDatabase
                .DatabaseInterface()
                .getAllEntries()
                .forEach((entry) -> {
                    NettyConnectionReferences.keySet()
                            .forEach((sessionReference) -> {
                                if (ServerUtils.getMainAddress(sessionReference).replace("/", "").equalsIgnoreCase(entry.clientIP))
                                    blockClient(sessionReference);
                            });
                });
    }
}
