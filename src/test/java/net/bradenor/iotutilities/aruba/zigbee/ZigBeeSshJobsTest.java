package net.bradenor.iotutilities.aruba.zigbee;

import static net.bradenor.iotutilities.aruba.zigbee.ZigBeeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ZigBeeAvailabilityCheckActivity;
import net.bradenor.iotutilities.activities.ZigBeeClientCollectorActivity;
import net.bradenor.iotutilities.aruba.zigbee.availability.ZigBeeAvailabilityCheckActivityOutroFragment;
import net.bradenor.iotutilities.aruba.zigbee.clientcollector.ZigBeeClientCollectorActivityOutroFragment;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeDeviceDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.InstantApSshStandIn;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import net.bradenor.iotutilities.activities.ClientConfigurationLocatorActionActivity;
import net.bradenor.iotutilities.aruba.configuration.locator.ClientConfigurationLocatorActionActivityOutroFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import java.util.List;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;

import net.bradenor.iotutilities.aruba.zigbee.availability.ZigBeeAvailabilityCheckActivityCheckFragment;
import net.bradenor.iotutilities.dialogs.main.SelectSSHCredentialsDialog;

import org.robolectric.shadows.ShadowBiometricPrompt;

import android.content.Intent;

import net.bradenor.iotutilities.activities.PhilipsHueJoiningActivity;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivityDoneFragment;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivityResetFragment;
import net.bradenor.iotutilities.host.HueLampBleStandIn;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The ZigBee jobs that log into the access point's command line (the SSH stand-in), each from the app's start. */
@RunWith(HostTestRunner.class)
public class ZigBeeSshJobsTest {

    private static final String LAMP = "00:17:88:01:08:0B:EE:0F";
    private static final String RADIO = "e8:10:98:ff:fe:aa:bb:cc";

    private InstantApSshStandIn ap;
    private ZigBeeTestHost host;

    @After
    public void stop() throws Exception {
        closeActivities();
        if (ap != null) ap.close();
        if (host != null) host.close();
    }

    private ActivityController<MainActivity> start() throws Exception {
        ap = new InstantApSshStandIn("admin", "secret").addClient(LAMP.toLowerCase(), "LCT015", "0x4f2a", RADIO, 12).start();
        return track(AppDriver.startAfterOnboarding());
    }

    @Test
    public void availabilityCheckReadsTheDevicesRowFromTheClientTable() throws Exception {
        ActivityController<MainActivity> main = start();
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(
                new ArubaIoTZigBeeDevice("Desk lamp", ArubaIoTZSDType.PHILIPSHUELAMP().id, LAMP, "E8:10:98:00:00:01", RADIO.toUpperCase()));

        Fragment devices = zigBeeTab(main, 0);
        androidx.recyclerview.widget.RecyclerView deviceList = devices.requireView().findViewById(R.id.activity_main_fragments_zigbee_devices_devicelist);
        longPressRow(deviceList, awaitRow(deviceList, "Desk lamp"), R.id.activity_main_fragments_zigbee_devices_menu_checkavailability);
        ActivityController<ZigBeeAvailabilityCheckActivity> check = startNext(main.get(), ZigBeeAvailabilityCheckActivity.class);
        AppDriver.click(check.get().findViewById(R.id.activity_zigbee_availability_check_fragments_intro_nextbutton), "next");
        submitCredentials(check.get(), "127.0.0.1", "admin", "secret");

        assertTrue(AppDriver.idleUntil(() -> shown(check.get()) instanceof ZigBeeAvailabilityCheckActivityOutroFragment, 15_000));
        AppDriver.idle();
        TextView message = check.get().findViewById(R.id.activity_zigbee_availability_check_fragments_outro_messageview);
        assertEquals(check.get().getString(R.string.activity_zigbee_availability_check_fragments_outro_message_positive,
                LAMP, "127.0.0.1", RADIO.toUpperCase()), message.getText().toString());
        assertEquals(1, ap.commands().stream().filter("show ap debug zigbee client-table"::equals).count());

        // The AP's host key was kept at that first login: a server with another key at its address gets no password.
        AppDriver.close(check);
        backTo(main);
        ap.close();
        ap = new InstantApSshStandIn("admin", "secret").addClient(LAMP.toLowerCase(), "LCT015", "0x4f2a", RADIO, 12).start();
        longPressRow(deviceList, awaitRow(deviceList, "Desk lamp"), R.id.activity_main_fragments_zigbee_devices_menu_checkavailability);
        ActivityController<ZigBeeAvailabilityCheckActivity> again = startNext(main.get(), ZigBeeAvailabilityCheckActivity.class);
        AppDriver.click(again.get().findViewById(R.id.activity_zigbee_availability_check_fragments_intro_nextbutton), "next");
        submitCredentials(again.get(), "127.0.0.1", "admin", "secret");
        assertTrue(AppDriver.idleUntil(() -> shown(again.get()) instanceof ZigBeeAvailabilityCheckActivityCheckFragment, 10_000));
        TextView error = again.get().findViewById(R.id.activity_zigbee_availability_check_fragments_check_errorsubtitle);
        assertTrue(AppDriver.idleUntil(() -> error.isShown() && error.getText().toString().contains("HostKey has been changed"), 15_000));
        assertTrue(ap.commands().isEmpty());
        assertEquals(0, ap.getFailedLogins());
    }

