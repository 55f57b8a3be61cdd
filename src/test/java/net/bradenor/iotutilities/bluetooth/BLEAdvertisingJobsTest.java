package net.bradenor.iotutilities.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.UUID;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.AdvertiserActivity;
import net.bradenor.iotutilities.activities.BLEDeviceDetailsActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.EddyStoneTLMAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.fragments.main.BLEAdvertisingFragment;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.open;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.radio;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.row;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.start;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.texts;

import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.ShadowAdvertiserLimit;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.BLEAdvertisingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Advertisers made in the form, started and stopped on the radio; the scan list. */
@RunWith(HostTestRunner.class)
public class BLEAdvertisingJobsTest {

    @After
    public void tearDown() {
        StartedServices.stopAll();
    }

    /** iBeacon and Eddystone TLM advertisers made and edited in the form, started and stopped, a scanned iBeacon cloned. */
    @Test
    public void advertisersAreMadeStartedStoppedAndCloned() {
        ActivityController<MainActivity> main = start();
        BLEAdvertisingFragment tab = AppDriver.openDrawer(main, R.id.activity_main_drawer_bleadvertising);

        // Add (iBeacon): the form refuses an invalid UUID and takes a valid one.
        AppDriver.click(tab.requireView().findViewById(R.id.fragments_bleadvertising_addbutton), "add advertiser");
        DialogFragment protocols = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("advertiser_protocol_dialog");
        AppDriver.click(protocols.requireView().findViewById(R.id.ibeaconbutton), "iBeacon");
        ActivityController<AdvertiserActivity> form = open(main.get(), AdvertiserActivity.class);
        View confirm = form.get().findViewById(R.id.addadvertiser_ibeacon_confirmbutton);
        AppDriver.type(form.get().getWindow().getDecorView(), R.id.addadvertiser_ibeacon_name, "Shop beacon");
        AppDriver.type(form.get().getWindow().getDecorView(), R.id.addadvertiser_ibeacon_uuid, "1234-5678");
        assertFalse("invalid UUID refused", confirm.isEnabled());
        String uuid = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
        AppDriver.type(form.get().getWindow().getDecorView(), R.id.addadvertiser_ibeacon_uuid, uuid);
        AppDriver.type(form.get().getWindow().getDecorView(), R.id.addadvertiser_ibeacon_major, "7");
        AppDriver.type(form.get().getWindow().getDecorView(), R.id.addadvertiser_ibeacon_minor, "9");
        AppDriver.click(confirm, "save");
        assertTrue(form.get().isFinishing());
        AppDriver.close(form);

        // An Eddystone TLM advertiser (the form the protocol name opens), then edited from its row.
        Intent tlmIntent = new Intent(main.get(), AdvertiserActivity.class)
                .putExtra(main.get().getString(R.string.keys_addadvertiser_protocol), BLEAdvertiserInstance.BLEProtocol.EddyStoneTLM.name())
                .putExtra(main.get().getString(R.string.keys_addadvertiser_preloadedinstance), -1L);
        ActivityController<AdvertiserActivity> tlmForm = Robolectric.buildActivity(AdvertiserActivity.class, tlmIntent).setup();
        AppDriver.type(tlmForm.get().getWindow().getDecorView(), R.id.addadvertiser_eddystone_tlm_name, "Sensor tag");
        AppDriver.type(tlmForm.get().getWindow().getDecorView(), R.id.addadvertiser_eddystone_tlm_temperature, "21");
        AppDriver.type(tlmForm.get().getWindow().getDecorView(), R.id.addadvertiser_eddystone_tlm_voltage, "3000");
        AppDriver.click(tlmForm.get().findViewById(R.id.addadvertiser_eddystone_tlm_confirmbutton), "save TLM");
        AppDriver.close(tlmForm);
        AppDriver.idleFor(200);
        RecyclerView advertisers = tab.requireView().findViewById(R.id.fragments_bleadvertising_advertiserlist);
        AppDriver.click(row(advertisers, "Sensor tag"), "TLM row");
        ActivityController<AdvertiserActivity> edit = open(main.get(), AdvertiserActivity.class);
        AppDriver.type(edit.get().getWindow().getDecorView(), R.id.addadvertiser_eddystone_tlm_voltage, "2900");
        AppDriver.click(edit.get().findViewById(R.id.addadvertiser_eddystone_tlm_confirmbutton), "save edit");
        AppDriver.close(edit);
        AppDriver.idleFor(200);
        assertTrue(texts(advertisers).contains("Shop beacon"));
        assertTrue(texts(advertisers).toString(), texts(advertisers).contains("Voltage: 2900mA"));

        // Start both from their switches: the radio sends the iBeacon and the TLM frame; then stop them.
        toggle(row(advertisers, "Shop beacon"));
        toggle(row(advertisers, "Sensor tag"));
        Collection<AdvertiseData> sent = radio().getRunningAdvertisers().values();
        assertTrue(sent.stream().anyMatch(data -> sendsIBeacon(data, uuid, 7, 9)));
        assertTrue(sent.stream().anyMatch(data -> data.getServiceData().get(EddyStoneTLMAdvertiserInstance.EDDYSTONE_SERVICE_UUID) != null
                && ByteBuffer.wrap(data.getServiceData().get(EddyStoneTLMAdvertiserInstance.EDDYSTONE_SERVICE_UUID)).getShort(2) == 2900));
        toggle(row(advertisers, "Shop beacon"));
        toggle(row(advertisers, "Sensor tag"));
        assertTrue(radio().getRunningAdvertisers().isEmpty());
        assertFalse(((SwitchCompat) row(advertisers, "Shop beacon").findViewById(R.id.advertiseritem_statetoggleswitch)).isChecked());

        // Clone a scanned iBeacon: long press its row in the scan list, pick its package.
        String scannedUuid = "a1b2c3d4-0000-1111-2222-333344445555";
        scan(main, "D0:00:00:00:00:01", iBeaconAdvertisement(scannedUuid, 300, 301), -55);
        RecyclerView devices = tab.requireView().findViewById(R.id.fragments_bleadvertising_scanlist);
        row(devices, "D0:00:00:00:00:01").performLongClick();
        AppDriver.idle();
        DialogFragment clone = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("dialog_clone_advertiser");
        AppDriver.type(clone.requireView(), R.id.dialogs_cloneadvertiser_nameview, "Cloned beacon");
        AppDriver.idleFor(100);
        AppDriver.click(row(clone.requireView().findViewById(R.id.dialogs_cloneadvertiser_protocollist), scannedUuid), "iBeacon package");
        AppDriver.idleFor(200);
        assertTrue(texts(advertisers).contains("Cloned beacon"));
        IBeaconAdvertiserInstance cloned = (IBeaconAdvertiserInstance) BLEAdvertisingService.getBeaconStore().values().stream()
                .filter(a -> "Cloned beacon".equals(a.getAdvertiserName())).findFirst().orElse(null);
        assertEquals(scannedUuid, cloned.getUUID().toLowerCase());
        assertEquals(300, cloned.getMajor());
        assertEquals(301, cloned.getMinor());
        AppDriver.close(main);
    }

