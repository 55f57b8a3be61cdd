package net.bradenor.iotutilities.fragments.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.data.PieData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ServerStatisticsActivity;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.compound.SwitchablePieChartList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.UUID;

import fenvarex.ArubaIotNb;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** The statistics pages fed by the server, and the data page's guide handing back to live data. */
@RunWith(HostTestRunner.class)
public class ServerStatisticsJobsTest {
    private static final ArubaIotNb.Reporter REPORTER = AccessPointStandIn.reporter("00:1A:1E:00:00:51", "ap-stats", "127.0.0.1");

    @Test
    public void trafficAndDataPagesFollowTheServerAlsoAfterTheGuide() throws Exception {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        int port = AppDriver.useFreeServerPort();
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_serverinstance), "server card");
        assertTrue(StartedServices.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 20_000));
        ActivityController<ServerStatisticsActivity> statistics = null;
        try (AccessPointStandIn ap = new AccessPointStandIn("127.0.0.1", port)) {
            String token = PreferenceManager.getDefaultSharedPreferences(main.get())
                    .getString(main.get().getString(R.string.settings_iotendpoint_genericaccesstoken_key), "");
            assertEquals(200, ap.authenticate("ap-stats", token).status);
            ap.connect();
            sendBeacon(ap, "11:22:33:44:55:01", 1);
            ap.send(AccessPointStandIn.bleData(ap.getAccessToken(), REPORTER, Collections.singletonList(
                    AccessPointStandIn.bleAdvertisement("11:22:33:44:55:88", -50, new byte[]{2, 1, 6}))));
            assertTrue(StartedServices.idleUntil(() -> IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataAmount() >= 1, 10_000));

            AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_dashboard_trafficcard), "traffic card");
            Intent started = AppDriver.nextStartedActivity(main.get());
            statistics = Robolectric.buildActivity(ServerStatisticsActivity.class, started).setup();
            ServerStatisticsActivity activity = statistics.get();
            AppDriver.idleFor(1_500);

            // Traffic page: the totals count the frames received.
            String total = ((TextView) activity.findViewById(R.id.activity_server_statistics_totaldataview)).getText().toString();
            assertEquals(activity.getString(R.string.activity_server_statistics_totaldata,
                    IoTEndpointServerService.getStatisticsManager().getFormattedGlobalTotal()), total);
            assertTrue(IoTEndpointServerService.getStatisticsManager().getGlobalTotal() > 0);

            // Data page: the telemetry slice opens its categories; a chip shows its chart.
            ((ViewPager2) activity.findViewById(R.id.activity_server_statistics_viewpager)).setCurrentItem(1, false);
            AppDriver.idleFor(1_000);
            View page = activity.getCurrentFragment().requireView();
            SwitchablePieChartList messages = page.findViewById(R.id.activity_server_statistics_fragments_data_messagescard_dataview);
            SwitchablePieChartList details = page.findViewById(R.id.activity_server_statistics_fragments_data_messagesdetailscard_dataview);
            ChipGroup chips = page.findViewById(R.id.activity_server_statistics_fragments_data_messagedetailscard_chipgroup);
            assertEquals(activity.getString(R.string.activity_server_statistics_fragments_data_server_messages_telemetry),
                    messages.getPieChart().getData().getDataSet().getEntryForIndex(0).getLabel());
            selectType(messages, 0);
            assertTrue("first category preselected", ((Chip) chips.getChildAt(0)).isChecked());
            assertTrue("its chart shows at once", AppDriver.idleUntil(() -> details.getPieChart().getData() != null
                    && details.getPieChart().getData().getYValueSum() == 1f, 5_000));
            press((Chip) chips.getChildAt(0));
            assertEquals(1f, details.getPieChart().getData().getYValueSum(), 0f);

            // Slices are looked up by their label in any case; a chosen category stays chosen.
            press((Chip) chips.getChildAt(1));
            selectType(messages, 1);
            assertEquals(activity.getString(R.string.activity_server_statistics_fragments_data_server_messages_details_title,
                    activity.getString(R.string.activity_server_statistics_fragments_data_server_messages_bledata)),
                    ((TextView) page.findViewById(R.id.activity_server_statistics_fragments_data_messagesdetailscard_title)).getText().toString());
            selectType(messages, 0);
            assertTrue(((Chip) chips.getChildAt(1)).isChecked());
            assertFalse(((Chip) chips.getChildAt(0)).isChecked());

            // The guide shows demo data, then hands the page back to the live data.
            shadowOf(activity).clickMenuItem(R.id.activity_server_statistics_toolbar_guide);
            for (int i = 0; i < 30 && tapGuide(activity); i++) AppDriver.idleFor(400);
            AppDriver.idleFor(500);
            assertFalse(tapGuide(activity));
            selectType(messages, 0);
            press((Chip) chips.getChildAt(0));
            PieData shown = details.getPieChart().getData();
            assertEquals(1f, shown.getYValueSum(), 0f);
            sendBeacon(ap, "11:22:33:44:55:02", 2);
            assertTrue("details follow new telemetry", AppDriver.idleUntil(() -> shown.getYValueSum() == 2f, 10_000));
        } finally {
            if (statistics != null) AppDriver.close(statistics);
            IoTEndpointServerService.stopService(main.get());
            StartedServices.idleUntil(() -> !IoTEndpointServerService.instanceAvailable(), 10_000);
            StartedServices.stopAll();
            IoTEndpointServerService.wipeAll();
            AppDriver.close(main);
        }
    }

    private static void sendBeacon(AccessPointStandIn ap, String mac, int devices) {
        ap.send(AccessPointStandIn.telemetry(ap.getAccessToken(), REPORTER, Collections.singletonList(
                AccessPointStandIn.iBeacon(mac, -60, UUID.randomUUID(), 1, 2, -59)), null));
        assertTrue(StartedServices.idleUntil(() ->
                IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryAmount() >= devices, 10_000));
    }

    /** Taps the message type's slice: its category chips are shown. */
    private static void selectType(SwitchablePieChartList messages, int slice) {
        messages.getPieChart().highlightValue(slice, 0f, 0, true);
        AppDriver.idleFor(300);
    }

    /** Presses a category chip as a finger does. */
    private static void press(Chip chip) {
        chip.setPressed(true);
        chip.performClick();
        chip.setPressed(false);
        AppDriver.idleFor(500);
    }

    /** Taps the guide's overlay if one is shown; returns whether there was one. */
    private static boolean tapGuide(ServerStatisticsActivity activity) {
        GuideView guide = find(activity.getWindow().getDecorView());
        if (guide == null) return false;
        long now = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        return true;
    }

    private static GuideView find(View view) {
        if (view instanceof GuideView && ((GuideView) view).isShowing()) return (GuideView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GuideView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
