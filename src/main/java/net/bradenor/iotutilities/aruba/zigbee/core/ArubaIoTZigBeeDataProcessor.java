/*
 * Keeps every inbound and outbound ZigBee message in one map keyed by message identifier, and one
 * interaction controller per device in a second map keyed by device id. Both maps are wrapped in
 * LiveData so observers see each change. Inbound telemetry is stored, logged, trimmed to the size
 * cap and, if it carries a report, passed to the matching device's existing controller. Outbound
 * messages go through sendMessage, which resolves receiver, client and socket handler in that
 * order and stores the message whether or not writing succeeded. Each change edits the map in
 * place and then posts that same map instance.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotTypes;

import com.google.gson.GsonBuilder;

import io.netty.channel.ChannelHandlerContext;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataProcessor;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointSocketHandler;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.exception.ZigBeeSendException;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.SouthboundUtils;

/**
 * Class to process ZigBee messages.
 */
public class ArubaIoTZigBeeDataProcessor extends ArubaIoTDataProcessor<ArubaIoTNorthboundMessage> {

    //region Fields
    // Saved and current incoming messages
    private final MutableLiveData<Map<String, ArubaIoTZigBeeMessage>> MessageLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    public LiveData<Map<String, ArubaIoTZigBeeMessage>> getMessageLiveData() { return MessageLiveData; }

    // Interactions with ZigBee devices
    private final MutableLiveData<Map<Long, ArubaIoTZigBeeInteractionController>> interactionControllers = new MutableLiveData<>(new ConcurrentHashMap<>());
    public LiveData<Map<Long, ArubaIoTZigBeeInteractionController>> getInteractionControllersLiveData() { return interactionControllers; }

    //endregion

    //region Functional
    public void wipeClientData(String clientIdentifier) {
        // Matches on client IP, ignoring case; identifiers are gathered in one pass and removed in
        // a second.
        ArrayList<String> messageIDs = new ArrayList<>();
        MessageLiveData.getValue().values().forEach(message -> {
            if (message.getClientIP().equalsIgnoreCase(clientIdentifier)) {
                messageIDs.add(message.getIdentifier());
            }
        });
        messageIDs.forEach(MessageLiveData.getValue()::remove);
        // postValue is used rather than setValue, so this can run off the main thread; observers
        // get the same map object, not a copy.
        MessageLiveData.postValue(MessageLiveData.getValue());
    }

    @Override
    public void wipeData() {
        // Clearing the controllers too means the next getInteractionController call for any device
        // builds a fresh controller.
        MessageLiveData.getValue().clear();
        MessageLiveData.postValue(MessageLiveData.getValue());

        interactionControllers.getValue().clear();
        interactionControllers.postValue(interactionControllers.getValue());
    }

    @Override
    public void processIncomingPackage(ArubaIoTNorthboundMessage incomingData, long sizeBytes) {

        // Incoming ZigBee message?
        if (!incomingData.getTelemetryData().hasReporter() || !incomingData.getTelemetryData().hasZigbee()) {
            // Telemetry lacking either a reporter or a ZigBee part is dropped entirely and never
            // stored.
            return;
        }

        // Generate ArubaIoTInboundZigbee object (and add it to the datastore)
        // The reporter MAC is normalised before storing, so later comparisons against device
        // records use the same format.
        String reporterMAC = NorthboundUtils.resolveMacAddress(incomingData.getTelemetryData().getReporter().getMac());
        ArubaIoTInboundZigBeeMessage message = new ArubaIoTInboundZigBeeMessage(incomingData.getClientIP(), reporterMAC, incomingData.getReceivedAt(), incomingData.getTelemetryData().getZigbee());
        MessageLiveData.getValue().put(message.getIdentifier(), message);
        MessageLiveData.postValue(MessageLiveData.getValue());

        // Log
        IoTUtilitiesApplication.getInstance().getLogger().touchable("Receiving ZigBee message...", SystemEvent.SystemEventType.Information, new GsonBuilder().setPrettyPrinting().create().toJson(message), SystemEvent.MessageType.Default, SystemEvent.MessageType.Json);

        // Check for overflow of saved messages.
        applyRingBuffer();

        // Handle ZCL (if needed)
        if (message.getInboundMessage().hasReport()) {

            // Get device that has sent the message
            ArubaIoTZigBeeDevice deviceInstance = null;
            // Linear scan of the whole device database; a device matches only when its ZigBee
            // address, receiver MAC and receiver radio MAC all equal the message's values,
            // ignoring case, and the first match wins.
            for (ArubaIoTZigBeeDevice device : IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevicesRaw()) {
                String zigBeeAddress = NorthboundUtils.resolveMacAddress(message.getInboundMessage().getReport().getMac());
                String reporterMacAddress = message.getReporterMac();
                String reporterRadioMAC = NorthboundUtils.resolveMacAddress(message.getInboundMessage().getRadioMac());
                if (device.zigbeeAddress.equalsIgnoreCase(zigBeeAddress) && device.receiverMac.equalsIgnoreCase(reporterMacAddress) && device.receiverRadioMac.equalsIgnoreCase(reporterRadioMAC)) {
                    deviceInstance = device;
                    break;
                }
            }

            // hasInteractionController never creates one, so a report from a known device whose
            // controller was never requested is stored but not dispatched; when it does exist,
            // getInteractionController returns the cached instance.
            if (deviceInstance != null && hasInteractionController(deviceInstance)) {

                // Read incoming message
                getInteractionController(IoTUtilitiesApplication.getInstance().getApplicationContext(), deviceInstance).readIncomingMessage(IoTUtilitiesApplication.getInstance().getApplicationContext(), message);
            }
        }
    }

