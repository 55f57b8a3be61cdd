/*
 * Helpers that turn northbound IoT protobuf messages into display strings and back, and that
 * validate typed addresses and ZigBee values. Raw byte fields such as MAC addresses, UUIDs and
 * payloads become hex or colon-separated text, and hex text is turned back into bytes. Telemetry,
 * BLE and Wi-Fi reports are reduced to comma-separated protocol labels, a single RSSI and a
 * transmit power. The two name lookups query the northbound data processor reached through
 * IoTEndpointServerService, and they fall back to the address they were given. Every member is
 * static, and the topic list is the only shared state.
 */
package net.bradenor.iotutilities.utils;

import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotNbWifiData;
import fenvarex.ArubaIotTypes;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.bluetooth.generic.EddyStoneURLAdvertisingPackage;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.bouncycastle.util.Arrays;

/* NORTHBOUND TELEMETRY UTILS */
public class NorthboundUtils {
    /**
     * Nine topics are accepted, and isSupportedTopic checks membership with a linear search, so
     * any topic not listed here is treated as unsupported.
     */
    public static final ArrayList<ArubaIotTypes.NbTopic> supportedNorthboundTopics = DataUtils.asArrayList(new ArubaIotTypes.NbTopic[]{ArubaIotTypes.NbTopic.telemetry, ArubaIotTypes.NbTopic.bleData, ArubaIotTypes.NbTopic.apHealthUpdate, ArubaIotTypes.NbTopic.actionResults, ArubaIotTypes.NbTopic.characteristics, ArubaIotTypes.NbTopic.status, ArubaIotTypes.NbTopic.wifiData, ArubaIotTypes.NbTopic.zbNbData, ArubaIotTypes.NbTopic.serialDataNb});

    public static boolean isSupportedTopic(ArubaIotTypes.NbTopic receivedTopic) {
        return supportedNorthboundTopics.contains(receivedTopic);
    }

