package net.bradenor.iotutilities.aruba.zigbee.core;

import android.content.Context;
import android.os.Bundle;

import fenvarex.ArubaIotSbZb;
import fenvarex.ArubaIotZbTypes;

import com.google.gson.GsonBuilder;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Calendar;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesRequest;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesResponse;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLRequest;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Interaction controller for a specific ZigBee device.
 */
public class ArubaIoTZigBeeInteractionController {

    //region Constants
    //region HomeAutomation Profile Constants
    /**
     * ZIGBEE_PROFILE_HOMEAUTOMATION
     * ZigBee profile ID that represents the HOME_AUTOMATION profile.
     */
    public static final String ZIGBEE_PROFILE_HOMEAUTOMATION = "0104";

    /**
     * ZIGBEE_ATTRIBUTE_DEFAULT
     * ZigBee cluster attribute ID no (specific) attribute.
     */
    public static final String ZIGBEE_ATTRIBUTE_DEFAULT = "0000";

    /**
     * ZIGBEE_ATTRIBUTE_COLOR_HUE
     * ZigBee cluster attribute ID for current hue attribute.
     */
    public static final String ZIGBEE_ATTRIBUTE_COLOR_HUE = "0000";

    /**
     * ZIGBEE_ATTRIBUTE_COLOR_SATURATION
     * ZigBee cluster attribute ID for current saturation attribute.
     */
    public static final String ZIGBEE_ATTRIBUTE_COLOR_SATURATION = "0001";

    /**
     * ZIGBEE_ATTRIBUTE_COLOR_TEMPERATURE
     * ZigBee cluster attribute ID for color temperature attribute.
     */
    public static final String ZIGBEE_ATTRIBUTE_COLOR_TEMPERATURE = "0007";
    //endregion
    //endregion

    //region Fields
    /**
     * loggerInstance
     * Logger of this object.
     *
     * @see ArubaIoTZigBeeInteractionController#getLogger()
     */
    protected final IoTUtilitiesLogger loggerInstance;

    /**
     * deviceInstance
     * Instance of the specific device the interaction controller references.
     */
    protected final ArubaIoTZigBeeDevice deviceInstance;

    /**
     * savedInstanceState
     * Saved instance state of a Bundle object.
     *
     * @see ArubaIoTZigBeeInteractionController#saveInstanceState(Bundle)
     * @see ArubaIoTZigBeeInteractionController#restoreInstanceState()
     * @see ArubaIoTZigBeeInteractionController#hasSavedInstanceState()
     */
    protected Bundle savedInstanceState;

    /**
     * currentSequenceNumber
     * Current value of the incremented sequence number for future ZCL messages.
     *
     * @see ArubaIoTZigBeeInteractionController#getCurrentSequenceNumber()
     */
    public int currentSequenceNumber = 0;
    //endregion

    public ArubaIoTZigBeeInteractionController(Context context, ArubaIoTZigBeeDevice deviceInstance) {
        // Creating a controller opens a logger named after the device id.
        this.deviceInstance = deviceInstance;
        this.loggerInstance = new IoTUtilitiesLogger(deviceInstance.id + "_log", "ZigBee - " + deviceInstance.name, context);
        this.loggerInstance.information("Controller initialized successfully.");
    }

    //region Messaging
    public void postMessage(Context context, int sourceEndpointID, int destinationEndpointID, int profileID, int clusterID, ByteString body) {
        // Create basic ZigBee message (unencoded)
        ArubaIoTSensor sensorBuffer = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(deviceInstance.receiverMac));
        // "?" marks an unknown client and is checked below to pick a failure reason.
        String clientIP = "?";
        if (sensorBuffer != null) {
            clientIP = sensorBuffer.getClientIPAddress();
        }
        ArubaIoTOutboundZigBeeMessage message = new ArubaIoTOutboundZigBeeMessage(clientIP, deviceInstance.receiverMac, Calendar.getInstance().getTime(), ArubaIotSbZb.SbZbMsg.newBuilder()
                .setRadioMac(NorthboundUtils.encodeMacAddress(deviceInstance.receiverRadioMac))
                .setSend(ArubaIotSbZb.ZbSbSend.newBuilder()
                        .setReqid(deviceInstance.generateRequestIdentifier())
                        .setMac(NorthboundUtils.encodeMacAddress(deviceInstance.zigbeeAddress))
                        .setE2Pc(ArubaIotZbTypes.ZbE2PC.newBuilder()
                                .setDestination(ArubaIotZbTypes.ZbEPC.newBuilder()
                                        .setEndpoint(destinationEndpointID)
                                        .setProfileId(profileID)
                                        .setClusterId(clusterID).build())
                                .setSourceEndpoint(sourceEndpointID).build())
                        .setPayload(body).build()).build());

