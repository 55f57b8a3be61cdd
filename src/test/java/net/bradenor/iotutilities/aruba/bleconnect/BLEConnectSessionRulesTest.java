package net.bradenor.iotutilities.aruba.bleconnect;

import static net.bradenor.iotutilities.bluetooth.BLETestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fenvarex.ArubaIotNbStatus;
import fenvarex.ArubaIotTypes.ActionType;

import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectPingHandler;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession.SessionStatus;
import net.bradenor.iotutilities.bluetooth.BLETestHost;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.BlePeripheralStandIn;
import net.bradenor.iotutilities.host.BlePeripheralStandIn.GattTable;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The BLE Connect session's state machine: failure, refused and accepted connects, remote disconnect, keep-alive timeout. */
@RunWith(HostTestRunner.class)
public class BLEConnectSessionRulesTest {

    static final String DEVICE = "C4:00:00:00:00:02";

    @After
    public void tearDown() {
        ArubaIoTBLEConnectService.getAllSessions().forEach(s -> ArubaIoTBLEConnectService.getSessionPingHandler().detachSession(s));
        ArubaIoTBLEConnectService.getSessionLiveData().getValue().clear();
    }

    @Test
    public void sessionMovesThroughItsStates() throws Exception {
        ActivityController<MainActivity> main = start();
        Context context = RuntimeEnvironment.getApplication();
        ArubaIoTBLEConnectSession session;
        try {
            try (BLETestHost host = new BLETestHost(main)) {
                BlePeripheralStandIn.Device device = host.devices.addDevice(DEVICE, GattTable.generic("Tag"));

                // The AP does not find the device: the session is disconnected, not connected.
                device.reachable = false;
                ArubaIoTBLEConnectService.startSession(context, DEVICE, BLETestHost.AP_MAC);
                assertTrue(StartedServices.idleUntil(() -> host.devices.getActions().size() == 1, 10_000));
                session = ArubaIoTBLEConnectService.getSession(0);
                assertTrue(await(session, SessionStatus.Disconnected));
                assertTrue(session.getDiscoveredServices().isEmpty());

                // Found: connected, with the services the AP discovered.
                device.reachable = true;
                ArubaIoTBLEConnectService.startSession(context, DEVICE, BLETestHost.AP_MAC);
                assertTrue(await(session, SessionStatus.Connected));
                assertEquals(1, ArubaIoTBLEConnectService.getSessionAmount());
                assertTrue(StartedServices.idleUntil(() -> session.hasService("180F") && session.hasCharacteristic("2A19"), 10_000));

                // The device drops the link: disconnected.
                host.devices.dropConnection(DEVICE, ArubaIotNbStatus.StatusValue.deviceDisconnected);
                assertTrue(await(session, SessionStatus.Disconnected));

                // Keep-alive: answered pings keep the session attached; more than three unanswered ones detach it.
                ArubaIoTBLEConnectService.startSession(context, DEVICE, BLETestHost.AP_MAC);
                assertTrue(await(session, SessionStatus.Connected));
                ArubaIoTBLEConnectPingHandler pings = ArubaIoTBLEConnectService.getSessionPingHandler();
                pings.attachSession(session);
                for (int round = 0; round < 5; round++) ping(pings, host.devices);
                assertTrue("answered pings keep it", pings.hasSession(session.getSessionToken()));
                device.silent = true;
                int unanswered = 0;
                while (pings.hasSession(session.getSessionToken()) && unanswered < 8) {
                    ping(pings, host.devices);
                    unanswered++;
                }
                assertFalse("unanswered pings detach it", pings.hasSession(session.getSessionToken()));
                assertTrue("not before more than three went unanswered", unanswered > 4);
                assertEquals(SessionStatus.Connected, session.getSessionStatusLiveData().getValue());
            }

            // The endpoint server is gone: the connect cannot be sent, the session fails.
            session.connect(context);
            assertTrue(await(session, SessionStatus.Failed));
            assertEquals(ArubaIoTBLEConnectSession.BondingStatus.BondingFailed, session.getBondedLiveData().getValue());
        } finally {
            AppDriver.close(main);
        }
    }

    /** One keep-alive tick; waits until the AP got the ping (a gattRead of 1800/2A00) and any answer came back. */
    static void ping(ArubaIoTBLEConnectPingHandler pings, BlePeripheralStandIn devices) {
        long before = devices.getActions().stream().filter(a -> a.getType() == ActionType.gattRead).count();
        pings.pingAllSessions(RuntimeEnvironment.getApplication());
        StartedServices.idleUntil(() -> devices.getActions().stream().filter(a -> a.getType() == ActionType.gattRead).count() > before, 5_000);
        long end = System.currentTimeMillis() + 600;
        StartedServices.idleUntil(() -> System.currentTimeMillis() > end, 2_000);
    }

    static boolean await(ArubaIoTBLEConnectSession session, SessionStatus status) {
        return StartedServices.idleUntil(() -> session.getSessionStatusLiveData().getValue() == status, 10_000);
    }
}
