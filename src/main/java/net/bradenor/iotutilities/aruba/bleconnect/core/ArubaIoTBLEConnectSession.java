package net.bradenor.iotutilities.aruba.bleconnect.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotNbActionResults;
import fenvarex.ArubaIotNbActionResults.ActionResult;
import fenvarex.ArubaIotNbActionResults.ActionStatus;
import fenvarex.ArubaIotNbStatus;
import fenvarex.ArubaIotSb.IotSbMessage;
import fenvarex.ArubaIotSb.Receiver;
import fenvarex.ArubaIotSbAction.Action;
import fenvarex.ArubaIotSbAction.Authentication;
import fenvarex.ArubaIotTypes.ActionType;
import fenvarex.ArubaIotTypes.BleBondingKey;
import fenvarex.ArubaIotTypes.Meta;
import fenvarex.ArubaIotTypes.SbTopic;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.google.protobuf.ByteString;

import io.netty.channel.ChannelHandlerContext;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.bonding.BLEConnectBonding;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset;
import net.bradenor.iotutilities.aruba.bleconnect.exception.BLEConnectConnectionException;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionBaseFragment;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionFailedFragment;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionOfflineFragment;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionParentFragment;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionPendingFragment;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattService;
import net.bradenor.iotutilities.aruba.bleconnect.interaction.BLEConnectInteractionDefaultFragment;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTBLEConnectSessionController;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointSocketHandler;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.fragments.main.ApplicationLogFragment;
import net.bradenor.iotutilities.resources.GuideViewChain.ChainListener;
import net.bradenor.iotutilities.resources.models.SystemEvent.SystemEventType;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ServerUtils.ProgressCallback;

/**
 * BLE-Connect Session Controller
 *
 * Controls communication with a single BLE-Connect instance
 */
public class ArubaIoTBLEConnectSession {

    private final IoTUtilitiesLogger sessionLogger;

    //GUI
    private boolean interactionsEnabled = true;
    /**
     * True until the first characteristics update of a connection has been processed. connect sets
     * it back to true.
     */
    private boolean firstServiceRead = true;

    //Data
    private final MutableLiveData<ArrayList<String>> pendingActionsLiveData = new MutableLiveData<>(new ArrayList<>()); //Pending action IDs
    private final MutableLiveData<Map<String, BLEConnectGattService>> servicesLiveData = new MutableLiveData<>(new ConcurrentHashMap<>()); //List of services
    private final MutableLiveData<BondingStatus> bondedLiveData = new MutableLiveData<>(BondingStatus.NotBonded); //Is device currently bonded
    /**
     * Counts auto-connect attempts. It is reset to 0 once the initial service read completes.
     */
    private final MutableLiveData<Integer> autoConnectLiveData = new MutableLiveData<>(0); //Indicates attempts of auto connection
    private final MutableLiveData<Boolean> gatheringServicesLiveData = new MutableLiveData<>(true); //Indicates if the controller is gathering services
    private final MutableLiveData<SessionStatus> sessionStatusLiveData = new MutableLiveData<>(SessionStatus.Disconnected); //Session status
    /**
     * This stays null until the first characteristics update finds a registration for the session.
     */
    private ArubaIoTBLEConnectSessionController sessionController; //Session Controller (Thirdparty device control)

    private ArubaIotNbActionResults.ActionResult lastActionResult; //Latest action result
    private ArubaIotNbStatus.Status lastStatusUpdate; //Latest status update
    private Exception lastException;

    private final String sessionToken;
    private final String deviceMac;
    private final String receiverMac;


    //BLE-Connect Authentication Error Codes
    public static final Map<String, String> AUTH_ERROR_CODES = new HashMap<String, String>() {{
        put("00", "Procedure completed with success.");
        put("01", "Procedure timed out");
        put("02", "Invalid PDU received");
        put("03", "Reserved for Future Use range #1 begin");
        put("0", "Procedure completed with success.");
        put("1", "Procedure timed out");
        put("2", "Invalid PDU received");
        put("3", "Reserved for Future Use range #1 begin");
        put("80", "Reserved for Future Use range #1 end");
        put("81", "Passkey entry failed (user canceled or other)");
        put("82", "Out of Band Key not available");
        put("83", "Authentication requirements not met");
        put("84", "Confirm value failed");
        put("85", "Pairing not supported");
        put("86", "Encryption key size");
        put("87", "Unsupported SMP command");
        put("88", "Unspecified reason");
        put("89", "Too little time elapsed since last attempt");
        put("8A", "Invalid parameters");
        put("8B", "DHKey check failure");
        put("8C", "Numeric Comparison failure");
        put("8D", "BR/EDR pairing in progress");
        put("8E", "BR/EDR Link Key cannot be used for LE keys");
        put("8F", "Reserved for Future Use range #2 begin");
        put("FF", "Reserved for Future Use range #2 end");
    }};


    /**
     * Resolves an authentication error
     *
     * @param actionResult Action Result
     * @return Resolved error
     */
    public static String resolveAuthenticationError(String actionResult) {
        // Only status strings that contain the lowercase word "procedure" and a parenthesised part
        // are decoded. For example "procedure failed (0x83)" splits to "0x83)", loses its brackets
        // to become "0x83", and its last two characters "83" resolve to "Authentication
        // requirements not met".
        if (actionResult.contains("procedure") && actionResult.contains("(") && actionResult.contains(")")) {
            String trim = actionResult.split("\\(")[1].replace("(", "").replace(")", "");
            // The code is the last two characters inside the brackets, or the whole content when
            // it is shorter. Keys are matched case-sensitively, so hex letters must be uppercase
            // ("8A", not "8a").
            String code = trim.length() < 2 ? trim : trim.substring(trim.length() - 2);
            // Any code without an entry in AUTH_ERROR_CODES, including codes that fall in the
            // reserved ranges, yields "Unknown".
            return AUTH_ERROR_CODES.getOrDefault(code, "Unknown");
        }
        return "Unknown";
    }


