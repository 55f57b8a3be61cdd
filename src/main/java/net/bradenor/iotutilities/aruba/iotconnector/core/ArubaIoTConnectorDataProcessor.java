/*
 * Keeps the latest data received from connector clients in three LiveData maps that observers can
 * watch: header metadata, telemetry records and raw BLE records. processIncomingPackage is the
 * entry point. It stores the header snapshot, files each record under its client IP and resolved
 * device MAC, and posts the changed map. It then refreshes the matching client record through the
 * client data processor. The maps are changed in place and the same instance is posted again, so
 * every getter and observer shares one map per kind.
 */
package net.bradenor.iotutilities.aruba.iotconnector.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataProcessor;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;

import pb.InterfaceData;

public class ArubaIoTConnectorDataProcessor extends ArubaIoTDataProcessor<ArubaIoTConnectorMessage> {
    private final MutableLiveData<Map<String, ArubaIoTConnectorMetaData>> MetaLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * The outer key is the client IP and the inner key is the resolved device MAC. The outer map
     * starts empty, and an inner map is created on a client's first message of that topic.
     */
    private final MutableLiveData<Map<String, Map<String, ArubaIoTConnectorDevice>>> TelemetryLiveData = new MutableLiveData<>(new ConcurrentHashMap<>(new ConcurrentHashMap<>()));
    private final MutableLiveData<Map<String, Map<String, ArubaIoTConnectorDevice>>> BLEDataLiveData = new MutableLiveData<>(new ConcurrentHashMap<>(new ConcurrentHashMap<>()));

    public LiveData<Map<String, ArubaIoTConnectorMetaData>> getMetaLiveData() {
        return MetaLiveData;
    }

    public LiveData<Map<String, Map<String, ArubaIoTConnectorDevice>>> getTelemetryLiveData() {
        return TelemetryLiveData;
    }

    public LiveData<Map<String, Map<String, ArubaIoTConnectorDevice>>> getBLEDataLiveData() {
        return BLEDataLiveData;
    }

    @Override
    public void wipeData() {
        // Each map is cleared in place and posted again, so observers are notified even though the
        // map instance stays the same.
        this.MetaLiveData.getValue().clear();
        this.MetaLiveData.postValue(this.MetaLiveData.getValue());
        this.TelemetryLiveData.getValue().clear();
        this.TelemetryLiveData.postValue(this.TelemetryLiveData.getValue());
        this.BLEDataLiveData.getValue().clear();
        this.BLEDataLiveData.postValue(this.BLEDataLiveData.getValue());
    }

    public void wipeClientData(String clientIP) {
        // Metadata keys combine IP and topic, so entries are matched on their stored IP, ignoring
        // case.
        this.MetaLiveData.getValue().entrySet().forEach(entry -> {
            if (entry.getValue().getClientIP().equalsIgnoreCase(clientIP)) {
                this.MetaLiveData.getValue().remove(entry.getKey());
            }
        });
        this.MetaLiveData.postValue(this.MetaLiveData.getValue());
        // The device maps are keyed directly by IP, so this removal matches the IP exactly.
        this.TelemetryLiveData.getValue().remove(clientIP);
        this.TelemetryLiveData.postValue(this.TelemetryLiveData.getValue());
        this.BLEDataLiveData.getValue().remove(clientIP);
        this.BLEDataLiveData.postValue(this.BLEDataLiveData.getValue());
    }

