package net.bradenor.iotutilities.aruba.bleconnect;

import static net.bradenor.iotutilities.bluetooth.BLETestHost.row;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.shownView;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.start;
import static net.bradenor.iotutilities.bluetooth.BLETestHost.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import fenvarex.ArubaIotNbCharacteristic.CharProperty;
import fenvarex.ArubaIotSbAction;
import fenvarex.ArubaIotTypes.ActionType;

import java.util.List;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.PhilipsHuePairingActivity;
import net.bradenor.iotutilities.aruba.bleconnect.bonding.BLEConnectBonding;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectBondsAdapter;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectPresetsAdapter;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTPhilipsHueSessionController;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.BLEConnectInteractionPhilipsHueFragment;
import net.bradenor.iotutilities.bluetooth.BLETestHost;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.BLEConnectPendingActionsDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.BlePeripheralStandIn;
import net.bradenor.iotutilities.host.BlePeripheralStandIn.GattTable;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** BLE Connect sessions through the AP stand-in, and the Philips Hue controller. */
@RunWith(HostTestRunner.class)
public class BLEConnectJobsTest {

    static final String DEVICE = "C4:00:00:00:00:01";

    @After
    public void tearDown() {
        ArubaIoTBLEConnectService.getAllSessions().forEach(s -> ArubaIoTBLEConnectService.getSessionPingHandler().detachSession(s));
        ArubaIoTBLEConnectService.getSessionLiveData().getValue().clear();
    }

