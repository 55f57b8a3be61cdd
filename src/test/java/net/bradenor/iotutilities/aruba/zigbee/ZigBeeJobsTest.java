package net.bradenor.iotutilities.aruba.zigbee;

import static net.bradenor.iotutilities.aruba.zigbee.ZigBeeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ZigBeeDeviceTypeActivity;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDeviceDao;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDDao;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDFlow;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.ZigBeeTypeTemplateDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;

import com.google.protobuf.ByteString;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbZb;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotTypes;
import fenvarex.ArubaIotZbTypes;

import net.bradenor.iotutilities.activities.ZigBeeInteractionActivity;
import net.bradenor.iotutilities.activities.ZigBeeMessageDetailsActivity;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.ArubaIoTZigBeePhilipsHueInteractionController;
import net.bradenor.iotutilities.dialogs.main.ZigBeeMessagesDialog;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The ZigBee jobs on the ZigBee tab: devices, types and flows, and interaction through the AP stand-in. */
@RunWith(HostTestRunner.class)
public class ZigBeeJobsTest {

    private ZigBeeTestHost host;

    @After
    public void stop() {
        closeActivities();
        if (host != null) host.close();
    }

    @Test
    public void devicesTypesAndFlowsAreAddedEditedClonedDeletedAndExported() {
        ActivityController<MainActivity> main = track(AppDriver.startAfterOnboarding());
        MainActivity activity = main.get();
        ArubaIoTZSDDao types = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface();
        ArubaIoTZigBeeDeviceDao devices = IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface();

        // A new type with one socket, in its editor.
        Fragment typesTab = zigBeeTab(main, 1);
        FragmentManager dialogs = typesTab.getParentFragmentManager();
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton), "add type");
        ActivityController<ZigBeeDeviceTypeActivity> editor = startNext(activity, ZigBeeDeviceTypeActivity.class);
        View page = editor.get().getWindow().getDecorView();
        AppDriver.type(page, R.id.activity_zigbee_zsd_type_namefield, "Wall switch");
        AppDriver.click(page.findViewById(R.id.activity_zigbee_zsd_type_addbutton), "add socket");
        View socket = editor.get().getSupportFragmentManager().getFragments().get(editor.get().getSupportFragmentManager().getFragments().size() - 1).requireView();
        AppDriver.type(socket, R.id.dialogs_modify_zigbee_type_property_sourceendpointfield, "1");
        AppDriver.type(socket, R.id.dialogs_modify_zigbee_type_property_destinationendpointfield, "11");
        AppDriver.type(socket, R.id.dialogs_modify_zigbee_type_property_profileidfield, "0104");
        AppDriver.type(socket, R.id.dialogs_modify_zigbee_type_property_clusteridfield, "0006");
        AppDriver.click(socket.findViewById(R.id.dialogs_modify_zigbee_type_property_apsacknowledgefield), "aps ack");
        AppDriver.click(socket.findViewById(R.id.dialogs_modify_zigbee_type_property_savebutton), "save socket");
        AppDriver.click(page.findViewById(R.id.activity_zigbee_zsd_type_savebutton), "save type");
        assertTrue(editor.get().isFinishing());
        backTo(main);
        ArubaIoTZSDType wallSwitch = types.getTypeByName("Wall switch");
        assertEquals(1, wallSwitch.sockets.size());
        assertEquals("0006", wallSwitch.sockets.get(0).getClusterID());

        // Exported as Instant text from its row, and cloned with a long press.
        RecyclerView typeList = typesTab.requireView().findViewById(R.id.activity_main_fragments_zigbee_types_typelist);
        AppDriver.click(typeList.findViewHolderForAdapterPosition(awaitRow(typeList, "Wall switch")).itemView
                .findViewById(R.id.zigbee_socket_device_type_item_sharebutton), "share");
        View template = dialogs.findFragmentByTag(ZigBeeTypeTemplateDialog.TAG).requireView();
        android.widget.AutoCompleteTextView format = (android.widget.AutoCompleteTextView)
                ((com.google.android.material.textfield.TextInputLayout) template.findViewById(R.id.dialogs_zigbee_type_template_typedropdown)).getEditText();
        format.setText(activity.getResources().getStringArray(R.array.zigbee_zsd_type_template_types)[1], false);
        AppDriver.idle();
        assertEquals("zigbee socket-device-profile wall-switch\n  outbound-socket source-endpoint 1 destination-endpoint 11 profile-id 0104 cluster-id 0006 aps-ack\nexit",
                ((TextView) template.findViewById(R.id.dialogs_zigbee_type_template_templateoutput)).getText().toString());
        ((ZigBeeTypeTemplateDialog) dialogs.findFragmentByTag(ZigBeeTypeTemplateDialog.TAG)).dismiss();
        typeList.findViewHolderForAdapterPosition(awaitRow(typeList, "Wall switch")).itemView.performLongClick();
        AppDriver.idle();
        AppDriver.click(dialogs.findFragmentByTag("dialogs_clone_zigbee_type").requireView().findViewById(R.id.dialogs_clone_zigbee_type_clonebutton), "clone");
        assertEquals(1, types.getTypeByName("Wall switch (1)").sockets.size());

        // A device of the new type: added by hand, renamed, deleted.
        Fragment devicesTab = zigBeeTab(main, 0);
        dialogs = devicesTab.getParentFragmentManager();
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton), "add device");
        AppDriver.tapText(activity, activity.getString(R.string.fragments_zigbee_devices_add_manually));
        View form = dialogs.findFragmentByTag("dialog_create_zigbee_device").requireView();
        AppDriver.type(form, R.id.dialogs_modify_zigbee_device_namefield, "Hall switch");
        AppDriver.type(form, R.id.dialogs_modify_zigbee_device_addressfield, "00:0d:6f:00:0a:1b:2c:3d");
        ((android.widget.AutoCompleteTextView) ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.dialogs_modify_zigbee_device_typefield)).getEditText()).setText("Wall switch", false);
        AppDriver.type(form, R.id.dialogs_modify_zigbee_device_apmacfield, AP_MAC);
        AppDriver.type(form, R.id.dialogs_modify_zigbee_device_apradiomacfield, "00:1a:1e:ff:fe:00:00:21");
        AppDriver.click(form.findViewById(R.id.dialogs_modify_zigbee_device_savebutton), "save device");
        assertEquals(wallSwitch.id, devices.getDeviceByAddress("00:0D:6F:00:0A:1B:2C:3D").deviceTypeId);
        RecyclerView deviceList = devicesTab.requireView().findViewById(R.id.activity_main_fragments_zigbee_devices_devicelist);
        longPressRow(deviceList, awaitRow(deviceList, "Hall switch"), R.id.activity_main_fragments_zigbee_devices_menu_edit);
        View edit = dialogs.findFragmentByTag("dialog_modify_zigbee_device").requireView();
        AppDriver.type(edit, R.id.dialogs_modify_zigbee_device_namefield, "Hallway switch");
        AppDriver.click(edit.findViewById(R.id.dialogs_modify_zigbee_device_savebutton), "save device");
        longPressRow(deviceList, awaitRow(deviceList, "Hallway switch"), R.id.activity_main_fragments_zigbee_devices_menu_delete);
        AppDriver.tapText(activity, activity.getString(R.string.dialoginterface_action_yes));
        assertNull(devices.getDeviceByAddress("00:0D:6F:00:0A:1B:2C:3D"));
        assertTrue(AppDriver.idleUntil(() -> rowOf(deviceList, "Hallway switch") == -1, 10_000));

        // An action flow, added and cloned.
        Fragment flowsTab = zigBeeTab(main, 2);
        dialogs = flowsTab.getParentFragmentManager();
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_zigbee_floatingactionbutton), "add flow");
        View flow = dialogs.findFragmentByTag("dialogs_add_zigbee_flow").requireView();
        AppDriver.type(flow, R.id.dialogs_zigbee_modify_flow_namefield, "Toggle");
        AppDriver.type(flow, R.id.dialogs_zigbee_modify_flow_payloadfield, "110102");
        AppDriver.click(flow.findViewById(R.id.dialogs_zigbee_modify_flow_savebutton), "save flow");
        assertEquals("110102", types.getActionByName("Toggle").getPayload());
        RecyclerView flowList = flowsTab.requireView().findViewById(R.id.activity_main_fragments_zigbee_flows_flowlist);
        flowList.findViewHolderForAdapterPosition(awaitRow(flowList, "Toggle")).itemView.performLongClick();
        AppDriver.idle();
        AppDriver.click(dialogs.findFragmentByTag(ArubaIoTZSDFlow.TAG_CLONE).requireView().findViewById(R.id.dialogs_clone_zigbee_flow_clonebutton), "clone");
        assertNotNull(types.getActionByName("Toggle (1)"));
        assertEquals("110102", types.getActionByName("Toggle (1)").getPayload());
    }

    @Test
    public void interactionSendsZclFramesThroughTheAccessPointAndReadsTheAnswer() throws Exception {
        ActivityController<MainActivity> main = track(AppDriver.startAfterOnboarding());
        host = new ZigBeeTestHost(main);
        String lamp = "00:17:88:01:08:0B:EE:0F", radio = "00:1A:1E:FF:FE:00:00:21";
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(
                new ArubaIoTZigBeeDevice("Desk lamp", ArubaIoTZSDType.PHILIPSHUELAMP().id, lamp, AP_MAC, radio));

        Fragment devicesTab = zigBeeTab(main, 0);
        RecyclerView deviceList = devicesTab.requireView().findViewById(R.id.activity_main_fragments_zigbee_devices_devicelist);
        tapRow(deviceList, awaitRow(deviceList, "Desk lamp"));
        ActivityController<ZigBeeInteractionActivity> interaction = startNext(main.get(), ZigBeeInteractionActivity.class);
        host.accessPoint.drainSouthbound();
        tap(interaction.get().findViewById(R.id.fragments_interaction_philipshue_statebutton), "switch on");

        // The AP receives the ZCL "On" command for the lamp's On/Off cluster.
        ArubaIotSb.IotSbMessage frame = null;
        for (long end = System.currentTimeMillis() + 10_000; frame == null && System.currentTimeMillis() < end; ) {
            ArubaIotSb.IotSbMessage next = host.accessPoint.awaitSouthbound(500, TimeUnit.MILLISECONDS);
            if (next != null && next.getZigbee().getSend().getE2Pc().getDestination().getClusterId() == 6
                    && next.getZigbee().getSend().getPayload().byteAt(0) == 0x11) frame = next;
        }
        assertNotNull("no On/Off frame", frame);
        assertEquals(ArubaIotTypes.SbTopic.zbSbData, frame.getMeta().getSbTopic());
        assertEquals(AccessPointStandIn.mac(AP_MAC), frame.getReceiver().getApMac());
        assertEquals(ByteString.copyFrom(AccessPointStandIn.hexBytes(radio.replace(":", ""))), frame.getZigbee().getRadioMac());
        assertEquals(ByteString.copyFrom(AccessPointStandIn.hexBytes("00178801080BEE0F")), frame.getZigbee().getSend().getMac());
        byte[] on = frame.getZigbee().getSend().getPayload().toByteArray();
        assertEquals(3, on.length);
        assertEquals(0x01, on[2]);

        AppDriver.idleFor(100);
        // The lamp answers with a Read Attributes Response (On/Off = off), which the view takes over.
        byte[] answer = {0x18, on[1], 0x01, 0x00, 0x00, 0x00, 0x10, 0x00};
        host.accessPoint.send(ArubaIotNb.Telemetry.newBuilder()
                .setMeta(AccessPointStandIn.meta(host.accessPoint.getAccessToken(), ArubaIotTypes.NbTopic.zbNbData))
                .setReporter(AccessPointStandIn.reporter(AP_MAC, "ap-zigbee", "127.0.0.1"))
                .setZigbee(ArubaIotNbZb.NbZbMsg.newBuilder().setRadioMac(ByteString.copyFrom(AccessPointStandIn.hexBytes(radio.replace(":", ""))))
                        .setReport(ArubaIotNbZb.ZbNbReport.newBuilder().setMac(frame.getZigbee().getSend().getMac())
                                .setE2Pc(ArubaIotZbTypes.ZbE2PC.newBuilder().setSourceEndpoint(11)
                                        .setDestination(ArubaIotZbTypes.ZbEPC.newBuilder().setEndpoint(232).setProfileId(0x0104).setClusterId(0x0006)))
                                .setPayload(ByteString.copyFrom(answer))))
                .build());
        ArubaIoTZigBeePhilipsHueInteractionController controller = (ArubaIoTZigBeePhilipsHueInteractionController) interaction.get().getDeviceController();
        assertTrue(AppDriver.idleUntil(() -> Boolean.FALSE.equals(controller.getStateChangedLiveData().getValue()), 10_000));
        assertTrue(!interaction.get().findViewById(R.id.fragments_interaction_philipshue_brightnessslider).isEnabled());

        // The messages dialog lists the command with its answer; the answer opens with its parsed ZCL.
        Shadows.shadowOf(interaction.get()).clickMenuItem(R.id.activity_zigbee_interaction_toolbar_messages);
        AppDriver.idle();
        RecyclerView messages = interaction.get().getSupportFragmentManager().findFragmentByTag(ZigBeeMessagesDialog.TAG)
                .requireView().findViewById(R.id.dialogs_zigbee_messages_messagelist);
        layOut(messages);
        Intent opened = null;
        for (int row = 0; opened == null && row < messages.getAdapter().getItemCount(); row++) {
            android.view.ViewGroup group = holderAt(messages, row).itemView.findViewById(R.id.zigbee_message_group_message_container);
            for (int i = 0; opened == null && i < group.getChildCount(); i++) {
                AppDriver.click(group.getChildAt(i), "message");
                Intent intent = AppDriver.nextStartedActivity(interaction.get());
                if (intent.getStringExtra(ZigBeeMessageDetailsActivity.STARTARGS_MESSAGEIDENTIFIER).startsWith("inbound_")) opened = intent;
            }
        }
        assertNotNull("the answer is not listed", opened);
        ActivityController<ZigBeeMessageDetailsActivity> details = track(Robolectric.buildActivity(ZigBeeMessageDetailsActivity.class, opened).setup());
        AppDriver.idle();
        RecyclerView parsed = details.get().findViewById(R.id.activity_zigbee_message_details_detailslist);
        holderAt(parsed, parsed.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.visibleTexts(details.get()).contains(details.get().getString(R.string.activity_zigbee_message_details_inbound_readattributes)));
    }

}
