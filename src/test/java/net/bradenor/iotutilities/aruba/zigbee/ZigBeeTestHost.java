package net.bradenor.iotutilities.aruba.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.List;

/** What the ZigBee job tests do as a user: the endpoint server with the AP stand-in, tabs, menus, forms. */
final class ZigBeeTestHost implements AutoCloseable {

    static final String AP_MAC = "00:1A:1E:00:00:21";

    private ServiceController<IoTEndpointServerService> service;
    AccessPointStandIn accessPoint;

    /** Starts the endpoint server from the sensors page's offline button and connects the AP stand-in, which reports itself. */
    ZigBeeTestHost(ActivityController<MainActivity> main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = AppDriver.useFreeServerPort();
        AppDriver.openDrawer(main, R.id.activity_main_drawer_server_sensors);
        AppDriver.click(shownView(main.get(), R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton), "start server");
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (start != null && !IoTEndpointServerService.Command_Start.equals(start.getStringExtra(IoTEndpointServerService.Identifier_Command)));
        service = Robolectric.buildService(IoTEndpointServerService.class, start).create().startCommand(0, 1);
        assertTrue("server online", AppDriver.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 10_000));

        accessPoint = new AccessPointStandIn("127.0.0.1", port);
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");
        assertEquals(200, accessPoint.authenticate("ap-zigbee", token).status);
        accessPoint.connect();
        accessPoint.send(AccessPointStandIn.telemetry(accessPoint.getAccessToken(),
                AccessPointStandIn.reporter(AP_MAC, "ap-zigbee", "127.0.0.1"), Collections.emptyList(), null));
        assertTrue("AP known", AppDriver.idleUntil(() -> IoTEndpointServerService.getNorthboundDataProcessor()
                .hasSensor(s -> s.getReporterInstance().getIpv4().equals("127.0.0.1")), 10_000));
    }

    @Override
    public void close() {
        if (accessPoint != null) accessPoint.close();
        if (service != null) {
            service.withIntent(new Intent(RuntimeEnvironment.getApplication(), IoTEndpointServerService.class)
                    .putExtra(IoTEndpointServerService.Identifier_Command, IoTEndpointServerService.Command_Shutdown)).startCommand(0, 2);
            service.destroy();
        }
        AppDriver.idle();
        IoTEndpointServerService.wipeAll();
        AppDriver.idle();
    }

    // ---------------------------------------------------------------------------------------------

    /** Opens the ZigBee drawer item and returns the page of the given tab (0 devices, 1 types, 2 flows). */
    static Fragment zigBeeTab(ActivityController<MainActivity> main, int tab) {
        ArubaIoTZigBeeFragment zigbee = AppDriver.openDrawer(main, R.id.activity_main_drawer_server_zigbee);
        ViewPager2 pager = zigbee.requireView().findViewById(R.id.activity_main_fragments_zigbee_viewpager);
        pager.setCurrentItem(tab, false);
        AppDriver.idle();
        return zigbee.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    /** Long-presses the row of the list and taps the item of the popup menu it shows. */
    static void longPressRow(RecyclerView list, int row, int menuItemId) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertTrue("no row " + row + " in the list", holder != null);
        holder.itemView.performLongClick();
        AppDriver.idle();
        for (View root : AppDriver.windowRoots(activityOf(list))) {
            ListView menu = find(root, ListView.class);
            if (menu == null) continue;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == menuItemId) {
                    menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menu.getAdapter().getItemId(i));
                    AppDriver.idle();
                    return;
                }
            }
        }
        throw new AssertionError("the popup menu shows no such item");
    }

    /** Taps the row of the list. */
    static void tapRow(RecyclerView list, int row) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertTrue("no row " + row + " in the list", holder != null);
        AppDriver.click(holder.itemView, "row " + row);
    }

    /** Taps the view where it takes taps (compound buttons take them on an inner view). */
    static void tap(View view, String what) {
        View target = clickable(view);
        AppDriver.click(target != null ? target : view, what);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The position of the list's row that shows the text. */
    static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            if (holder != null && AppDriver.findText(holder.itemView, text) != null) return i;
        }
        return -1;
    }

    /** The position of the row that shows the text, once the list shows it (lists update in the background). */
    static int awaitRow(RecyclerView list, String text) {
        assertTrue("no row \"" + text + "\"", AppDriver.idleUntil(() -> rowOf(list, text) >= 0, 10_000));
        return rowOf(list, text);
    }

    /** The row, scrolled into view as a user does (and laid out as the next frame would). */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int row) {
        list.scrollToPosition(row);
        layOut(list);
        return list.findViewHolderForAdapterPosition(row);
    }

    /** Lays the list out at its size now (a frame the device would draw). */
    static void layOut(RecyclerView list) {
        AppDriver.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        AppDriver.idle();
    }

    /** Activities a test opened, closed after it (their observers on the service's static data must go). */
    private static final List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    static void closeActivities() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                AppDriver.close(opened.get(i));
            } catch (RuntimeException ignored) {
                // already gone with the test's application
            }
        }
        opened.clear();
    }

    /** Builds the activity the given one started last; it must be of the expected class. */
    static <T extends Activity> ActivityController<T> startNext(Activity starter, Class<T> expected) {
        Intent intent = AppDriver.nextStartedActivity(starter);
        assertTrue("no activity started", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = track(Robolectric.buildActivity(expected, intent).setup());
        AppDriver.idle();
        return controller;
    }

    /** The user is back in MainActivity after another activity finished (it was stopped meanwhile). */
    static void backTo(ActivityController<MainActivity> main) {
        main.pause().stop().restart().start().resume();
        AppDriver.idle();
    }

    /** Fills the SSH credentials page and submits it. */
    static void submitCredentials(Activity activity, String host, String user, String password) {
        View root = activity.getWindow().getDecorView();
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_hostfield, host);
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_usernamefield, user);
        AppDriver.type(root, R.id.aruba_ssh_fragments_credentials_passwordfield, password);
        AppDriver.click(root.findViewById(R.id.aruba_ssh_fragments_credentials_submitbutton), "submit");
    }

    /** The fragment shown in the activity (the last one added). */
    static Fragment shown(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The text of the field (TextInputLayout or EditText) in the view. */
    static String text(View root, int id) {
        View view = root.findViewById(id);
        if (view instanceof com.google.android.material.textfield.TextInputLayout)
            view = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
        return ((TextView) view).getText().toString();
    }

    static View shownView(Activity activity, int id) {
        for (View root : AppDriver.windowRoots(activity)) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }

    static Activity activityOf(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return (T) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
