/*
 * Runs a foreground service that holds the BLE Connect sessions between a receiver and a device,
 * plus static helpers that other components call to open, close and route messages to those
 * sessions. The session map lives in a process-wide static LiveData, so the helpers can read and
 * change it whether or not the service is running. Callers send command intents through
 * startService. onStartCommand re-posts the foreground notification on each call and then acts on
 * the command extra. Incoming northbound messages are matched to a session by receiver and device
 * address. The recent-connections list is kept in default shared preferences as one delimited
 * string.
 */
package net.bradenor.iotutilities.services;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectPingHandler;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectFragment;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTBLEConnectSessionControllerRegistry;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.receivers.BLEConnectCommandReceiver;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTBLEConnectService extends LifecycleService {

    /**
     * Notification ID passed to startForeground; each call reuses it, so the one status
     * notification is replaced in place.
     */
    public static final int SERVICE_ID = 9004;

    /**
     * Maps each session token to its session. LinkedHashMap keeps insertion order, which sets the
     * order seen by getAllSessions and getSession(int). The map is changed in place and the same
     * reference is posted again, so observers are notified.
     */
    private static final MutableLiveData<Map<String, ArubaIoTBLEConnectSession>> sessionLiveData = new MutableLiveData<>(new LinkedHashMap<>());
    public static final String Command_CloseAll = "IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_CLOSEALL";
    public static final String Command_Create = "IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_CREATENEW";
    public static final String Command_Close = "IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_CLOSESPECIFIC";
    public static final String Identifier_Command = "IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_IDENTIFIER";
    public static final String Identifier_CreateDevice = "IOTUTIL2021_BLECONNECTSERVICE_DEVICEMAC_IDENTIFIER";
    public static final String Identifier_CreateReceiver = "IOTUTIL2021_BLECONNECTSERVICE_RECEIVERMAC_IDENTIFIER";
    public static final String Identifier_CloseIdentifier = "IOTUTIL2021_BLECONNECTSERVICE_CLOSE_IDENTIFIER";

    public static LiveData<Map<String, ArubaIoTBLEConnectSession>> getSessionLiveData(){
        return sessionLiveData;
    }

    /**
     * Returns a snapshot copy, so later changes to the map do not change the returned list.
     */
    public static ArrayList<ArubaIoTBLEConnectSession> getAllSessions(){
        return new ArrayList<>(sessionLiveData.getValue().values());
    }

    public static int getSessionAmount() { return sessionLiveData.getValue().size(); }

    /**
     * Indexes into insertion order, so position 0 is the oldest open session; an index out of
     * range throws IndexOutOfBoundsException.
     */
    public static ArubaIoTBLEConnectSession getSession(int position){
        return getAllSessions().get(position);
    }

    public static ArubaIoTBLEConnectSession getSession(String token) { return sessionLiveData.getValue().get(token); }

    /**
     * Linear search with a case-insensitive match on both addresses. It returns the first match or
     * null, so a pair given in different letter case still finds the same session.
     */
    public static ArubaIoTBLEConnectSession getSession(String receiverAddress, String deviceAddress) {
        for (ArubaIoTBLEConnectSession session : sessionLiveData.getValue().values()) {
            if (session.getReceiverAddress().equalsIgnoreCase(receiverAddress) && session.getDeviceAddress().equalsIgnoreCase(deviceAddress))
                return session;
        }
        return null;
    }

    private static IoTUtilitiesLogger logger = null;

    public static IoTUtilitiesLogger getLogger() {
        return logger;
    }

    /**
     * Creates the shared logger only once. getLogger returns null until this has run, either from
     * onCreate or from an outside caller.
     */
    public static void initializeLogger(Context applicationContext) {
        if (logger == null)
            logger = new IoTUtilitiesLogger("Logs_BLEConnect", "BLEConnectService", applicationContext);
    }

    private static final ArubaIoTBLEConnectPingHandler sessionPingHandler = new ArubaIoTBLEConnectPingHandler();

    public static ArubaIoTBLEConnectPingHandler getSessionPingHandler() {
        return sessionPingHandler;
    }

    private static final ArubaIoTBLEConnectSessionControllerRegistry sessionControllerRegistry = new ArubaIoTBLEConnectSessionControllerRegistry();

    public static ArubaIoTBLEConnectSessionControllerRegistry getSessionControllerRegistry() {
        return sessionControllerRegistry;
    }

    public ArubaIoTBLEConnectService() {
    }

    /**
     * True whenever the map holds at least one session; it does not check whether the Android
     * service itself is alive.
     */
    public static boolean instanceRunning() {
        return sessionLiveData.getValue().size() > 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through started-service commands.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        initializeLogger(getApplicationContext());
        // The ping handler is initialized here and released in onDestroy through detachAll, so its
        // lifetime follows the service.
        sessionPingHandler.initialize(getApplicationContext());
        logger.debug("Starting BLE Connect Service...", SystemEvent.MessageType.Default);
        // Each change to the session map calls onStartCommand with a null intent. No command is
        // then processed, but startForeground runs again, so the notification text follows the
        // current session count.
        sessionLiveData.observe(this, s -> onStartCommand(null, 0, 0));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        sessionPingHandler.detachAll();
        logger.debug("Stopping BLE Connect Service...", SystemEvent.MessageType.Default);
        logger.information("BLE Connect Service stopped successfully", SystemEvent.MessageType.Default);
        // Observers registered in onCreate are removed so a stopped service instance is not kept
        // referenced by the static LiveData.
        sessionLiveData.removeObservers(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            onStartCommandAboveAPI31(intent, flags, startId);
        else
            onStartCommandGeneric(intent, flags, startId);
        // START_NOT_STICKY: if the system kills the process, the service is not recreated. The
        // static session map does not survive the process either.
        return START_NOT_STICKY;
    }

    // Android Foreground Notification Launch Limitation Handling
    @RequiresApi(api = Build.VERSION_CODES.S)
    private void onStartCommandAboveAPI31(Intent intent, int flags, int startId) {
        try {
            // On API 31 and above, startForeground can throw
            // ForegroundServiceStartNotAllowedException when the app is not allowed to start
            // foreground services. It is caught and logged here, so the command in that intent is
            // dropped.
            onStartCommandGeneric(intent, flags, startId);
        } catch (ForegroundServiceStartNotAllowedException e) {
            logger.error("Unable to start BLE Connect Service: " + e.getMessage());
        }
    }

    // Implementation of onStartCommand intent acceptance and process opening
    private void onStartCommandGeneric(Intent intent, int flags, int startId) {
        // Runs before any command handling, so the service is promoted to the foreground on every
        // start request. This includes the observer-triggered calls that carry a null intent.
        startForeground(SERVICE_ID, getStatusNotification());
        if (intent != null && DataUtils.validateString(intent.getStringExtra(Identifier_Command))) {
            logger.debug("Receiving args: " + intent.getStringExtra(Identifier_Command), SystemEvent.MessageType.Default);
            // Falls back to CloseAll if the extra is somehow null at this point.
            switch (JavaUtils.requireNonNullElse(intent.getStringExtra(Identifier_Command), Command_CloseAll)) {
                case Command_CloseAll:
                    // Only sessions whose status is Connected are disconnected; the others are
                    // just dropped when the map is cleared.
                    sessionLiveData.getValue().values().forEach(e -> {
                        if (e.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected))
                            e.disconnect(getApplicationContext());
                    });
                    sessionLiveData.getValue().clear();
                    // postValue delivers on the main thread later. The observer then refreshes the
                    // notification, while stopSelf below ends the service.
                    sessionLiveData.postValue(sessionLiveData.getValue());
                    stopSelf();
                    break;
                case Command_Create:
                    String deviceMacAddress = intent.getStringExtra(Identifier_CreateDevice);
                    String receiverMacAddress = intent.getStringExtra(Identifier_CreateReceiver);
                    // Reuses an existing session for the same receiver and device pair instead of
                    // creating a second one. It reconnects only when the session is not already
                    // Connected.
                    if (getSession(receiverMacAddress, deviceMacAddress) != null) {
                        logger.information("Resuming old session...");
                        ArubaIoTBLEConnectSession session = getSession(receiverMacAddress, deviceMacAddress);
                        if (!session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected))
                            session.connect(getApplicationContext());
                        break;
                    }
                    logger.information("Created new session to device " + deviceMacAddress + " via " + receiverMacAddress);
                    // Token is 10 characters drawn from a 62-symbol alphanumeric alphabet. Clashes
                    // are not checked, so a repeated token would replace the older entry in the
                    // map.
                    String sessionToken = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 10);
                    ArubaIoTBLEConnectSession session = new ArubaIoTBLEConnectSession(getApplicationContext(), sessionToken, deviceMacAddress, receiverMacAddress);
                    sessionLiveData.getValue().put(sessionToken, session);
                    sessionLiveData.postValue(sessionLiveData.getValue());
                    // The session is published in the map before connect is called, so observers
                    // and getSession can see it while it is still connecting.
                    session.connect(getApplicationContext());
                    break;
                case Command_Close:
                    // closeSession has already removed the entry, so this only decides whether the
                    // service should stop. The close identifier extra is not read here.
                    if (getSessionAmount() == 0)
                        stopSelf();
            }
        }
    }

    // Method to construct the foreground notification
    private Notification getStatusNotification() {
        Intent closeAllIntent = new Intent(getApplicationContext(), BLEConnectCommandReceiver.class);
        // The notification's stop action broadcasts a CloseAll command to
        // BLEConnectCommandReceiver rather than calling the service directly.
        closeAllIntent.putExtra(ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_CloseAll);
        PendingIntent closeAllPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLECONNECT_EXECUTEACTION, closeAllIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(getApplicationContext(), "IOTUTIL_2020_BLECONNECTNOT")
                .setSmallIcon(AndroidUtils.getServiceDrawableID(R.drawable.ic_baseline_miscellaneous_services_24, R.drawable.ic_miscellaneous_services_altpng))
                .setContentIntent(MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLECONNECT_OPENACTIVITY, ArubaIoTBLEConnectFragment.class))
                .setContentTitle(getString(R.string.service_bleconnect_title))
                .setContentText(getResources().getQuantityString(R.plurals.service_bleconnect_message, getSessionAmount(), getSessionAmount()))
                .addAction(R.drawable.ic_stop_black_24dp, getString(R.string.service_bleconnect_action), closeAllPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }


    // Service conditional launch handling methods
    public static void startSession(Context owningContext, String deviceMacAddress, String receiverMacAddress) {
        try {
            Intent serviceInstanceIntent = new Intent(owningContext, ArubaIoTBLEConnectService.class);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_Create);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_CreateDevice, deviceMacAddress);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_CreateReceiver, receiverMacAddress);
            owningContext.startService(serviceInstanceIntent);
            // Recorded even though startService only queues the command; the list is updated
            // whether or not the connection later succeeds.
            updateRecentConnections(owningContext, deviceMacAddress, receiverMacAddress);
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to start BLE-Connect service: " + e.getMessage());
        }
    }

    public static void closeSession(Context owningContext, String sessionID) {
        try {
            // An unknown token gives null here. The remove is then a no-op, the status check
            // throws NullPointerException, and the catch logs it, so no Close intent is sent.
            ArubaIoTBLEConnectSession session = getSession(sessionID);
            // Removed from the map before disconnecting. If disconnect throws, the session is
            // still gone from the map, but the change is not posted and the service is not told.
            sessionLiveData.getValue().remove(sessionID);
            if (session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected))
                session.disconnect(owningContext);
            sessionLiveData.postValue(sessionLiveData.getValue());
            Intent serviceInstanceIntent = new Intent(owningContext, ArubaIoTBLEConnectService.class);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_Close);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_CloseIdentifier, sessionID);
            // The Close command lets the service stop itself once no sessions remain.
            owningContext.startService(serviceInstanceIntent);
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to close BLE-Connect session: " + e.getMessage());
        }
    }

    /**
     * Does not call stopService on the context. It sends CloseAll, so sessions are disconnected
     * and cleared before the service stops itself.
     */
    public static void stopService(Context owningContext) {
        try {
            Intent serviceInstanceIntent = new Intent(owningContext, ArubaIoTBLEConnectService.class);
            serviceInstanceIntent.putExtra(ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_CloseAll);
            owningContext.startService(serviceInstanceIntent);
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to stop BLE-Connect service: " + e.getMessage());
        }
    }

    // Incoming message handling method
    public static void acceptIncomingMessage(Context owningContext, ArubaIoTNorthboundMessage nbMessage) {
        // The reporter is the receiver side of the pair; the device address comes from the
        // topic-specific part of the message.
        String receiverMacAddress = NorthboundUtils.resolveMacAddress(nbMessage.getTelemetryData().getReporter().getMac());
        String deviceMacAddress = "";
        switch (nbMessage.getTelemetryData().getMeta().getNbTopic()) {
            case status:
                deviceMacAddress = NorthboundUtils.resolveMacAddress(nbMessage.getTelemetryData().getStatus().getDeviceMac());
                break;
            case actionResults:
                // Only the first result entry is used to find the device; the same holds for
                // characteristics below.
                deviceMacAddress = NorthboundUtils.resolveMacAddress(nbMessage.getTelemetryData().getResults(0).getDeviceMac());
                break;
            case characteristics:
                deviceMacAddress = NorthboundUtils.resolveMacAddress(nbMessage.getTelemetryData().getCharacteristics(0).getDeviceMac());
                break;
        }
        // The message is ignored when no session matches the reporter/device pair. This happens
        // for topics other than the three listed, since the device address then stays "".
        ArubaIoTBLEConnectSession session = getSession(receiverMacAddress, deviceMacAddress);
        if (session != null)
            session.readMessage(owningContext, nbMessage);
    }

    // Recent connections handling
    public static ArrayList<String> getRecentConnections(Context owningContext) {
        ArrayList<String> result = new ArrayList<>();
        // Stored as one string of entries joined by "/", each in the form device&receiver, with
        // the newest first.
        String savedValue = PreferenceManager.getDefaultSharedPreferences(owningContext).getString(owningContext.getString(R.string.activity_bleconnect_recentconnections_key), "");
        // A missing or empty preference gives an empty list instead of a list holding one empty
        // entry.
        if (savedValue == null || savedValue.length() == 0) return result;
        result.addAll(Arrays.asList(savedValue.split("/")));
        return result;
    }

    public static ArrayList<String> getFormattedRecentConnections(Context owningContext) {
        ArrayList<String> recentConnections = getRecentConnections(owningContext);
        ArrayList<String> result = new ArrayList<>();
        // Splits each entry at "&" and joins device and receiver with the localized separator
        // string. An entry without "&" would throw ArrayIndexOutOfBoundsException at index 1.
        recentConnections.forEach(e -> result.add(e.split("&")[0] + owningContext.getString(R.string.dialogs_bleconnect_preset_add_action_recents_null_format) + e.split("&")[1]));
        return result;
    }

    public static void updateRecentConnections(Context owningContext, String deviceAddress, String receiverAddress) {
        ArrayList<String> recentConnections = getRecentConnections(owningContext);
        // Remove if exists
        recentConnections.remove(deviceAddress + "&" + receiverAddress);
        // Insert at first position, delimiter "&" to split String into device and receiver
        ArrayList<String> newRecentConnections = new ArrayList<>();
        newRecentConnections.add(deviceAddress + "&" + receiverAddress);
        // Keeps at most four older entries, so the list never exceeds five. With A,B,C,D,E stored
        // and new F, the result is F,A,B,C,D. If C is reconnected, it is removed first, leaving
        // A,B,D,E, and the result is C,A,B,D,E.
        newRecentConnections.addAll(recentConnections.subList(0, recentConnections.size() >= 5 ? 4 : recentConnections.size()));
        StringBuilder savableBuilder = new StringBuilder();
        newRecentConnections.forEach(e -> savableBuilder.append(e).append("/"));
        // The builder always ends with a "/", which is cut off. For example, "aa&bb/cc&dd/" is
        // saved as "aa&bb/cc&dd". The list always holds the new entry, so the length is at least 1
        // and the substring cannot fail.
        PreferenceManager.getDefaultSharedPreferences(owningContext).edit().putString(owningContext.getString(R.string.activity_bleconnect_recentconnections_key), savableBuilder.toString().substring(0, savableBuilder.length() - 1)).apply();
    }
}