    /** Scanned devices show with their manufacturer and protocol; the details screen shows one. */
    @Test
    public void scanListShowsManufacturerAndProtocolAndDetails() {
        ActivityController<MainActivity> main = start();
        BLEAdvertisingFragment tab = AppDriver.openDrawer(main, R.id.activity_main_drawer_bleadvertising);
        // The application loads the company identifiers in its own thread at its start.
        AppDriver.idleUntil(() -> IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLECompanyIdentifiers().containsKey(0x004C), 10000);
        String uuid2 = UUID.randomUUID().toString();
        scan(main, "D0:00:00:00:00:02", iBeaconAdvertisement(uuid2, 1, 2), -60);
        scan(main, "D0:00:00:00:00:02", iBeaconAdvertisement(uuid2, 1, 2), -61);
        scan(main, "D0:00:00:00:00:03", bytes(2, 1, 6, 3, 3, 0x0F, 0xFE), -70);
        scan(main, "D0:00:00:00:00:04", bytes(3, 3, 0xAA, 0xFE, 6, 0x16, 0xAA, 0xFE, 0x20, 0, 0), -80);
        RecyclerView devices = tab.requireView().findViewById(R.id.fragments_bleadvertising_scanlist);
        String protocol = main.get().getString(R.string.fragments_server_devices_protocols_prefix, "iBeacon");
        assertTrue(texts(row(devices, "D0:00:00:00:00:02")).contains(protocol));
        assertTrue(texts(row(devices, "D0:00:00:00:00:02")).contains("0x004C - Apple, Inc."));
        assertTrue(texts(devices).toString(), texts(row(devices, "D0:00:00:00:00:03")).contains(main.get().getString(R.string.fragments_server_devices_protocols_prefix, "PhilipsHueLamp")));
        assertTrue("no manufacturer data", texts(row(devices, "D0:00:00:00:00:03")).contains("N/A"));
        assertTrue(texts(row(devices, "D0:00:00:00:00:04")).contains(main.get().getString(R.string.fragments_server_devices_protocols_prefix, "EddyStoneTLM")));

        AppDriver.click(row(devices, "D0:00:00:00:00:02"), "device row");
        ActivityController<BLEDeviceDetailsActivity> details = open(main.get(), BLEDeviceDetailsActivity.class);
        assertTrue(AppDriver.visibleTexts(details.get()).contains("iBeacon"));
        assertTrue(AppDriver.visibleTexts(details.get()).contains("0x004C - Apple, Inc."));
        assertTrue(AppDriver.visibleTexts(details.get()).contains("D0:00:00:00:00:02"));
        AppDriver.close(details);
        AppDriver.close(main);
    }

