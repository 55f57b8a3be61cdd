package net.bradenor.iotutilities.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.receivers.BLEAdvertisingCommandReceiver;
import net.bradenor.iotutilities.receivers.BLEConnectCommandReceiver;
import net.bradenor.iotutilities.receivers.BLETestingCommandReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Notification actions reach their receivers and services; task removal stops what keep-alive says. */
@RunWith(HostTestRunner.class)
public class ShellServiceJobsTest {
    private ActivityController<MainActivity> main;

    @After
    public void stopServer() {
        Application app = RuntimeEnvironment.getApplication();
        if (IoTEndpointServerService.instanceAvailable()) {
            IoTEndpointServerService.stopService(app);
            StartedServices.idleUntil(() -> !IoTEndpointServerService.instanceAvailable(), 10_000);
        }
        StartedServices.stopAll();
        IoTEndpointServerService.wipeAll();
        if (main != null) AppDriver.close(main);
    }

    @Test
    public void serverNotificationOpensItsTabAndItsActionsCommandTheServer() throws Exception {
        startServer();
        Notification notification = shadowOf(IoTEndpointServerService.getInstance()).getLastForegroundNotification();
        main.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        AppDriver.idle();
        assertTrue(main.get().getCurrentFragment() instanceof IoTClientsFragment);

        action(notification, R.string.dialog_serverstatus_action_pause).send();
        assertTrue(StartedServices.idleUntil(() -> IoTEndpointServerService.getStatusLiveData().getValue() == 2, 10_000));
        notification = shadowOf(IoTEndpointServerService.getInstance()).getLastForegroundNotification();
        action(notification, R.string.dialog_serverstatus_action_resume).send();
        assertTrue(StartedServices.idleUntil(() -> IoTEndpointServerService.getStatusLiveData().getValue() == 1, 10_000));
        action(notification, R.string.dialog_serverstatus_action_close).send();
        assertTrue(StartedServices.idleUntil(() -> !IoTEndpointServerService.instanceAvailable(), 10_000));

        // The BLE services' actions: each receiver commands its service.
        Application app = RuntimeEnvironment.getApplication();
        assertCommands(new Intent(app, BLEAdvertisingCommandReceiver.class).putExtra(BLEAdvertisingService.Identifier_Command, BLEAdvertisingService.Command_Shutdown),
                BLEAdvertisingService.class, BLEAdvertisingService.Identifier_Command, BLEAdvertisingService.Command_Shutdown);
        assertCommands(new Intent(app, BLETestingCommandReceiver.class).putExtra(ArubaIoTBLETestingService.Identifier_Command, ArubaIoTBLETestingService.Command_Shutdown),
                ArubaIoTBLETestingService.class, ArubaIoTBLETestingService.Identifier_Command, ArubaIoTBLETestingService.Command_Shutdown);
        assertCommands(new Intent(app, BLEConnectCommandReceiver.class).putExtra(ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_CloseAll),
                ArubaIoTBLEConnectService.class, ArubaIoTBLEConnectService.Identifier_Command, ArubaIoTBLEConnectService.Command_CloseAll);
    }

    @Test
    public void taskRemovedStopsTheServerOnlyWithoutKeepAlive() throws Exception {
        startServer();
        String keepAlive = main.get().getString(R.string.settings_iotendpoint_keepalive_key);
        PreferenceManager.getDefaultSharedPreferences(main.get()).edit().putBoolean(keepAlive, true).commit();
        taskRemoved();
        assertTrue(IoTEndpointServerService.instanceAvailableAndOnline());

        PreferenceManager.getDefaultSharedPreferences(main.get()).edit().putBoolean(keepAlive, false).commit();
        main.get().startService(new Intent(main.get(), IoTUtilitiesService.class));
        StartedServices.idle();
        taskRemoved();
        assertTrue(StartedServices.idleUntil(() -> !IoTEndpointServerService.instanceAvailable(), 10_000));
    }

    /** The user swipes the app away: the system tells the (running) IoTUtilitiesService. */
    private static void taskRemoved() {
        StartedServices.idle();
        IoTUtilitiesService service = StartedServices.get(IoTUtilitiesService.class);
        assertNotNull("MainActivity starts IoTUtilitiesService", service);
        service.onTaskRemoved(null);
        AppDriver.idleFor(1_000);
        StartedServices.idle();
        assertFalse(StartedServices.isRunning(IoTUtilitiesService.class));
    }

    private void startServer() throws Exception {
        main = AppDriver.startAfterOnboarding();
        AppDriver.useFreeServerPort();
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_serverinstance), "server card");
        assertTrue(StartedServices.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 20_000));
    }

    private static PendingIntent action(Notification notification, int title) {
        String wanted = RuntimeEnvironment.getApplication().getString(title);
        for (Notification.Action action : notification.actions)
            if (wanted.contentEquals(action.title)) return action.actionIntent;
        throw new AssertionError("no action " + wanted);
    }

    /** Sends the action's broadcast and checks the service command its receiver started. */
    private static void assertCommands(Intent broadcast, Class<?> service, String extra, String command) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) { }
        app.sendBroadcast(broadcast);
        AppDriver.idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(service.getSimpleName() + " commanded", started);
        assertEquals(service.getName(), started.getComponent().getClassName());
        assertEquals(command, started.getStringExtra(extra));
    }
}