    //Enums
    public enum BondingStatus {
        NotBonded,      //Device is not bonded with IoT-Utilities
        Bonded,         //Device is bonded with IoT-Utilities
        Bonding,        //Device is currently bonding with IoT-Utilities
        BondingRemoved, //Bonding got removed on target device
        BondingFailed   //Bonding with IoT-Utilities failed
    }
    public enum SessionStatus {
        Disconnected,   //Device disconnected
        Pending,        //Currently attempting an action
        Connecting,     //Currently attempting a connection
        Connected,      //Device is connected
        Failed          //Currently experiencing a connection issue
    }


    public ArubaIoTBLEConnectSession(Context context, String sessionToken, String deviceMac, String receiverMac) {
        this.sessionLogger = new IoTUtilitiesLogger(
                "BLEConnectSession@" + deviceMac.replace(":", "").toLowerCase(),
                "Session",
                context);
        this.sessionLogger.information("Started new BLE-Connect session. Target device: " + deviceMac + ", Connecting sensor: " + receiverMac);

        this.sessionToken = sessionToken;
        this.deviceMac = deviceMac;
        this.receiverMac = receiverMac;
    }

    /**
     * Gets a live data object which holds the current list of all pending actions
     *
     * @return LiveData of ArrayList containing all pending action IDs
     */
    public LiveData<ArrayList<String>> getPendingActionsLiveData() {
        return pendingActionsLiveData;
    }

    /**
     * Gets a live data object which holds the current list of all services
     *
     * @return LiveData of Map containing BLEConnectGattService
     */
    public LiveData<Map<String, BLEConnectGattService>> getServicesLiveData() {
        return servicesLiveData;
    }

    /**
     * Gets a live data object which holds the current bonding status
     *
     * @return LiveData of current bonding status
     */
    public LiveData<BondingStatus> getBondedLiveData() {
        return bondedLiveData;
    }

    /**
     * Gets a live data object which indicates current auto connect attempts
     *
     * @return LiveData of current auto connect attempts
     */
    public LiveData<Integer> getAutoConnectLiveData() {
        return autoConnectLiveData;
    }

    /**
     * Gets a live data object which indicates if the controller is currently gathering services
     *
     * @return LiveData of current service gathering status
     */
    public LiveData<Boolean> getGatheringServicesLiveData() {
        return gatheringServicesLiveData;
    }

    /**
     * Gets a live data object which indicates the current session status
     *
     * @return LiveData of current session status
     */
    public LiveData<SessionStatus> getSessionStatusLiveData() {
        return sessionStatusLiveData;
    }

    /**
     * Gets the currently attached device controller
     *
     * @return Attached device controller (null if no controller attached)
     */
    public ArubaIoTBLEConnectSessionController getSessionController() {
        return sessionController;
    }

    /**
     * Gets the session token which uniquely identifies this session
     *
     * @return Session token
     */
    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Gets the configured device address of the device this session is associated to
     *
     * @return Associated device address
     */
    public String getDeviceAddress() {
        return deviceMac;
    }

    /**
     * Gets the configured receiver mac address of the sensor this session is associated to
     *
     * @return Associated sensor address
     */
    public String getReceiverAddress() {
        return receiverMac;
    }

