package net.bradenor.iotutilities.bluetooth;

import static net.bradenor.iotutilities.bluetooth.BLETestHost.radio;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.row;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.start;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.AdvertiseData;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The BLE test advertises the testing beacon, the AP's reports of it fill the results, shutdown stops it. */
@RunWith(HostTestRunner.class)
public class BLETestingJobTest {

    @Test
    public void apReportsOfTheTestingBeaconFillTheResults() throws Exception {
        ActivityController<MainActivity> main = start();
        try (BLETestHost host = new BLETestHost(main)) {
            Fragment tab = AppDriver.openDrawer(main, R.id.activity_main_drawer_server_bletest);
            AppDriver.click(tab.requireView().findViewById(R.id.fragments_setuptest_startlayout_progressbutton), "start test");
            assertTrue("test running", StartedServices.idleUntil(() -> Integer.valueOf(ArubaIoTBLETestingManager.SETUPTEST_RUNNING)
                    .equals(ArubaIoTBLETestingService.getStatusLiveData().getValue()), 10_000));

            // The phone sends the testing beacon; the AP sees it, and also a beacon of another UUID.
            IBeaconAdvertiserInstance beacon = ArubaIoTBLETestingManager.getTestingBeacon();
            assertNotNull(beacon);
            AdvertiseData sent = radio().getRunningAdvertisers().values().stream()
                    .filter(data -> BLEAdvertisingJobsTest.sendsIBeacon(data, beacon.getUUID(), beacon.getMajor(), beacon.getMinor()))
                    .findFirst().orElseThrow(() -> new AssertionError("testing beacon not on air"));
            IBeaconAdvertiserInstance other = new IBeaconAdvertiserInstance(beacon);
            other.setUUID(UUID.randomUUID().toString());
            other.generateInstanceData();
            host.devices.seeAdvertisement("5A:00:00:00:00:02", -40, other.getInstanceData(), false);
            host.devices.seeAdvertisement("5A:00:00:00:00:01", -48, sent, false);
            host.devices.seeAdvertisement("5A:00:00:00:00:01", -52, sent, false);
            assertTrue("result per AP", StartedServices.idleUntil(() -> ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().size() == 1
                    && ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().values().iterator().next().getMessageCount() == 2, 10_000));
            RecyclerView results = tab.requireView().findViewById(R.id.fragments_setuptest_livelayout_sensorrecyclerview);
            // The list diffs on a background thread, so its row follows the results a moment later.
            assertTrue(texts(results).toString(), StartedServices.idleUntil(() -> texts(results).contains("2"), 5_000));
            assertTrue(texts(row(results, BLETestHost.AP_NAME)).contains("2"));

            // Shutdown: the beacon goes off the air and the service stops.
            AppDriver.click(tab.requireView().findViewById(R.id.fragments_setuptest_startlayout_abortbutton), "stop test");
            StartedServices.idle();
            assertTrue(StartedServices.idleUntil(() -> !StartedServices.isRunning(ArubaIoTBLETestingService.class), 5_000));
            assertFalse(radio().getRunningAdvertisers().values().stream()
                    .anyMatch(data -> BLEAdvertisingJobsTest.sendsIBeacon(data, beacon.getUUID(), beacon.getMajor(), beacon.getMinor())));
            assertEquals(Integer.valueOf(ArubaIoTBLETestingManager.SETUPTEST_DONE), ArubaIoTBLETestingService.getStatusLiveData().getValue());
        } finally {
            ArubaIoTBLETestingService.clearTestResultData();
            AppDriver.close(main);
        }
    }
}
