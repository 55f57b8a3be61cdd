package net.bradenor.iotutilities.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.google.protobuf.ByteString;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbTelemetry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance.BLEProtocol;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel;
import net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules the BLE jobs rest on: the advertiser forms' validation and BLEParser's protocol classification. */
@RunWith(HostTestRunner.class)
public class BLERulesTest {

    @Test
    public void advertiserFormsRefuseInvalidInput() {
        List<BLEAdvertiserInstance> saved = new ArrayList<>();
        IBeaconAdvertiserViewModel iBeacon = new IBeaconAdvertiserViewModel(-1, null);
        iBeacon.setOnActionCompleteListener(saved::add);
        assertTrue("generated defaults are valid", iBeacon.getInstanceDataValidity());

        String[][] invalid = {
                {"uuid", "1-2-3-4-5"}, {"uuid", "e2c56db5-dffb-48d2-b060-d0f5a71096e"}, {"uuid", "not a uuid"},
                {"name", ""}, {"name", "   "}, {"name", "A name that is far too long for it"},
                {"major", "65536"}, {"major", "-1"}, {"minor", "12a"}};
        for (String[] field : invalid) {
            set(iBeacon, field[0], field[1]);
            assertFalse(field[0] + "=" + field[1], iBeacon.getInstanceDataValidity());
            iBeacon.SaveIBeaconAdvertiser();
            assertTrue("refused " + field[0] + "=" + field[1], saved.isEmpty());
            set(iBeacon, field[0], field[0].equals("name") ? "Beacon" : field[0].equals("uuid") ? UUID.randomUUID().toString() : "65535");
        }
        assertTrue(iBeacon.getInstanceDataValidity());
        iBeacon.SaveIBeaconAdvertiser();
        assertEquals(1, saved.size());
        assertEquals(76, saved.get(0).getManufacturerID());

        EddyStoneTLMAdvertiserViewModel tlm = new EddyStoneTLMAdvertiserViewModel(-1);
        tlm.setInstanceName("TLM");
        tlm.setInstanceTemperature("21");
        tlm.setInstanceVoltage("3000");
        assertTrue(tlm.getInstanceDataValidity());
        tlm.setInstanceVoltage("70000");
        assertFalse(tlm.getInstanceDataValidity());
        tlm.setInstanceVoltage("3000");
        tlm.setInstanceTemperature("warm");
        assertFalse(tlm.getInstanceDataValidity());
    }

    private static void set(IBeaconAdvertiserViewModel model, String field, String value) {
        switch (field) {
            case "uuid": model.setInstanceUUID(value); break;
            case "name": model.setInstanceName(value); break;
            case "major": model.setInstanceMajor(value); break;
            default: model.setInstanceMinor(value); break;
        }
    }

    @Test
    public void parserClassifiesScannedAndReportedDevices() {
        // Scanned advertisements (AD structures as a radio receives them).
        assertEquals(BLEProtocol.iBeacon, scanned(bytes(2, 1, 6, 26, 0xFF, 0x4C, 0x00, 0x02, 0x15,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 1, 0, 2, 0xC5)));
        assertEquals("Apple data without the iBeacon header", BLEProtocol.Unknown, scanned(bytes(2, 1, 6, 5, 0xFF, 0x4C, 0x00, 0x10, 0x05)));
        assertEquals(BLEProtocol.PhilipsHueLamp, scanned(bytes(2, 1, 6, 3, 3, 0x0F, 0xFE)));
        assertEquals(BLEProtocol.ExposureNotification, scanned(bytes(3, 3, 0x6F, 0xFD)));
        assertEquals(BLEProtocol.EddyStoneTLM, scanned(bytes(3, 3, 0xAA, 0xFE, 17, 0x16, 0xAA, 0xFE, 0x20, 0, 0x0B, 0xB8, 0x15, 0, 0, 0, 0, 1, 0, 0, 0, 1)));
        assertEquals(BLEProtocol.Unknown, scanned(bytes(2, 1, 6, 17, 7, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)));

        // Reported by an AP (telemetry), one protocol per device class.
        ArubaIotNbTelemetry.Reported iBeacon = AccessPointStandIn.iBeacon("AA:00:00:00:00:01", -60, UUID.randomUUID(), 1, 2, -59);
        ArubaIotNbTelemetry.Reported url = AccessPointStandIn.eddystoneUrl("AA:00:00:00:00:02", -60, 3, "example.com", -20);
        ArubaIotNbTelemetry.Reported uid = AccessPointStandIn.eddystoneUid("AA:00:00:00:00:03", -60, new byte[10], new byte[6], -20);
        ArubaIotNbTelemetry.Reported tlm = uid.toBuilder().setSensors(ArubaIotNbTelemetry.Sensors.newBuilder().setTemperatureC(21f).setVoltage(3000)).build();
        ArubaIotNbTelemetry.Reported sensor = AccessPointStandIn.sensor("AA:00:00:00:00:04", -60, "sensor", 21f, 3000);
        assertEquals(BLEProtocol.iBeacon, reported(iBeacon));
        assertEquals(BLEProtocol.EddyStoneURL, reported(url));
        assertEquals(BLEProtocol.EddyStoneUID, reported(uid));
        assertEquals(BLEProtocol.EddyStoneTLM, reported(tlm));
        assertEquals(BLEProtocol.Unknown, reported(sensor));

        // Raw advertisements forwarded by an AP (bleData): only iBeacon is recognised.
        assertEquals(BLEProtocol.iBeacon, forwarded(bytes(26, 0xFF, 0x4C, 0x00, 0x02, 0x15,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 1, 0, 2, 0xC5)));
        assertEquals(BLEProtocol.Unknown, forwarded(bytes(2, 1, 6, 3, 3, 0x0F, 0xFE)));
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    private static BLEProtocol scanned(byte[] advertisement) {
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, advertisement));
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:01"), record, -50, 1L);
        ArrayList<BLEProtocol> protocols = BLEParser.getBLEProtocols(new BLEDevice(result));
        assertEquals(1, protocols.size());
        return protocols.get(0);
    }

    private static ArubaIotNb.Reporter reporter() {
        return AccessPointStandIn.reporter("00:1A:1E:00:00:01", "ap", "127.0.0.1");
    }

    private static BLEProtocol reported(ArubaIotNbTelemetry.Reported device) {
        ArubaIotNb.Telemetry frame = AccessPointStandIn.telemetry("any", reporter(), java.util.Collections.singletonList(device), null);
        ArubaIoTNorthboundMessage message = new ArubaIoTNorthboundMessage("127.0.0.1", new Date(), frame);
        ArubaIoTTelemetryData data = new ArubaIoTTelemetryData(ArubaIoTMetaData.fromMessage(message), device);
        return BLEParser.getBLEProtocols(data.getDataInstances().get(0)).get(0);
    }

    private static BLEProtocol forwarded(byte[] advertisement) {
        ArubaIotNb.Telemetry frame = AccessPointStandIn.bleData("any", reporter(),
                java.util.Collections.singletonList(AccessPointStandIn.bleAdvertisement("AA:00:00:00:00:09", -60, advertisement)));
        ArubaIoTNorthboundMessage message = new ArubaIoTNorthboundMessage("127.0.0.1", new Date(), frame);
        ArubaIoTBLEData data = new ArubaIoTBLEData(ArubaIoTMetaData.fromMessage(message), frame.getBleData(0));
        return BLEParser.getBLEProtocols(data.getDataInstances().get(0)).get(0);
    }
}
