package net.bradenor.iotutilities.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.BlePeripheralStandIn;
import net.bradenor.iotutilities.host.ShadowAdvertiserLimit;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/** What the BLE job tests do as a user, and the hosts behind them: the endpoint server, the AP stand-in and its devices. */
public final class BLETestHost implements AutoCloseable {

    public static final String AP_MAC = "00:1A:1E:00:00:51";
    public static final String AP_NAME = "ap-ble";

    public final AccessPointStandIn accessPoint;
    public final ArubaIotNb.Reporter reporter = AccessPointStandIn.reporter(AP_MAC, AP_NAME, "127.0.0.1");
    public final BlePeripheralStandIn devices;

    /** Starts the endpoint server from the sensors page's button (unless it runs) and connects the AP stand-in, which reports itself. */
    public BLETestHost(ActivityController<MainActivity> main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!IoTEndpointServerService.instanceAvailableAndOnline()) {
            AppDriver.useFreeServerPort();
            AppDriver.openDrawer(main, R.id.activity_main_drawer_server_sensors);
            AppDriver.click(shownView(main.get(), R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton), "start server");
            StartedServices.idle();
        }
        assertTrue("server online", StartedServices.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 10_000));
        int port = PreferenceManager.getDefaultSharedPreferences(app).getInt(app.getString(R.string.settings_iotendpoint_setport_key), 5443);

        assertTrue("server listening", StartedServices.idleUntil(() -> AppDriver.listening(port), 10_000));
        accessPoint = new AccessPointStandIn("127.0.0.1", port);
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");
        assertEquals(200, accessPoint.authenticate(AP_NAME, token).status);
        accessPoint.connect();
        accessPoint.send(AccessPointStandIn.telemetry(accessPoint.getAccessToken(), reporter, Collections.emptyList(), null));
        assertTrue("AP known", StartedServices.idleUntil(() -> IoTEndpointServerService.getNorthboundDataProcessor()
                .hasSensor(s -> s.getReporterInstance().getName().equals(AP_NAME)), 10_000));
        devices = new BlePeripheralStandIn(accessPoint, reporter, 120_000);
    }

    @Override
    public void close() {
        devices.close();
        accessPoint.close();
        IoTEndpointServerService.stopService(RuntimeEnvironment.getApplication());
        StartedServices.idle();
        StartedServices.stopAll();
        // The server's channels unregister (dropping their per-address references) while it shuts down:
        // let that finish here, not in the next test.
        StartedServices.idleUntil(() -> IoTEndpointServerService.getClientDataProcessor().getActiveChannels() == 0, 20_000);
        IoTEndpointServerService.wipeAll();
    }

    // ------------------------------------------------------------------------------------------

    /** The start, with the phone's Bluetooth on and the permissions the app asks for granted. */
    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        return main;
    }

    /** The phone's advertiser (with the device's limit). */
    public static ShadowAdvertiserLimit radio() {
        return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
    }

    /** Builds the activity the starter started last; it must be of the given class. */
    public static <T extends Activity> ActivityController<T> open(Activity starter, Class<T> type) {
        Intent started = AppDriver.nextStartedActivity(starter);
        assertNotNull(type.getSimpleName() + " not started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        AppDriver.idle();
        return controller;
    }

    /** The shown row of a list whose texts contain the given text. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).stream().anyMatch(t -> t.contains(text))) return child;
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** Lays the list out (binding new rows), lets the rows' posted updates run, and lays it out again. */
    public static void layout(RecyclerView list) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            AppDriver.idleFor(100);
        }
    }

    /** The texts in a view and its children (a list is laid out first). */
    public static List<String> texts(View view) {
        if (view instanceof RecyclerView) layout((RecyclerView) view);
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText() != null) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    public static View shownView(Activity activity, int id) {
        for (View root : AppDriver.windowRoots(activity)) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }
}