    // ------------------------------------------------------------------------------------------

    /** The user taps the switch of an advertiser row; the service gets the command. */
    static void toggle(View row) {
        SwitchCompat toggle = row.findViewById(R.id.advertiseritem_statetoggleswitch);
        assertTrue("switch enabled", toggle.isEnabled());
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        StartedServices.idle();
        AppDriver.idleFor(200);
    }

    /** Starts the tab's scan from its menu item (once) and lets the scanner receive an advertisement. */
    static void scan(ActivityController<MainActivity> main, String mac, byte[] advertisement, int rssi) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()) {
            shadowOf(main.get()).clickMenuItem(R.id.fragments_bleadvertising_menu_scan);
            AppDriver.idle();
        }
        assertFalse("scanning", shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, advertisement));
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ScanResult result = new ScanResult(device, record, rssi, System.nanoTime());
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().forEach(callback -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        AppDriver.idleFor(300);
    }

    static byte[] iBeaconAdvertisement(String uuid, int major, int minor) {
        UUID value = UUID.fromString(uuid);
        ByteBuffer buffer = ByteBuffer.allocate(30);
        buffer.put(new byte[]{2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        buffer.putLong(value.getMostSignificantBits()).putLong(value.getLeastSignificantBits());
        buffer.putShort((short) major).putShort((short) minor).put((byte) -59);
        return buffer.array();
    }

    static boolean sendsIBeacon(AdvertiseData data, String uuid, int major, int minor) {
        byte[] payload = data.getManufacturerSpecificData().get(0x004C);
        if (payload == null || payload.length < 22 || payload[0] != 0x02 || payload[1] != 0x15) return false;
        ByteBuffer buffer = ByteBuffer.wrap(payload, 2, 20);
        return new UUID(buffer.getLong(), buffer.getLong()).toString().equalsIgnoreCase(uuid)
                && buffer.getShort() == major && buffer.getShort() == minor;
    }

    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }


}