    @Override
    public void processIncomingPackage(ArubaIoTConnectorMessage incomingData, long sizeBytes) {
        // While the endpoint server is paused or the BLE testing service is running, the message
        // is dropped: no map changes and no client update.
        if (IoTEndpointServerService.getInstance().getEndpointServer().isPaused()) return;
        if (ArubaIoTBLETestingService.instanceRunning()) return;

        //MetaData
        this.MetaLiveData.getValue().put(incomingData.getAdditionalIdentifier(), ArubaIoTConnectorMetaData.fromConnectorMessage(incomingData));
        this.MetaLiveData.postValue(this.MetaLiveData.getValue());

        if (incomingData.getData().getHeader().getTopic().equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_TELEMETRY)) {
            if (!this.TelemetryLiveData.getValue().containsKey(incomingData.getClientIP())) {
                this.TelemetryLiveData.getValue().put(incomingData.getClientIP(), new ConcurrentHashMap<>());
            }
            incomingData.getData().getBody().getTelemetryList().forEach(telemetry -> {
                // A record with the same resolved MAC replaces the earlier one, so each inner map
                // holds the latest record per device.
                this.TelemetryLiveData.getValue().get(incomingData.getClientIP()).put(
                        NorthboundUtils.resolveMacAddress(telemetry.getMetaData().getIotDeviceAddress().getIotDeviceMac()),
                        ArubaIoTConnectorDevice.fromTelemetry(telemetry));
            });
            this.TelemetryLiveData.postValue(this.TelemetryLiveData.getValue());
        } else if (incomingData.getData().getHeader().getTopic().equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA)) {
            if (!this.BLEDataLiveData.getValue().containsKey(incomingData.getClientIP())) {
                this.BLEDataLiveData.getValue().put(incomingData.getClientIP(), new ConcurrentHashMap<>());
            }
            incomingData.getData().getBody().getBleRawDataList().forEach(bleData -> {
                this.BLEDataLiveData.getValue().get(incomingData.getClientIP()).put(
                        NorthboundUtils.resolveMacAddress(bleData.getBleDeviceAddress().getIotDeviceMac()),
                        ArubaIoTConnectorDevice.fromBleData(bleData));
            });
            this.BLEDataLiveData.postValue(this.BLEDataLiveData.getValue());
        }

        // Other topics only reach the metadata map. Messages from IPs the client processor does
        // not know still update the maps but change no client record.
        if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(incomingData.getClientIP())) != null) {
            //Update assigned client
            updateClient(incomingData, sizeBytes);
        }
    }

    /**
     * Looks the client up again and writes the changed record back with overrideClient. The caller
     * must have checked that the client exists.
     */
    private void updateClient(ArubaIoTConnectorMessage connectorData, long messageSizeBytes) {
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(connectorData.getClientIP()));

        // A client that is disconnecting keeps that status. Otherwise it becomes Receiving when
        // the endpoint manager is online and ReceivingQueued when it is not.
        if (client.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Disconnecting) {
            client.setConnectionStatus(IoTEndpointServerService.getInstance().getEndpointManager().isOnline() ? ArubaIoTClient.ConnectionStatus.Receiving : ArubaIoTClient.ConnectionStatus.ReceivingQueued);
        }
        // The receive time comes from the message, not from when it was processed. The data size
        // adds up across messages.
        client.overrideReceivedAt(connectorData.getReceivedAt().getTime());
        client.setLastMessageJSON(new Gson().toJson(connectorData.getData()));
        client.incrementDataSize(messageSizeBytes);

        IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
    }

    public ArubaIoTConnectorMetaData requestMetaData(String identifier) {
        return this.MetaLiveData.getValue().get(identifier);
    }

    /**
     * Returns null for any topic other than telemetry or BLE data. For those two, the client must
     * already have an inner map for that topic.
     */
    public ArubaIoTConnectorDevice requestDeviceInstance(String client, String address, InterfaceData.IoTInterface.Header.Topic topic) {
        return topic.equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_TELEMETRY) ? this.TelemetryLiveData.getValue().get(client).get(address) :
                topic.equals(InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA) ? this.BLEDataLiveData.getValue().get(client).get(address) : null;
    }

    /**
     * Counts client IPs that have sent telemetry, not devices, and getTotalAmount adds these
     * client counts.
     */
    public int getTelemetryAmount() {
        return this.TelemetryLiveData.getValue().size();
    }

    public int getBLEDataAmount() {
        return this.BLEDataLiveData.getValue().size();
    }

    public int getTotalAmount() {
        return getTelemetryAmount() + getBLEDataAmount();
    }

    public int getMetaDataAmount() {
        return this.MetaLiveData.getValue().size();
    }

}
