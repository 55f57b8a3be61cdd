package net.bradenor.iotutilities.aruba.iotendpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** What the endpoint job tests do as a user: the app started, the server started from the dashboard's card. */
final class EndpointTestHost implements AutoCloseable {
    static final String AP_MAC = "00:1A:1E:00:00:41";

    final ActivityController<MainActivity> main;
    final int port;
    private final List<AccessPointStandIn> accessPoints = new ArrayList<>();

    /** The first start (onboarding), then the server started with a tap on the dashboard's server card. */
    EndpointTestHost() throws Exception {
        main = AppDriver.startAfterOnboarding();
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        }
        prefs().edit().putInt(string(R.string.settings_iotendpoint_setport_key), port).commit();
        tapServerCard();
        assertTrue("server online", StartedServices.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 20_000));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    void tapServerCard() {
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_serverinstance), "server card");
        StartedServices.idle();
    }

    String serverCardTitle() {
        return ((TextView) main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_servertitle)).getText().toString();
    }

    /** A new AP stand-in on 127.0.0.1 (closed with the host). */
    AccessPointStandIn accessPoint() {
        AccessPointStandIn ap = new AccessPointStandIn("127.0.0.1", port);
        accessPoints.add(ap);
        return ap;
    }

    /** An AP that authenticated with the configured token and opened the WebSocket. */
    AccessPointStandIn connectedAccessPoint() throws Exception {
        AccessPointStandIn ap = accessPoint();
        assertEquals(200, ap.authenticate("ap-test", prefs().getString(string(R.string.settings_iotendpoint_genericaccesstoken_key), "any")).status);
        ap.connect();
        return ap;
    }

    /** Opens the drawer item and waits until its list shows at least the given rows. */
    RecyclerView openList(int drawerItem, int listId, int rows) {
        Fragment tab = AppDriver.openDrawer(main, drawerItem);
        RecyclerView list = tab.requireView().findViewById(listId);
        AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, 10_000);
        return list;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Texts of the list's rows laid out now. */
    static List<String> rowTexts(RecyclerView list) {
        AppDriver.idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(String.join(" | ", texts(list.getChildAt(i))));
        return texts;
    }

    @Override
    public void close() {
        for (AccessPointStandIn ap : accessPoints) ap.close();
        Application app = RuntimeEnvironment.getApplication();
        if (IoTEndpointServerService.instanceAvailable()) {
            IoTEndpointServerService.stopService(app);
            StartedServices.idleUntil(() -> !IoTEndpointServerService.instanceAvailable(), 10_000);
        }
        StartedServices.stopAll();
        IoTEndpointServerService.wipeAll();
        AppDriver.close(main);
    }
}
