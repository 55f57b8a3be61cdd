/*
 * Collects serial data that IoT clients report, keeps it in observable collections for the UI, and
 * routes EnOcean telegrams to teach-in recording, per-device interpreters or waiting response
 * callbacks. Incoming packages enter through processIncomingPackage. It updates a per-device
 * identifier record, stores each serial entry as an inbound message and hands it to parseMessage.
 * sendMessage goes the other way: it resolves the sensor, its client and the client's open
 * channel, then writes a southbound message. Inbound and outbound messages share one map, which
 * applyRingBuffer caps at 500 entries. A response callback must be registered before its response
 * arrives, because each response consumes the oldest queued callback.
 */
package net.bradenor.iotutilities.aruba.serial.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbSerialData;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotTypes;

import com.google.gson.GsonBuilder;

import io.netty.channel.ChannelHandlerContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataProcessor;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointSocketHandler;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTOutboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataResponseMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData1BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData4BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataUniversalTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataException;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataSendException;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOcean1BSTeachInResult;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOcean4BSTeachInResult;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOceanTeachInResult;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOceanUniversalTeachInResult;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.SouthboundUtils;

/**
 * Processor for the serial-data topic, holding all stored messages, device identifiers,
 * interpreters and teach-in results for observers.
 */
public class ArubaIoTSerialDataProcessor extends ArubaIoTDataProcessor<ArubaIoTNorthboundMessage> {