    /** A preset opens a session; services show; read, write, notifications; bonding stored and used on reconnect; close. */
    @Test
    public void presetOpensSessionWithGattOperationsAndBonding() throws Exception {
        ActivityController<MainActivity> main = start();
        MainActivity activity = main.get();
        try (BLETestHost host = new BLETestHost(main)) {
            BlePeripheralStandIn.Device device = host.devices.addDevice(DEVICE, GattTable.generic("Thermo")
                    .add("FFE0", "FFE1", new byte[]{0x21}, CharProperty.read, CharProperty.writeWithResponse, CharProperty.notify)
                    // a characteristic whose value is present but empty
                    .add("FFF0", "FFF1", new byte[0], CharProperty.read));

            // A preset made in its dialog, then tapped.
            AppDriver.openDrawer(main, R.id.activity_main_drawer_server_bleconnect);
            RecyclerView presets = addPreset(activity, "Thermometer", DEVICE);
            AppDriver.click(row(presets, "Thermometer"), "preset");
            ArubaIoTBLEConnectSession session = awaitConnected();

            // The services and characteristics show.
            RecyclerView services = (RecyclerView) shownView(activity, R.id.fragments_bleconnect_interaction_default_servicerecyclerview);
            assertTrue(texts(services).toString(), texts(services).contains("Battery Service"));
            // A value that is present but empty reads as an empty value.
            AppDriver.click(row(services, "FFF0").findViewById(R.id.bleconnect_gattservice_headerview), "expand FFF0");
            AppDriver.click(actionButtons(row(services, "FFF0")).get(0), "read the empty value");
            awaitValue(session, "FFF0", "FFF1", "");
            View custom = row(services, "FFE0");
            AppDriver.click(custom.findViewById(R.id.bleconnect_gattservice_headerview), "expand FFE0");

            // Read, then write in hex through the write dialog, then read back.
            List<ImageButton> actions = actionButtons(row(services, "FFE0"));
            AppDriver.click(actions.get(0), "read");
            awaitValue(session, "FFE0", "FFE1", "33");
            assertTrue(texts(row(services, "FFE0")).toString(), texts(row(services, "FFE0")).stream().anyMatch(t -> t.contains("33")));
            AppDriver.click(actionButtons(row(services, "FFE0")).get(1), "write");
            AlertDialog write = (AlertDialog) ShadowDialog.getLatestDialog();
            AppDriver.type(write.getWindow().getDecorView(), R.id.dialogs_custominput_textinputparent, "zz");
            assertTrue("non-hex refused", !write.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
            AppDriver.type(write.getWindow().getDecorView(), R.id.dialogs_custominput_textinputparent, "2A2B");
            AppDriver.click(write.getButton(AlertDialog.BUTTON_POSITIVE), "write");
            StartedServices.idleUntil(() -> device.table.get("FFE0", "FFE1").value.length == 2, 10_000);
            assertArrayEquals(new byte[]{0x2A, 0x2B}, device.table.get("FFE0", "FFE1").value);

            // Notifications: once on, the device's own changes arrive.
            session.gattEnableNotifications(activity, new BLEConnectGattCharacteristic("FFE1", "FFE0"));
            StartedServices.idleUntil(() -> device.table.get("FFE0", "FFE1").notifying, 10_000);
            host.devices.changeValue(DEVICE, "FFE0", "FFE1", new byte[]{0x44});
            awaitValue(session, "FFE0", "FFE1", "68");

            // Authenticate and bond from the session's menu: a bonding row is stored.
            tapMenu(activity, R.id.ble_connect_tabheader_advancedbutton, R.id.activity_ble_connect_authenticate);
            View auth = shownView(activity, R.id.dialogs_bleconnect_authenticate_authenticatebutton).getRootView();
            AppDriver.click(auth.findViewById(R.id.dialogs_bleconnect_authenticate_bondingbox), "bond after pairing");
            AppDriver.click(auth.findViewById(R.id.dialogs_bleconnect_authenticate_authenticatebutton), "authenticate");
            assertTrue("bonded", StartedServices.idleUntil(() -> bonding() != null, 10_000));
            assertEquals(device.bondingKey, bonding().bondingKey);
            assertEquals(ArubaIoTBLEConnectSession.BondingStatus.Bonded, session.getBondedLiveData().getValue());

            // Close, then connect again from the preset: the stored key is sent.
            AppDriver.click(withListener(activity, R.id.ble_connect_tabheader_closebutton), "close session");
            StartedServices.idle();
            assertTrue(StartedServices.idleUntil(() -> !device.connected && ArubaIoTBLEConnectService.getSessionAmount() == 0, 10_000));
            AppDriver.click(row(presets, "Thermometer"), "preset again");
            session = awaitConnected();
            ArubaIotSbAction.Action encrypt = host.devices.getActions().stream().filter(a -> a.getType() == ActionType.bleEncrypt).findFirst().orElse(null);
            assertNotNull("bleEncrypt sent", encrypt);
            assertEquals(device.bondingKey, encrypt.getBondingKey().getKey());
            ArubaIoTBLEConnectSession reconnected = session;
            assertTrue(StartedServices.idleUntil(() -> reconnected.getBondedLiveData().getValue() == ArubaIoTBLEConnectSession.BondingStatus.Bonded, 10_000));

            // The lists: a preset swiped away comes back with undo; a bond swiped away (confirmed) is deleted.
            TabLayout tabs = (TabLayout) shownView(activity, R.id.fragments_bleconnect_tablayout);
            tabs.getTabAt(0).select();
            AppDriver.idle();
            presets = (RecyclerView) shownView(activity, R.id.fragments_bleconnect_presets_presetlist);
            ((ArubaIoTBLEConnectPresetsAdapter) presets.getAdapter()).SwipeToDeleteCallback
                    .onSwiped(presets.getChildViewHolder(row(presets, "Thermometer")), ItemTouchHelper.LEFT);
            StartedServices.idleUntil(() -> presetCount() == 0, 5_000);
            assertTrue(texts(presets).stream().noneMatch(t -> t.contains("Thermometer")));
            shownView(activity, com.google.android.material.R.id.snackbar_action).performClick();
            assertTrue("undo", StartedServices.idleUntil(() -> presetCount() == 1, 5_000));
            row(presets, "Thermometer");
            tabs.getTabAt(1).select();
            AppDriver.idle();
            RecyclerView bonds = (RecyclerView) shownView(activity, R.id.fragments_bleconnect_bonds_bondlist);
            ItemTouchHelper.Callback bondSwipe = ReflectionHelpers.getField(((ArubaIoTBLEConnectBondsAdapter) bonds.getAdapter()).deleteItemCallback, "mCallback");
            bondSwipe.onSwiped(bonds.getChildViewHolder(row(bonds, DEVICE)), ItemTouchHelper.RIGHT);
            AppDriver.idle();
            AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), "delete bond");
            assertTrue("bond deleted", StartedServices.idleUntil(() -> bonding() == null, 5_000));

            // The session's pending actions dialog, recreated after the session closed, closes too.
            tabs.getTabAt(2).select();
            AppDriver.idle();
            tapMenu(activity, R.id.ble_connect_tabheader_advancedbutton, R.id.activity_ble_connect_pendingactions);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BLEConnectPendingActionsDialog.TAG));
            AppDriver.click(withListener(activity, R.id.ble_connect_tabheader_closebutton), "close session");
            assertTrue(StartedServices.idleUntil(() -> ArubaIoTBLEConnectService.getSessionAmount() == 0, 10_000));
            main.recreate();
            AppDriver.idle();
            assertNull(main.get().getSupportFragmentManager().findFragmentByTag(BLEConnectPendingActionsDialog.TAG));
        } finally {
            AppDriver.close(main);
        }
    }

    /** A Hue lamp gets the Hue controller; pairing runs with its activity; the light controls write the lamp. */
    @Test
    public void philipsHueLampPairsAndIsControlled() throws Exception {
        ActivityController<MainActivity> main = start();
        MainActivity activity = main.get();
        try (BLETestHost host = new BLETestHost(main)) {
            BlePeripheralStandIn.Device lamp = host.devices.addDevice(HUE, GattTable.philipsHue("Hue lamp"));
            AppDriver.openDrawer(main, R.id.activity_main_drawer_server_bleconnect);
            AppDriver.click(row(addPreset(activity, "Desk lamp", HUE), "Desk lamp"), "preset");
            ArubaIoTBLEConnectSession session = awaitConnected();
            assertTrue(StartedServices.idleUntil(() -> session.getSessionController() instanceof ArubaIoTPhilipsHueSessionController, 5_000));
            ArubaIoTPhilipsHueSessionController hue = (ArubaIoTPhilipsHueSessionController) session.getSessionController();

            // Pairing from the session's menu (automatic): its activity shows the steps up to completion.
            tapMenu(activity, R.id.ble_connect_tabheader_advancedbutton, R.id.activity_ble_connect_authenticate);
            AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), "pair automatically");
            ActivityController<PhilipsHuePairingActivity> pairing = BLETestHost.open(activity, PhilipsHuePairingActivity.class);
            boolean paired = StartedServices.idleUntil(() -> ArubaIoTPhilipsHueSessionController.InternalPairingStatus.ProcedureComplete
                    .equals(hue.getInternalPairingLiveData().getValue()) && lamp.bondingKey != null, 10_000);
            assertTrue("paired", paired);
            assertTrue(AppDriver.visibleTexts(pairing.get()).contains(pairing.get().getString(R.string.activity_philipshue_pairing_status_complete)));
            AppDriver.close(pairing);
            assertTrue("notifications on", StartedServices.idleUntil(() -> lamp.table.get(LIGHT, STATE).notifying, 10_000));
            assertTrue("connected animation played", StartedServices.idleUntil(() -> !hue.isPlayingAnimation(), 20_000));
            awaitQuiet(host.devices);

            // The light controls write the lamp; its notifications come back into the controls.
            byte before = lamp.table.get(LIGHT, STATE).value[0];
            View stateButton = shownView(activity, R.id.fragments_interaction_philipshue_statebutton);
            AppDriver.click(BLETestHostViews.all(stateButton, View.class).stream().filter(View::hasOnClickListeners).findFirst().get(), "on/off");
            assertTrue("switched", StartedServices.idleUntil(() -> lamp.table.get(LIGHT, STATE).value[0] == 1 - before
                    && Boolean.valueOf(before == 0).equals(hue.getStateLiveData().getValue()), 10_000));
            BLEConnectInteractionPhilipsHueFragment controls = (BLEConnectInteractionPhilipsHueFragment) fragmentOf(shownView(activity, R.id.fragments_interaction_philipshue_statebutton));
            controls.onBrightnessSliderChanged(200);
            assertTrue("brightness", StartedServices.idleUntil(() -> Integer.valueOf(200).equals(hue.getBrightnessLiveData().getValue()), 10_000));
            controls.onTemperatureSliderChanged(300);
            assertTrue("temperature", StartedServices.idleUntil(() -> Integer.valueOf(300).equals(hue.getColorTemperatureLiveData().getValue()), 10_000));
            byte[] colourBefore = lamp.table.get(LIGHT, COLOUR).value.clone();
            controls.onColorSelected(new int[]{255, 255, 0, 0});
            assertTrue("colour", StartedServices.idleUntil(() -> !java.util.Arrays.equals(colourBefore, lamp.table.get(LIGHT, COLOUR).value), 10_000));

            // Rename: the edit button's dialog writes the name the lamp holds in its main service.
            AppDriver.click(BLETestHostViews.all(shownView(activity, R.id.fragments_interaction_philipshue_primaryactionbutton), View.class).stream()
                    .filter(View::hasOnClickListeners).findFirst().get(), "rename");
            AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
            AppDriver.type(rename.getWindow().getDecorView(), R.id.dialogs_custominput_textinputparent, "Desk");
            AppDriver.click(rename.getButton(AlertDialog.BUTTON_POSITIVE), "ok");
            assertTrue("renamed", StartedServices.idleUntil(() -> "Desk".equals(new String(lamp.table.get(ArubaIoTPhilipsHueSessionController.PHILIPS_HUE_SERVICE_MAIN,
                    ArubaIoTPhilipsHueSessionController.PHILIPS_HUE_SERVICE_NAME_CHARACTERISTIC).value, java.nio.charset.StandardCharsets.UTF_8)), 10_000));
        } finally {
            AppDriver.close(main);
        }
    }

    static final String HUE = "C4:00:00:00:00:0F";
    static final String LIGHT = ArubaIoTPhilipsHueSessionController.PHILIPS_HUE_SERVICE_LIGHT;
    static final String STATE = ArubaIoTPhilipsHueSessionController.PHILIPS_HUE_SERVICE_STATE_CHARACTERISTIC;
    static final String COLOUR = ArubaIoTPhilipsHueSessionController.PHILIPS_HUE_SERVICE_COLOR_CHARACTERISTIC;

    /** Idles until the AP has received no action for a second (the lamp's animation and its replies are over). */
    static void awaitQuiet(BlePeripheralStandIn devices) {
        long[] last = {devices.getActions().size(), System.currentTimeMillis()};
        StartedServices.idleUntil(() -> {
            if (devices.getActions().size() != last[0]) {
                last[0] = devices.getActions().size();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 1000;
        }, 20_000);
    }

    /** The fragment whose view holds the given view. */
    static androidx.fragment.app.Fragment fragmentOf(View view) {
        return androidx.fragment.app.FragmentManager.findFragment(view);
    }

    // ------------------------------------------------------------------------------------------

    /** Makes a preset in its dialog (device behind the AP stand-in) and returns the presets list. */
    static RecyclerView addPreset(Activity activity, String name, String deviceMac) {
        AppDriver.click(shownView(activity, R.id.fragments_bleconnect_presets_addbutton), "add preset");
        AppDriver.tapText(activity, activity.getString(R.string.dialogs_bleconnect_preset_add_action_create));
        View form = shownView(activity, R.id.dialogs_ble_connect_savebutton).getRootView();
        AppDriver.type(form, R.id.dialogs_ble_connect_presetname_inputlayout, name);
        AppDriver.type(form, R.id.dialogs_ble_connect_devicemac_inputlayout, deviceMac);
        AppDriver.click(form.findViewById(R.id.dialogs_ble_connect_autosensor), "auto sensor off");
        AppDriver.type(form, R.id.dialogs_ble_connect_sensormac_inputlayout, BLETestHost.AP_MAC);
        AppDriver.click(form.findViewById(R.id.dialogs_ble_connect_savebutton), "save preset");
        return (RecyclerView) shownView(activity, R.id.fragments_bleconnect_presets_presetlist);
    }

    static int presetCount() {
        return IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().getCount();
    }

    static BLEConnectBonding bonding() {
        return IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface()
                .querySpecificInstance(DEVICE, BLETestHost.AP_MAC);
    }

    static ArubaIoTBLEConnectSession awaitConnected() {
        StartedServices.idle();
        boolean connected = StartedServices.idleUntil(() -> ArubaIoTBLEConnectService.getSessionAmount() == 1
                && ArubaIoTBLEConnectService.getSession(0).getSessionStatusLiveData().getValue() == ArubaIoTBLEConnectSession.SessionStatus.Connected
                && !ArubaIoTBLEConnectService.getSession(0).getDiscoveredServices().isEmpty(), 10_000);
        assertTrue("session connected", connected);
        return ArubaIoTBLEConnectService.getSession(0);
    }

    static void awaitValue(ArubaIoTBLEConnectSession session, String service, String characteristic, String value) {
        assertTrue(characteristic + " = " + value, StartedServices.idleUntil(() -> session.getServicesLiveData().getValue().containsKey(service)
                && value.equals(session.getServicesLiveData().getValue().get(service).getCharacteristics().get(characteristic).getCurrentValue()), 10_000));
    }

    static List<ImageButton> actionButtons(View serviceRow) {
        return BLETestHostViews.all(serviceRow, ImageButton.class).stream().filter(View::isShown).collect(Collectors.toList());
    }

    /** Opens the popup menu of a button and taps one of its items. */
    static void tapMenu(Activity activity, int buttonId, int itemId) {
        AppDriver.click(withListener(activity, buttonId), "menu button");
        for (View root : AppDriver.windowRoots(activity))
            for (android.widget.ListView list : BLETestHostViews.all(root, android.widget.ListView.class)) {
                if (!list.isShown()) continue;
                for (int i = 0; i < list.getAdapter().getCount(); i++)
                    if (list.getAdapter().getItem(i) instanceof android.view.MenuItem && ((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                        AppDriver.idle();
                        return;
                    }
            }
        throw new AssertionError("the popup menu shows no such item");
    }

    /** The shown view of that id that reacts to a tap (the session's tab header). */
    static View withListener(Activity activity, int id) {
        for (View root : AppDriver.windowRoots(activity))
            for (View view : BLETestHostViews.all(root, View.class))
                if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) return view;
        throw new AssertionError("no shown, tappable " + activity.getResources().getResourceEntryName(id));
    }

    /** View searches. */
    static final class BLETestHostViews {
        static <T extends View> List<T> all(View view, Class<T> type) {
            List<T> out = new java.util.ArrayList<>();
            if (type.isInstance(view)) out.add(type.cast(view));
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            return out;
        }
    }
}
