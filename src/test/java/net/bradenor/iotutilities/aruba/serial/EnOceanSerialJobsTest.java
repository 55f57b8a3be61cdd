package net.bradenor.iotutilities.aruba.serial;

import static net.bradenor.iotutilities.host.AccessPointStandIn.hexBytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.EnOceanLearnDeviceActivity;
import net.bradenor.iotutilities.activities.EnOceanSerialDeviceInteractionActivity;
import net.bradenor.iotutilities.activities.EnOceanSocketTeachInActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.SerialDataDetailsActivity;
import net.bradenor.iotutilities.activities.ServerStatisticsActivity;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA50205;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60201;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOceanTeachInResultAdapter;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInFailedFragment;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInIntroFragment;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInOutroFragment;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInTeachProcessFragment;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataProcessor;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.EnOceanDongleStandIn;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The six EnOcean serial jobs from the app's start, with a dongle behind the AP stand-in on the real endpoint server. */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EnOceanSerialJobsTest {
    private static final String USB = "USB-EnOcean-1";
    private static final long BASE_ID = 0xFF800000L, CHIP_ID = 0x01A2B3C4L;
    private static final byte[] PRESS = hexBytes("55000707017AF6300037A4693001FFFFFFFF2D0020");

    private ActivityController<MainActivity> main;
    private AccessPointStandIn accessPoint;
    private EnOceanDongleStandIn dongle;
    private final ArubaIoTSerialDataProcessor processor = IoTEndpointServerService.getSerialDataProcessor();

    /** The start, the serial tab, the server started from its offline page, the AP with the dongle connected. */
    private void startWithDongle() throws Exception {
        main = AppDriver.startAfterOnboarding();
        Application app = RuntimeEnvironment.getApplication();
        final int port = AppDriver.useFreeServerPort();
        AppDriver.openDrawer(main, R.id.activity_main_drawer_server_serial);
        AppDriver.click(shown(main.get(), R.id.fragments_aruba_generic_dataview_offlineobject_redirectbutton), "start server");
        StartedServices.deliver();
        assertTrue("server online", AppDriver.idleUntil(IoTEndpointServerService::instanceAvailableAndOnline, 10_000));
        assertTrue("server listening", AppDriver.idleUntil(() -> AppDriver.listening(port), 10_000));

        accessPoint = new AccessPointStandIn("127.0.0.1", port);
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");
        assertEquals(200, accessPoint.authenticate("ap-stand-in", token).status);
        accessPoint.connect();
        dongle = new EnOceanDongleStandIn(accessPoint, AccessPointStandIn.reporter("00:1A:1E:00:00:01", "ap-serial", "127.0.0.1"), USB, BASE_ID, CHIP_ID);
    }

    @After
    public void stop() {
        if (dongle != null) dongle.close();
        if (accessPoint != null) accessPoint.close();
        if (IoTEndpointServerService.instanceAvailable()) {
            IoTEndpointServerService.stopService(RuntimeEnvironment.getApplication());
            StartedServices.deliver();
        }
        StartedServices.stopAll();
        processor.disableTeachInResultRecording();
        IoTEndpointServerService.wipeAll();
        // Static LiveData posts left on the looper at the end of a test would never be delivered (nor any later post).
        AppDriver.idle();
    }

    private static void await(String what, BooleanSupplier condition) {
        assertTrue(what, AppDriver.idleUntil(condition, 20_000));
    }

    /** The shown view with this id in the activity's windows. */
    private static View shown(Activity activity, int id) {
        for (View root : AppDriver.windowRoots(activity)) {
            View found = find(root, v -> v.getId() == id && v.isShown());
            if (found != null) return found;
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }

    /** The shown view showing exactly this text (or its nearest clickable ancestor). */
    private static View withText(Activity activity, String text) {
        return withText(activity, text, t -> t.equals(text));
    }

    private static View withTextContaining(Activity activity, String text) {
        return withText(activity, text, t -> t.contains(text));
    }

    private static View withText(Activity activity, String text, java.util.function.Predicate<String> match) {
        for (View root : AppDriver.windowRoots(activity)) {
            View found = find(root, v -> v instanceof TextView && v.isShown() && match.test(((TextView) v).getText().toString()));
            if (found != null) {
                View clickable = found;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
                return clickable.isClickable() ? clickable : found;
            }
        }
        throw new AssertionError("no text \"" + text + "\" in " + AppDriver.visibleTexts(activity));
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits (bounded) until the activity shows each text (in a shown text that contains it). */
    private void assertShows(Activity activity, String... texts) {
        List<String>[] visible = new List[1];
        AppDriver.idleUntil(() -> java.util.Arrays.stream(texts).allMatch(text ->
                (visible[0] = texts(activity)).stream().anyMatch(t -> t.contains(text))), 10_000);
        for (String text : texts)
            assertTrue("\"" + text + "\" not in " + visible[0], visible[0].stream().anyMatch(t -> t.contains(text)));
    }

    /** Lets the lists lay out what they were given (a frame or two on the main looper's clock). */
    private List<String> texts(Activity activity) {
        for (View root : AppDriver.windowRoots(activity)) root.requestLayout();
        AppDriver.idleFor(200);
        return AppDriver.visibleTexts(activity);
    }

    private void tab(String title) {
        AppDriver.click(withText(main.get(), title), title + " tab");
        texts(main.get());
    }

    /** Adds a device on the devices tab with "Add manually", the profile picked from the profile list. */
    private void addDevice(String name, String senderId, String profile) {
        tab("Devices");
        AppDriver.click(shown(main.get(), R.id.activity_main_fragments_serialdata_devices_addbutton), "add device");
        AppDriver.click(withText(main.get(), "Add manually"), "add manually");
        View dialog = shown(main.get(), R.id.dialogs_modify_enocean_serial_device_savebutton).getRootView();
        AppDriver.type(dialog, R.id.dialogs_modify_enocean_serial_device_namefield, name);
        AppDriver.type(dialog, R.id.dialogs_modify_enocean_serial_device_identifierfield, senderId);
        pickProfile(main.get(), dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_profilefield)
                .findViewById(com.google.android.material.R.id.text_input_end_icon), profile);
        AppDriver.click(dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_savebutton), "save device");
        texts(main.get());
    }

    /** Opens the profile list with the given button, filters it by the profile and picks it. */
    private void pickProfile(Activity activity, View button, String profile) {
        AppDriver.click(button, "profile list");
        View list = shown(activity, R.id.dialogs_select_enocean_serial_profile_elementlist).getRootView();
        AppDriver.type(list, R.id.dialogs_select_enocean_serial_profile_filterinput, profile);
        texts(activity);
        AppDriver.click(withTextContaining(activity, "(" + profile + ")"), "profile " + profile);
    }

    /** Long-presses the device card with this name and taps the item of its menu. */
    private void menu(String device, String item) {
        View card = withText(main.get(), device);
        while (!card.isLongClickable()) card = (View) card.getParent();
        assertTrue(card.performLongClick());
        AppDriver.idle();
        for (View root : AppDriver.windowRoots(main.get())) {
            android.widget.ListView list = (android.widget.ListView) find(root, v -> v instanceof android.widget.ListView && v.isShown());
            if (list == null) continue;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (item.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    AppDriver.idle();
                    return;
                }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** A tap (press and release) on a view that acts on touch. */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.idle();
    }

    private static <A extends Activity> ActivityController<A> started(Activity starter, Class<A> type) {
        Intent intent = AppDriver.nextStartedActivity(starter);
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        AppDriver.idle();
        return controller;
    }

    @Test
    public void messagesAndIdentifiersShowTheDongleFrames() throws Exception {
        startWithDongle();
        byte[] corrupt = PRESS.clone();
        corrupt[7] = 0x10;
        dongle.send(PRESS);
        dongle.send(corrupt);
        dongle.send(java.util.Arrays.copyOf(PRESS, PRESS.length - 1));
        try (EnOceanDongleStandIn other = new EnOceanDongleStandIn(accessPoint, AccessPointStandIn.reporter("00:1A:1E:00:00:01", "ap-serial", "127.0.0.1"), "USB-other", BASE_ID, CHIP_ID)) {
            other.send(hexBytes("55000707017AF6000037A4692001FFFFFFFF2D0096"));
        }
        await("4 messages, 2 failed", () -> processor.getMessageAmount() == 4
                && processor.getMessageLiveData().getValue().values().stream().filter(m -> m.hasFailed()).count() == 2);

        assertShows(main.get(), USB, "Reported by: ap-serial", "USB-other");
        assertEquals("3", ((TextView) withText(main.get(), USB).findViewById(R.id.serialdata_identifieritem_counter)).getText().toString());
        AppDriver.click(withText(main.get(), USB), "identifier row");
        assertShows(main.get(), "Device Identifier: " + USB, "Type: Radio telegram (ERP1)", "Sender 69A43700 (0037A469), RPS",
                "The payload checksum is wrong", "The length is wrong: expected 21 bytes, received 20 bytes.");
        assertTrue("the filter hides the other USB id", texts(main.get()).stream().noneMatch(t -> t.contains("USB-other")));

        AppDriver.click(withText(main.get(), "55000707017AF6300037A4693001FFFFFFFF2D0020"), "message row");
        ActivityController<SerialDataDetailsActivity> details = started(main.get(), SerialDataDetailsActivity.class);
        assertShows(details.get(), "Radio telegram", "69A43700");
        pickProfile(details.get(), withText(details.get(), "Parse as profile"), "F6-02-01");
        androidx.recyclerview.widget.RecyclerView cards = details.get().findViewById(R.id.activity_serial_data_details_detailslist);
        AppDriver.idle();
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        assertShows(details.get(), "Equipment profile", "F6-02-01");
        AppDriver.close(details);
    }

    @Test
    public void learnRecordsTeachInTelegramsAndSavesADevice() throws Exception {
        startWithDongle();
        tab("Devices");
        AppDriver.click(shown(main.get(), R.id.activity_main_fragments_serialdata_devices_addbutton), "add device");
        AppDriver.click(withText(main.get(), "Learn device"), "learn device");
        ActivityController<EnOceanLearnDeviceActivity> learn = started(main.get(), EnOceanLearnDeviceActivity.class);
        dongle.send(EnOceanDongleStandIn.radio(0xD5, hexBytes("00"), 0x01000001L, 0, 50));                    // 1BS
        dongle.send(EnOceanDongleStandIn.radio(0xA5, hexBytes("08280B80"), 0x01000002L, 0, 50));              // 4BS A5-02-05
        dongle.send(EnOceanDongleStandIn.radio(0xD4, hexBytes("800146000101D2"), 0x01000003L, 0, 50));        // UTE D2-01-01
        await("3 teach-in results", () -> processor.getTeachInResultLiveData().getValue().size() == 3);
        assertShows(learn.get(), "Sender ID: 01000001", "Sender ID: 02000001", "Sender ID: 03000001", "(A5-02-05)", "Unknown profile");

        AppDriver.click(withTextContaining(learn.get(), "(A5-02-05)"), "4BS result");
        View dialog = shown(learn.get(), R.id.dialogs_modify_enocean_serial_device_savebutton).getRootView();
        assertEquals("02000001", ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_identifierfield)).getEditText().getText().toString());
        AppDriver.type(dialog, R.id.dialogs_modify_enocean_serial_device_namefield, "Thermometer");
        AppDriver.click(dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_savebutton), "save");
        EnOceanSerialDevice saved = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceBySenderID("02000001");
        assertEquals("A50205", saved.profileIdentifier);
        assertEquals("Thermometer", saved.name);

        int dialogs = AppDriver.windowRoots(learn.get()).size();
        AppDriver.click(withText(learn.get(), "Unknown profile"), "UTE result with a profile the app lacks");
        assertEquals("no device dialog for an unknown profile", dialogs, AppDriver.windowRoots(learn.get()).size());

        // Results shown before the profiles are loaded show their profile once loading ends.
        EnOceanTeachInResultAdapter fresh = new EnOceanTeachInResultAdapter(learn.get().getSupportFragmentManager());
        ((androidx.recyclerview.widget.RecyclerView) learn.get().findViewById(R.id.activity_enocean_learn_device_resultlist)).setAdapter(fresh);
        fresh.submitUpdate(new java.util.ArrayList<>(processor.getTeachInResultLiveData().getValue()));
        AppDriver.idle();
        assertTrue(AppDriver.visibleTexts(learn.get()).stream().noneMatch(t -> t.contains("(A5-02-05)")));
        fresh.loadProfiles(learn.get().getApplicationContext());
        await("profiles shown", () -> AppDriver.visibleTexts(learn.get()).stream().anyMatch(t -> t.contains("(A5-02-05)")));
        AppDriver.close(learn);
    }

    @Test
    public void devicesAreListedEditedDeletedAndInterpretedFromTheStart() throws Exception {
        startWithDongle();
        addDevice("Desk", "69A43700", "A5-02-05");
        assertShows(main.get(), "Desk");
        assertTrue(processor.isInterpreterRegistered("69A43700", EnOceanSerialProfileInterpreterA50205.class));

        menu("Desk", "Edit");
        View dialog = shown(main.get(), R.id.dialogs_modify_enocean_serial_device_savebutton).getRootView();
        AppDriver.type(dialog, R.id.dialogs_modify_enocean_serial_device_namefield, "Desk 2");
        pickProfile(main.get(), dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_profilefield)
                .findViewById(com.google.android.material.R.id.text_input_end_icon), "F6-02-01");
        AppDriver.click(dialog.findViewById(R.id.dialogs_modify_enocean_serial_device_savebutton), "save");
        assertShows(main.get(), "Desk 2");
        assertTrue(processor.isInterpreterRegistered("69A43700", EnOceanSerialProfileInterpreterF60201.class));

        // What the app's start does with the stored devices (a new process has an empty interpreter table).
        processor.unregisterAllInterpreters();
        IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().initializeInterpreters();
        assertTrue(processor.isInterpreterRegistered("69A43700", EnOceanSerialProfileInterpreterF60201.class));

        menu("Desk 2", "Delete");
        AppDriver.click(withText(main.get(), "Yes"), "confirm delete");
        assertTrue(texts(main.get()).stream().noneMatch(t -> t.contains("Desk")));
        assertTrue(IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getAllDevicesRaw().isEmpty());
        assertTrue(!processor.isInterpreterRegistered("69A43700"));
    }

    @Test
    public void telegramsOfKnownDevicesShowInTheirInteractionScreens() throws Exception {
        startWithDongle();
        addDevice("Thermo", "69A43700", "A5-02-05");
        addDevice("Multi", "04030201", "D2-14-41");
        addDevice("Rocker", "78563412", "F6-02-01");
        dongle.send(hexBytes("55000A0701EBA5000040080037A4690001FFFFFFFF2D00A7"));                          // A5-02-05, raw 0x40
        dongle.send(EnOceanDongleStandIn.radio(0xD2, hexBytes("9619007D03E8FA4B10"), 0x01020304L, 0, 50)); // D2-14-41
        await("both interpreted", () -> processor.requestInterpreter("69A43700").getUpdateLiveData().getValue() == 1
                && processor.requestInterpreter("04030201").getUpdateLiveData().getValue() == 1);

        AppDriver.click(withText(main.get(), "Thermo"), "Thermo card");
        ActivityController<EnOceanSerialDeviceInteractionActivity> thermo = started(main.get(), EnOceanSerialDeviceInteractionActivity.class);
        assertShows(thermo.get(), "30.0 °C"); // 29.96: raw 0x40 of 255..0 mapped to 0..40
        AppDriver.close(thermo);

        AppDriver.click(withText(main.get(), "Multi"), "Multi card");
        ActivityController<EnOceanSerialDeviceInteractionActivity> multi = started(main.get(), EnOceanSerialDeviceInteractionActivity.class);
        assertShows(multi.get(), "20.0 °C", "50.0 %", "1000 lx");
        AppDriver.close(multi);

        // F6-02-01: the rocker's state text shows below it after a press and a release, and the pulse stops.
        AppDriver.click(withText(main.get(), "Rocker"), "Rocker card");
        ActivityController<EnOceanSerialDeviceInteractionActivity> rocker = started(main.get(), EnOceanSerialDeviceInteractionActivity.class);
        // Frames move with the clock only: Robolectric's own frames would run the pressed pulse without end inside one idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        TextView state = rocker.get().findViewById(R.id.fragments_enocean_interpreter_f60201_stateview);
        dongle.send(EnOceanDongleStandIn.radio(0xF6, new byte[]{0x30}, 0x12345678L, 0x30, 50));
        assertTrue(AppDriver.idleUntil(() -> "Top left pressed".contentEquals(state.getText()), 20_000));
        assertTrue("state text laid out", state.isShown() && state.getHeight() > 0);
        AppDriver.idleFor(300);
        dongle.send(EnOceanDongleStandIn.radio(0xF6, new byte[]{0x00}, 0x12345678L, 0x20, 50));
        assertTrue(AppDriver.idleUntil(() -> "Released".contentEquals(state.getText()), 20_000));
        // The pressed half's pulse stands still from the release on (a pulse restarted for good never lets the looper settle).
        View pulse = rocker.get().findViewById(R.id.compound_interactive_dual_rocker_switch_emphasisview_topleft)
                .findViewById(R.id.compound_touch_emphasis_view_animator_inner);
        float scale = pulse.getScaleX();
        for (int frame = 0; frame < 3; frame++) {
            AppDriver.idleFor(150);
            assertEquals("the pulse stopped", scale, pulse.getScaleX(), 0f);
        }
        assertTrue("the main looper settles", AppDriver.idle());
        AppDriver.close(rocker);
    }

    /** Adds the socket, lets it report "off" through the dongle and opens its interaction screen. */
    private ActivityController<EnOceanSerialDeviceInteractionActivity> socketScreen() {
        addDevice("Socket", "56341205", "F6-FF-01");
        dongle.send(EnOceanDongleStandIn.radio(0xF6, new byte[]{0x50}, 0x05123456L, 0x30, 50));
        await("USB association", () -> USB.equals(IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface()
                .getDeviceBySenderID("56341205").lastReportedUSBIdentifier));
        AppDriver.click(withText(main.get(), "Socket"), "Socket card");
        return started(main.get(), EnOceanSerialDeviceInteractionActivity.class);
    }

    /** Runs the socket's teach-in screen page by page until the procedure has left its page; returns the screen. */
    private ActivityController<EnOceanSocketTeachInActivity> runTeachIn(Activity socketScreen) {
        AppDriver.click(shown(socketScreen, R.id.fragments_enocean_interpreter_f6ff01_teachinbutton), "teach-in");
        ActivityController<EnOceanSocketTeachInActivity> teachIn = started(socketScreen, EnOceanSocketTeachInActivity.class);
        await("intro", () -> page(teachIn) instanceof EnOceanSocketTeachInIntroFragment);
        AppDriver.click(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_intro_nextbutton), "intro next");
        AppDriver.click(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_confirmation_tutorial_nextbutton), "tutorial next");
        for (int i = 1; i <= 3; i++) { // the user switches the socket by hand three times, a moment apart
            dongle.send(EnOceanDongleStandIn.radio(0xF6, new byte[]{(byte) (i % 2 == 1 ? 0x70 : 0x50)}, 0x05123456L, 0x30, 50));
            int count = i;
            await("confirmation telegram " + i, () -> teachIn.get().getTeachInManager().getReceivedConfirmationTelegramsLiveData().getValue() == count);
        }
        assertTrue(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_nextbutton).isEnabled());
        AppDriver.click(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_nextbutton), "confirmation next");
        AppDriver.click(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_teach_tutorial_nextbutton), "teach tutorial next");
        // The procedure steps one second apart on the main looper's clock, each step waiting for the dongle's answer.
        await("teach-in procedure ends", () -> !(page(teachIn) instanceof EnOceanSocketTeachInTeachProcessFragment));
        return teachIn;
    }

    private static androidx.fragment.app.Fragment page(ActivityController<EnOceanSocketTeachInActivity> teachIn) {
        return teachIn.get().getSupportFragmentManager().findFragmentById(R.id.activity_enocean_socket_teach_in_fragmentcontainer);
    }

    @Test
    public void socketIsTaughtInAndSwitchedThroughTheDongle() throws Exception {
        startWithDongle();
        ActivityController<EnOceanSerialDeviceInteractionActivity> screen = socketScreen();
        ActivityController<EnOceanSocketTeachInActivity> teachIn = runTeachIn(screen.get());
        assertTrue(page(teachIn) instanceof EnOceanSocketTeachInOutroFragment);
        List<byte[]> frames = dongle.getReceivedFrames();
        assertEquals("5500010005700838", NorthboundUtils.convertByteToHex(frames.get(0)).toUpperCase());
        String taught = IoTUtilitiesApplication.getInstance().getEnOceanSerialDeviceDatabase().getInterface().getDeviceBySenderID("56341205").currentTeachInIdentifier;
        AppDriver.click(shown(teachIn.get(), R.id.activity_enocean_socket_teach_in_fragments_outro_finishbutton), "finish");
        AppDriver.close(teachIn);

        int before = dongle.getReceivedFrames().size();
        assertShows(screen.get(), taught);
        tap(shown(screen.get(), R.id.fragments_enocean_interpreter_f6ff01_socketview));
        await("switch frame", () -> dongle.getReceivedFrames().size() == before + 1);
        byte[] switched = dongle.getReceivedFrames().get(before);
        assertEquals(21, switched.length);
        assertEquals((byte) 0xF0, switched[7]); // the socket last reported "on": switch off
        assertEquals(taught, NorthboundUtils.reverseSenderID(NorthboundUtils.convertByteToHex(java.util.Arrays.copyOfRange(switched, 8, 12))).toUpperCase());

        dongle.answerRadioWith(0x01); // RET_ERROR
        ActivityController<EnOceanSocketTeachInActivity> failing = runTeachIn(screen.get());
        assertTrue(page(failing) instanceof EnOceanSocketTeachInFailedFragment);
        assertShows(failing.get(), "RET_ERROR");
        AppDriver.close(failing);
        AppDriver.close(screen);
    }

    @Test
    public void statisticsCountSerialMessagesByClientAndDirection() throws Exception {
        startWithDongle();
        ActivityController<EnOceanSerialDeviceInteractionActivity> screen = socketScreen();
        AppDriver.close(runTeachIn(screen.get()));
        AppDriver.close(screen);
        AppDriver.openDrawer(main, R.id.activity_main_drawer_server_dashboard);
        AppDriver.click(shown(main.get(), R.id.activity_main_fragments_dashboard_trafficcard), "traffic card");
        ActivityController<ServerStatisticsActivity> statistics = started(main.get(), ServerStatisticsActivity.class);
        AppDriver.click(withText(statistics.get(), "Data"), "data tab");
        AppDriver.click(shown(statistics.get(), R.id.activity_server_statistics_fragments_data_messagescard_dataswitch), "messages as a list");
        AppDriver.click(withText(statistics.get(), "Serial data"), "serial data slice");
        AppDriver.click(shown(statistics.get(), R.id.activity_server_statistics_fragments_data_messagesdetailscard_dataswitch), "details as a list");
        // 11 in: the socket's 4 telegrams, the base ID and 6 RET_OK answers; 7 out: CO_RD_IDBASE and 6 switch telegrams
        tap(withText(statistics.get(), "Direction"));
        assertShows(statistics.get(), "Inbound", "11.0 (61.11%)", "Outbound", "7.0 (38.89%)");
        tap(withText(statistics.get(), "Client IP"));
        assertShows(statistics.get(), "127.0.0.1", "18.0 (100%)");
        AppDriver.close(statistics);
    }
}