    /**
     * All stored messages, inbound and outbound, keyed by message identifier. Every change mutates
     * this same map in place and then posts it again, so observers are notified with the same
     * instance. postValue also allows updates from non-main threads.
     */
    private final MutableLiveData<Map<String, ArubaIoTSerialDataMessage>> MessageLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());

    /**
     * One identifier record per serial device ID. A record is created on first sight and then
     * updated with each later package from that device.
     */
    private final MutableLiveData<Map<String, ArubaIoTSerialDataIdentifier>> MessageIdentifiersLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Device ID of the serial entry processed most recently.
     */
    private final MutableLiveData<String> LastMessageIdentifierLiveData = new MutableLiveData<>();

    /**
     * Profile interpreters keyed by EnOcean sender ID. processRadioTelegram looks up non-teach-in
     * telegrams here by their sender ID.
     */
    private final MutableLiveData<Map<String, EnOceanSerialProfileInterpreter>> InterpreterTableLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Teach-in results, appended only while recording is enabled.
     */
    private final MutableLiveData<ArrayList<EnOceanTeachInResult>> TeachInResultLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * FIFO of callbacks waiting for a response packet. Each response polls exactly one callback
     * from the head.
     */
    private final Queue<EnOceanSerialProfileInterpreter.ResponseCallback> messageResponseQueue = new ConcurrentLinkedQueue<>();
    /**
     * Gate for teach-in recording. While false, teach-in telegrams are recognised but neither
     * recorded nor passed to an interpreter.
     */
    private boolean teachInResultRecordingEnabled = false;

    public LiveData<Map<String, EnOceanSerialProfileInterpreter>> getInterpreterTableLiveData() {
        return InterpreterTableLiveData;
    }

    public LiveData<Map<String, ArubaIoTSerialDataMessage>> getMessageLiveData() {
        return MessageLiveData;
    }

    public LiveData<Map<String, ArubaIoTSerialDataIdentifier>> getMessageIdentifiersLiveData() {
        return MessageIdentifiersLiveData;
    }

    public LiveData<String> getLastMessageIdentifierLiveData() {
        return LastMessageIdentifierLiveData;
    }

    public LiveData<ArrayList<EnOceanTeachInResult>> getTeachInResultLiveData() {
        return TeachInResultLiveData;
    }

    /**
     * Removes every stored message whose client IP matches clientIdentifier, ignoring case.
     * Identifier records, interpreters and teach-in results stay untouched.
     */
    public void wipeClientData(String clientIdentifier) {
        // Keys are collected in a first pass and removed in a second, so the map is not changed
        // while forEach walks it.
        ArrayList<String> message_identifiers = new ArrayList<>();

        Objects.requireNonNull(MessageLiveData.getValue()).forEach((message_identifier, message) -> {
            if (message.getClientIP().equalsIgnoreCase(clientIdentifier)) {
                message_identifiers.add(message_identifier);
            }
        });

        message_identifiers.forEach(MessageLiveData.getValue()::remove);

        // Posted once after all removals, so observers see a single update rather than one per
        // message.
        MessageLiveData.postValue(MessageLiveData.getValue());
    }

    /**
     * Empties messages, interpreters, identifier records and teach-in results, posting each
     * collection afterwards. The last-identifier value and the queued response callbacks are not
     * touched here.
     */
    @Override
    public void wipeData() {
        MessageLiveData.getValue().clear();
        MessageLiveData.postValue(MessageLiveData.getValue());

        InterpreterTableLiveData.getValue().clear();
        InterpreterTableLiveData.postValue(InterpreterTableLiveData.getValue());

        MessageIdentifiersLiveData.getValue().clear();
        MessageIdentifiersLiveData.postValue(MessageIdentifiersLiveData.getValue());

        TeachInResultLiveData.getValue().clear();
        TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
    }

    /**
     * Feeds generated traffic through both the northbound processor and this processor. There are
     * 5 simulated devices, each with its own random 16-character hex ID and an address whose last
     * octet is 0 to 254. Each device sends 20 + 10 + 20 = 50 messages, 250 in all. That is below
     * the 500-message cap, so none are trimmed unless older messages are already stored.
     */
    public void debugInitialize() {
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            // The same device ID is reused for all 50 messages of one device, so all of them
            // collapse into one identifier record.
            String deviceId = CryptoUtils.generateRandomString("0123456789abcdef", 16);
            String ipAddress = "192.168.100." + random.nextInt(255);

            for (int j = 0; j < 20; j++) {
                // First batch payload, with one byte picked at random from two values so that
                // successive messages differ.
                ArubaIoTNorthboundMessage message = new ArubaIoTNorthboundMessage(ipAddress, Calendar.getInstance().getTime(),
                        ArubaIotNb.Telemetry.newBuilder(ArubaIotNb.Telemetry.getDefaultInstance())
                                .setMeta(ArubaIotTypes.Meta.newBuilder().setVersion(1).setNbTopic(ArubaIotTypes.NbTopic.serialDataNb).setAccessToken("any").build())
                                .setReporter(ArubaIotNb.Reporter.newBuilder()
                                        .setMac(NorthboundUtils.convertHexToByte("AAAAAAAAAAAA"))
                                        .setIpv4(ipAddress)
                                        .setName("Demo User's MacBook Pro")
                                        .setHwType("MacBook Pro 13' 2021")
                                        .setSwVersion("macOS Monterey")
                                        .setSwBuild("12.3.1")
                                        .build())
                                .addNbSData(ArubaIotNbSerialData.NbSerialData.newBuilder(ArubaIotNbSerialData.NbSerialData.getDefaultInstance())
                                        .setNbDeviceId("DUMMY_USB: " + deviceId)
                                        .setNbSerialPayload(NorthboundUtils.convertHexToByte("55000707017AF6" + (random.nextBoolean() ? "30" : "00") + "0037A4692000FFFFFFFF440001"))
                                        .build())
                                .build());

                // Random size of 0 to 255 bytes handed to both processors.
                int sizeBytes = random.nextInt(256);
                // The northbound processor is fed first so it also sees the package.
                IoTEndpointServerService.getNorthboundDataProcessor().processIncomingPackage(message, sizeBytes);
                this.processIncomingPackage(message, sizeBytes);
            }

            // Second batch, with a payload that differs from the first batch in its leading bytes.
            for (int j = 0; j < 10; j++) {
                ArubaIoTNorthboundMessage message = new ArubaIoTNorthboundMessage(ipAddress, Calendar.getInstance().getTime(),
                        ArubaIotNb.Telemetry.newBuilder(ArubaIotNb.Telemetry.getDefaultInstance())
                                .setMeta(ArubaIotTypes.Meta.newBuilder().setVersion(1).setNbTopic(ArubaIotTypes.NbTopic.serialDataNb).setAccessToken("any").build())
                                .setReporter(ArubaIotNb.Reporter.newBuilder()
                                        .setMac(NorthboundUtils.convertHexToByte("AAAAAAAAAAAA"))
                                        .setIpv4(ipAddress)
                                        .setName("Demo User's MacBook Pro")
                                        .setHwType("MacBook Pro 13' 2021")
                                        .setSwVersion("macOS Monterey")
                                        .setSwBuild("12.3.1")
                                        .build())
                                .addNbSData(ArubaIotNbSerialData.NbSerialData.newBuilder(ArubaIotNbSerialData.NbSerialData.getDefaultInstance())
                                        .setNbDeviceId("DUMMY_USB: " + deviceId)
                                        .setNbSerialPayload(NorthboundUtils.convertHexToByte("55000A07017AF6" + (random.nextBoolean() ? "30" : "00") + "0037A4692000FFFFFFFF440001"))
                                        .build())
                                .build());

                int sizeBytes = random.nextInt(256);
                IoTEndpointServerService.getNorthboundDataProcessor().processIncomingPackage(message, sizeBytes);
                this.processIncomingPackage(message, sizeBytes);
            }

            // Third batch, carrying a short payload unlike the first two batches.
            for (int j = 0; j < 20; j++) {
                ArubaIoTNorthboundMessage message = new ArubaIoTNorthboundMessage(ipAddress, Calendar.getInstance().getTime(),
                        ArubaIotNb.Telemetry.newBuilder(ArubaIotNb.Telemetry.getDefaultInstance())
                                .setMeta(ArubaIotTypes.Meta.newBuilder().setVersion(1).setNbTopic(ArubaIotTypes.NbTopic.serialDataNb).setAccessToken("any").build())
                                .setReporter(ArubaIotNb.Reporter.newBuilder()
                                        .setMac(NorthboundUtils.convertHexToByte("AAAAAAAAAAAA"))
                                        .setIpv4(ipAddress)
                                        .setName("Demo User's MacBook Pro")
                                        .setHwType("MacBook Pro 13' 2021")
                                        .setSwVersion("macOS Monterey")
                                        .setSwBuild("12.3.1")
                                        .build())
                                .addNbSData(ArubaIotNbSerialData.NbSerialData.newBuilder(ArubaIotNbSerialData.NbSerialData.getDefaultInstance())
                                        .setNbDeviceId("DUMMY_USB: " + deviceId)
                                        .setNbSerialPayload(NorthboundUtils.convertHexToByte("ABABABAB"))
                                        .build())
                                .build());

                int sizeBytes = random.nextInt(256);
                IoTEndpointServerService.getNorthboundDataProcessor().processIncomingPackage(message, sizeBytes);
                this.processIncomingPackage(message, sizeBytes);
            }
        }
    }

    /**
     * Handles each serial entry of the package in order; a package with no serial entries changes
     * nothing. For every entry it does four things. It updates the device's identifier record and
     * posts the last device ID. It stores a new inbound message. It parses that message. Finally
     * it trims the store back to the cap.
     */
    @Override
    public void processIncomingPackage(ArubaIoTNorthboundMessage incomingData, long sizeBytes) {
        if (incomingData.getTelemetryData().getNbSDataCount() > 0) {
            for (ArubaIotNbSerialData.NbSerialData northbound_message : incomingData.getTelemetryData().getNbSDataList()) {
                ArubaIoTSerialDataIdentifier message_identifier;

                // The existing record is reused so that its creation time, taken from the first
                // package, is kept.
                if (Objects.requireNonNull(MessageIdentifiersLiveData.getValue()).containsKey(northbound_message.getNbDeviceId())) {
                    message_identifier = Objects.requireNonNull(MessageIdentifiersLiveData.getValue()).get(northbound_message.getNbDeviceId());
                } else {
                    message_identifier = new ArubaIoTSerialDataIdentifier(northbound_message.getNbDeviceId(), Calendar.getInstance().getTimeInMillis());
                }

                // Metadata is rebuilt from the whole package for each entry, so every entry of one
                // package gets the same metadata.
                Objects.requireNonNull(message_identifier).update(ArubaIoTMetaData.fromMessage(incomingData));

                Objects.requireNonNull(MessageIdentifiersLiveData.getValue()).put(northbound_message.getNbDeviceId(), message_identifier);
                MessageIdentifiersLiveData.postValue(MessageIdentifiersLiveData.getValue());
                LastMessageIdentifierLiveData.postValue(northbound_message.getNbDeviceId());

                ArubaIoTInboundSerialDataMessage message = new ArubaIoTInboundSerialDataMessage(incomingData.getClientIP(), incomingData.getReceivedAt(), northbound_message, ArubaIoTMetaData.fromMessage(incomingData));

                // Stored before parsing, so a failure set later by parseMessage shows on the
                // stored entry, since it is the same object.
                Objects.requireNonNull(MessageLiveData.getValue()).put(message.getIdentifier(), message);
                MessageLiveData.postValue(MessageLiveData.getValue());

                // Logs the full inbound message as pretty-printed JSON, attached to a touchable
                // log entry.
                IoTUtilitiesApplication.getInstance().getLogger().touchable("Receiving serial data...", SystemEvent.SystemEventType.Information,
                        new GsonBuilder().setPrettyPrinting().create().toJson(message), SystemEvent.MessageType.Default, SystemEvent.MessageType.Json);

                this.parseMessage(message);
                // Trimming happens after every single insert, which keeps the store at no more
                // than 500 messages.
                this.applyRingBuffer();
            }
        }
    }

    /**
     * Only data recognised as EnOcean and passing validate is parsed. Packet type 1 goes to radio
     * handling and type 2 to response handling; any other type is ignored.
     */
    public void parseMessage(ArubaIoTInboundSerialDataMessage message) {
        try {
            if (EnOceanSerialDataMessage.isEnOceanSerialData(message)) {
                if (EnOceanSerialDataMessage.validate(message)) {
                    switch (new EnOceanSerialDataMessage(message).getPacketType()) {
                        // radio telegram
                        case 1:
                            processRadioTelegram(message);
                            break;

                        // response
                        case 2:
                            processResponseMessage(message);
                            break;
                    }
                }
            }
        } catch (SerialDataException exception) {
            // Serial-data errors are recorded on the message itself, so the UI can show them next
            // to the entry.
            message.setFailed(exception);
        } catch (Exception exception) {
            // Any other error is only logged; the message stays unmarked.
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to analyze serial data: " + exception.getMessage());
        }
    }

    /**
     * Only base telegrams are handled. The teach-in checks run in order (universal, then 1BS, then
     * 4BS) and the first match wins. Teach-in telegrams never reach an interpreter, even while
     * recording is off. For every base telegram, teach-in or not, the device's USB association is
     * then updated.
     */
    private void processRadioTelegram(ArubaIoTInboundSerialDataMessage message) {
        EnOceanSerialDataRadioMessage radioMessage = new EnOceanSerialDataRadioMessage(message);

        if (radioMessage.getRadioTelegram().isBaseTelegram()) {

            if (EnOceanSerialDataUniversalTeachInTelegram.isInstance(radioMessage)) {
                if (teachInResultRecordingEnabled) {
                    TeachInResultLiveData.getValue().add(new EnOceanUniversalTeachInResult(new EnOceanSerialDataUniversalTeachInTelegram(radioMessage)));
                    TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
                }
            } else if (EnOceanSerialData1BSTeachInTelegram.isInstance(radioMessage)) {
                if (teachInResultRecordingEnabled) {
                    TeachInResultLiveData.getValue().add(new EnOcean1BSTeachInResult(new EnOceanSerialData1BSTeachInTelegram(radioMessage)));
                    TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
                }
            } else if (EnOceanSerialData4BSTeachInTelegram.isInstance(radioMessage)) {
                if (teachInResultRecordingEnabled) {
                    TeachInResultLiveData.getValue().add(new EnOcean4BSTeachInResult(new EnOceanSerialData4BSTeachInTelegram(radioMessage)));
                    TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
                }
            } else {
                // Non-teach-in telegrams go to the interpreter registered under the sender ID. If
                // none is registered, the telegram is dropped silently.
                String senderID = radioMessage.getRadioTelegram().getSenderID();

                if (InterpreterTableLiveData.getValue().containsKey(senderID)) {
                    InterpreterTableLiveData.getValue().get(senderID).interpret(radioMessage);
                    IoTUtilitiesApplication.getInstance().getLogger().debug("Passing data to interpreter of device: " + senderID);
                }
            }

            associateUSBIdentifier(message, radioMessage);
        }
    }

    /**
     * Pairs the response with the oldest waiting callback. A response that arrives when nothing is
     * queued is discarded.
     */
    private void processResponseMessage(ArubaIoTInboundSerialDataMessage message) {
        if (!messageResponseQueue.isEmpty()) {
            EnOceanSerialProfileInterpreter.ResponseCallback responseCallback = messageResponseQueue.poll();

            // poll can still return null if another thread emptied the queue after the isEmpty
            // check.
            if (responseCallback != null) {
                responseCallback.onResponseReceived(new EnOceanSerialDataResponseMessage(message));
            }
        }
    }

    /**
     * Decides which USB receiver a known device is tied to. Devices missing from the database are
     * ignored, and a first report always sets the association. A report from a different USB
     * identifier switches it in two cases. The first is when it comes through the same sensor MAC.
     * The second is when its RSSI is strictly higher, for example -65 against a stored -70. A
     * report from the already stored identifier changes nothing, not even the stored RSSI.
     */
    public void associateUSBIdentifier(ArubaIoTInboundSerialDataMessage message, EnOceanSerialDataRadioMessage radioMessage) {
        EnOceanSerialDevice deviceInstance = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceBySenderID(radioMessage.getRadioTelegram().getSenderID());
        if (deviceInstance != null) {
            if (deviceInstance.lastReportedUSBIdentifier == null) {
                submitUSBIdentifierAssociation(deviceInstance, message, radioMessage);
            } else if (!deviceInstance.lastReportedUSBIdentifier.equalsIgnoreCase(message.getUSBIdentifier())) {
                // The stored MAC is upper case. equalsIgnoreCase lets a lower-case MAC from the
                // metadata still match it.
                if (deviceInstance.lastReportedUSBSensorMac.equalsIgnoreCase(message.getMetaData().getSensorMac())) {
                    submitUSBIdentifierAssociation(deviceInstance, message, radioMessage);
                } else if (radioMessage.getRSSI() > deviceInstance.lastReportedUSBTransmissionStrength) {
                    submitUSBIdentifierAssociation(deviceInstance, message, radioMessage);
                }
            }
        }
    }

    /**
     * Overwrites all three association fields together and persists the device through the
     * database interface.
     */
    private void submitUSBIdentifierAssociation(EnOceanSerialDevice deviceInstance, ArubaIoTInboundSerialDataMessage message, EnOceanSerialDataRadioMessage radioMessage) {
        deviceInstance.lastReportedUSBIdentifier = message.getUSBIdentifier();
        deviceInstance.lastReportedUSBTransmissionStrength = radioMessage.getRSSI();
        // Stored upper-cased so later comparisons and displays use one format.
        deviceInstance.lastReportedUSBSensorMac = message.getMetaData().getSensorMac().toUpperCase();
        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().updateDevice(deviceInstance);
    }

    /**
     * Removes at most one message per call: the one with the oldest receivedAt. For example, 501
     * stored messages drop to 500. When receive times tie, the entry that comes first in map
     * iteration order is removed.
     */
    public void applyRingBuffer() {
        int MAX_ARRAY_LENGTH = 500;
        if (getMessageAmount() > MAX_ARRAY_LENGTH) {
            // Sorts a copy of all messages by receive time. This costs a full sort on each call
            // past the cap.
            List<ArubaIoTSerialDataMessage> Messages = Objects.requireNonNull(MessageLiveData.getValue()).values().stream().sorted(Comparator.comparingLong(p -> p.getReceivedAt().getTime())).collect(Collectors.toCollection(ArrayList::new));

            String Identifier = Messages.get(0).getIdentifier();

            Objects.requireNonNull(MessageLiveData.getValue()).remove(Identifier);
            MessageLiveData.postValue(MessageLiveData.getValue());
        }
    }

    /**
     * Resolves the path from sensor MAC to sensor, then to that sensor's client by IP, then to the
     * client's open channel. A missing step throws SerialDataSendException, which the catch below
     * turns into a failed message. The message is stored afterwards whether sending worked or not,
     * so failed sends stay visible.
     */
    public void sendMessage(Context context, ArubaIoTOutboundSerialDataMessage message) {
        try {
            ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(message.getMetaData().getSensorMac()));

            if (sensor == null) {
                throw new SerialDataSendException("The requested receiver with the MAC-Address " + message.getMetaData().getSensorMac() + " is not available.");
            }

            ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(sensor.getClientIPAddress()));

            if (client == null) {
                throw new SerialDataSendException("The client of the receiver with the MAC-Address " + message.getMetaData().getSensorMac() + " was not found.");
            }

            ChannelHandlerContext channelContext = IoTEndpointServerService.getClientDataProcessor().getReference(client.getIdentifier());

            if (channelContext == null) {
                throw new SerialDataSendException("The requested client with the IP-Address " + message.getClientIP() + " is offline.");
            }

            // The southbound message targets the resolved sensor as receiver and carries the
            // message's serial data under the serial-data topic.
            ArubaIotSb.IotSbMessage outboundMessage = ArubaIotSb.IotSbMessage.newBuilder()
                    .setMeta(SouthboundUtils.buildMessageMeta(context, client, ArubaIotTypes.SbTopic.serialDataSb))
                    .setReceiver(SouthboundUtils.buildMessageReceiver(sensor.getIdentifier()))
                    .addSbSData(message.getSouthboundSerialData())
                    .build();

            IoTUtilitiesApplication.getInstance().getLogger().touchable("Sending Serial data message...", SystemEvent.SystemEventType.Information,
                    new GsonBuilder().setPrettyPrinting().create().toJson(outboundMessage), SystemEvent.MessageType.Default, SystemEvent.MessageType.Json);

            ((IoTEndpointSocketHandler) channelContext.pipeline().get("webSocketHandler")).writeSouthboundMessage(outboundMessage);
        } catch (Exception exception) {
            exception.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to send Serial data message: " + exception.getMessage());
            // Only the text of the original exception is kept in the new SerialDataSendException
            // set on the message.
            message.setFailed(new SerialDataSendException(exception.getMessage()));
        }

        MessageLiveData.getValue().put(message.getIdentifier(), message);
        MessageLiveData.postValue(MessageLiveData.getValue());

        this.applyRingBuffer();
    }

    /**
     * Returns the first stored message that matches, in the map's iteration order, which
     * ConcurrentHashMap does not define. Returns null when nothing matches.
     */
    public ArubaIoTSerialDataMessage requestMessage(Predicate<ArubaIoTSerialDataMessage> conditions) {
        for (ArubaIoTSerialDataMessage message : MessageLiveData.getValue().values()) {
            if (conditions.test(message)) {
                return message;
            }
        }

        return null;
    }

    /**
     * Same search, limited to inbound messages; the predicate only ever sees inbound instances.
     */
    public ArubaIoTInboundSerialDataMessage requestInboundMessage(Predicate<ArubaIoTInboundSerialDataMessage> conditions) {
        for (ArubaIoTSerialDataMessage message : MessageLiveData.getValue().values()) {
            if (message instanceof ArubaIoTInboundSerialDataMessage && conditions.test((ArubaIoTInboundSerialDataMessage) message)) {
                return (ArubaIoTInboundSerialDataMessage) message;
            }
        }

        return null;
    }

    /**
     * Same search, limited to outbound messages.
     */
    public ArubaIoTOutboundSerialDataMessage requestOutboundMessage(Predicate<ArubaIoTOutboundSerialDataMessage> conditions) {
        for (ArubaIoTSerialDataMessage message : MessageLiveData.getValue().values()) {
            if (message instanceof ArubaIoTOutboundSerialDataMessage && conditions.test((ArubaIoTOutboundSerialDataMessage) message)) {
                return (ArubaIoTOutboundSerialDataMessage) message;
            }
        }

        return null;
    }

    /**
     * Counts inbound and outbound messages together; applyRingBuffer compares this count with its
     * cap.
     */
    public int getMessageAmount() {
        return Objects.requireNonNull(MessageLiveData.getValue()).size();
    }

    /**
     * Appends to the tail, so callbacks are answered in the order they were registered.
     */
    public void registerResponseCallback(EnOceanSerialProfileInterpreter.ResponseCallback callback) {
        this.messageResponseQueue.add(callback);
    }

    /**
     * Replaces any interpreter already registered under the same identifier. The identifier must
     * equal the sender ID that processRadioTelegram looks up. ConcurrentHashMap rejects null keys
     * and values with NullPointerException.
     */
    public void registerInterpreter(String identifier, EnOceanSerialProfileInterpreter interpreterInstance) {
        InterpreterTableLiveData.getValue().put(identifier, interpreterInstance);
        InterpreterTableLiveData.postValue(InterpreterTableLiveData.getValue());
    }

    public void unregisterInterpreter(String identifier) {
        InterpreterTableLiveData.getValue().remove(identifier);
        InterpreterTableLiveData.postValue(InterpreterTableLiveData.getValue());
    }

    public void unregisterAllInterpreters() {
        InterpreterTableLiveData.getValue().clear();
        InterpreterTableLiveData.postValue(InterpreterTableLiveData.getValue());
    }

    /**
     * Returns null when no interpreter is registered under the identifier.
     */
    public EnOceanSerialProfileInterpreter requestInterpreter(String identifier) {
        return InterpreterTableLiveData.getValue().get(identifier);
    }

    public boolean isInterpreterRegistered(String identifier) {
        return InterpreterTableLiveData.getValue().containsKey(identifier);
    }

    /**
     * Requires the exact class; an instance of a subclass of interpreterType does not count.
     */
    public boolean isInterpreterRegistered(String identifier, Class<? extends EnOceanSerialProfileInterpreter> interpreterType) {
        return InterpreterTableLiveData.getValue().containsKey(identifier) && InterpreterTableLiveData.getValue().get(identifier).getClass().equals(interpreterType);
    }

    /**
     * Removes the first result equal to removeResult, compared with equals; no change occurs when
     * none is equal.
     */
    public void removeTeachInResultRecording(EnOceanTeachInResult removeResult) {
        TeachInResultLiveData.getValue().remove(removeResult);
        TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
    }

    public void clearTeachInResultRecordings() {
        TeachInResultLiveData.getValue().clear();
        TeachInResultLiveData.postValue(TeachInResultLiveData.getValue());
    }

    /**
     * Affects only teach-in telegrams processed from now on; results already recorded are kept.
     */
    public void enableTeachInResultRecording() {
        teachInResultRecordingEnabled = true;
        IoTUtilitiesApplication.getInstance().getLogger().information("EnOcean Serial data teach-in packet recording enabled");
    }

    /**
     * Results already recorded stay until cleared or removed.
     */
    public void disableTeachInResultRecording() {
        teachInResultRecordingEnabled = false;
        IoTUtilitiesApplication.getInstance().getLogger().information("EnOcean Serial data teach-in packet recording disabled");
    }
}
