package net.bradenor.iotutilities.aruba.iotendpoint;

import static net.bradenor.iotutilities.aruba.iotendpoint.EndpointTestHost.prefs;
import static net.bradenor.iotutilities.aruba.iotendpoint.EndpointTestHost.rowTexts;
import static net.bradenor.iotutilities.aruba.iotendpoint.EndpointTestHost.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ServerStatisticsActivity;
import net.bradenor.iotutilities.aruba.iotconnector.views.ArubaIoTConnectorDetailsActivity;
import net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsActivity;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbStatus;
import fenvarex.ArubaIotTypes;

/** The IoT endpoint's jobs, from the start, with the server started from the dashboard and the AP stand-in. */
@RunWith(HostTestRunner.class)
public class EndpointJobsTest {
    private static final int LIST = R.id.fragments_aruba_generic_dataview_recyclerview;
    private static final ArubaIotNb.Reporter REPORTER = AccessPointStandIn.reporter(EndpointTestHost.AP_MAC, "ap-one", "127.0.0.1");

    /** The AP's first telemetry: an iBeacon, an Eddystone-URL, a sensor; then BLE data and a Wi-Fi client. */
    private static void sendReports(AccessPointStandIn ap) {
        String token = ap.getAccessToken();
        ap.send(AccessPointStandIn.telemetry(token, REPORTER, Arrays.asList(
                AccessPointStandIn.iBeacon("11:22:33:44:55:66", -61, UUID.randomUUID(), 1, 2, -59),
                AccessPointStandIn.eddystoneUrl("11:22:33:44:55:77", -75, 3, "example.com", -20),
                AccessPointStandIn.sensor("11:22:33:44:55:78", -85, "thermo", 21.5f, 3000)), null));
        ap.send(AccessPointStandIn.bleData(token, REPORTER, Collections.singletonList(
                AccessPointStandIn.bleAdvertisement("11:22:33:44:55:88", -50, new byte[]{2, 1, 6}))));
        ap.send(AccessPointStandIn.wifiData(token, REPORTER, Collections.singletonList(
                AccessPointStandIn.wifiClient("02:22:33:44:55:99", -40, ArubaIotTypes.deviceClassEnum.wifiAssocSta))));
        assertTrue("reports processed", StartedServices.idleUntil(() ->
                !IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().getValue().isEmpty(), 10_000));
    }

    @Test
    public void serverStartsPausesResumesAndStopsFromTheDashboardCard() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            assertEquals(string(R.string.fragments_server_dashboard_serverstatus_running), host.serverCardTitle());
            assertTrue(AppDriver.listening(host.port));