    /**
     * Returns null when no stored message has that identifier.
     */
    public ArubaIoTZigBeeMessage requestMessage(String id) {
        return MessageLiveData.getValue().get(id);
    }

    /**
     * sendMessage
     * Sends an outbound ZigBee message to a receiver. Failed attempts are logged and marked on the message; nothing is returned to the caller.
     *
     * @param outboundZigBeeMessage ArubaIoTOutboundZigbee instance representing the message and its attributes
     */
    public void sendMessage(Context context, ArubaIoTOutboundZigBeeMessage outboundZigBeeMessage) {
        // Every failure in the steps below, including a failed cast of the pipeline handler, lands
        // in the catch, which marks the message failed instead of rethrowing.
        try {

            // Get receiver and client
            ArubaIoTSensor receiver = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(outboundZigBeeMessage.getReporterMac()));
            // The receiver sensor is looked up by the message's reporter MAC; the client is then
            // found by that sensor's client IP.
            if (receiver == null) {
                throw new ZigBeeSendException("The requested receiver with the MAC-Address " + outboundZigBeeMessage.getReporterMac() + " is not available.");
            }
            ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(receiver.getClientIPAddress()));
            if (client == null) {
                throw new ZigBeeSendException("The client of the receiver with the MAC-Address " + outboundZigBeeMessage.getReporterMac() + " was not found.");
            }

            // Prepare connection
            ChannelHandlerContext nettyHandle = IoTEndpointServerService.getClientDataProcessor().getReference(client.getIdentifier());
            // A missing channel context for the client identifier is treated as the client being
            // offline.
            if (nettyHandle == null) {
                throw new ZigBeeSendException("The requested client with the IP-Address " + outboundZigBeeMessage.getClientIP() + " is offline.");
            }
            // The socket handler is fetched from the channel pipeline by the name
            // "webSocketHandler" and cast.
            IoTEndpointSocketHandler handler = (IoTEndpointSocketHandler) nettyHandle.pipeline().get("webSocketHandler");

