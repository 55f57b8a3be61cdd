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
        this(true);
    }

    /**
     * For the rule tests: with fromStart false, no activity; the server's certificate is generated as the setup
     * wizard does and the server started with the service's start command.
     */
    EndpointTestHost(boolean fromStart) throws Exception {
        main = fromStart ? AppDriver.startAfterOnboarding() : null;
        port = AppDriver.useFreeServerPort();
        if (fromStart) {
            tapServerCard();
        } else {
            Application app = RuntimeEnvironment.getApplication();
            java.util.concurrent.CountDownLatch generated = new java.util.concurrent.CountDownLatch(1);
            net.bradenor.iotutilities.utils.CertificateUtils.generateSSLCertificateBackground(app, "iotutilities_wsscertificate_instance",
                    net.bradenor.iotutilities.utils.CertificateUtils.CertificateGeneratorSpec.getDefaultInstance(),
                    new net.bradenor.iotutilities.utils.ServerUtils.ProgressCallback() {
                        public void onProgressStarted() { }
                        public void onProgressFinished(Object result) { generated.countDown(); }
                        public void onProgressException(Exception e) { generated.countDown(); }
                    });
            assertTrue("certificate generated", generated.await(60, java.util.concurrent.TimeUnit.SECONDS));
            IoTEndpointServerService.startService(app);
        }
        assertTrue("server online (" + IoTEndpointServerService.instanceAvailable() + ", status " + IoTEndpointServerService.getStatusLiveData().getValue()
                        + (main != null ? ", " + AppDriver.visibleTexts(main.get()) : "") + ")",
                StartedServices.idleUntil(() -> IoTEndpointServerService.instanceAvailableAndOnline() && AppDriver.listening(port), 20_000));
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

    /** Identifiers (MACs) of the northbound rows the list's adapter shows now. */
    static List<String> shownIds(RecyclerView list) {
        AppDriver.idle();
        List<String> ids = new ArrayList<>();
        for (Object item : ((net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataViewAdapter<?, ?>) list.getAdapter()).getCurrentList())
            ids.add(((net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData<?>) item).getIdentifier());
        return ids;
    }

    /** Whether the clients list holds a client from 127.0.0.1 in the given state. */
    static boolean hasClient(net.bradenor.iotutilities.aruba.data.ArubaIoTClient.ConnectionStatus status) {
        StartedServices.idle();
        return IoTEndpointServerService.getClientDataProcessor().requestClient(
                c -> c.getIdentifier().contains("127.0.0.1") && c.getConnectionStatus() == status) != null;
    }

    /**
     * Whether the AP is let in: true on a 200 to its /auth request, false when the server takes the connection and
     * closes it in the TLS handshake, as it refuses a client. Anything else (server down, no answer, another status) fails.
     */
    static boolean authenticates(AccessPointStandIn ap) {
        AccessPointStandIn.HttpReply reply;
        try {
            reply = ap.authenticate("ap-admission", prefs().getString(string(R.string.settings_iotendpoint_genericaccesstoken_key), "any"));
        } catch (java.net.ConnectException | java.net.http.HttpTimeoutException | InterruptedException e) {
            throw new AssertionError("the server did not take the connection", e);
        } catch (java.io.IOException closedHandshake) {
            return false;
        }
        assertEquals(200, reply.status);
        return true;
    }

    static com.google.android.material.chip.Chip findChip(View view, String text) {
        if (view instanceof com.google.android.material.chip.Chip && text.contentEquals(((TextView) view).getText()))
            return (com.google.android.material.chip.Chip) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.google.android.material.chip.Chip found = findChip(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static com.google.android.material.textfield.TextInputLayout findInput(View view, String hint) {
        if (view instanceof com.google.android.material.textfield.TextInputLayout && view.isShown()
                && hint.contentEquals(((com.google.android.material.textfield.TextInputLayout) view).getHint()))
            return (com.google.android.material.textfield.TextInputLayout) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.google.android.material.textfield.TextInputLayout found = findInput(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    static View shownView(Activity activity, int id) {
        for (View root : AppDriver.windowRoots(activity)) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }

    /** Drags the lower thumb of the range slider with the finger until it shows the value. */
    static void dragRangeSliderLowerThumbTo(com.google.android.material.slider.RangeSlider slider, float value) {
        long time = android.os.SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        float low = 0, high = slider.getWidth(), x = 1;
        for (int i = 0; i < 30 && slider.getValues().get(0) != value; i++) {
            x = (low + high) / 2;
            slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i + 1, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
            if (slider.getValues().get(0) < value) low = x; else high = x;
        }
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 40, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
        assertEquals(value, slider.getValues().get(0), 0.01f);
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
        // The blocklist database is opened once per JVM (a static of the service): leave it empty.
        if (IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase() != null) {
            net.bradenor.iotutilities.aruba.data.ClientBlocklistDatabaseDao blocklist =
                    IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface();
            blocklist.deleteClientEntries(blocklist.getAllEntries());
        }
        if (main != null) AppDriver.close(main);
    }
}