            host.main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_serverinstance).performLongClick();
            StartedServices.idle();
            assertEquals(string(R.string.fragments_server_dashboard_serverstatus_paused), host.serverCardTitle());
            assertEquals(2, (int) IoTEndpointServerService.getStatusLiveData().getValue());

            host.tapServerCard();   // resumes
            assertEquals(string(R.string.fragments_server_dashboard_serverstatus_running), host.serverCardTitle());
            assertEquals(1, (int) IoTEndpointServerService.getStatusLiveData().getValue());

            host.tapServerCard();   // stops
            assertTrue(StartedServices.idleUntil(() -> !AppDriver.listening(host.port), 10_000));
            assertEquals(string(R.string.fragments_server_dashboard_serverstatus_ready), host.serverCardTitle());

            // Without a valid certificate the card refuses to start the server.
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            store.deleteEntry("iotutilities_wsscertificate_instance");
            host.tapServerCard();
            assertFalse(IoTEndpointServerService.instanceAvailable());
            assertTrue(AppDriver.visibleTexts(host.main.get()).contains(string(R.string.dialog_servernotready_title)));
        }
    }

    @Test
    public void apAuthenticationGivesATokenAndAWrongSecretIs401() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.accessPoint();
            AccessPointStandIn.HttpReply reply = ap.authenticate("ap-1", prefs().getString(string(R.string.settings_iotendpoint_genericaccesstoken_key), "any"));
            assertEquals(200, reply.status);
            assertNotNull(AccessPointStandIn.jsonField(reply.body, "access_token"));
            assertEquals("bearer", AccessPointStandIn.jsonField(reply.body, "token_type"));
            assertEquals(401, host.accessPoint().authenticate("ap-2", "wrong-secret").status);
        }
    }

    @Test
    public void telemetryFillsTheDataTabsAndFiltersNarrowThem() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.connectedAccessPoint();
            sendReports(ap);
            List<String> clients = rowTexts(host.openList(R.id.activity_main_drawer_server_clients, LIST, 1));
            assertTrue(clients.stream().anyMatch(c -> c.startsWith("127.0.0.1") && c.contains(string(R.string.fragments_server_clients_status_receiving))));
            assertTrue(rowTexts(host.openList(R.id.activity_main_drawer_server_bledata, LIST, 1)).get(0).contains("11:22:33:44:55:88"));
            assertTrue(rowTexts(host.openList(R.id.activity_main_drawer_server_wifidata, LIST, 1)).get(0).contains("02:22:33:44:55:99"));
            assertTrue(rowTexts(host.openList(R.id.activity_main_drawer_server_sensors, LIST, 1)).get(0).contains("ap-one"));

            RecyclerView telemetry = host.openList(R.id.activity_main_drawer_data_telemetry, LIST, 3);
            assertEquals(3, telemetry.getAdapter().getItemCount());
            View tab = telemetry.getRootView();
            AppDriver.click(tab.findViewById(R.id.fragments_aruba_generic_dataview_filterbutton), "filter button");
            Chip eddystone = EndpointTestHost.findChip(tab, "EddyStoneURL");
            AppDriver.click(eddystone, "EddyStoneURL chip");
            AppDriver.idle();
            AppDriver.idleUntil(() -> EndpointTestHost.shownIds(telemetry).size() == 1, 5_000);
            assertEquals(Collections.singletonList("11:22:33:44:55:77"), EndpointTestHost.shownIds(telemetry));
            AppDriver.click(eddystone, "EddyStoneURL chip");
            AppDriver.idleUntil(() -> EndpointTestHost.shownIds(telemetry).size() == 3, 5_000);
            assertEquals(3, telemetry.getAdapter().getItemCount());
            EndpointTestHost.dragRangeSliderLowerThumbTo(tab.findViewById(R.id.filtersheet_rangecontainer_slider), -70f);
            AppDriver.idleUntil(() -> EndpointTestHost.shownIds(telemetry).size() == 1, 5_000);
            assertEquals(Collections.singletonList("11:22:33:44:55:66"), EndpointTestHost.shownIds(telemetry));

            // A frame with a wrong token: refused, the AP told to re-authenticate, the socket closed.
            prefs().edit().putBoolean(string(R.string.settings_iotendpoint_sendresponsemessages_key), true).commit();
            ap.send(AccessPointStandIn.telemetry("wrong-token", REPORTER, Collections.singletonList(
                    AccessPointStandIn.iBeacon("11:22:33:44:55:01", -60, UUID.randomUUID(), 1, 2, -59)), null));
            ArubaIotSb.IotSbMessage reply = ap.awaitSouthbound(10, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull(reply);
            assertEquals(ArubaIotSbStatus.ConnectCode.tokenExpire, reply.getStatus().getConnectCode());
            assertTrue(ap.getCloseFuture().get(10, java.util.concurrent.TimeUnit.SECONDS) != null);
            StartedServices.idle();
            assertFalse(IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().getValue().containsKey("11:22:33:44:55:01"));
        }
    }

    @Test
    public void tappingADeviceOpensItsDetailsAndAFilterThereReturnsToTheClientsTab() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            sendReports(host.connectedAccessPoint());
            RecyclerView telemetry = host.openList(R.id.activity_main_drawer_data_telemetry, LIST, 3);
            AppDriver.click(telemetry.findViewHolderForAdapterPosition(0).itemView, "first device");
            Intent started = AppDriver.nextStartedActivity(host.main.get());
            assertEquals(NorthboundDetailsActivity.class.getName(), started.getComponent().getClassName());
            ActivityController<NorthboundDetailsActivity> details = Robolectric.buildActivity(NorthboundDetailsActivity.class, started).setup();
            AppDriver.idle();
            NorthboundDetailsActivity activity = details.get();
            assertTrue(AppDriver.visibleTexts(activity).contains("ap-one"));   // the reporting sensor
            assertTrue(activity.activityTabLayout.getTabCount() >= 2);
            assertEquals(1, activity.SensorSpinnerAdapter.getCount());

            // The Sensors tab lists the AP that heard the device; tapping it shows that sensor's RSSI history.
            activity.activityTabLayout.getTabAt(2).select();
            AppDriver.idle();
            androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.activity_northbound_details_viewpager);
            RecyclerView sensors = ((net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsViewPager) pager.getAdapter())
                    .getCurrentFragment().requireView().findViewById(R.id.fragments_northbound_details_cardrecyclerview);
            AppDriver.idleUntil(() -> sensors.getChildCount() > 0, 5_000);
            assertTrue(EndpointTestHost.texts(sensors.getChildAt(0)).contains("ap-one (1)"));
            AppDriver.click(sensors.getChildAt(0), "sensor row");
            androidx.fragment.app.DialogFragment history = (androidx.fragment.app.DialogFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("dialog_transmission_history");
            assertNotNull(history);
            String device = started.getStringExtra("northbound_details_start_instanceid");
            assertTrue(AppDriver.visibleTexts(activity).contains(activity.getString(R.string.dialog_rssihistory_title, device)));
            com.github.mikephil.charting.charts.LineChart graph = history.requireView().findViewById(R.id.dialogs_transmission_history_graph);
            assertTrue(AppDriver.idleUntil(() -> graph.getData() != null && graph.getData().getEntryCount() == 1, 5_000));
            history.requireDialog().onBackPressed();
            activity.activityTabLayout.getTabAt(0).select();
            AppDriver.idle();

            RecyclerView cards = ((net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsViewPager) pager.getAdapter())
                    .getCurrentFragment().requireView().findViewById(R.id.fragments_northbound_details_cardrecyclerview);
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            AppDriver.idle();
            TextInputLayout client = EndpointTestHost.findInput(cards,
                    string(R.string.activity_northbound_details_tabs_telemetry_header_reporter_client));
            AppDriver.click(client.findViewById(com.google.android.material.R.id.text_input_end_icon), "client's open icon");
            assertTrue(activity.isFinishing());
            shadowOf(host.main.get()).receiveResult(started, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            AppDriver.idle();
            assertTrue(host.main.get().getCurrentFragment() instanceof IoTClientsFragment);
            RecyclerView clients = host.main.get().getCurrentFragment().requireView().findViewById(LIST);
            assertEquals(1, clients.getAdapter().getItemCount());
            AppDriver.close(details);
        }
    }

    /** An Eddystone-TLM report without a beacon entry: its row names the protocol and its details show the TLM card. */
    @Test
    public void eddystoneTlmWithoutBeaconEntryShowsInTheListAndItsDetails() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.connectedAccessPoint();
            ap.send(AccessPointStandIn.telemetry(ap.getAccessToken(), REPORTER, Collections.singletonList(
                    AccessPointStandIn.sensor("11:22:33:44:55:79", -70, "tlm", 21.5f, 3000).toBuilder()
                            .setDeviceClass(0, ArubaIotTypes.deviceClassEnum.eddystone).build()), null));
            RecyclerView telemetry = host.openList(R.id.activity_main_drawer_data_telemetry, LIST, 1);
            AppDriver.idle();
            assertTrue(rowTexts(telemetry).toString(), rowTexts(telemetry).get(0).contains("EddyStone TLM"));
            AppDriver.click(telemetry.findViewHolderForAdapterPosition(0).itemView, "TLM device");
            ActivityController<NorthboundDetailsActivity> details = Robolectric.buildActivity(NorthboundDetailsActivity.class,
                    AppDriver.nextStartedActivity(host.main.get())).setup();
            AppDriver.idle();
            androidx.viewpager.widget.ViewPager pager = details.get().findViewById(R.id.activity_northbound_details_viewpager);
            RecyclerView cards = ((net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsViewPager) pager.getAdapter())
                    .getCurrentFragment().requireView().findViewById(R.id.fragments_northbound_details_cardrecyclerview);
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            AppDriver.idle();
            assertTrue(EndpointTestHost.texts(cards).toString(), EndpointTestHost.texts(cards)
                    .contains(string(R.string.activity_northbound_details_tabs_telemetry_header_eddystonetlm)));
            AppDriver.close(details);
        }
    }

    @Test
    public void iotConnectorFrameShowsInTheConnectorTabAndItsDetails() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.connectedAccessPoint();
            ap.send(AccessPointStandIn.connectorBleData(Collections.singletonList(
                    AccessPointStandIn.connectorAdvertisement("AA:BB:CC:DD:EE:01", -55, new byte[]{2, 1, 6}))));
            RecyclerView connector = host.openList(R.id.activity_main_drawer_server_iotconnector, R.id.fragments_aruba_iotconnector_recyclerview, 1);
            assertEquals(1, connector.getAdapter().getItemCount());
            AppDriver.click(connector.findViewHolderForAdapterPosition(0).itemView, "connector row");
            Intent started = AppDriver.nextStartedActivity(host.main.get());
            ActivityController<ArubaIoTConnectorDetailsActivity> details = Robolectric.buildActivity(ArubaIoTConnectorDetailsActivity.class, started).setup();
            AppDriver.idle();
            assertTrue(details.get().isBLEData());
            RecyclerView devices = details.get().findViewById(R.id.activity_aruba_iot_connector_details_devices_recyclerview);
            assertEquals(1, devices.getAdapter().getItemCount());
            AppDriver.click(devices.findViewHolderForAdapterPosition(0).itemView, "device row");
            assertTrue(String.join(" ", AppDriver.visibleTexts(details.get())).toUpperCase().contains("AA:BB:CC:DD:EE:01"));
            AppDriver.close(details);
            // A second message on the same topic with one more device: the row's count follows.
            ap.send(AccessPointStandIn.connectorBleData(Collections.singletonList(
                    AccessPointStandIn.connectorAdvertisement("AA:BB:CC:DD:EE:02", -57, new byte[]{2, 1, 6}))));
            assertTrue(rowTexts(connector).toString(), AppDriver.idleUntil(() -> rowTexts(connector).toString().contains("Devices: 2"), 10_000));
        }
    }

    @Test
    public void blocklistedAddressIsRefusedUntilItsEntryIsOffAndTheSessionLimitHolds() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn connected = host.connectedAccessPoint();
            AppDriver.openDrawer(host.main, R.id.activity_main_drawer_server_clients);
            shadowOf(host.main.get()).clickMenuItem(R.id.activity_main_fragments_clients_blocklist);
            AppDriver.idle();
            View dialog = EndpointTestHost.shownView(host.main.get(), R.id.dialogs_client_blocklist_createbutton);
            AppDriver.click(dialog, "create entry");
            AppDriver.type(EndpointTestHost.shownView(host.main.get(), R.id.dialogs_modify_blocklistentry_addressinputlayout).getRootView(),
                    R.id.dialogs_modify_blocklistentry_addressinputlayout, "127.0.0.1");
            AppDriver.click(EndpointTestHost.shownView(host.main.get(), R.id.dialogs_modify_blocklistentry_savebutton), "save");
            assertEquals(1, IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface().getCount());
            // The connected AP is disconnected, and once its channel is gone the Clients tab shows it as Blocked, not Offline.
            assertTrue(StartedServices.idleUntil(() -> connected.getCloseFuture().isDone()
                    && IoTEndpointServerService.getClientDataProcessor().getActiveChannels() == 0, 10_000));
            AppDriver.idleFor(500);
            RecyclerView clients = host.main.get().findViewById(LIST);
            assertTrue(rowTexts(clients).toString(), rowTexts(clients).stream().anyMatch(c -> c.startsWith("127.0.0.1")
                    && c.contains(string(R.string.fragments_server_clients_status_blocked))));
            assertFalse(EndpointTestHost.authenticates(host.accessPoint()));

            RecyclerView entries = (RecyclerView) EndpointTestHost.shownView(host.main.get(), R.id.dialogs_client_blocklist_entrylist);
            AppDriver.idle();
            AppDriver.click(entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dialogs_client_blocklist_entryitem_switch), "entry switch");
            assertTrue(EndpointTestHost.authenticates(host.accessPoint()));

            // With the limit at one session, a second connection beside an AP's open WebSocket is refused.
            AccessPointStandIn first = host.connectedAccessPoint();
            prefs().edit().putInt(string(R.string.settings_iotendpoint_maxconnections_key), 1).commit();
            assertFalse(EndpointTestHost.authenticates(host.accessPoint()));
            first.close();
        }
    }

    @Test
    public void certificateDownloadAndDashboardPageWithBasicAuth() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            // The storage permission the onboarding asked for, granted by the user (the export writes a file).
            shadowOf(host.main.get().getApplication()).grantPermissions(
                    net.bradenor.iotutilities.resources.InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
            AccessPointStandIn browser = host.accessPoint();
            java.security.cert.X509Certificate certificate = browser.downloadCertificate();
            assertEquals(net.bradenor.iotutilities.utils.CertificateUtils.loadSSLCertificate("iotutilities_wsscertificate_instance"), certificate);
            AccessPointStandIn.HttpReply page = browser.get("/dashboard", true, AppDriver.USERNAME, AppDriver.PASSWORD);
            assertEquals(200, page.status);
            assertFalse(page.body.contains("$USERNAME$"));
            assertTrue(page.body.contains(AppDriver.USERNAME));
            assertTrue(page.body.contains(":" + host.port));
            assertEquals(401, browser.get("/dashboard", true, AppDriver.USERNAME, "wrong").status);
        }
    }

    @Test
    public void statisticsFollowTheFrames() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.connectedAccessPoint();
            AppDriver.click(host.main.get().findViewById(R.id.activity_main_fragments_dashboard_trafficcard), "traffic card");
            Intent started = AppDriver.nextStartedActivity(host.main.get());
            ActivityController<ServerStatisticsActivity> statistics = Robolectric.buildActivity(ServerStatisticsActivity.class, started).setup();
            AppDriver.idleFor(1_500);
            String before = totalData(statistics.get());

            sendReports(ap);
            AppDriver.idleFor(2_500);
            String after = totalData(statistics.get());
            assertFalse(before + " -> " + after, before.equals(after));

            ((com.google.android.material.tabs.TabLayout) statistics.get().findViewById(R.id.activity_server_statistics_tablayout)).getTabAt(1).select();
            AppDriver.idleFor(1_500);
            AppDriver.click(EndpointTestHost.shownView(statistics.get(), R.id.activity_server_statistics_fragments_data_messagescard_dataswitch), "messages as list");
            AppDriver.idleFor(1_500);
            String messages = String.join(" | ", AppDriver.visibleTexts(statistics.get()));
            assertTrue(messages, messages.contains(string(R.string.activity_server_statistics_fragments_data_server_messages_telemetry) + " | 3.0"));
            assertTrue(messages, messages.contains(string(R.string.activity_server_statistics_fragments_data_server_messages_bledata) + " | 1.0"));
            assertTrue(messages, messages.contains(string(R.string.activity_server_statistics_fragments_data_server_messages_wifidata) + " | 1.0"));
            AppDriver.close(statistics);
        }
    }

    private static String totalData(Activity statistics) {
        return ((android.widget.TextView) statistics.findViewById(R.id.activity_server_statistics_totaldataview)).getText().toString();
    }

    @Test
    public void reauthenticationFromTheClientsTabReachesTheAccessPoint() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost()) {
            AccessPointStandIn ap = host.connectedAccessPoint();
            sendReports(ap);
            RecyclerView clients = host.openList(R.id.activity_main_drawer_server_clients, LIST, 1);
            View row = null;   // the AP's WebSocket session (its /auth connection is listed too, offline)
            for (int i = 0; i < clients.getChildCount(); i++)
                if (EndpointTestHost.texts(clients.getChildAt(i)).contains(string(R.string.fragments_server_clients_status_receiving)))
                    row = clients.getChildAt(i);
            assertNotNull(row);
            AppDriver.click(row.findViewById(R.id.aruba_iot_clientitem_sublayout_switch_parent), "expand client");
            AppDriver.click(row.findViewById(R.id.aruba_iot_clientitem_options_reauthenticate), "re-authenticate");
            ArubaIotSb.IotSbMessage message = ap.awaitSouthbound(10, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull(message);
            assertEquals(ArubaIotTypes.SbTopic.sbStatus, message.getMeta().getSbTopic());
            assertEquals(ArubaIotSbStatus.ConnectCode.tokenExpire, message.getStatus().getConnectCode());
        }
    }
}
