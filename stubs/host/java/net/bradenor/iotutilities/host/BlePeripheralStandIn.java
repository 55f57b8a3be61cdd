// Host stand-in: BLE peripherals behind an Aruba AP (AccessPointStandIn). It answers the southbound BLE Connect actions
// the AP receives as an AP does, from the GATT table each device is given, and reports what the AP "sees" on air.
package net.bradenor.iotutilities.host;

import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbActionResults;
import fenvarex.ArubaIotNbActionResults.ActionStatus;
import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbCharacteristic;
import fenvarex.ArubaIotNbCharacteristic.CharProperty;
import fenvarex.ArubaIotNbStatus;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbAction;
import fenvarex.ArubaIotTypes;
import fenvarex.ArubaIotTypes.ActionType;
import fenvarex.ArubaIotTypes.NbTopic;

public final class BlePeripheralStandIn implements AutoCloseable {

    /** One characteristic of a GATT table; UUIDs as the AP carries them: hex, 2 or 16 bytes, no dashes. */
    public static final class Characteristic {
        public final String service;
        public final String uuid;
        public final List<CharProperty> properties;
        public volatile byte[] value;
        public volatile boolean notifying;

        Characteristic(String service, String uuid, byte[] value, CharProperty... properties) {
            this.service = service.toUpperCase(Locale.ROOT);
            this.uuid = uuid.toUpperCase(Locale.ROOT);
            this.value = value;
            this.properties = Collections.unmodifiableList(Arrays.asList(properties));
        }
    }

    /** Services and characteristics of one device, in discovery order. */
    public static final class GattTable {
        private final Map<String, Map<String, Characteristic>> services = new LinkedHashMap<>();

        public GattTable add(String service, String characteristic, byte[] value, CharProperty... properties) {
            Characteristic entry = new Characteristic(service, characteristic, value, properties);
            services.computeIfAbsent(entry.service, s -> new LinkedHashMap<>()).put(entry.uuid, entry);
            return this;
        }

        public Characteristic get(String service, String characteristic) {
            Map<String, Characteristic> entries = services.get(service.toUpperCase(Locale.ROOT));
            return entries == null ? null : entries.get(characteristic.toUpperCase(Locale.ROOT));
        }

        public List<Characteristic> all() {
            List<Characteristic> list = new ArrayList<>();
            services.values().forEach(map -> list.addAll(map.values()));
            return list;
        }

        /** Generic Access (device name, the AP's keep-alive target) and Battery service. */
        public static GattTable generic(String deviceName) {
            return new GattTable()
                    .add("1800", "2A00", deviceName.getBytes(java.nio.charset.StandardCharsets.UTF_8), CharProperty.read)
                    .add("1800", "2A01", new byte[]{0x00, 0x00}, CharProperty.read)
                    .add("180F", "2A19", new byte[]{0x5A}, CharProperty.read, CharProperty.notify);
        }

        /** A lamp with the Hue services: FE0F (pairing, ZigBee address, name, reset) and the light service. */
        public static GattTable philipsHue(String deviceName) {
            String hue = "97FE6561%s4F6286E9B71EE2DA3D22";
            String light = "932C32BD%s47A2835AA8D455B859DD";
            return generic(deviceName)
                    .add("FE0F", String.format(hue, "0001"), new byte[]{0x17, (byte) 0x88, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06}, CharProperty.read)
                    .add("FE0F", String.format(hue, "0003"), deviceName.getBytes(java.nio.charset.StandardCharsets.UTF_8), CharProperty.read, CharProperty.writeWithResponse)
                    .add("FE0F", String.format(hue, "0004"), null, CharProperty.writeWithResponse)
                    .add("FE0F", String.format(hue, "1001"), new byte[]{0x00, 0x01}, CharProperty.read)
                    .add("FE0F", String.format(hue, "2001"), null, CharProperty.read, CharProperty.writeWithResponse)
                    .add(String.format(light, "0000"), String.format(light, "0002"), new byte[]{0x00}, CharProperty.read, CharProperty.writeWithResponse, CharProperty.notify)
                    .add(String.format(light, "0000"), String.format(light, "0003"), new byte[]{(byte) 0x80}, CharProperty.read, CharProperty.writeWithResponse, CharProperty.notify)
                    .add(String.format(light, "0000"), String.format(light, "0004"), new byte[]{(byte) 0xC6, 0x01}, CharProperty.read, CharProperty.writeWithResponse, CharProperty.notify)
                    .add(String.format(light, "0000"), String.format(light, "0005"), new byte[]{0x00, (byte) 0x80, 0x00, (byte) 0x80}, CharProperty.read, CharProperty.writeWithResponse, CharProperty.notify);
        }
    }

