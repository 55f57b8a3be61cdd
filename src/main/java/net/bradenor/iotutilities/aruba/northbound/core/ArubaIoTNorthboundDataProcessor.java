/*
 * Turns incoming northbound IoT messages into live data: processIncomingPackage filters each
 * message, sends it to a handler by its topic, then refreshes the sending client and the reporting
 * sensor. Four LiveData maps (sensors, telemetry, BLE data, Wi-Fi data) and a plain RSSI history
 * map hold the state, each keyed by a resolved MAC address. The update methods change the map held
 * inside a LiveData in place and then post that same map, so observers are told of each change.
 * Client records belong to the client data processor of IoTEndpointServerService and are read and
 * written back through it. The request and resolve methods scan these maps to answer queries, such
 * as picking the reporter that hears a device most strongly.
 */
package net.bradenor.iotutilities.aruba.northbound.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fenvarex.ArubaIotNbApHealthUpdate;
import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotNbWifiData;
import fenvarex.ArubaIotTypes;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataProcessor;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTRSSIHistory;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiData;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * The type argument fixes processIncomingPackage to take ArubaIoTNorthboundMessage instances.
 */
public class ArubaIoTNorthboundDataProcessor extends ArubaIoTDataProcessor<ArubaIoTNorthboundMessage>
{
    /* ------------------------ */
    /*      Data Instances      */
    /* ------------------------ */
    // Sensors known to the system currently.
    private final MutableLiveData<Map<String, ArubaIoTSensor>> SensorLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());

    // Data entries of received RSSI values.
    private final Map<String, ArubaIoTRSSIHistory> HistoryDatabase = new ConcurrentHashMap<>();



    // Data entries of received Telemetry data
    private final MutableLiveData<Map<String, ArubaIoTTelemetryData>> TelemetryLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());

    // Data entries of received BLE data.
    private final MutableLiveData<Map<String, ArubaIoTBLEData>> BLEDataLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());

    //Data entries of received Wifi data.
    private final MutableLiveData<Map<String, ArubaIoTWifiData>> WifiDataLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());



    /**
     * Chooses which radio resolveSensorRadioAddress returns: Internal and External match a radio's
     * external flag, and None accepts the first radio after sorting.
     */
    public enum RadioPreference { None, Internal, External }

    /**
     * Wraps a plain int RSSI in an Rssi message with only last set, so BLE and Wi-Fi readings can
     * share the history used for telemetry readings; for example -67 becomes an Rssi whose last is
     * -67.
     */
    public static ArubaIotNbTelemetry.Rssi getRssiInstanceFromValue(int value) { return ArubaIotNbTelemetry.Rssi.newBuilder().setLast(value).build(); }



    /* ------------------ */
    /*      LiveData      */
    /* ------------------ */
    public LiveData<Map<String, ArubaIoTSensor>> getSensorLiveData() { return SensorLiveData; }






    /**
     * Observers receive the same map instance this class changes, so the LiveData type only keeps
     * them from posting; the map is not copied.
     */
    public LiveData<Map<String, ArubaIoTTelemetryData>> getTelemetryLiveData() { return TelemetryLiveData; }


    public LiveData<Map<String, ArubaIoTBLEData>> getBLEDataLiveData() { return BLEDataLiveData; }

    public LiveData<Map<String, ArubaIoTWifiData>> getWifiDataLiveData() { return WifiDataLiveData; }


    /**
     * Each map is cleared in place and the same instance is posted back, so observers keep
     * watching one map object; the RSSI history has no LiveData and is just cleared.
     */
    @Override
    public void wipeData() {
        SensorLiveData.getValue().clear();
        SensorLiveData.postValue(SensorLiveData.getValue());

        TelemetryLiveData.getValue().clear();
        TelemetryLiveData.postValue(TelemetryLiveData.getValue());

        BLEDataLiveData.getValue().clear();
        BLEDataLiveData.postValue(BLEDataLiveData.getValue());

        WifiDataLiveData.getValue().clear();
        WifiDataLiveData.postValue(WifiDataLiveData.getValue());

        HistoryDatabase.clear();
    }


    /**
     * Clears only telemetry entries; sensors, BLE, Wi-Fi and RSSI history stay as they are.
     */
    public void wipeTelemetryData() {
        TelemetryLiveData.getValue().clear();
        TelemetryLiveData.postValue(TelemetryLiveData.getValue());
    }

    public void wipeBLEData() {
        BLEDataLiveData.getValue().clear();
        BLEDataLiveData.postValue(BLEDataLiveData.getValue());
    }

    public void wipeWiFiData() {
        WifiDataLiveData.getValue().clear();
        WifiDataLiveData.postValue(WifiDataLiveData.getValue());
    }


    /**
     * Does nothing if no client matches clientIP. Otherwise the client is marked Deleting and
     * written back first, so observers see that status while its data is removed. Its sensors,
     * per-client data and history entries are then dropped before the client processor removes the
     * client. Any exception is logged and ends the wipe, which can leave part of the data removed.
     */
    public void wipeClientData(String clientIP) {
        try {
            if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(clientIP)) != null) {
                long start = System.currentTimeMillis();

                ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(clientIP));
                client.setConnectionStatus(ArubaIoTClient.ConnectionStatus.Deleting);
                IoTEndpointServerService.getClientDataProcessor().overrideClient(client);

                ArrayList<String> deletedSensors = new ArrayList<>();
                // Removing entries while iterating values is allowed because the map is a
                // ConcurrentHashMap, whose iterators do not throw on concurrent change; the
                // removed identifiers are kept for the history cleanup further down.
                SensorLiveData.getValue().values().forEach(e -> {
                    if (e.getClientIPAddress().equals(clientIP)) {
                        deletedSensors.add(e.getIdentifier());
                        SensorLiveData.getValue().remove(e.getIdentifier());
                    }
                });
                SensorLiveData.postValue(SensorLiveData.getValue());

                // A telemetry entry can hold readings from several clients, so only this client's
                // instances are dropped, and the entry is removed only when none remain.
                TelemetryLiveData.getValue().values().forEach(e -> {
                    e.deleteClientData(clientIP);
                    if (e.getDataInstancesCount() == 0) {
                        TelemetryLiveData.getValue().remove(e.getIdentifier());
                    }
                });
                TelemetryLiveData.postValue(TelemetryLiveData.getValue());

                BLEDataLiveData.getValue().values().forEach(e -> {
                    e.deleteClientData(clientIP);
                    if (e.getDataInstancesCount() == 0) {
                        BLEDataLiveData.getValue().remove(e.getIdentifier());
                    }
                });
                BLEDataLiveData.postValue(BLEDataLiveData.getValue());

                WifiDataLiveData.getValue().values().forEach(e -> {
                    e.deleteClientData(clientIP);
                    if (e.getDataInstancesCount() == 0) {
                        WifiDataLiveData.getValue().remove(e.getIdentifier());
                    }
                });
                WifiDataLiveData.postValue(WifiDataLiveData.getValue());

                // Each history drops the entries recorded under the removed sensors' identifiers;
                // the history records themselves stay in the map.
                HistoryDatabase.values().forEach(e -> deletedSensors.forEach(e::removeInstance));


                IoTEndpointServerService.getClientDataProcessor().prepareClientRemoval(clientIP);

                IoTEndpointServerService.getClientDataProcessor().removeClient(clientIP);

                long endTime = System.currentTimeMillis() - start;

                // The elapsed time is logged at warning level, not error.
                IoTEndpointServerService.getLogger().warning("Data of client \"" + clientIP + "\" deleted successfully in: " + endTime + "ms.", SystemEvent.MessageType.Default);
            }
        } catch (Exception e) {
            IoTEndpointServerService.getLogger().error("Failed to wipe client data: " + e.getMessage(), SystemEvent.MessageType.Default);
        }
    }





    /* ------------------ */
    /*      Processor     */
    /* ------------------ */
    @Override
    public void processIncomingPackage(ArubaIoTNorthboundMessage incomingData, long dataAmount)
    {
        // Messages are taken when the endpoint server service has no instance, or when it has one
        // whose server is not paused.
        if (!IoTEndpointServerService.instanceAvailable() || !IoTEndpointServerService.getInstance().getEndpointServer().isPaused()) {
            // While the BLE testing service is running, only bleData messages get through, and
            // everything else, including client and sensor updates, is skipped.
            if (!ArubaIoTBLETestingService.instanceRunning() || (incomingData.getTelemetryData().getMeta().getNbTopic() == ArubaIotTypes.NbTopic.bleData)) {
                if (incomingData.getTelemetryData().getMeta().getNbTopic() == ArubaIotTypes.NbTopic.telemetry) {
                    processTelemetryDataUpdate(incomingData);
                } else if (incomingData.getTelemetryData().getMeta().getNbTopic() == ArubaIotTypes.NbTopic.bleData) {
                    processBLEDataUpdate(incomingData);
                } else if (incomingData.getTelemetryData().getMeta().getNbTopic() == ArubaIotTypes.NbTopic.apHealthUpdate) {
                    processAPHealthUpdate(incomingData);
                } else if (incomingData.getTelemetryData().getMeta().getNbTopic() == ArubaIotTypes.NbTopic.wifiData) {
                    processWifiDataUpdate(incomingData);
                }

                // Only clients already known to the client processor are updated; a message from
                // an unknown client does not create one here.
                if (IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(incomingData.getClientIP())) != null) {
                    updateClient(incomingData, dataAmount);
                }

                // Runs for every accepted topic. For apHealthUpdate it comes after
                // processAPHealthUpdate, and because updateSensor copies the last health update
                // into its new entry, the health just stored is kept.
                updateSensor(incomingData);
            }
        }
    }

    /**
     * Each reported device gets a history entry keyed by its own MAC, with the reporter's MAC as
     * the instance, and then a telemetry entry; after that, the Wi-Fi list carried in the same
     * message is processed too.
     */
    private void processTelemetryDataUpdate(ArubaIoTNorthboundMessage telemetryData) {
        telemetryData.getTelemetryData().getReportedList().forEach(data -> {
            updateHistoryDatabase(NorthboundUtils.resolveMacAddress(data.getMac()), NorthboundUtils.resolveMacAddress(telemetryData.getTelemetryData().getReporter().getMac()), data.getRssi());

            updateTelemetry(ArubaIoTMetaData.fromMessage(telemetryData), data);
        });

        this.processWifiDataUpdate(telemetryData);
    }

    /**
     * Same pattern as telemetry, but the int RSSI of each BLE reading is first wrapped into an
     * Rssi message so it fits the history.
     */
    private void processBLEDataUpdate(ArubaIoTNorthboundMessage bleData)
    {
        bleData.getTelemetryData().getBleDataList().forEach(data -> {
            updateHistoryDatabase(NorthboundUtils.resolveMacAddress(data.getMac()), NorthboundUtils.resolveMacAddress(bleData.getTelemetryData().getReporter().getMac()), getRssiInstanceFromValue(data.getRssi()));

            // Test Manager
            if (ArubaIoTBLETestingService.instanceRunning()) {
                // The test manager gets the data instances of a new ArubaIoTBLEData built from
                // this one reading only, not from the entry kept in BLEDataLiveData.
                ArubaIoTBLETestingService.getInstance().getTestManager().processData((new ArubaIoTBLEData(ArubaIoTMetaData.fromMessage(bleData), data)).getDataInstances());
            }

            updateBLEDataEntry(ArubaIoTMetaData.fromMessage(bleData), data);
        });
    }

    private void processWifiDataUpdate(ArubaIoTNorthboundMessage wifiData) {
        wifiData.getTelemetryData().getWifiDataList().forEach(data -> {
            updateHistoryDatabase(NorthboundUtils.resolveMacAddress(data.getMac()), NorthboundUtils.resolveMacAddress(wifiData.getTelemetryData().getReporter().getMac()), getRssiInstanceFromValue(data.getRssi()));

            updateWifiDataEntry(ArubaIoTMetaData.fromMessage(wifiData), data);
        });
    }

    /**
     * Reuses the stored sensor for this reporter or builds a new one from the message; a new one
     * is stored only when overrideSensor puts it into the map.
     */
    private void processAPHealthUpdate(ArubaIoTNorthboundMessage healthData) {
        String reporterAddress = NorthboundUtils.resolveMacAddress(healthData.getTelemetryData().getReporter().getMac());

        ArubaIoTSensor entry;
        if (Objects.requireNonNull(SensorLiveData.getValue()).containsKey(reporterAddress)) {
            entry = Objects.requireNonNull(SensorLiveData.getValue()).get(reporterAddress);
        } else {
            entry = new ArubaIoTSensor(healthData.getClientIP(), healthData.getTelemetryData().getReporter());
        }

        // The sensor's received time is set from the message timestamp.
        entry.overrideReceivedAt(healthData.getReceivedAt().getTime());
        entry.setLastHealthUpdate(healthData.getTelemetryData().getApHealth());

        this.overrideSensor(entry);
    }

    /**
     * Matches clients with a null-safe, case-insensitive comparison and clears the health update
     * of every sensor of that client, then posts the map once.
     */
    public void removeAPHealthUpdates(String clientIP) {
        Objects.requireNonNull(SensorLiveData.getValue()).forEach((s, iotSensor) -> {
            if (DataUtils.nullSafeEqualsIgnoreCase(iotSensor.getClientIPAddress(), clientIP)) {
                iotSensor.setLastHealthUpdate(null);
            }
        });

        SensorLiveData.postValue(SensorLiveData.getValue());
    }

    /**
     * Precondition: the client exists, which processIncomingPackage checks before calling.
     */
    private void updateClient(ArubaIoTNorthboundMessage messageInstance, long dataAmount)
    {
        ArubaIoTClient client = IoTEndpointServerService.getClientDataProcessor().requestClient(ArubaIoTData.getDefaultPredicate(messageInstance.getClientIP()));

        // A client already marked Disconnecting keeps that status; any other client becomes
        // Receiving when the endpoint manager is online and ReceivingQueued when it is not.
        if (client.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Disconnecting) {
            client.setConnectionStatus(IoTEndpointServerService.getInstance().getEndpointManager().isOnline() ? ArubaIoTClient.ConnectionStatus.Receiving : ArubaIoTClient.ConnectionStatus.ReceivingQueued);
        }

        client.overrideReceivedAt(messageInstance.getReceivedAt().getTime());

        // Counts sensors whose client IP equals the client identifier, ignoring case. updateSensor
        // runs after this in processIncomingPackage, so a reporter seen for the first time is
        // counted only from its next message. For example, with 2 stored sensors for this client
        // plus a new one, the total is 2.
        client.setTotalReporters((int) SensorLiveData.getValue().values().stream().filter(e -> e.getClientIPAddress().equalsIgnoreCase(client.getIdentifier())).count());

        // Each message serializes its whole telemetry payload with Gson, so the client always
        // holds only the latest message as JSON.
        client.setLastMessageJSON((new Gson()).toJson(messageInstance.getTelemetryData()));

        client.incrementDataSize(dataAmount);

        IoTEndpointServerService.getClientDataProcessor().overrideClient(client);
    }

    /**
     * A sensor already in the map is replaced by a new entry built from the message. It takes the
     * message time and the previous health update, so the reporter details come from the new
     * message and the health data is not lost. A sensor seen for the first time is stored as
     * constructed.
     */
    private void updateSensor(ArubaIoTNorthboundMessage messageInstance) {
        String mac = NorthboundUtils.resolveMacAddress(messageInstance.getTelemetryData().getReporter().getMac());

        if (SensorLiveData.getValue().containsKey(mac)) {
            ArubaIoTSensor newEntry = new ArubaIoTSensor(messageInstance.getClientIP(), messageInstance.getTelemetryData().getReporter());
            ArubaIoTSensor oldEntry = SensorLiveData.getValue().get(mac);

            newEntry.overrideReceivedAt(messageInstance.getReceivedAt().getTime());
            newEntry.setLastHealthUpdate(oldEntry.getLastHealthUpdate());

            SensorLiveData.getValue().replace(mac, newEntry);
        } else {
            SensorLiveData.getValue().put(mac, new ArubaIoTSensor(messageInstance.getClientIP(), messageInstance.getTelemetryData().getReporter()));
        }

        SensorLiveData.postValue(SensorLiveData.getValue());
    }

    /**
     * The key comes from the reporter MAC inside the sensor, not from its identifier, and any
     * entry under that key is replaced.
     */
    public void overrideSensor(ArubaIoTSensor updateSensor) {
        SensorLiveData.getValue().put(NorthboundUtils.resolveMacAddress(updateSensor.getReporterInstance().getMac()), updateSensor);

        SensorLiveData.postValue(SensorLiveData.getValue());
    }

    /**
     * Keyed by the reported device's MAC. An existing entry is updated with the reporting sensor's
     * MAC, so one entry gathers readings from several reporters.
     */
    private void updateTelemetry(ArubaIoTMetaData messageInstance, ArubaIotNbTelemetry.Reported dataInstance) {
        String clientAddress = NorthboundUtils.resolveMacAddress(dataInstance.getMac());

        if (TelemetryLiveData.getValue().containsKey(clientAddress)) {
            TelemetryLiveData.getValue().get(clientAddress).updateContent(messageInstance.getSensorMac(), messageInstance, dataInstance);
        } else {
            TelemetryLiveData.getValue().put(clientAddress, new ArubaIoTTelemetryData(messageInstance, dataInstance));
        }

        TelemetryLiveData.postValue(TelemetryLiveData.getValue());
    }

    /**
     * Same keying and merge as updateTelemetry, applied to BLE readings.
     */
    private void updateBLEDataEntry(ArubaIoTMetaData messageInstance, ArubaIotNbBleData.BleData dataInstance) {
        String clientAddress = NorthboundUtils.resolveMacAddress(dataInstance.getMac());

        if (BLEDataLiveData.getValue().containsKey(clientAddress)) {
            BLEDataLiveData.getValue().get(clientAddress).updateContent(messageInstance.getSensorMac(), messageInstance, dataInstance);
        } else {
            BLEDataLiveData.getValue().put(clientAddress, new ArubaIoTBLEData(messageInstance, dataInstance));
        }

        BLEDataLiveData.postValue(BLEDataLiveData.getValue());
    }
    /**
     * Same keying and merge as updateTelemetry, applied to Wi-Fi readings.
     */
    private void updateWifiDataEntry(ArubaIoTMetaData messageInstance, ArubaIotNbWifiData.WiFiData dataInstance) {
        String clientAddress = NorthboundUtils.resolveMacAddress(dataInstance.getMac());

        if (WifiDataLiveData.getValue().containsKey(clientAddress)) {
            WifiDataLiveData.getValue().get(clientAddress).updateContent(messageInstance.getSensorMac(), messageInstance, dataInstance);
        } else {
            WifiDataLiveData.getValue().put(clientAddress, new ArubaIoTWifiData(messageInstance, dataInstance));
        }

        WifiDataLiveData.postValue(WifiDataLiveData.getValue());
    }




    /* ----------------- */
    /*      Manager      */
    /* ----------------- */
    public int getSensorAmount() { return SensorLiveData.getValue().size(); }


    /**
     * Counts distinct reported devices, since the telemetry map is keyed by device MAC.
     */
    public int getTelemetryAmount() { return TelemetryLiveData.getValue().size(); }

    public int getBLEDataAmount() { return BLEDataLiveData.getValue().size(); }

    public int getWifiDataAmount() { return WifiDataLiveData.getValue().size(); }

    /**
     * Counts devices that have RSSI history, not the individual readings.
     */
    public int getHistorySize() { return HistoryDatabase.size(); }



    /**
     * Linear scan that returns the first match in the map's iteration order, which a
     * ConcurrentHashMap does not define, or null when nothing matches.
     */
    public ArubaIoTSensor requestSensor(Predicate<ArubaIoTSensor> predicate)
    {
        for (ArubaIoTSensor sensorEntry : getSensorLiveData().getValue().values()) {
            if (predicate.test(sensorEntry)) {
                return sensorEntry;
            }
        }

        return null;
    }


    public boolean hasSensor(Predicate<ArubaIoTSensor> predicate) {
        return requestSensor(predicate) != null;
    }

    public String resolveSensorAddress(String address)
    {
        try {
            if (NorthboundUtils.validateAddress(address)) {
                return address;
            } else if (DataUtils.validateClientAddress(address) && hasSensor(s -> s.getReporterInstance().getIpv4().equalsIgnoreCase(address))) {
                return requestSensor(s -> s.getReporterInstance().getIpv4().equalsIgnoreCase(address)).getIdentifier();
            } else if (hasSensor(s -> s.getReporterInstance().getName().equalsIgnoreCase(address))) {
                return requestSensor(s -> s.getReporterInstance().getName().equalsIgnoreCase(address)).getIdentifier();
            }
            else {
                return "";
            }
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve sensor address (" + e.getMessage() + ")");
            return "";
        }
    }

    /**
     * Returns an empty string when the sensor is unknown, has no health update, or reports no
     * radios.
     */
    public String resolveSensorRadioAddress(String sensorIdentifier, RadioPreference radioPref) {
        try {
            if (hasSensor(ArubaIoTData.getDefaultPredicate(sensorIdentifier))) {
                ArubaIoTSensor sensor = requestSensor(ArubaIoTData.getDefaultPredicate(sensorIdentifier));

                if (sensor.getLastHealthUpdate() != null && sensor.getLastHealthUpdate().getRadioCount() > 0) {
                    // The radio list is copied into an ArrayList so it can be sorted; it is sorted
                    // ascending by the number of each radio's health enum.
                    List<ArubaIotNbApHealthUpdate.IotRadio> radios = new ArrayList<>(sensor.getLastHealthUpdate().getRadioList());
                    radios.sort(Comparator.comparingInt(a -> a.getHealth().getNumber()));

                    // The first radio in sorted order that fits the preference wins. For example,
                    // with an internal radio of health number 0 and an external one of number 1,
                    // External returns the external radio even though it sorts second.
                    for (ArubaIotNbApHealthUpdate.IotRadio radio : radios) {
                        if (radio.getExternal() && radioPref.equals(RadioPreference.External)) {
                            return NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(radio.getMac()));
                        } else if (!radio.getExternal() && radioPref.equals(RadioPreference.Internal)) {
                            return NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(radio.getMac()));
                        } else if (radioPref.equals(RadioPreference.None)) {
                            return NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(radio.getMac()));
                        }
                    }

                    // When no radio fits the preference, for example Internal on a sensor with
                    // only external radios, the first radio in sorted order is used.
                    return NorthboundUtils.estimateRadioAddress(NorthboundUtils.resolveMacAddress(radios.get(0).getMac()));
                }
            }

            return "";
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve sensor radio address (" + sensorIdentifier + "): " + e.getMessage());
            return "";
        }
    }


    /**
     * Same first-match linear scan as requestSensor, over telemetry entries keyed by device MAC.
     */
    public ArubaIoTTelemetryData requestTelemetry(Predicate<ArubaIoTTelemetryData> predicate)
    {
        for (ArubaIoTTelemetryData eventEntry : getTelemetryLiveData().getValue().values()) {
            if (predicate.test(eventEntry)) {
                return eventEntry;
            }
        }

        return null;
    }

    public boolean hasTelemetry(Predicate<ArubaIoTTelemetryData> predicate) {
        return requestTelemetry(predicate) != null;
    }

    /**
     * Same first-match linear scan, over BLE entries.
     */
    public ArubaIoTBLEData requestBLEData(Predicate<ArubaIoTBLEData> predicate)
    {
        for (ArubaIoTBLEData eventEntry : getBLEDataLiveData().getValue().values()) {
            if (predicate.test(eventEntry)) {
                return eventEntry;
            }
        }

        return null;
    }

    public boolean hasBLEData(Predicate<ArubaIoTBLEData> predicate) {
        return requestBLEData(predicate) != null;
    }

    /**
     * Same first-match linear scan, over Wi-Fi entries.
     */
    public ArubaIoTWifiData requestWifiData(Predicate<ArubaIoTWifiData> predicate) {
        for (ArubaIoTWifiData eventEntry : getWifiDataLiveData().getValue().values()) {
            if (predicate.test(eventEntry)) {
                return eventEntry;
            }
        }

        return null;
    }

    public boolean hasWifiData(Predicate<ArubaIoTWifiData> predicate) {
        return requestWifiData(predicate) != null;
    }


    /**
     * Exact key lookup; keys are the strings produced by NorthboundUtils.resolveMacAddress, so
     * callers must pass an address in that form.
     */
    public ArubaIoTRSSIHistory requestHistory(String primaryKey) {
        return HistoryDatabase.get(primaryKey);
    }

    public boolean hasHistory(String primaryKey) {
        return requestHistory(primaryKey) != null;
    }

    /**
     * Creates the history for a device the first time it is seen, then adds this RSSI under the
     * address of the reporter that heard it.
     */
    private void updateHistoryDatabase(String primaryAddress, String instanceAddress, ArubaIotNbTelemetry.Rssi rssi)
    {
        if (!HistoryDatabase.containsKey(primaryAddress)) {
            HistoryDatabase.put(primaryAddress, new ArubaIoTRSSIHistory(primaryAddress));
        }

        HistoryDatabase.get(primaryAddress).addEntry(instanceAddress, rssi);
    }

    /**
     * Falls back to the address itself when no sensor matches or the reporter has no name.
     */
    public String resolveSensorName(String sensorAddress) {
        ArubaIoTSensor sensor = requestSensor(ArubaIoTData.getDefaultPredicate(sensorAddress));

        if (sensor != null && sensor.getReporterInstance().hasName()) {
            return sensor.getReporterInstance().getName();
        } else {
            return sensorAddress;
        }
    }

    /**
     * Looks up history with the address upper-cased. When there is none, or it is empty, the
     * address of the first sensor in map order is returned, or null if no sensors are known.
     */
    public String estimateBestSensor(String clientAddress)
    {
        ArubaIoTRSSIHistory history = requestHistory(clientAddress.toUpperCase());

        if (history == null || history.getHistoryLiveData().getValue().isEmpty()) {
            if (getSensorAmount() > 0) {
                // data db doesn't contain the requested client -> return the first sensor's address.
                return NorthboundUtils.resolveMacAddress((new ArrayList<>(getSensorLiveData().getValue().values())).get(0).getReporterInstance().getMac());
            }
            return null;
        }

        // The first reporter key is only the starting candidate; the loop below compares every
        // reporter, including this one.
        String estimatedClient = (String)history.getHistoryLiveData().getValue().keySet().toArray()[0];
        int lastRSSI = NorthboundUtils.resolveTransmissionRSSI(history.getLatest(estimatedClient).getInstance());

        for (Map.Entry<String, ArrayList<ArubaIoTRSSIHistory.RssiEntry>> historyEntry : history.getHistoryLiveData().getValue().entrySet()) {
            // The last element of each reporter's list is taken as its latest reading.
            int rssi = NorthboundUtils.resolveTransmissionRSSI(historyEntry.getValue().get(historyEntry.getValue().size() - 1).getInstance());

            // The comparison is strict, so on a tie the reporter met earlier stays. For example,
            // latest readings A -70, B -55 and C -60 return B.
            if (rssi > lastRSSI) {
                estimatedClient = historyEntry.getKey();
                lastRSSI = rssi;
            }
        }

        return estimatedClient;
    }
}