            // Build the southbound message and send it
            ArubaIotSb.IotSbMessage message = ArubaIotSb.IotSbMessage.newBuilder().setMeta(SouthboundUtils.buildMessageMeta(context, client, ArubaIotTypes.SbTopic.zbSbData)).setReceiver(SouthboundUtils.buildMessageReceiver(receiver.getIdentifier())).setZigbee(outboundZigBeeMessage.getOutboundMessage()).build();
            IoTUtilitiesApplication.getInstance().getLogger().touchable("Sending ZigBee message...", SystemEvent.SystemEventType.Information, new GsonBuilder().setPrettyPrinting().create().toJson(message), SystemEvent.MessageType.Default, SystemEvent.MessageType.Json);
            handler.writeSouthboundMessage(message);

        } catch (Exception e) {
            // After logging, execution continues so the failed message is still saved and visible
            // alongside successful ones.
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to send ZigBee message: " + e.getMessage());
            outboundZigBeeMessage.setFailed(true);
        }

        // Save results
        MessageLiveData.getValue().put(outboundZigBeeMessage.getIdentifier(), outboundZigBeeMessage);
        // An outbound message with an identifier already in the map replaces the stored entry
        // instead of adding one.
        MessageLiveData.postValue(MessageLiveData.getValue());

        // Apply ring buffer
        applyRingBuffer();
    }

    public void eraseMessage(ArubaIoTZigBeeMessage message) {
        eraseMessage(message.getIdentifier());
    }

    public void eraseMessage(String identifier) {
        MessageLiveData.getValue().remove(identifier);
        MessageLiveData.postValue(MessageLiveData.getValue());
    }

    /**
     * Removes at most one message per call; because each insertion path calls it right after
     * adding one entry, the map settles back at the cap, for example 501 entries after a put
     * becomes 500.
     */
    public void applyRingBuffer() {
        int spaceTarget = 500;
        if (getMessageAmount() > spaceTarget) {
            // Drop the oldest message
            ArubaIoTZigBeeMessage messageToDelete = MessageLiveData.getValue().values().stream().sorted(Comparator.comparingLong(message -> message.getReceivedAt().getTime())).collect(Collectors.toCollection(ArrayList::new)).get(0);
            eraseMessage(messageToDelete.getIdentifier());
        }
    }

    public int getMessageAmount() {
        return MessageLiveData.getValue().size();
    }
    //endregion

    //region Interaction controller
    public ArubaIoTZigBeeInteractionController getInteractionController(Context context, ArubaIoTZigBeeDevice deviceInstance) {
        // Controllers are cached per device id; a cached one is returned without touching
        // reflection.
        if (interactionControllers.getValue().containsKey(deviceInstance.id)) {
            return interactionControllers.getValue().get(deviceInstance.id);
        }
        try {
            // The device type's controller class must have a public constructor taking (Context,
            // ArubaIoTZigBeeDevice); otherwise the catch below runs.
            Constructor<?> constructor = deviceInstance.getDeviceType().interactionControllerClass.getConstructor(Context.class, ArubaIoTZigBeeDevice.class);
            ArubaIoTZigBeeInteractionController interactionController = (ArubaIoTZigBeeInteractionController) constructor.newInstance(context, deviceInstance);
            // Only controllers built by reflection are cached and posted; the fallback base
            // controller at the catch is not stored, so hasInteractionController stays false and
            // each call builds another.
            interactionControllers.getValue().put(deviceInstance.id, interactionController);
            interactionControllers.postValue(interactionControllers.getValue());
            return interactionController;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArubaIoTZigBeeInteractionController(context, deviceInstance);
        }
    }

    /**
     * Same lookup as getInteractionController, but a newly built controller is neither cached nor
     * posted, so callers get a throwaway instance when none is registered.
     */
    public ArubaIoTZigBeeInteractionController getInteractionControllerSilently(Context context, ArubaIoTZigBeeDevice deviceInstance) {
        if (interactionControllers.getValue().containsKey(deviceInstance.id)) {
            return interactionControllers.getValue().get(deviceInstance.id);
        } else {
            try {
                Constructor<?> constructor = deviceInstance.getDeviceType().interactionControllerClass.getConstructor(Context.class, ArubaIoTZigBeeDevice.class);
                return (ArubaIoTZigBeeInteractionController) constructor.newInstance(context, deviceInstance);
            } catch (Exception e) {
                return new ArubaIoTZigBeeInteractionController(context, deviceInstance);
            }
        }
    }

    /**
     * After removal the next getInteractionController call builds a new controller for the device.
     */
    public void removeInteractionController(ArubaIoTZigBeeDevice deviceInstance) {
        interactionControllers.getValue().remove(deviceInstance.id);
        interactionControllers.postValue(interactionControllers.getValue());
    }

    /**
     * Only checks the cache; it never creates a controller.
     */
    public boolean hasInteractionController(ArubaIoTZigBeeDevice deviceInstance) {
        return interactionControllers.getValue().containsKey(deviceInstance.id);
    }
    //endregion
}