    /** A device the AP can reach. */
    public static final class Device {
        public final String mac;
        public final GattTable table;
        public volatile boolean reachable = true;
        /** When set, the device (and so the AP) answers nothing: actions time out on the app's side. */
        public volatile boolean silent = false;
        /** Whether bleAuthenticate succeeds. */
        public volatile boolean acceptsPairing = true;
        public volatile boolean connected = false;
        public volatile boolean encrypted = false;
        public volatile ByteString bondingKey;

        Device(String mac, GattTable table) {
            this.mac = mac.toUpperCase(Locale.ROOT);
            this.table = table;
        }
    }

    private final AccessPointStandIn accessPoint;
    private final ArubaIotNb.Reporter reporter;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final List<ArubaIotSbAction.Action> actions = Collections.synchronizedList(new ArrayList<>());
    private final List<ArubaIotSb.IotSbMessage> ignored = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private final Thread worker;
    private volatile boolean closed;

    /**
     * Answers the southbound frames of a connected AP stand-in (whose reporter is given) for up to maxLifetimeMillis,
     * or until closed.
     */
    public BlePeripheralStandIn(AccessPointStandIn accessPoint, ArubaIotNb.Reporter reporter, long maxLifetimeMillis) {
        this.accessPoint = accessPoint;
        this.reporter = reporter;
        long end = System.currentTimeMillis() + maxLifetimeMillis;
        this.worker = new Thread(() -> {
            try {
                while (!closed && System.currentTimeMillis() < end && !accessPoint.getCloseFuture().isDone()) {
                    ArubaIotSb.IotSbMessage message = accessPoint.awaitSouthbound(100, TimeUnit.MILLISECONDS);
                    if (message != null) handle(message);
                }
            } catch (InterruptedException ignoredInterrupt) {
                Thread.currentThread().interrupt();
            }
        }, "BlePeripheralStandIn");
        this.worker.setDaemon(true);
        this.worker.start();
    }

    public Device addDevice(String mac, GattTable table) {
        Device device = new Device(mac, table);
        devices.put(device.mac, device);
        return device;
    }

    public Device getDevice(String mac) {
        return devices.get(mac.toUpperCase(Locale.ROOT));
    }

    /** Every action received so far, in order. */
    public List<ArubaIotSbAction.Action> getActions() {
        synchronized (actions) {
            return new ArrayList<>(actions);
        }
    }

    /** Southbound frames that were not addressed to this AP or carried no actions. */
    public List<ArubaIotSb.IotSbMessage> getIgnored() {
        synchronized (ignored) {
            return new ArrayList<>(ignored);
        }
    }

