/*
 * Holds one iBeacon identity (UUID text, major, minor and tx power), built from whichever source
 * delivered it, and turns it into a detail card or a saved local advertiser. Every constructor
 * except the byte-array one catches any parse failure and logs it. Fields not yet set keep their
 * defaults, so a bad input gives an empty UUID and zeros rather than an exception. parseRaw has no
 * catch, so its errors reach the caller.
 */
package net.bradenor.iotutilities.bluetooth.generic;

import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.icu.util.Calendar;

import fenvarex.ArubaIotNbApHealthUpdate;
import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;

import java.nio.ByteBuffer;
import java.util.UUID;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.utils.BluetoothUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

import pb.InterfaceDataBle;

public class IBeaconAdvertisingPackage extends AdvertisingPackage {

    public String UUID = "";
    public int Major = 0;
    public int Minor = 0;
    public int TxPower = 0;

    /* Constructors */

    public IBeaconAdvertisingPackage(ArubaIotNbApHealthUpdate.IbeaconParam data, int txPower){
        // If parseUUID throws, none of the four fields is set.
        try {
            UUID = NorthboundUtils.parseUUID(data.getUuid()).toString();
            Major = data.getMajor();
            Minor = data.getMinor();
            TxPower = txPower;
        } catch (Exception e){
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to parse iBeacon from AP Health data: " + e.getMessage());
        }
    }

    public IBeaconAdvertisingPackage(ArubaIotNbBleData.BleData data){
        try {
            // The manufacturer data is read with the UUID at offsets 4 to 19, major at 20-21,
            // minor at 22-23 and tx power at 24, so fewer than 25 bytes throws and is logged.
            byte[] rawData = BluetoothUtils.getManufacturerSpecificData(data.getData().toByteArray());

            byte[] uuid = new byte[16];
            System.arraycopy(rawData, 4, uuid, 0, 16);

            ByteBuffer buffer = ByteBuffer.wrap(uuid);
            // Two big-endian reads of the 16 copied bytes give the most and least significant
            // halves; ByteBuffer defaults to big-endian.
            UUID = new UUID(buffer.getLong(), buffer.getLong()).toString();

            // Masking with 0xff stops sign extension: bytes 0x9C and 0x40 give 0x9C40 = 40000, not
            // a negative value.
            Major = ((rawData[20] & 0xff) << 8) | (rawData[21] & 0xff);
            Minor = ((rawData[22] & 0xff) << 8) | (rawData[23] & 0xff);
            // Tx power stays a signed byte, so 0xC5 becomes -59.
            TxPower = (rawData[24]);
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to parse iBeacon from BLE data: " + e.getMessage());
        }
    }

    public IBeaconAdvertisingPackage(ArubaIotNbTelemetry.Reported data){
        try {
            // Only the first beacon of the report is read; an empty beacon list throws and is
            // logged.
            UUID = NorthboundUtils.parseUUID(data.getBeacons(0).getIbeacon().getUuid()).toString();
            Major = data.getBeacons(0).getIbeacon().getMajor();
            Minor = data.getBeacons(0).getIbeacon().getMinor();
            TxPower = data.getBeacons(0).getIbeacon().getPower();
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to parse iBeacon from Telemetry data: " + e.getMessage());
        }
    }

    public IBeaconAdvertisingPackage(BLEDevice data){
        try {
            // The layout is read backwards from the end, so any prefix before the UUID is
            // tolerated. With a 23-byte array the UUID is bytes 2 to 17, major 18-19, minor 20-21
            // and tx power byte 22.
            byte[] rawData = data.getManufacturerData(data.getManufacturerID());

            byte[] uuid = new byte[16];

            // UUID occupies the 16 bytes ending 5 bytes before the end (major, minor, tx power follow)
            for(int x = 21; x > 5; x--) {
                // x runs from 21 down to 6, so uuid index 0 takes rawData[length - 21] and index
                // 15 takes rawData[length - 6]. Arrays shorter than 21 bytes throw before any
                // field is set.
                uuid[21 - x] = rawData[rawData.length - x];
            }

            ByteBuffer buffer = ByteBuffer.wrap(uuid);

            long mostSigBits     = buffer.getLong();
            long leastSigBits    = buffer.getLong();

            UUID = new UUID(mostSigBits, leastSigBits).toString();

            Minor = ((rawData[rawData.length - 3] & 0xff) << 8) | (rawData[rawData.length - 2] & 0xff);
            Major = ((rawData[rawData.length - 5] & 0xff) << 8) | (rawData[rawData.length - 4] & 0xff);
            TxPower = rawData[rawData.length - 1];
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to parse iBeacon from BLE scanning data: " + e.getMessage());
        }
    }