        // Send message
        String failureReason = "";
        // The failure reason only feeds the log; sendMessage still runs and may set the failed
        // flag on its own.
        if (sensorBuffer == null || (clientIP == null || clientIP.equals("?"))) {
            if (!IoTEndpointServerService.instanceAvailableAndOnline()) {
                failureReason = "IoT-Server is offline";
            } else if (clientIP == null || clientIP.equals("?")) {
                failureReason = "Requested client was not found";
            } else if (sensorBuffer == null) {
                failureReason = "Sensor not available";
            } else {
                failureReason = "Unknown error";
            }
            message.setFailed(true);
        }
        getLogger().touchable("Sending message to device...", SystemEvent.SystemEventType.Information, new GsonBuilder().setPrettyPrinting().create().toJson(message), SystemEvent.MessageType.Json, SystemEvent.MessageType.Default);
        IoTEndpointServerService.getZigBeeDataProcessor().sendMessage(context, message);
        if (message.hasFailed()) {
            getLogger().error("Failed to send ZigBee message: " + failureReason);
        }
        // The sequence number goes up on every post, even a failed one, and wraps 255 to 0 to fit
        // one byte. For example, 255 becomes 0.
        currentSequenceNumber++;
        if (currentSequenceNumber > 255) {
            currentSequenceNumber = 0;
        }
    }

    public void postMessage(Context context, int sourceEndpointID, int destinationEndpointID, String profileID, String clusterID, ByteString body) {
        // Profile and cluster IDs are hex strings, so "0104" is read as 0x0104.
        postMessage(context, sourceEndpointID, destinationEndpointID, DataUtils.fromHexadecimal(profileID), DataUtils.fromHexadecimal(clusterID), body);
    }

    public void postMessage(Context context, ZigBeeMessageCharacteristics characteristics, ByteString body) {
        postMessage(context, characteristics.getSourceEndpoint(), characteristics.getDestinationEndpoint(), characteristics.getProfileID(), characteristics.getClusterID(), body);
    }

    public void postMessage(Context context, ArubaIoTZCLRequest message) {
        postMessage(context, message.getSourceEndpoint(), message.getDestinationEndpoint(), message.getProfileID(), message.getClusterID(), message.getProtobufPayload());
    }

    //region ZCL-bindings
    //region Global Commands
    /**
     * readAttributes
     * Sends a read attributes request for specific attributes of a ZigBee cluster.
     *
     * @param context                     Context
     * @param sourceEndpointID            Source endpoint
     * @param destinationEndpointID       Destination endpoint
     * @param profileID                   ZCL-profile
     * @param clusterID                   ZCL-cluster
     * @param requestedIdentifierHexArray Requested attributes
     */
    public void readAttributes(Context context, int sourceEndpointID, int destinationEndpointID, int profileID, int clusterID, ArrayList<String> requestedIdentifierHexArray) {
        // The current sequence number is used before postMessage increments it.
        postMessage(context, new ArubaIoTZCLReadAttributesRequest(currentSequenceNumber, sourceEndpointID, destinationEndpointID, profileID, clusterID, requestedIdentifierHexArray));
    }

    public void readAttributes(Context context, int sourceEndpointID, int destinationEndpointID, String profileID, String clusterID, ArrayList<String> requestedIdentifierHexArray) {
        readAttributes(context, sourceEndpointID, destinationEndpointID, DataUtils.fromHexadecimal(profileID), DataUtils.fromHexadecimal(clusterID), requestedIdentifierHexArray);
    }

    public void readAttributes(Context context, ZigBeeMessageCharacteristics characteristics, ArrayList<String> requestedIdentifierHexArray) {
        readAttributes(context, characteristics.getSourceEndpoint(), characteristics.getDestinationEndpoint(), characteristics.getProfileID(), characteristics.getClusterID(), requestedIdentifierHexArray);
    }
    //endregion

    //region Read Incoming Messages
    public void readIncomingMessage(Context context, ArubaIoTInboundZigBeeMessage message) {

        // Parse ZigBee message
        byte[] payload = message.getInboundMessage().getReport().getPayload().toByteArray();
        // Only Read Attributes responses are handled; other payloads are ignored.
        if (ArubaIoTZCLReadAttributesResponse.isMessage(payload)) {
            onReadAttributesResponse(context, new ArubaIoTZCLReadAttributesResponse(message));
        }
    }
    //endregion

    //region Event handlers
    public void onReadAttributesResponse(Context context, ArubaIoTZCLReadAttributesResponse message) {
        // Base behaviour only logs the response; device-specific controllers can override this.
        getLogger().touchable("Received ZCL Read Response message", SystemEvent.SystemEventType.Information, new GsonBuilder().setPrettyPrinting().create().toJson(message), SystemEvent.MessageType.Default, SystemEvent.MessageType.Json);
    }
    //endregion
    //endregion
    //endregion

    //region Miscellaneous Methods
    /**
     * getLogger
     * Gets the logger instance for this object.
     *
     * @return Logger instance
     */
    public IoTUtilitiesLogger getLogger() {
        return this.loggerInstance;
    }

    /**
     * saveInstanceState
     * Saves the instance state.
     *
     * @param savedInstanceState Instance state bundle
     */
    public void saveInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * restoreInstanceState
     * Restores the saved instance state.
     *
     * @return State that was saved using the saveInstanceState method.
     */
    public Bundle restoreInstanceState() {
        return this.savedInstanceState;
    }

    /**
     * hasSavedInstanceState
     * Determines, whether there is a saved instance state.
     *
     * @return Saved instance state available?
     */
    public boolean hasSavedInstanceState() {
        return this.savedInstanceState != null;
    }

    /**
     * getCurrentSequenceNumber
     * Gets the current incremented sequence number for future ZCL messages.
     *
     * @return Current sequence number value.
     */
    public int getCurrentSequenceNumber() {
        return this.currentSequenceNumber;
    }
    //endregion
}
