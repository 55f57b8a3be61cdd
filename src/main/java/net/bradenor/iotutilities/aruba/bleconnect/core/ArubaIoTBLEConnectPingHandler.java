/*
 * Keeps attached BLE-Connect sessions alive by sending each one a short GATT read on a repeating
 * timer, and drops sessions that stop answering. initialize must run once before attachSession,
 * detachSession or detachAll, because it creates the CountDownTimer those methods start and
 * cancel. Each tick walks the sessions map. It detaches sessions that are no longer Connected or
 * have too many unanswered pings; for the rest it raises a per-token sent count and posts the
 * ping. notifyPingResultReceived raises the matching received count, and both maps are keyed by
 * session token.
 */
package net.bradenor.iotutilities.aruba.bleconnect.core;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Pair;

import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbAction;
import fenvarex.ArubaIotTypes;

import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTBLEConnectPingHandler {

    private static final int ARUBA_INACTIVITYTIMEOUT = 28000;

    public static final String GATT_PING_SERVICE = "1800";
    public static final String GATT_PING_CHARACTERISTIC = "2A00";

    private static final int TIMEOUT_IMMEDIATE = 1;

    private CountDownTimer keepAliveTimer;
    private final ConcurrentHashMap<String, ArubaIoTBLEConnectSession> attachedSessions = new ConcurrentHashMap<>();
    /**
     * Per token, first is pings sent and second is ping results received; their difference is the
     * number of unanswered pings.
     */
    private final ConcurrentHashMap<String, Pair<Integer,Integer>> attachedSessionStatistics = new ConcurrentHashMap<>();

    private boolean initialized = false;

    public ArubaIoTBLEConnectPingHandler() {
    }

    public void initialize(Context context) {
        if (initialized) {
            return;
        }

        // Ticks every ARUBA_INACTIVITYTIMEOUT milliseconds over a Long.MAX_VALUE span, and
        // onFinish restarts it, so pinging goes on until cancel is called.
        keepAliveTimer = new CountDownTimer(Long.MAX_VALUE, ARUBA_INACTIVITYTIMEOUT) {
            @Override
            public void onTick(long millisUntilFinished) {
                pingAllSessions(context);
            }

            @Override
            public void onFinish() {
                start();
            }
        };

        initialized = true;
    }

    public void pingAllSessions(Context context) {
        attachedSessions.values().forEach(item -> {
            // Any session not in the Connected state is dropped along with its statistics and gets
            // no ping on this tick.
            if (!item.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
                item.getLogger().error("Session not connected. Removing from keep alive ping queue...");
                detachSession(item);
                return;
            }

            // This check runs before the current tick's send is counted. With 5 sent and 1
            // received the difference is 4, so the session is detached instead of getting a sixth
            // ping. A new session has no entry and starts at 0.
            if (calculatePingDifference(item.getSessionToken()) > 3) {
                detachSession(item);
                item.getLogger().warning("Did not receive response to ping, disabling keep alive ping...");
                return;
            }

            // Ping and update statistics
            item.getLogger().information("Sending keep alive ping to device...");

            // Increments the sent count and keeps the received count; a missing entry starts at
            // (1, 0).
            attachedSessionStatistics.put(item.getSessionToken(), new Pair<>(
                    attachedSessionStatistics.containsKey(item.getSessionToken()) ?
                            attachedSessionStatistics.get(item.getSessionToken()).first + 1 : 1,
                    attachedSessionStatistics.containsKey(item.getSessionToken()) ?
                            attachedSessionStatistics.get(item.getSessionToken()).second : 0
            ));

            // The action ID carries kind Ping and the current time, as built by
            // ArubaIoTBLEConnectActionIdentifier.ping, and the read uses the shortest timeout.
            item.postMessageSilently(
                    ArubaIotSb.IotSbMessage.newBuilder()
                            .setMeta(item.buildSessionMeta(context, item.resolveClientAddress()))
                            .setReceiver(item.buildSessionReceiver())
                            .addActions(ArubaIotSbAction.Action.newBuilder()
                                    .setActionId(ArubaIoTBLEConnectActionIdentifier.ping().encode())
                                    .setDeviceMac(NorthboundUtils.encodeMacAddress(item.getDeviceAddress()))
                                    .setType(ArubaIotTypes.ActionType.gattRead)
                                    .setTimeOut(TIMEOUT_IMMEDIATE)
                                    .setServiceUuid(NorthboundUtils.convertHexToByte(GATT_PING_SERVICE))
                                    .setCharacteristicUuid(NorthboundUtils.convertHexToByte(GATT_PING_CHARACTERISTIC))
                                    .build())
                            .build());
        });
    }

    public void notifyPingResultReceived(String parentSession) {
        // Increments the received count and keeps the sent count; a missing entry starts at (0,
        // 1).
        attachedSessionStatistics.put(parentSession, new Pair<>(
                attachedSessionStatistics.containsKey(parentSession) ?
                        attachedSessionStatistics.get(parentSession).first : 0,
                attachedSessionStatistics.containsKey(parentSession) ?
                        attachedSessionStatistics.get(parentSession).second + 1 : 1
        ));
    }

    private int calculatePingDifference(String sessionInstance) {
        return attachedSessionStatistics.containsKey(sessionInstance) ?
                attachedSessionStatistics.get(sessionInstance).first - attachedSessionStatistics.get(sessionInstance).second : 0;
    }

    public void attachSession(ArubaIoTBLEConnectSession session) {
        attachedSessions.put(session.getSessionToken(), session);
        session.getLogger().debug("Keep alive ping has been enabled.");
        // Cancelling before starting restarts the interval, so the next tick's timing is reset for
        // every attached session, not just the new one.
        keepAliveTimer.cancel();
        keepAliveTimer.start();
    }

    public void detachSession(ArubaIoTBLEConnectSession session) {
        attachedSessions.remove(session.getSessionToken());
        attachedSessionStatistics.remove(session.getSessionToken());
        session.getLogger().debug("Keep alive ping has been disabled.");
        // The timer keeps running while any session is still attached.
        if (attachedSessions.size() == 0) {
            keepAliveTimer.cancel();
        }
    }

    public boolean hasSession(String sessionToken) {
        return attachedSessions.containsKey(sessionToken);
    }

    public void detachAll() {
        attachedSessions.clear();
        keepAliveTimer.cancel();
    }

    public boolean hasInitialized() {
        return initialized;
    }

}