    /**
     * Resolves the client of the receiver this session is attached to
     *
     * @return Client reference of receiver (String.empty if offline)
     */
    public String resolveClientAddress() {
        try {
            sessionLogger.debug("Trying to resolve client of sensor: " + receiverMac);
            ArubaIoTSensor sensorData = IoTEndpointServerService
                    .getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(receiverMac));
            // The leading "/" is stripped from the socket-style address. An empty string means the
            // client could not be resolved.
            return sensorData.getClientIPAddress().replace("/", "");
        }catch (Exception e) {
            sessionLogger.error("Client of sensor " + receiverMac + " not found: " + e.getMessage());
            return "";
        }
    }

    /**
     * Resolves the name of the receiver this session is attached to
     *
     * @return Name of receiver or mac-address
     */
    public String resolveReceiverName() {
        try {
            sessionLogger.debug("Trying to resolve sensor name of sensor: " + receiverMac);
            ArubaIoTSensor sensorData = IoTEndpointServerService
                    .getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(receiverMac));
            // Falls back to the receiver MAC when the reporter has no name. A failed lookup
            // returns an empty string, not the MAC.
            return sensorData.getReporterInstance().hasName() ? sensorData.getReporterInstance().getName() : receiverMac;
        }catch (Exception e) {
            sessionLogger.error("Cannot find sensor " + receiverMac + ": " + e.getMessage());
            return "";
        }
    }

    /**
     * Opens a new session
     *
     * @param context Context in which I will connect
     */
    public void connect(Context context) {
        // MAC addresses are uppercased for the lookup, so bondings must be stored with uppercase
        // addresses or they are never found.
        BLEConnectBonding bonding = IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().querySpecificInstance(
                this.deviceMac.toUpperCase(), this.receiverMac.toUpperCase());

        // Pending IDs from any earlier connection are dropped first, so only the actions of this
        // new attempt are tracked as pending.
        clearIdentifiers();

        sessionLogger.information("Connecting to device...");
        sessionStatusLiveData.postValue(SessionStatus.Connecting);

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.bleConnect);

        String bondingActionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.bleEncrypt);

        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId)
                        .setType(ActionType.bleConnect)
                        .build());

        // A stored bonding key makes connect send a bleEncrypt action in the same message as
        // bleConnect. This re-encrypts with the bonded device instead of requiring a fresh
        // bleAuthenticate.
        if (bonding != null && bonding.bondingKey != null) {
            bondedLiveData.postValue(BondingStatus.Bonding);

            messageInstance.addActions(getDefaultActionBuilder(context)
                    .setActionId(bondingActionId)
                    .setType(ActionType.bleEncrypt)
                    .setBondingKey(BleBondingKey.newBuilder().setKey(bonding.bondingKey).build())
                    .build());
        }


        // Identifiers are stored before sending. If postMessage fails, it removes the IDs of every
        // action in the message, which keeps the pending list consistent.
        storeIdentifier(actionId);

        if (bonding != null && bonding.bondingKey != null)
            storeIdentifier(bondingActionId);

        // Resetting this flag makes the next characteristics update run the initial setup again:
        // the controller is attached, the auto-connect counter is reset and the status is set to
        // Connected.
        this.firstServiceRead = true;

        sessionLogger.debug("Sending SouthBound bleConnect message...");
        postMessage(context, messageInstance);
    }

    /**
     * Closes the currently active session
     *
     * @param context Context in which I will disconnect
     */
    public void disconnect(Context context) {
        // The controller is told before the bleDisconnect goes out, so it can still act while the
        // link is up.
        if (sessionController != null) {
            sessionLogger.information("Preparing to disconnect...");
            sessionController.prepareDisconnect(context);
        }

        sessionLogger.information("Disconnecting from device...");
        // The status stays Pending until the bleDisconnect action result or a status update calls
        // onDisconnected.
        sessionStatusLiveData.postValue(SessionStatus.Pending);

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.bleDisconnect);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId)
                        .setType(ActionType.bleDisconnect)
                        .build());

        storeIdentifier(actionId);

        sessionLogger.debug("Sending SouthBound bleDisconnect message...");
        postMessage(context, messageInstance);
    }

    /**
     * Attempts to authenticate
     *
     * @param context Context that will attempt authentication
     * @param authenticationContent Content which will be authenticated
     */
    public void authenticate(Context context, Authentication authenticationContent) {
        sessionLogger.information("Attempting to authenticate with device");

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.bleAuthenticate);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Authentication action
                        .setType(ActionType.bleAuthenticate) //Action is authentication
                        .setAuthentication(authenticationContent) //Action contains authentication content
                        .build());

        storeIdentifier(actionId); //Store identifier for response
        // The status is set to Bonding before the result arrives. readActionResult later turns it
        // into Bonded or BondingFailed.
        bondedLiveData.postValue(BondingStatus.Bonding); //Mark device as currently bonding

        sessionLogger.debug("Sending SouthBound bleAuthenticate message...");
        postMessage(context, messageInstance);
    }

    /**
     * Writes a value to a service characteristic
     *
     * @param context Context in which I will write
     * @param targetCharacteristic Gatt Characteristic that will be written
     * @param data Value that will be written
     */
    public void gattWrite(Context context, BLEConnectGattCharacteristic targetCharacteristic, ByteString data) {
        sessionLogger.information("Trying to write characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattWrite);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattWrite) //Writing to GATT-Characteristic
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(data) //Set value to be written
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattWrite message");
        postMessage(context, messageInstance);
    }

    /**
     * Writes a value to a service characteristic (waiting for a response)
     *
     * @param context Context in which I will write
     * @param targetCharacteristic Gatt Characteristic that will be written
     * @param data Value that will be written
     */
    public void gattWriteWithResponse(Context context, BLEConnectGattCharacteristic targetCharacteristic, ByteString data) {
        sessionLogger.information("Trying to write characteristic with response " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattWriteWithResponse);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattWriteWithResponse) //Writing to GATT-Characteristic
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(data) //Set value to be written
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattWriteWithResponse message");
        postMessage(context, messageInstance);
    }

    /**
     * Reads a value from a service characteristic
     *
     * @param context Context in which I will read
     * @param targetCharacteristic Gatt Characteristic that will be read
     */
    public void gattRead(Context context, BLEConnectGattCharacteristic targetCharacteristic) {
        sessionLogger.information("Trying to read characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattRead);
        IotSbMessage.Builder messageInstance =
                IotSbMessage.newBuilder()
                        .setReceiver(buildSessionReceiver())
                        .addActions(getDefaultActionBuilder(context)
                                .setActionId(actionId)
                                .setType(ActionType.gattRead)
                                .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID()))
                                .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID()))
                                .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattRead message...");
        postMessage(context, messageInstance);
    }

    /**
     * Enables notifications for a service characteristic
     *
     * @param context Context in which notifications will be enabled
     * @param targetCharacteristic Gatt Characteristic that will be affected
     */
    public void gattEnableNotifications(Context context, BLEConnectGattCharacteristic targetCharacteristic) {
        sessionLogger.information("Trying to enable gatt notification on characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattNotification);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattNotification) //Configuration of GATT-Characteristics
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(DataUtils.byteOne()) //Enable notifications
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattNotification message...");
        postMessage(context, messageInstance);
    }

    /**
     * Disables notifications for a service characteristic
     *
     * @param context Context in which notifications will be disabled
     * @param targetCharacteristic Gatt Characteristic that will be affected
     */
    public void gattDisableNotifications(Context context, BLEConnectGattCharacteristic targetCharacteristic) {
        sessionLogger.information("Trying to disable gatt notification on characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        // Disabling uses the same gattNotification action as enabling. Only the value differs:
        // byteZero here, byteOne to enable.
        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattNotification);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattNotification) //Configuration of GATT-Characteristics
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(DataUtils.byteZero()) //Disable notifications
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattNotification message...");
        postMessage(context, messageInstance);
    }

    /**
     * Enables Indications for a service characteristic
     *
     * @param context Context in which indications will be enabled
     * @param targetCharacteristic Gatt Characteristic that will be affected
     */
    public void gattEnableIndications(Context context, BLEConnectGattCharacteristic targetCharacteristic) {
        sessionLogger.information("Trying to enable gatt indication on characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattIndication);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattIndication) //Configuration of GATT-Characteristics
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(DataUtils.byteOne()) //Enable indications
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattIndicate message...");
        postMessage(context, messageInstance);
    }

    /**
     * Disables Indications for a service characteristic
     *
     * @param context Context in which indications will be disabled
     * @param targetCharacteristic Gatt Characteristic that will be affected
     */
    public void gattDisableIndications(Context context, BLEConnectGattCharacteristic targetCharacteristic) {
        sessionLogger.information("Trying to disable gatt indication on characteristic " + targetCharacteristic.getCharacteristicUUID()
                + " of service " + targetCharacteristic.getParentServiceUUID());

        // Disabling uses the same gattIndication action as enabling. Only the value differs:
        // byteZero here, byteOne to disable... rather, byteOne to enable.
        String actionId = ArubaIoTBLEConnectActionIdentifier.encode(ActionType.gattIndication);
        IotSbMessage.Builder messageInstance = IotSbMessage.newBuilder()
                .setReceiver(buildSessionReceiver())
                .addActions(getDefaultActionBuilder(context)
                        .setActionId(actionId) //Generate new action id
                        .setType(ActionType.gattIndication) //Configuration of GATT-Characteristics
                        .setServiceUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getParentServiceUUID())) //Set targeted GATT-Service
                        .setCharacteristicUuid(NorthboundUtils.convertHexToByte(targetCharacteristic.getCharacteristicUUID())) //Set targeted GATT-Characteristic
                        .setValue(DataUtils.byteZero()) //Disable indications
                        .build());

        storeIdentifier(actionId); //Store identifier for response

        sessionLogger.debug("Sending SouthBound gattIndicate message...");
        postMessage(context, messageInstance);
    }


    /**
     * Sends a SouthBound message to the client of the receiver (without meta information and logging)
     *
     * @param messageInstance SouthBound Message that will be sent
     */
    public void postMessageSilently(IotSbMessage messageInstance) {
        // This variant takes an already built message and adds no meta, so the caller must supply
        // any meta (such as the access token) itself. It follows the same lookup chain and failure
        // handling as postMessage.
        try {
            //Make sure instance is available
            if (!IoTEndpointServerService.instanceAvailableAndOnline())
                throw new BLEConnectConnectionException("Server is offline");

            ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor()
                    .requestSensor(ArubaIoTData.getDefaultPredicate(this.receiverMac));

            //Get currently redirected client
            if (sensor == null)
                throw new BLEConnectConnectionException("Requested receiver is offline");

            String clientAddress = sensor.getClientIPAddress();

            //Check if client is unknown
            if (clientAddress == null)
                throw new BLEConnectConnectionException("Client of receiver " + this.receiverMac + " not found");

            //Get clients redirected context
            ChannelHandlerContext context = IoTEndpointServerService.getClientDataProcessor().getReference(clientAddress);

            //Check if context has been found
            if (context == null)
                throw new BLEConnectConnectionException("Client of receiver " + this.receiverMac + " is offline");

            //Write data to socket
            IoTEndpointSocketHandler handler = (IoTEndpointSocketHandler) context.pipeline().get("webSocketHandler");

            handler.writeSouthboundMessage(messageInstance);
        } catch (Exception e) {
            // A failed send marks both the session and the bonding as failed, whatever the action
            // type was.
            sessionStatusLiveData.postValue(SessionStatus.Failed);
            bondedLiveData.postValue(BondingStatus.BondingFailed);

            lastException = e;

            sessionLogger.error("Failed to send command: " + e.getMessage());

            // The IDs of the failed actions are removed, since no result will ever arrive for
            // them.
            if (messageInstance.getActionsCount() > 0)
                messageInstance.getActionsList().forEach(action -> {
                    if (action.hasActionId()) unstoreIdentifier(action.getActionId());
                });
        }
    }

    /**
     * Sends a SouthBound message to the client of the receiver
     *
     * @param context Context in which I will send messages
     * @param messageInstance SouthBound Message that will be sent
     */
    private void postMessage(Context context, IotSbMessage.Builder messageInstance) {
        // Lookup chain: the server must be online, then the receiver sensor must be known, then it
        // must have a client address, then that address must have a live channel. Each missing
        // link throws and ends in the catch below.
        try {
            //Make sure instance is available
            if (!IoTEndpointServerService.instanceAvailableAndOnline())
                throw new BLEConnectConnectionException("Server is offline");

            ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor()
                    .requestSensor(ArubaIoTData.getDefaultPredicate(this.receiverMac));

            //Get currently redirected client
            if (sensor == null)
                throw new BLEConnectConnectionException("Requested receiver is offline");

            String clientAddress = sensor.getClientIPAddress();

            //Check if client is unknown
            if (clientAddress == null)
                throw new BLEConnectConnectionException("Client of receiver " + this.receiverMac + " not found");

            //Get clients redirected context
            ChannelHandlerContext clientContext = IoTEndpointServerService.getClientDataProcessor().getReference(clientAddress);

            //Check if context has been found
            if (clientContext == null)
                throw new BLEConnectConnectionException("Client of receiver " + this.receiverMac + " is offline");

            //Build message instance
            sessionLogger.touchableJSON("Writing SB-Message to socket...", SystemEventType.Debug, new GsonBuilder().setPrettyPrinting().create().toJson(messageInstance));
            // The channel pipeline must contain a handler registered under the name
            // "webSocketHandler", or the cast or the write fails and the send is treated as
            // failed.
            IoTEndpointSocketHandler handler = (IoTEndpointSocketHandler) clientContext.pipeline().get("webSocketHandler");
            // Meta is added only at send time, because the access token depends on which client
            // the receiver is currently reachable through.
            handler.writeSouthboundMessage(messageInstance
                    .setMeta(buildSessionMeta(context, clientAddress))
                    .build());

        } catch (Exception e) {
            // Any failure in the chain above, including a server that is offline, sets the status
            // to Failed and the bonding to BondingFailed.
            sessionStatusLiveData.postValue(SessionStatus.Failed);
            bondedLiveData.postValue(BondingStatus.BondingFailed);

            lastException = e;

            sessionLogger.error("Failed to send command: " + e.getMessage());

            if (messageInstance.getActionsCount() > 0)
                messageInstance.getActionsList().forEach(action -> {
                    if (action.hasActionId()) unstoreIdentifier(action.getActionId());
                });
        }
    }


    /**
     * Processes an incoming telemetry message
     *
     * @param message Message that has been received
     */
    public void readMessage(Context context, ArubaIoTNorthboundMessage message) {
        sessionLogger.touchableJSON("Receiving message with topic: " + message.getTelemetryData().getMeta().getNbTopic().name(),
                SystemEventType.Debug, new GsonBuilder().setPrettyPrinting().create().toJson(message));
        // Only the actionResults, status and characteristics topics are handled. Every other topic
        // is only logged as a warning.
        switch(message.getTelemetryData().getMeta().getNbTopic()) {
            case actionResults: {
                readActionResult(context, message);
                break;
            }
            case status: {
                readStatusUpdate(context, message);
                break;
            }
            case characteristics: {
                readCharacteristicsUpdate(context, message);
                break;
            }
            default: {
                sessionLogger.touchableJSON("Unknown message has been redirected to session",
                        SystemEventType.Warning, new GsonBuilder().setPrettyPrinting().create().toJson(message));
            }
        }
    }

    /**
     * Processes a message containing an action result
     *
     * @param context Context in which the message is processed
     * @param message Message that has been received
     */
    private void readActionResult(Context context, ArubaIoTNorthboundMessage message) {
        // Only the first result in the message is handled, and its ID is removed from the pending
        // list. Any further results in the same message stay pending.
        this.lastActionResult = message.getTelemetryData().getResults(0);
        unstoreIdentifier(this.lastActionResult.getActionId());

        switch (this.lastActionResult.getType()) {
            case bleConnect: {
                // The result alreadyConnected counts as a successful connect. Any other
                // non-success status tears the session down via onDisconnected.
                if (this.lastActionResult.getStatus().equals(ActionStatus.success) ||
                        this.lastActionResult.getStatus().equals(ActionStatus.alreadyConnected)) {
                    sessionStatusLiveData.postValue(SessionStatus.Connected);

                    gatheringServicesLiveData.postValue(true);

                    //Attach session to ping handler
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getBoolean(context.getString(R.string.settings_iotendpoint_bleconnect_keepalive_key), false)) {
                        ArubaIoTBLEConnectService.getSessionPingHandler().attachSession(this);
                    }
                } else {
                    onDisconnected(context, SessionStatus.Disconnected);
                }
                break;
            }
            case bleAuthenticate: {
                if (this.lastActionResult.getStatus().equals(ActionStatus.success)) { //Authentication successful
                    //Check if bonding key has been set
                    if (this.lastActionResult.hasBondingKey()) {
                        bondedLiveData.postValue(BondingStatus.Bonded);

                        // Database writes run on a separate thread so that they stay off the
                        // calling thread. The controller callback below may therefore run before
                        // the bonding is saved.
                        new Thread(() -> {
                            sessionLogger.information("Bonding successful, saving bonding information...");
                            IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().insertBonding(BLEConnectBonding.fromSession(this, lastActionResult));
                            sessionLogger.information("Bonding information saved successfully");

                            BLEConnectPreset preset = IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getPresetByDevice(this.deviceMac);
                            // The preset ties this device to this receiver with autoSensor off. An
                            // existing name is kept, and only new presets get the "(Bonded)"
                            // default name.
                            if (preset == null) preset = new BLEConnectPreset();
                            preset.autoSensor = false;
                            preset.sensorMac = this.receiverMac;
                            preset.deviceMac = this.deviceMac;
                            preset.name = (preset.name != null ? preset.name : this.deviceMac + " (Bonded)");

                            // The preset is looked up a second time to decide between update and
                            // insert. A preset that existed before the null fallback is updated,
                            // otherwise a new one is inserted.
                            if (IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getPresetByDevice(this.deviceMac) != null) {
                                IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().updatePreset(preset);
                            } else {
                                IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().insertPreset(preset);
                            }
                            // This notifies preset observers once, after the insert or update.
                            IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().itemChanged();
                        }).start();

                        if (this.sessionController != null)
                            sessionController.onAuthenticationSuccessful(context);

                    }
                } else {
                    sessionLogger.error("Authentication failed: " + this.lastActionResult.getStatus().name() +
                            " (" + resolveAuthenticationError(this.lastActionResult.getStatusString()) + ")");
                    bondedLiveData.postValue(BondingStatus.BondingFailed);
                    if (this.sessionController != null) this.sessionController.onAuthenticationFailed(context);
                }
                break;
            }
            case bleEncrypt: {
                if (this.lastActionResult.getStatus().equals(ActionStatus.success)) {
                    sessionLogger.information("Reauthentication with bonded device successful");
                    bondedLiveData.postValue(BondingStatus.Bonded);
                    if (this.sessionController != null) this.sessionController.onAuthenticationSuccessful(context);
                } else {
                    sessionLogger.error("Reauthentication with bonded device failed: " + this.lastActionResult.getStatus().name());
                    bondedLiveData.postValue(BondingStatus.BondingFailed);
                    if (this.sessionController != null) this.sessionController.onAuthenticationFailed(context);
                }
                break;
            }
        }

        // This runs after the switch for every result type. bleDisconnect is handled only here,
        // and a successful bleConnect posts Connected a second time.
        if (this.lastActionResult.getStatus().equals(ActionStatus.success)) {
            if (this.lastActionResult.getType().equals(ActionType.bleConnect)) {
                sessionStatusLiveData.postValue(SessionStatus.Connected);
            } else if (this.lastActionResult.getType().equals(ActionType.bleDisconnect)) {
                onDisconnected(context, SessionStatus.Disconnected);
            }
        }

        getLogger().debug("Receiving status: " + this.lastActionResult.getStatus().name());
    }

    /**
     * Processes a message containing a status update
     *
     * @param context Context in which the message is processed
     * @param message Message that has been received
     */
    private void readStatusUpdate(Context context, ArubaIoTNorthboundMessage message) {
        this.lastStatusUpdate = message.getTelemetryData().getStatus();

        // Only the deviceDisconnected and inactivityTimeout statuses end the session. Other
        // statuses are only stored in lastStatusUpdate.
        switch (this.lastStatusUpdate.getStatus()) {
            case deviceDisconnected: {
                sessionLogger.error("Connection closed by remote host");
                onDisconnected(context, SessionStatus.Disconnected);
                break;
            }

            case inactivityTimeout: {
                sessionLogger.error("Connection timed out");
                onDisconnected(context, SessionStatus.Disconnected);
                break;
            }
        }
    }

    /**
     * Processes a message containing characteristics updates
     *
     * @param context Context in which the message is processed
     * @param message Message that has been received
     */
    private void readCharacteristicsUpdate(Context context, ArubaIoTNorthboundMessage message) {
        //Updating services and characteristics
        sessionLogger.information("Reading characteristics update...");
        // New services are merged into the existing map instead of replacing it, so earlier
        // characteristics and values persist across partial updates.
        mergeServices(BLEConnectGattService.parseServices(message.getTelemetryData().getCharacteristicsList()));
        if (this.sessionController != null) this.sessionController.onServicesUpdated(context);

        // A characteristics message may carry the result of a gattRead. Its ID is removed from the
        // pending list here, because readActionResult never sees it.
        if (message.getTelemetryData().getResultsCount() > 0)
            unstoreIdentifier(message.getTelemetryData().getResultsList().get(0).getActionId());

        if (firstServiceRead) {
            sessionLogger.information("Reading initial characteristics update...");

            firstServiceRead = false;

            // A controller is built only once per connection, on the first characteristics update,
            // and only if a registration exists for this session.
            if ( //Device must be opened in controller context
                    ArubaIoTBLEConnectService.getSessionControllerRegistry().getRegistration(this) != null
                    && sessionController == null) {
                sessionController = ArubaIoTBLEConnectService.getSessionControllerRegistry().buildSessionController(this);
            }

            // A completed initial read resets the auto-connect attempt counter to 0.
            autoConnectLiveData.postValue(0);
            sessionStatusLiveData.postValue(SessionStatus.Connected);
        }

        //Handling ping result
        if (NorthboundUtils.convertByteToHex(message.getTelemetryData().getCharacteristics(0).getServiceUuid()).equalsIgnoreCase("1800") &&
                NorthboundUtils.convertByteToHex(message.getTelemetryData().getCharacteristics(0).getCharacteristicUuid()).equalsIgnoreCase("2A00")) {
            ArubaIoTBLEConnectService.getSessionPingHandler().notifyPingResultReceived(this.getSessionToken());
        }

        // Service gathering ends after any characteristics update, not only after the first one.
        gatheringServicesLiveData.postValue(false);

        // The current status is re-posted so that observers redraw with the merged services.
        updateInstance();
    }

    /**
     * Gets the logger instance of this session
     *
     * @return Session-specific logger instance
     */
    public IoTUtilitiesLogger getLogger() {
        return sessionLogger;
    }

    /**
     * Gets all currently discovered services
     *
     * @return Array of BLEConnectGattServices
     */
    public ArrayList<BLEConnectGattService> getDiscoveredServices() {
        return new ArrayList<>(servicesLiveData.getValue().values());
    }

    /**
     * Gets the latest action result
     *
     * @return Latest action result
     */
    public ActionResult getLastActionResult() {
        return this.lastActionResult;
    }

    /**
     * Gets the latest status update, that has been received
     *
     * @return Latest status update
     */
    public ArubaIotNbStatus.Status getLastStatusUpdate() {
        return this.lastStatusUpdate;
    }

    /**
     * Gets the access token of this controller (Account or default user token)
     *
     * @param context Context in which I will request the access token
     * @param clientReference Reference of client (IP-Address) whose token will be looked up
     * @return Selected access token
     */
    private String getAccessToken(Context context, String clientReference) {
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor()
                .requestClient(ArubaIoTData.getDefaultPredicate(clientReference));
        // The client's own access token is preferred. Otherwise the configured generic token is
        // used, with "any" as the default when none is set.
        return (client != null && client.getCredentials() != null && client.getCredentials().hasAccessToken()) ?
                client.getCredentials().getAccessToken() :
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(context.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");
    }

    /**
     * Builds meta information for this session
     *
     * @return Meta information of this session
     */
    public Meta buildSessionMeta(Context context, String clientReference) {
        return Meta.newBuilder()
                .setAccessToken(getAccessToken(context, clientReference))
                .setVersion(1L)
                .setSbTopic(SbTopic.actions).build();
    }

    /**
     * Builds receiver information for this session
     *
     * @return Receiver information of this session
     */
    public Receiver buildSessionReceiver() {
        // setAll(false) addresses only the AP whose MAC is the receiver, not all APs.
        return Receiver.newBuilder()
                .setApMac(NorthboundUtils.encodeMacAddress(this.receiverMac))
                .setAll(false).build();
    }

    /**
     * Gets the configured action timeout
     *
     * @param context Context in which I will read the configuration
     * @return Timeout (in seconds) (-1 if not timeout configured)
     */
    private int getActionTimeout(Context context) {
        SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The timeout defaults to 30 seconds once enabled. -1 means "do not set a timeout" and
        // must never be sent.
        return (appPreferences.getBoolean(context.getString(R.string.settings_iotendpoint_bleconnect_timeout_usagekey), false) ?
                appPreferences.getInt(context.getString(R.string.settings_iotendpoint_bleconnect_timeout_key), 30) :
                -1); //Not configured
    }

    /**
     * Gets a default action builder, containing usual information for this session
     *
     * @param context Context in which I will use the addresses
     * @return Action builder containing default information
     */
    private Action.Builder getDefaultActionBuilder(Context context) {
        Action.Builder actionBuilder = Action.newBuilder().setDeviceMac(NorthboundUtils.encodeMacAddress(getDeviceAddress()));

        // When no timeout is configured, the field is left unset, so the action carries no
        // timeout.
        if (getActionTimeout(context) != -1)
            actionBuilder.setTimeOut(getActionTimeout(context));

        return actionBuilder;
    }

    /**
     * Determines if the current controller has a specific service
     *
     * @param serviceUUID Service UUID to search for
     * @return True if service has been found
     */
    public boolean hasService(String serviceUUID) {
        return getDiscoveredServices().stream().anyMatch(service -> service.getServiceUUID().equalsIgnoreCase(serviceUUID));
    }

    /**
     * Determines if the current controller has a specific characteristic
     *
     * @param characteristicUUID Characteristic UUID to search for
     * @return True if characteristic has been found
     */
    public boolean hasCharacteristic(String characteristicUUID) {
        return getDiscoveredServices().stream().anyMatch(service -> service.getCharacteristics().values().stream()
                .anyMatch(characteristic -> characteristic.getCharacteristicUUID().equalsIgnoreCase(characteristicUUID)));
    }


    /**
     * Determines if the current controller has a specific service and a specific characteristic
     *
     * @param serviceUUID Service UUID to search for
     * @param characteristicUUID Characteristic UUID to search for
     * @return True if service and characteristic have been found
     */
    public boolean hasServiceWithCharacteristic(String serviceUUID, String characteristicUUID) {
        // Both UUIDs are checked independently, so the characteristic may belong to a different
        // service than serviceUUID.
        return hasService(serviceUUID) && hasCharacteristic(characteristicUUID);
    }

    /**
     * Determines if a specific characteristic within a service contains a value
     *
     * @param serviceUUID Service UUID to search for
     * @param characteristicUUID Characteristic UUID to search for
     * @return True if characteristic contains a value
     */
    public boolean hasServiceCharacteristicWithValue(String serviceUUID, String characteristicUUID) {
        // Both UUIDs are matched ignoring case, and the characteristic must belong to the given
        // service.
        return getDiscoveredServices().stream().anyMatch(service -> service.getServiceUUID().equalsIgnoreCase(serviceUUID)
                && service.getCharacteristics().values().stream().anyMatch(characteristic ->
                        characteristic.getCharacteristicUUID().equalsIgnoreCase(characteristicUUID) && characteristic.hasValue()));
    }

    /**
     * Merges a list of services into the current service list
     *
     * @param serviceList List of services that will be merged
     */
    private void mergeServices(ArrayList<BLEConnectGattService> serviceList) {
        getLogger().debug("Merging services...");

        serviceList.forEach(service -> {
            // The map is mutated in place. A known service absorbs the new characteristics through
            // mergeWith, and an unknown one is added as is.
            if (servicesLiveData.getValue().containsKey(service.getServiceUUID())) {
                BLEConnectGattService existingService = servicesLiveData.getValue().get(service.getServiceUUID());
                existingService.mergeWith(service);
                servicesLiveData.getValue().put(service.getServiceUUID(), existingService);
            } else {
                servicesLiveData.getValue().put(service.getServiceUUID(), service);
            }
        });

        // The same map instance is re-posted, only to notify observers.
        servicesLiveData.postValue(servicesLiveData.getValue());

        getLogger().debug("Services merged successfully");
    }

    /**
     * Sets whether the session should be interactive and display controls in the GUI or not
     *
     * @param interact True if the session should be interactive
     */
    public void setInteractionsEnabled(boolean interact) {
        this.interactionsEnabled = interact;
        // The unchanged status is re-posted so that observers re-render with the new interaction
        // setting.
        sessionStatusLiveData.postValue(sessionStatusLiveData.getValue());
    }

    /**
     * Gets whether the session should be interactive and display controls in the GUI or not
     *
     * @return True if the session should be interactive
     */
    public boolean getInteractionsEnabled() {
        return interactionsEnabled;
    }

    /**
     * Gets whether the initial service read is still pending
     *
     * @return True if the initial characteristics update has not been read yet
     */
    public boolean isFirstServiceRead() { return firstServiceRead; }

    /**
     * Updates a instance of a session
     *
     */
    public void updateInstance() {
        // Re-read on the main thread, after any status still being posted: posting getValue() from
        // the socket thread would replace a newer pending status with the old one.
        new Handler(android.os.Looper.getMainLooper()).post(() -> sessionStatusLiveData.setValue(sessionStatusLiveData.getValue()));
    }

    /**
     * Gets the last exception that occured
     *
     */
    public Exception getLastException() { return this.lastException; }

    /**
     * Gets called when the bond has been removed
     *
     */
    public void onBondRemoved() {
        bondedLiveData.postValue(BondingStatus.BondingRemoved);
    }

    /**
     * Gets called when a device has been disconnected
     *
     */
    public void onDisconnected(Context context, SessionStatus sessionStatus) {
        sessionStatusLiveData.postValue(sessionStatus);
        // Any disconnect resets the bonding status. connect restores it through bleEncrypt when a
        // key is stored.
        bondedLiveData.postValue(BondingStatus.NotBonded);

        if (this.getSessionController() != null) this.getSessionController().onDeviceDisconnected(context);
        // Detaching always happens, even when keepalive was never attached for this session.
        ArubaIoTBLEConnectService.getSessionPingHandler().detachSession(this);
    }

    /**
     * Stores the specified ID as pending actions
     *
     * @param actionId ID of an action that hasn't received a response yet
     */
    public void storeIdentifier(String actionId) {
        // The list is mutated and then re-posted as the same instance. An ID stored twice stays
        // pending until it has been removed twice, since remove drops one occurrence.
        pendingActionsLiveData.getValue().add(actionId);
        pendingActionsLiveData.postValue(pendingActionsLiveData.getValue());
    }

    /**
     * Removes the specified ID from pending actions
     *
     * @param actionId ID of the action that has received a response
     */
    public void unstoreIdentifier(String actionId) {
        pendingActionsLiveData.getValue().remove(actionId);
        pendingActionsLiveData.postValue(pendingActionsLiveData.getValue());
    }

    /**
     * Removes all stored action IDs
     *
     */
    public void clearIdentifiers() {
        pendingActionsLiveData.getValue().clear();
        pendingActionsLiveData.postValue(pendingActionsLiveData.getValue());
    }




    /**
     * Generates a filename for a txt file based on the current session
     *
     * @return Filename of the resulting the txt export file
     */
    public String generateExportFileName() {
        // Colons are replaced by underscores, so the MAC forms a valid file name, e.g.
        // BLEConnect_AA_BB_CC_DD_EE_FF_GattExport.txt.
        return "BLEConnect_" + this.getDeviceAddress().toUpperCase().replaceAll(":", "_") + "_GattExport.txt";
    }

    /**
     * Generates a txt file, listing all valid gatt services and characteristics and saves it to a output stream
     *
     * @param context Context in which the result will be built
     * @param resultUri The Uri to an output text stream, where the result will be put into
     * @param handler A progress callback handler
     */
    public void generateGattExport(Context context, Uri resultUri, ProgressCallback handler) {
        try {
            //Notify exporter here
            handler.onProgressStarted();

            StringBuilder exportBuilder = new StringBuilder();

            exportBuilder.append("IoT-Utilities GATT Configuration Summary")
                    .append("\nSession ID: " + this.getSessionToken())
                    .append("\nDevice Mac-Address: " + this.getDeviceAddress().toUpperCase())
                    .append("\nSensor Mac-Address: " + this.getReceiverAddress().toUpperCase()).append("\n")
                    .append("\nGATT-Services:");

            // Services and characteristics appear in map iteration order, which is not guaranteed
            // to be stable.
            this.servicesLiveData.getValue().values().forEach(service -> {
                exportBuilder.append("\nService " + service.getServiceUUID() + "(" + service.getDisplayName() + ")")
                        .append("\nTotal characteristics: " + service.getCharacteristics().size())
                        .append("\n --- ");

                service.getCharacteristics().values().forEach(characteristic -> {
                    exportBuilder.append("\nCharacteristic " + characteristic.getCharacteristicUUID() + "(" + characteristic.getDisplayName() + ")")
                            .append("\nCurrent value: " + (characteristic.hasValue() ? characteristic.getCurrentValue() : "-"))
                            .append("\n");
                });
            });

            OutputStream outputStream = context.getContentResolver().openOutputStream(resultUri);
            // The text is encoded with the platform default charset.
            outputStream.write(exportBuilder.toString().getBytes());
            outputStream.flush();
            outputStream.close();

            // Completion is reported with null.
            handler.onProgressFinished(null);
        } catch (Exception exception) {
            // Any failure, including the stream failing to open, is logged and passed to
            // onProgressException. onProgressFinished is then never called.
            IoTUtilitiesApplication.getInstance().getLogger().error("Exporting gatt services and characteristics for device \"" + this.getDeviceAddress().toUpperCase() + "\" failed: " + exception.getMessage());
            handler.onProgressException(exception);
        }
    }


    /**
     * Shows a arrow guide at a BLEConnectSessionParentFragment
     *
     * @param parentFragment Parent fragment which will play the guide
     * @param optionalListener Optional listener for providing more data about the guide
     */
     public void showGuide(BLEConnectSessionParentFragment parentFragment, ChainListener optionalListener) {
         //Show guide of session pending activity -> Connection in progress
         showFragmentGuide(BLEConnectSessionPendingFragment.class, parentFragment, new ChainListener() {
             @Override
             public void onFinish() {
                 //Show guide of interaction default activity -> Connected
                 showFragmentGuide(BLEConnectInteractionDefaultFragment.class, parentFragment, new ChainListener() {
                     @Override
                     public void onFinish() {
                         //Show guide of error activity -> Connection failed
                         showFragmentGuide(BLEConnectSessionFailedFragment.class, parentFragment, new ChainListener() {
                             @Override
                             public void onFinish() {
                                 //Show guide of disconnected message -> Disconnected
                                 showFragmentGuide(BLEConnectSessionOfflineFragment.class, parentFragment, optionalListener,
                                         () -> sessionStatusLiveData.postValue(SessionStatus.Disconnected));
                             }

                             @Override
                             public void onDismiss() {
                                 // Dismissing any step ends the whole chain and is forwarded to
                                 // the caller's listener.
                                 optionalListener.onDismiss();
                             }
                         }, () -> sessionStatusLiveData.postValue(SessionStatus.Failed));
                     }

                     @Override
                     public void onDismiss() {
                         optionalListener.onDismiss();
                     }
                 }, () -> sessionStatusLiveData.postValue(SessionStatus.Connected));
             }

             @Override
             public void onDismiss() {
                 optionalListener.onDismiss();
             }
         }, () -> sessionStatusLiveData.postValue(SessionStatus.Connecting));
     }

     /**
      * Shows a arrow guide at a BLEConnectSessionParentFragment
      *
      * @param guideFragmentClass Fragment class the guide will be attpemted to show
      * @param parentFragment Parent fragment that might receive the guide
      * @param instanceListener Optional instance listener for providing data about the invocation
      * @param prerequisites Runnable containing prerequisites, which need to be met to play the guide
      * @param <T> Type of fragment the guide will be attempted to show
      */
     private <T extends BLEConnectSessionBaseFragment> void showFragmentGuide(Class<T> guideFragmentClass, BLEConnectSessionParentFragment parentFragment,
                                                                              ChainListener instanceListener, Runnable prerequisites) {
         // Each step forces the session status so that the parent swaps in the matching fragment.
         // It then waits 100 ms and checks whether that fragment is shown before starting its
         // guide.
         Handler handler = new Handler();

         // The prerequisite runs before the delay, so the posted status has time to switch the
         // visible fragment.
         prerequisites.run();
         handler.postDelayed(() -> {
             //Check if the requested fragment is currently shown
             if (parentFragment.getCurrentFragment().getClass().equals(guideFragmentClass)) {
                 //Show guide of the requested fragment
                 try {
                     BLEConnectSessionBaseFragment currentFragment = parentFragment.getCurrentFragment();

                     //Invoke guide
                     Method guideMethod = currentFragment.getClass().getMethod("showGuide", ChainListener.class);
                     guideMethod.invoke(currentFragment, instanceListener);
                 } catch (Exception e) {
                     notifyGuideFailed(parentFragment, "Guide of " + guideFragmentClass.getSimpleName() + ": Method invocation failed");
                 }
             } else {
                 notifyGuideFailed(parentFragment, "Guide of " + guideFragmentClass.getSimpleName() + " failed: Fragment not available");
             }
         }, 100);
     }

     /**
      * Notifies the user about a failed guide
      *
      * @param parentFragment Parent fragment that might host a snackbar
      * @param cause Cause that leads to the failure
      */
    private void notifyGuideFailed(BLEConnectSessionParentFragment parentFragment, String cause) {
         IoTUtilitiesApplication.getInstance().getLogger().error(cause);

        // The parent must currently have a view for the snackbar to attach to.
        Snackbar.make(parentFragment.getView(), parentFragment.getString(R.string.guide_generic_error_title), BaseTransientBottomBar.LENGTH_LONG)
                .setAction(parentFragment.getString(R.string.guide_generic_error_action), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) parentFragment.getActivity()).redirectToFragment(ApplicationLogFragment.class);
                    }
                }).show();
    }
}