    public static String resolveMacAddress(ByteString macRawData) {
        try {
            byte[] ba = macRawData.toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte b : ba) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit((b & 0xF), 16));
                sb.append(":");
            }
            // Each byte becomes two hex digits plus a colon, and the trailing colon is cut before
            // upper-casing, so bytes 0x0A,0xFF give "0A:FF". An empty input makes this substring
            // throw, and the catch turns that into an empty string.
            return sb.toString().substring(0, sb.length() - 1).toUpperCase();
        } catch (Exception ex) {
        }
        return "";
    }

    public static ByteString encodeMacAddress(String macRawData) {
        // Strips the colons and decodes the remaining hex pairs, so "0A:FF" becomes bytes
        // 0x0A,0xFF. The text left after removing the colons must hold an even number of hex
        // digits.
        return convertHexToByte(macRawData.replace(":", "".toLowerCase()));
    }

    public static String estimateRadioAddress(String macAddress) {
        // Inserts FF:FE after the third octet, which widens a 48-bit MAC to a 64-bit identifier:
        // "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:FF:FE:DD:EE:FF". Input shorter than nine characters
        // throws from substring.
        return macAddress.toUpperCase().substring(0, 8) + ":FF:FE:" + (macAddress.toUpperCase().substring(9));
    }

    public static UUID parseUUID(ByteString uuidData) {
        // The buffer is big-endian by default, so the first eight bytes form the most significant
        // half and the next eight the least. Fewer than sixteen bytes cause a
        // BufferUnderflowException, and any bytes past sixteen are ignored.
        ByteBuffer byteBuffer = uuidData.asReadOnlyByteBuffer();
        long most = byteBuffer.getLong();
        long least = byteBuffer.getLong();
        return new UUID(most, least);
    }

    public static String convertByteToHex(ByteString ba) {
        StringBuilder sb = new StringBuilder();
        // Each byte becomes exactly two upper-case hex digits with no separator, and %02X prints a
        // byte as unsigned, so {0x01,0xAB} gives "01AB".
        for (byte b : ba.toByteArray())
            sb.append(String.format("%02X", b));
        return sb.toString();
    }

    public static String convertByteToHex(byte[] ba) {
        // Copies the array into a ByteString so that both overloads share one formatting path.
        return convertByteToHex(ByteString.copyFrom(ba));
    }

    public static ByteString convertHexToByte(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of characters makes one byte, with the first digit shifted four bits, so
            // "0AFF" gives 0x0A then 0xFF. An odd length makes charAt(i + 1) throw on the last
            // pair.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return ByteString.copyFrom(data);
    }

    public static byte[] convertHexToByteRaw(String hexString) {
        return convertHexToByte(hexString).toByteArray();
    }

    public static String reverseSenderID(String senderID) {
        // Decodes the hex ID, reverses the byte order and encodes it again, so "0102A0" becomes
        // "A00201". Whole bytes are swapped, not single digits.
        return NorthboundUtils.convertByteToHex(Arrays.reverse(NorthboundUtils.convertHexToByteRaw(senderID)));
    }

    public static int resolveTransmissionRSSI(ArubaIotNbTelemetry.Rssi TelemetryRSSI) {
        try {
            // 999 marks the absence of a usable reading and is returned for a null message, a
            // message with no field set, or any exception.
            if (TelemetryRSSI == null) {
                return 999;
            }
            // Fields are tried in a fixed priority of average, last, max and then smoothed, and
            // the first one present wins.
            if (TelemetryRSSI.hasAvg()) {
                return TelemetryRSSI.getAvg();
            } else if (TelemetryRSSI.hasLast()) {
                return TelemetryRSSI.getLast();
            } else if (TelemetryRSSI.hasMax()) {
                return TelemetryRSSI.getMax();
            } else if (TelemetryRSSI.hasSmooth()) {
                return TelemetryRSSI.getSmooth();
            } else {
                return 999;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 999;
        }
    }

    public static String resolveEddyStoneURL(ArubaIotNbTelemetry.EddyURL EddyStoneInstance) {
        // The prefix byte selects a URL start from the advertising package's table, and each
        // encoded byte is then appended as the character with the same numeric value.
        String prefix = EddyStoneURLAdvertisingPackage.URLPrefixes.get(EddyStoneInstance.getPrefix());
        String url = "";
        for (int i=0; i<EddyStoneInstance.getEncodedUrl().size(); i++) {
            url = url.concat(String.valueOf((char) Integer.parseInt(String.valueOf((EddyStoneInstance.getEncodedUrl().byteAt(i))))));
        }
        // The last decoded character is dropped and a slash is appended. An empty encoded URL
        // makes this substring throw, and nothing here catches it.
        return prefix + url.substring(0, url.length() - 1) + "/";
    }

    public static String resolveTransmissionPower(ArubaIotNbTelemetry.Reported ReportedInstance) {
        try {
            // Only the first beacon is inspected, and iBeacon power is preferred over Eddystone
            // power. A report with no beacons, with neither type, or that throws gives "N/A".
            if (ReportedInstance.getBeaconsCount() > 0) {
                if (ReportedInstance.getBeacons(0).hasIbeacon()) {
                    return String.valueOf(ReportedInstance.getBeacons(0).getIbeacon().getPower());
                } else if (ReportedInstance.getBeacons(0).hasEddystone()) {
                    return String.valueOf(ReportedInstance.getBeacons(0).getEddystone().getPower());
                }
            }
            return "N/A";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "N/A";
        }
    }

    /**
     * Returns the universal/local bit (0x02) of the first octet, so always 0 or 1; an empty array
     * throws.
     */
    public static int resolveWifiAddressType(byte[] mac) {
        // The mask reads bit 1 whatever the sign of the byte, so 0x02 and 0xFE both give 1 and
        // 0x00 gives 0.
        int universalLocalBit = ((mac[0] >> 1) & 1);
        return universalLocalBit;
    }

    public static boolean isDeviceConnectable(ArubaIotNbBleData.BleFrameType frameType) {
        // Only the connectable undirected and the directed advertising frame types return true,
        // and any other frame type returns false.
        return (frameType.equals(ArubaIotNbBleData.BleFrameType.adv_ind)) || (frameType.equals(ArubaIotNbBleData.BleFrameType.adv_direct_ind));
    }

    /**
     * Builds a comma-separated list of device classes. An Eddystone entry can add up to three
     * labels: TLM when both temperature and voltage are present, URL and UID from the first
     * beacon, which a report without beacons lacks.
     */
    public static String getArubaProtocolString(ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance telemetryInstance) {
        StringBuilder resultProtocol = new StringBuilder();

        for (ArubaIotTypes.deviceClassEnum deviceClassEnum : telemetryInstance.getInstance().getDeviceClassList()) {
            switch (deviceClassEnum) {
                case unclassified:
                    resultProtocol.append("Unknown").append(", ");
                    break;
                case iBeacon:
                    resultProtocol.append("iBeacon").append(", ");
                    break;
                case eddystone:
                    // The TLM label needs both a temperature and a voltage reading in the sensors
                    // message.
                    if (telemetryInstance.getInstance() .getSensors().hasTemperatureC() && telemetryInstance.getInstance().getSensors().hasVoltage()) {
                        resultProtocol.append("EddyStone TLM").append(", ");
                    }
                    // On a beacon without Eddystone data, getEddystone yields the protobuf default
                    // message, whose hasUrl and hasUid are false, so such a first beacon adds no
                    // label.
                    if (telemetryInstance.getInstance().getBeaconsCount() > 0 && telemetryInstance.getInstance().getBeacons(0).getEddystone().hasUrl()) {
                        resultProtocol.append("EddyStone URL").append(", ");
                    }
                    if (telemetryInstance.getInstance().getBeaconsCount() > 0 && telemetryInstance.getInstance().getBeacons(0).getEddystone().hasUid()) {
                        resultProtocol.append("EddyStone UID").append(", ");
                    }
                    break;
                default:
                    // Any other device class is listed by its enum constant name.
                    resultProtocol.append(deviceClassEnum.name()).append(", ");
            }
        }

        // Every label ends with ", ", so the last two characters are removed. With no labels the
        // builder is empty and an empty string is returned.
        return resultProtocol.length() > 2 ? resultProtocol.toString().substring(0, resultProtocol.length() - 2) : "";
    }

    public static String getProtocolString(ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance bleScanInstance) {
        StringBuilder resultProtocol = new StringBuilder();

        // Protocols come from BLEParser's decoding of the scan entry, and a value with no case
        // below adds no label.
        for (BLEAdvertiserInstance.BLEProtocol bleProtocol : BLEParser.getBLEProtocols(bleScanInstance)) {
            switch (bleProtocol) {
                case Unknown:
                    resultProtocol.append("Unknown").append(", ");
                    break;
                case iBeacon:
                    resultProtocol.append("iBeacon").append(", ");
                    break;
                case AltBeacon:
                    resultProtocol.append("AltBeacon").append(", ");
                    break;
                case EddyStoneTLM:
                    resultProtocol.append("EddyStone TLM").append(", ");
                    break;
                case EddyStoneURL:
                    resultProtocol.append("EddyStone URL").append(", ");
                    break;
                case EddyStoneEID:
                    resultProtocol.append("EddyStone EID").append(", ");
                    break;
                case EddyStoneUID:
                    resultProtocol.append("EddyStone UID").append(", ");
                    break;
                case ExposureNotification:
                    resultProtocol.append("Exposure Notification").append(", ");
                    break;
            }
        }

        return resultProtocol.length() > 2 ? resultProtocol.toString().substring(0, resultProtocol.length() - 2) : "";
    }

    public static String getWifiProtocolString(ArubaIoTNorthboundData<ArubaIotNbWifiData.WiFiData>.ArubaIoTNorthboundDataInstance result) {
        StringBuilder resultProtocol = new StringBuilder();

        // Only the associated, unassociated and tag classes produce labels, and any other device
        // class in the list is skipped.
        for (ArubaIotTypes.deviceClassEnum deviceClassEnum : result.getInstance().getDeviceClassList()) {
            switch (deviceClassEnum) {
                case wifiAssocSta:
                    resultProtocol.append("Associated (wifiAssocState)").append(", ");
                    break;
                case wifiUnassocSta:
                    resultProtocol.append("Unassociated (wifiUnassocState)").append(", ");
                    break;
                case wifiTag:
                    resultProtocol.append("Wifi tag").append(", ");
            }
        }

        return resultProtocol.length() > 2 ? resultProtocol.toString().substring(0, resultProtocol.toString().length()-2) : "";
    }

    public static String getBLEDataAddressType(ArubaIotNbBleData.BleData bleData, boolean shortVersion) {
        // shortVersion picks a compact label, such as "Random" in place of "Random (Static)".
        // Address types not listed fall to "N/A" or "Unknown".
        switch (bleData.getAddrType()) {
            case addr_type_public: {
                return shortVersion ? "Public" : "Public (Static)";
            }
            case addr_type_static: {
                return shortVersion ? "Random" : "Random (Static)";
            }
            case addr_type_private_resolvable: {
                return shortVersion ? "Resolvable" : "Private (Resolvable)";
            }
            case addr_type_private_non_resolvable: {
                return shortVersion ? "Unresolvable" : "Private (Non-Resolvable)";
            }
            default: {
                return shortVersion ? "N/A" : "Unknown";
            }
        }
    }

    public static String tryResolveDeviceName(String deviceMac) {
        try {
            // Looks up stored telemetry for this address through the default predicate. Any
            // exception during the lookup leaves the address unchanged.
            ArubaIoTTelemetryData nbTelemetryData = IoTEndpointServerService.getNorthboundDataProcessor().requestTelemetry(ArubaIoTNorthboundData.getDefaultPredicate(deviceMac));
            if (nbTelemetryData != null && nbTelemetryData.getDataInstancesCount() > 0) {
                for (ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance telemetryInstance : nbTelemetryData.getDataInstances()) {
                    // The first instance whose local name passes DataUtils.validateString supplies
                    // the result; if none does, the MAC itself is returned.
                    if (telemetryInstance.getInstance().hasLocalName() && DataUtils.validateString(telemetryInstance.getInstance().getLocalName())) {
                        deviceMac = telemetryInstance.getInstance().getLocalName();
                        break;
                    }
                }
            }
        } catch (Exception ex) {}

        return deviceMac;
    }

    public static String tryResolveSensorName(String sensorMac) {
        try {
            ArubaIoTSensor sensorData = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(sensorMac));
            // The reporter's name replaces the address only when it is set. A missing sensor or
            // any exception returns the address as given.
            if (sensorData != null && sensorData.getReporterInstance().hasName()) {
                sensorMac = sensorData.getReporterInstance().getName();
            }
        } catch (Exception ex) {}

        return sensorMac;
    }

    public static boolean validateAddress(String mac) {
        try {
            // Accepts exactly six colon-separated hex pairs in either case, such as
            // "0a:1B:2c:3D:4e:5F". Dashes or missing colons fail.
            if(DataUtils.validateString(mac) && mac.matches("^([0-9A-Fa-f]{2}[:]){5}([0-9A-Fa-f]{2})$")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean validateZigBeeAddress(String mac) {
        try {
            // Same check for eight pairs, the length of a 64-bit ZigBee address.
            if(DataUtils.validateString(mac) && mac.matches("^([0-9A-Fa-f]{2}[:]){7}([0-9A-Fa-f]{2})$")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean validateZigBeeID(String ID) {
        try {
            int decID = Integer.parseInt(ID);
            // Accepts decimal text only, within the unsigned 16-bit range. Null or non-numeric
            // input makes parseInt throw, and the method then returns false.
            return decID >= 0 && decID <= 65535;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean validateZigBeeEndpoint(String Endpoint) {
        try {
            int decEndpoint = Integer.parseInt(Endpoint);
            // Accepts decimal text only, within the range of one unsigned byte.
            return decEndpoint >= 0 && decEndpoint <= 255;
        } catch (Exception ex) {
            return false;
        }
    }

    public static String convertZigBeePayloadToHex(ByteString ba) {
        StringBuilder sb = new StringBuilder();
        byte[] payloadBytes = ba.toByteArray();
        // Bytes are written as upper-case hex with no separators, so {0x01,0x0A} gives "010A".
        for (int i=0; i<payloadBytes.length; i++) {
            String resolvedHex = String.format("%02X", payloadBytes[i]);
            if (resolvedHex.length() == 1) {
                resolvedHex = "0" + resolvedHex;
            }
            sb.append(resolvedHex);
        }
        return sb.toString();
    }

    public static String convertZigBeeIdentifierToHex(int clusterIdentifier) {
        StringBuilder formattedIdentifier = new StringBuilder(String.format("%02X", clusterIdentifier));
        // Left-pads with zeros to four digits, so cluster 6 formats as "06" and then becomes
        // "0006". This is meant for values from 0 to 0xFFFF.
        while (formattedIdentifier.length() != 4) {
            formattedIdentifier.insert(0, "0");
        }
        return formattedIdentifier.toString();
    }

    public static String getPlaceholderMac(int octets) {
        StringBuilder placeholder = new StringBuilder();

        for (int i=0; i<octets; i++) {
            placeholder.append("AA").append(":");
        }

        // Drops the trailing colon, so 3 gives "AA:AA:AA". At least one octet is needed, because
        // zero makes this substring throw.
        return placeholder.substring(0, placeholder.length() - 1);
    }

    // BLUETOOTH UTILS
    public static boolean isDeviceConnectable(byte flag) {
        // Any nonzero flag byte counts as connectable.
        return flag != 0;
    }
}