    @Override
    public void close() {
        closed = true;
        try {
            worker.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Southbound actions

    private void handle(ArubaIotSb.IotSbMessage message) {
        boolean forThisAp = message.getReceiver().getAll()
                || message.getReceiver().getApMac().equals(reporter.getMac());
        if (!forThisAp || message.getActionsCount() == 0) {
            ignored.add(message);
            return;
        }
        // Northbound frames carry the AP's own token (from its /auth), whatever the southbound meta says.
        String token = accessPoint.getAccessToken();
        boolean previousFailed = false;
        for (ArubaIotSbAction.Action action : message.getActionsList()) {
            actions.add(action);
            Device device = devices.get(macText(action.getDeviceMac()));
            if (device != null && device.silent) continue;
            if (previousFailed) {
                sendResult(token, action, ActionStatus.previousActionFailed, null, null);
                continue;
            }
            previousFailed = !answer(token, device, action);
        }
    }

    /** Answers one action; false when it failed (the AP then fails the rest of the message). */
    private boolean answer(String token, Device device, ArubaIotSbAction.Action action) {
        if (device == null || !device.reachable) {
            sendResult(token, action, ActionStatus.deviceNotFound, null, "device not found");
            return false;
        }
        ActionType type = action.getType();
        if (type != ActionType.bleConnect && !device.connected) {
            sendResult(token, action, ActionStatus.notConnected, null, "not connected");
            return false;
        }
        switch (type) {
            case bleConnect:
                if (device.connected) {
                    sendResult(token, action, ActionStatus.alreadyConnected, null, null);
                } else {
                    device.connected = true;
                    device.encrypted = false;
                    sendResult(token, action, ActionStatus.success, null, null);
                }
                // Service discovery follows the connection.
                sendCharacteristics(token, device.table.all(), false, null, device);
                return true;
            case bleDisconnect:
                disconnect(device);
                sendResult(token, action, ActionStatus.success, null, null);
                return true;
            case bleEncrypt:
                if (device.bondingKey != null && action.hasBondingKey() && device.bondingKey.equals(action.getBondingKey().getKey())) {
                    device.encrypted = true;
                    sendResult(token, action, ActionStatus.success, null, null);
                    return true;
                }
                sendResult(token, action, ActionStatus.authenticationFailed, null, "procedure failed (0x06)");
                return false;
            case bleAuthenticate:
                if (!device.acceptsPairing) {
                    sendResult(token, action, ActionStatus.authenticationFailed, null, "procedure failed (0x85)");
                    return false;
                }
                device.encrypted = true;
                ArubaIotTypes.BleBondingKey key = null;
                if (action.getAuthentication().getBonding()) {
                    byte[] bytes = new byte[16];
                    random.nextBytes(bytes);
                    device.bondingKey = ByteString.copyFrom(bytes);
                    key = ArubaIotTypes.BleBondingKey.newBuilder().setKey(device.bondingKey).build();
                }
                sendResult(token, action, ActionStatus.success, key, null);
                return true;
            default:
                break;
        }

        Characteristic characteristic = device.table.get(hex(action.getServiceUuid()), hex(action.getCharacteristicUuid()));
        if (characteristic == null) {
            sendResult(token, action, ActionStatus.failureGeneric, null, "characteristic not found");
            return false;
        }
        switch (type) {
            case gattRead:
                if (!characteristic.properties.contains(CharProperty.read)) {
                    sendResult(token, action, ActionStatus.failureGeneric, null, "read not permitted");
                    return false;
                }
                sendCharacteristics(token, Collections.singletonList(characteristic), true, action, device);
                return true;
            case gattWrite:
            case gattWriteWithResponse:
                if (!characteristic.properties.contains(CharProperty.writeWithResponse) && !characteristic.properties.contains(CharProperty.writeWithoutResponse)) {
                    sendResult(token, action, ActionStatus.failureGeneric, null, "write not permitted");
                    return false;
                }
                characteristic.value = action.getValue().toByteArray();
                sendResult(token, action, ActionStatus.success, null, null);
                if (characteristic.notifying) {
                    sendCharacteristics(token, Collections.singletonList(characteristic), true, null, device);
                }
                return true;
            case gattNotification:
            case gattIndication:
                CharProperty needed = type == ActionType.gattNotification ? CharProperty.notify : CharProperty.indicate;
                if (!characteristic.properties.contains(needed)) {
                    sendResult(token, action, ActionStatus.failureGeneric, null, "not supported");
                    return false;
                }
                byte[] value = action.getValue().toByteArray();
                characteristic.notifying = value.length > 0 && value[0] != 0;
                sendResult(token, action, ActionStatus.success, null, null);
                return true;
            default:
                sendResult(token, action, ActionStatus.failureGeneric, null, "unsupported action");
                return false;
        }
    }

    private static void disconnect(Device device) {
        device.connected = false;
        device.encrypted = false;
        device.table.all().forEach(c -> c.notifying = false);
    }

    // ------------------------------------------------------------------------------------------
    // What the device does by itself

    /** The device changes a value; the AP forwards it when notifications are on. */
    public void changeValue(String mac, String service, String characteristic, byte[] value) {
        Device device = getDevice(mac);
        Characteristic entry = device.table.get(service, characteristic);
        entry.value = value;
        if (device.connected && entry.notifying && !device.silent) {
            sendCharacteristics(accessPoint.getAccessToken(), Collections.singletonList(entry), true, null, device);
        }
    }

    /** The link drops (deviceDisconnected) or the AP's inactivity timer ends it (inactivityTimeout). */
    public void dropConnection(String mac, ArubaIotNbStatus.StatusValue status) {
        Device device = getDevice(mac);
        disconnect(device);
        send(frame(accessPoint.getAccessToken(), NbTopic.status)
                .setStatus(ArubaIotNbStatus.Status.newBuilder()
                        .setDeviceMac(AccessPointStandIn.mac(device.mac))
                        .setStatus(status)
                        .setStatusString(status.name()))
                .build());
    }

    /**
     * Reports what the AP receives from an advertiser on air: the advertisement built from the AdvertiseData the
     * phone's stack was given (flags, TX power, service UUIDs, manufacturer data, service data), as a bleData frame.
     */
    public void seeAdvertisement(String advertiserMac, int rssi, AdvertiseData data, boolean connectable) {
        send(AccessPointStandIn.bleData(accessPoint.getAccessToken(), reporter, Collections.singletonList(
                ArubaIotNbBleData.BleData.newBuilder()
                        .setMac(AccessPointStandIn.mac(advertiserMac))
                        .setRssi(rssi)
                        .setFrameType(connectable ? ArubaIotNbBleData.BleFrameType.adv_ind : ArubaIotNbBleData.BleFrameType.adv_nonconn_ind)
                        .setAddrType(ArubaIotNbBleData.MacAddrType.addr_type_private_non_resolvable)
                        .setData(ByteString.copyFrom(advertisementBytes(data, connectable)))
                        .build())));
    }

    /** The advertising PDU payload (AD structures) of an AdvertiseData. */
    public static byte[] advertisementBytes(AdvertiseData data, boolean connectable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (connectable) structure(out, 0x01, new byte[]{0x06});
        if (data.getIncludeTxPowerLevel()) structure(out, 0x0A, new byte[]{0x00});
        List<ParcelUuid> uuids = data.getServiceUuids();
        if (uuids != null) {
            for (ParcelUuid uuid : uuids) structure(out, 0x03, uuid16(uuid.getUuid()));
        }
        SparseArray<byte[]> manufacturer = data.getManufacturerSpecificData();
        for (int i = 0; manufacturer != null && i < manufacturer.size(); i++) {
            int id = manufacturer.keyAt(i);
            byte[] payload = manufacturer.valueAt(i);
            byte[] body = new byte[payload.length + 2];
            body[0] = (byte) (id & 0xFF);
            body[1] = (byte) ((id >> 8) & 0xFF);
            System.arraycopy(payload, 0, body, 2, payload.length);
            structure(out, 0xFF, body);
        }
        for (Map.Entry<ParcelUuid, byte[]> entry : data.getServiceData().entrySet()) {
            byte[] uuid = uuid16(entry.getKey().getUuid());
            byte[] body = new byte[uuid.length + entry.getValue().length];
            System.arraycopy(uuid, 0, body, 0, uuid.length);
            System.arraycopy(entry.getValue(), 0, body, uuid.length, entry.getValue().length);
            structure(out, 0x16, body);
        }
        return out.toByteArray();
    }

    private static void structure(ByteArrayOutputStream out, int type, byte[] body) {
        out.write(body.length + 1);
        out.write(type);
        out.write(body, 0, body.length);
    }

    /** 16-bit UUID (little endian) of a UUID on the Bluetooth base. */
    private static byte[] uuid16(UUID uuid) {
        int value = (int) ((uuid.getMostSignificantBits() >>> 32) & 0xFFFF);
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    // ------------------------------------------------------------------------------------------
    // Northbound frames

    private ArubaIotNb.Telemetry.Builder frame(String token, NbTopic topic) {
        return ArubaIotNb.Telemetry.newBuilder()
                .setMeta(AccessPointStandIn.meta(token, topic))
                .setReporter(reporter);
    }

    private ArubaIotNbActionResults.ActionResult.Builder result(ArubaIotSbAction.Action action, ActionStatus status) {
        ArubaIotNbActionResults.ActionResult.Builder result = ArubaIotNbActionResults.ActionResult.newBuilder()
                .setType(action.getType())
                .setStatus(status)
                .setDeviceMac(action.getDeviceMac());
        if (action.hasActionId()) result.setActionId(action.getActionId());
        return result;
    }

    private void sendResult(String token, ArubaIotSbAction.Action action, ActionStatus status, ArubaIotTypes.BleBondingKey key, String statusString) {
        ArubaIotNbActionResults.ActionResult.Builder result = result(action, status);
        if (key != null) result.setBondingKey(key);
        if (statusString != null) result.setStatusString(statusString);
        send(frame(token, NbTopic.actionResults).addResults(result).build());
    }

    private void sendCharacteristics(String token, List<Characteristic> entries, boolean withValues, ArubaIotSbAction.Action readAction, Device device) {
        ArubaIotNb.Telemetry.Builder frame = frame(token, NbTopic.characteristics);
        for (Characteristic entry : entries) {
            ArubaIotNbCharacteristic.Characteristic.Builder item = ArubaIotNbCharacteristic.Characteristic.newBuilder()
                    .setDeviceMac(AccessPointStandIn.mac(device.mac))
                    .setServiceUuid(ByteString.copyFrom(AccessPointStandIn.hexBytes(entry.service)))
                    .setCharacteristicUuid(ByteString.copyFrom(AccessPointStandIn.hexBytes(entry.uuid)));
            entry.properties.forEach(item::addProperties);
            if (withValues && entry.value != null) item.setValue(ByteString.copyFrom(entry.value));
            frame.addCharacteristics(item);
        }
        if (readAction != null) frame.addResults(result(readAction, ActionStatus.success));
        send(frame.build());
    }

    /**
     * Time the AP takes over the radio before each northbound frame (a BLE connection event or more); the app's
     * main thread gets to run between the frames of one exchange, as on a phone.
     */
    public volatile long linkDelayMillis = 100;

    private void send(ArubaIotNb.Telemetry telemetry) {
        try {
            Thread.sleep(linkDelayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (!closed && accessPoint.isConnected()) accessPoint.send(telemetry);
    }

    private static String macText(ByteString mac) {
        StringBuilder out = new StringBuilder();
        for (byte b : mac.toByteArray()) {
            if (out.length() > 0) out.append(':');
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }

    private static String hex(ByteString bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes.toByteArray()) out.append(String.format("%02X", b & 0xFF));
        return out.toString();
    }
}