    public IBeaconAdvertisingPackage(InterfaceDataBle.BleBeacons.IBeacon data){
        try {
            UUID = NorthboundUtils.parseUUID(data.getIbeaconUuid()).toString();
            Major = data.getIbeaconMajor();
            Minor = data.getIbeaconMinor();
            TxPower = data.getIbeaconPower();
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to parse iBeacon from IoT-Connector data: " + e.getMessage());
        }
    }

    /**
     * Delegates to parseRaw, so parse errors here are not caught or logged.
     */
    public IBeaconAdvertisingPackage(byte[] testInstance){
        parseRaw(testInstance);
    }

    /* Functions */

    public void parseRaw(byte[] raw) {
        // Expects the UUID at offset 6, two bytes later than the BLE-data constructor. With 27
        // bytes the layout ends at tx power in raw[26], and anything shorter throws to the caller.
        byte[] uuid = new byte[16];
        System.arraycopy(raw, 6, uuid, 0, 16);
        ByteBuffer buffer = ByteBuffer.wrap(uuid);
        UUID = new UUID(buffer.getLong(), buffer.getLong()).toString();
        Major = ((raw[22] & 0xff) << 8 ) | (raw[23] & 0xff);
        Minor = ((raw[24] & 0xff) << 8 ) | (raw[25] & 0xff);
        TxPower = (raw[26]);
    }


    /* Override Functions */
    @Override
    public CardViewAdapter generateLayout(Context buildContext, String buildPrefix) {
        // The UUID and major views use fixed keys, while minor, tx power and the card itself use
        // keys built from buildPrefix.
        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_ibeacon), R.drawable.ic_apple_ibeacon_black_24dp)
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_ibeacon_uuid))
                        .withData(UUID)
                        .withCopyEndIcon()
                        .build("tabs_telemetry_protocol_ibeacon_uuid"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_ibeacon_major))
                        .withData(String.valueOf(Major))
                        .withCopyEndIcon()
                        .build("tabs_telemetry_protocol_ibeacon_major"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_ibeacon_minor))
                        .withData(String.valueOf(Minor))
                        .withCopyEndIcon()
                        .build(buildPrefix + "_ibeacon_minor"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_ibeacon_txpower))
                        .withData(String.valueOf(TxPower))
                        .withCopyEndIcon()
                        .build(buildPrefix + "_ibeacon_txpower"))
                .build(buildPrefix + "_ibeacon");
    }

    @Override
    public void cloneAdvertising(Context context, String name) {
        IBeaconAdvertiserInstance instance = new IBeaconAdvertiserInstance();

        // The system ID is the current time in milliseconds.
        instance.setAdvertiserSystemID(Calendar.getInstance().getTime().getTime());
        instance.setAdvertiserName(name);
        instance.setConnectable(false);
        instance.setIsAdvertising(false);
        // The copy is non-connectable and not yet advertising, runs at medium power in balanced
        // mode, and includes tx power but not the device name. Of the parsed fields only UUID,
        // major and minor are copied.
        instance.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM);
        instance.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        instance.setIncludeDeviceName(false);
        instance.setIncludeTxPower(true);
        instance.setManufacturerID(IBeaconAdvertiserInstance.APPLE_MANUFACTURER_ID);
        instance.setManufacturer("Apple Inc.");

        instance.setUUID(UUID);
        instance.setMajor(Major);
        instance.setMinor(Minor);

        // These run after every setter, so anything they build from the instance reflects the
        // copied values.
        instance.generateInstanceSettings();
        instance.generateInstanceCallback();
        instance.generateInstanceData();

        // The advertiser is registered first and the store saved afterwards, and only then does
        // the base class show the success dialog.
        BLEAdvertisingService.putAdvertiser(instance);
        BLEAdvertisingService.saveBeaconStore();

        super.cloneAdvertising(context, name);
    }
}