    @Test
    public void clientCollectorListsTheClientsAndPrefillsTheNewDevice() throws Exception {
        ActivityController<MainActivity> main = start();
        host = new ZigBeeTestHost(main);

        Fragment devices = zigBeeTab(main, 0);
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton), "add");
        AppDriver.tapText(main.get(), main.get().getString(R.string.fragments_zigbee_devices_add_sensorssh));
        ActivityController<ZigBeeClientCollectorActivity> collector = startNext(main.get(), ZigBeeClientCollectorActivity.class);
        AppDriver.click(collector.get().findViewById(R.id.activity_zigbee_client_collector_fragments_intro_nextbutton), "next");
        // The AP is named by its MAC: the app finds its address among the reporting sensors.
        submitCredentials(collector.get(), AP_MAC, "admin", "secret");

        assertTrue(AppDriver.idleUntil(() -> shown(collector.get()) instanceof ZigBeeClientCollectorActivityOutroFragment, 15_000));
        tapRow(collector.get().findViewById(R.id.activity_zigbee_client_collector_fragments_outro_clientlist), 0);
        ModifyZigBeeDeviceDialog dialog = (ModifyZigBeeDeviceDialog) collector.get().getSupportFragmentManager().findFragmentByTag("dialogs_zigbee_import_device_ssh");
        View form = dialog.requireView();
        assertEquals("ZigBee Device 1", text(form, R.id.dialogs_modify_zigbee_device_namefield));
        assertEquals(LAMP, text(form, R.id.dialogs_modify_zigbee_device_addressfield));
        assertEquals(AP_MAC, text(form, R.id.dialogs_modify_zigbee_device_apmacfield));
        assertEquals(RADIO.toUpperCase(), text(form, R.id.dialogs_modify_zigbee_device_apradiomacfield));
        assertEquals("Default", text(form, R.id.dialogs_modify_zigbee_device_typefield));

        AppDriver.click(form.findViewById(R.id.dialogs_modify_zigbee_device_savebutton), "save");
        ArubaIoTZigBeeDevice saved = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByAddress(LAMP);
        assertEquals(AP_MAC, saved.receiverMac);
        assertEquals(ArubaIoTZSDType.DEFAULT().id, saved.deviceTypeId);
    }

    @Test
    public void locationConfigurationCommitsTheLciLinesOfTheLiveLocation() throws Exception {
        ActivityController<MainActivity> main = start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1374);
        fix.setLongitude(11.5755);
        fix.setAltitude(520.0);
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        Fragment configuration = AppDriver.openDrawer(main, R.id.activity_main_drawer_clientconfiguration);
        ((androidx.viewpager2.widget.ViewPager2) configuration.requireView().findViewById(R.id.fragments_main_clientconfig_viewpager)).setCurrentItem(1, false);
        AppDriver.idle();
        AppDriver.click(shownView(main.get(), R.id.fragments_main_clientconfig_actions_locatorcard), "locator card");
        ActivityController<ClientConfigurationLocatorActionActivity> locator = startNext(main.get(), ClientConfigurationLocatorActionActivity.class);
        AppDriver.click(locator.get().findViewById(R.id.activity_client_configuration_locator_action_fragments_intro_nextbutton), "next");
        View form = locator.get().getWindow().getDecorView();
        assertEquals("48.1374", text(form, R.id.activity_client_configuration_locator_action_fragments_configuration_latitudefield));
        AppDriver.type(form, R.id.activity_client_configuration_locator_action_fragments_configuration_floornumberfield, "2");
        AppDriver.type(form, R.id.activity_client_configuration_locator_action_fragments_configuration_floorheightfield, "3.5");
        AppDriver.click(form.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_nextbutton), "next");
        submitCredentials(locator.get(), "127.0.0.1", "admin", "secret");

        assertTrue(AppDriver.idleUntil(() -> shown(locator.get()) instanceof ClientConfigurationLocatorActionActivityOutroFragment, 15_000));
        List<String> committed = ap.committedLciLines();
        assertEquals(3, committed.size());
        assertEquals("lci-location 48.1374 11.5755 1 520.0 1", committed.get(0));
        assertTrue(committed.get(1), committed.get(1).matches("lci-uncertainty( \\d+\\.\\d+(E-\\d+)?){3}"));
        assertEquals("floor-info-mgmt 0 2.0 3.5 0", committed.get(2));
    }

    @Test
    public void sshCredentialsAreSavedListedAndReusedAndAWrongPasswordIsReported() throws Exception {
        ActivityController<MainActivity> main = start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The device has a screen lock and a fingerprint.
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(
                new ArubaIoTZigBeeDevice("Desk lamp", ArubaIoTZSDType.PHILIPSHUELAMP().id, LAMP, "E8:10:98:00:00:01", RADIO.toUpperCase()));
        Fragment devices = zigBeeTab(main, 0);
        androidx.recyclerview.widget.RecyclerView deviceList = devices.requireView().findViewById(R.id.activity_main_fragments_zigbee_devices_devicelist);
        longPressRow(deviceList, awaitRow(deviceList, "Desk lamp"), R.id.activity_main_fragments_zigbee_devices_menu_checkavailability);
        ActivityController<ZigBeeAvailabilityCheckActivity> check = startNext(main.get(), ZigBeeAvailabilityCheckActivity.class);
        AppDriver.click(check.get().findViewById(R.id.activity_zigbee_availability_check_fragments_intro_nextbutton), "next");

        // Remembered with a mistyped password: saved after the fingerprint, then refused by the AP.
        View root = check.get().getWindow().getDecorView();
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_hostfield, "127.0.0.1");
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_usernamefield, "admin");
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_passwordfield, "secrte");
        AppDriver.click(root.findViewById(R.id.aruba_ssh_fragments_credentials_rememberbox), "remember");
        AppDriver.click(root.findViewById(R.id.aruba_ssh_fragments_credentials_submitbutton), "submit");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppDriver.idleUntil(() -> shown(check.get()) instanceof ZigBeeAvailabilityCheckActivityCheckFragment, 10_000));
        TextView error = check.get().findViewById(R.id.activity_zigbee_availability_check_fragments_check_errorsubtitle);
        assertTrue(AppDriver.idleUntil(() -> error.isShown() && error.getText().toString().equalsIgnoreCase("Auth fail"), 15_000));
        assertTrue(ap.getFailedLogins() > 0);

        // Retry: the saved account is listed after the fingerprint, taken over and its password corrected.
        AppDriver.click(check.get().findViewById(R.id.activity_zigbee_availability_check_fragments_check_retrybutton), "retry");
        View form = check.get().getWindow().getDecorView();
        AppDriver.type(form, R.id.aruba_ssh_fragments_credentials_hostfield, "127.0.0.1");
        // (an empty field shows its error icon in place of the key icon)
        AppDriver.type(form, R.id.aruba_ssh_fragments_credentials_usernamefield, "a");
        AppDriver.click(form.findViewById(R.id.aruba_ssh_fragments_credentials_usernamefield)
                .findViewById(com.google.android.material.R.id.text_input_end_icon), "load credentials");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppDriver.idleUntil(() -> check.get().getSupportFragmentManager().findFragmentByTag(SelectSSHCredentialsDialog.TAG) != null, 10_000));
        SelectSSHCredentialsDialog accounts = (SelectSSHCredentialsDialog) check.get().getSupportFragmentManager().findFragmentByTag(SelectSSHCredentialsDialog.TAG);
        androidx.recyclerview.widget.RecyclerView list = accounts.requireView().findViewById(R.id.dialogs_select_ssh_credentials_accountlist);
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10_000));
        tapRow(list, 0);
        assertEquals("admin", text(form, R.id.aruba_ssh_fragments_credentials_usernamefield));
        assertEquals("secrte", text(form, R.id.aruba_ssh_fragments_credentials_passwordfield));
        AppDriver.type(form, R.id.aruba_ssh_fragments_credentials_passwordfield, "secret");
        AppDriver.click(form.findViewById(R.id.aruba_ssh_fragments_credentials_submitbutton), "submit");
        assertTrue(AppDriver.idleUntil(() -> shown(check.get()) instanceof ZigBeeAvailabilityCheckActivityOutroFragment, 15_000));
    }

    @Test
    public void philipsHueLampJoinsThroughPermitJoiningAndABluetoothReset() throws Exception {
        ActivityController<MainActivity> main = start();
        host = new ZigBeeTestHost(main);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HueLampBleStandIn lamp = new HueLampBleStandIn("C4:4F:33:12:34:56", "Hue color lamp", AccessPointStandIn.hexBytes(LAMP.replace(":", "")));

        // The lamp seen by the phone's scan is picked.
        zigBeeTab(main, 0);
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton), "add");
        AppDriver.tapText(main.get(), main.get().getString(R.string.fragments_zigbee_devices_add_philipshue));
        ActivityController<PhilipsHueJoiningActivity> joining = startNext(main.get(), PhilipsHueJoiningActivity.class);
        lamp.advertise(-50);
        androidx.recyclerview.widget.RecyclerView lamps = joining.get().findViewById(R.id.activity_philipshue_joining_fragments_select_lamplist);
        assertTrue(AppDriver.idleUntil(() -> lamps.getAdapter().getItemCount() == 1, 10_000));
        tapRow(lamps, 0);
        assertEquals("C4:4F:33:12:34:56", joining.get().getTargetDeviceAddress());

        // Joining is permitted over SSH on the AP named by its MAC.
        AppDriver.click(joining.get().findViewById(R.id.activity_philipshue_joining_fragments_intro_startbutton), "start");
        submitCredentials(joining.get(), ZigBeeTestHost.AP_MAC, "admin", "secret");
        assertTrue(AppDriver.idleUntil(() -> joining.get().findViewById(R.id.activity_philipshue_joining_fragments_joining_successlayout).isShown(), 15_000));
        assertTrue(ap.isPermitJoining());
        AppDriver.click(joining.get().findViewById(R.id.activity_philipshue_joining_fragments_joining_nextbutton), "next");

        // The lamp is reset over Bluetooth once it is close enough, after the user's confirmation.
        lamp.advertise(-50);
        AppDriver.click(joining.get().findViewById(R.id.activity_philipshue_joining_fragments_reset_intro_startbutton), "start reset");
        assertTrue(AppDriver.idleUntil(() -> lamp.answerConnections() > 0, 10_000));
        com.ncorti.slidetoact.SlideToActView confirm = joining.get().findViewById(R.id.activity_philipshue_joining_fragments_reset_confirmbutton);
        assertTrue(AppDriver.idleUntil(confirm::isShown, 10_000));
        confirm.completeSlider();
        assertTrue(AppDriver.idleUntil(() -> shown(joining.get()) instanceof PhilipsHueJoiningActivityDoneFragment, 10_000));
        assertEquals(0x00, lamp.resetWritten()[0]);

        // Its profile exists, and Done returns to the ZigBee tab for it.
        ArubaIoTZigBeeDevice profile = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getDeviceByAddress(LAMP);
        assertEquals("Hue color lamp", profile.name);
        assertEquals(ArubaIoTZSDType.PHILIPSHUELAMP().id, profile.deviceTypeId);
        assertEquals(ZigBeeTestHost.AP_MAC, profile.receiverMac);
        AppDriver.click(joining.get().findViewById(R.id.activity_philipshue_joining_fragments_done_finishbutton), "finish");
        Intent back = AppDriver.nextStartedActivity(joining.get());
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ArubaIoTZigBeeFragment.class.getName(), back.getStringExtra(MainActivity.INTENTS_START_FRAGMENT));
        assertEquals(LAMP, back.getStringExtra(MainActivity.INTENTS_START_FRAGMENT_ARGS));
    }
}
