/*
 * Shows the details of the device picked in the parent activity as a list of cards: a general
 * card, then reporter cards for telemetry, a card specific to telemetry or BLE data, and iBeacon
 * cards. In onViewCreated the fragment observes the data processor's live data for the parent's
 * topic, and each emission calls updateData with the parent's current freezeData flag. updateData
 * looks up the device and builds the cards on a background thread, then posts them to the view to
 * be submitted to the recycler adapter. If no device is found before any card has been shown, a
 * placeholder with a button back to the devices tab is shown instead. onDestroyView removes the
 * observers, choosing the topic with the same test as onViewCreated.
 */
package net.bradenor.iotutilities.aruba.iotconnector.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorDevice;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.ButtonCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterRecyclerViewAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

import pb.InterfaceData;
import pb.InterfaceDataBle;
import pb.InterfaceDataTelemetry;

/**
 * Device info tab of the IoT Connector details screen; it reads the selected device and message
 * keys from the parent activity through requireParentActivity.
 */
public class ArubaIoTConnectorDetailsInfoFragment extends ArubaIoTConnectorDetailsFragment {

    /**
     * List that holds every card built by updateData; the guide in showGuide also points at it.
     */
    RecyclerView CardRecyclerView;
    WrappedLinearLayoutManager CardRecyclerManager;
    /**
     * Receives each full card list through submitUpdate, and its item count decides whether the
     * placeholder may be shown.
     */
    CardViewAdapterRecyclerViewAdapter CardRecyclerAdapter;

    /**
     * Placeholder shown when no device instance can be found; it is hidden again as soon as cards
     * are submitted.
     */
    LinearLayout NullDeviceLayout;
    Button NullDeviceRedirectButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.activity_iotconnector_details_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.NullDeviceLayout = view.findViewById(R.id.fragments_iotconnector_deviceinfo_nullview);
        this.NullDeviceRedirectButton = view.findViewById(R.id.fragments_iotconnector_deviceinfo_nullview_redirectbutton);
        // Switches the parent's bottom navigation to the devices tab, so the user can pick a
        // device when none is shown here.
        this.NullDeviceRedirectButton.setOnClickListener(v -> this.requireParentActivity().activityBottomNavigation
                .setSelectedItemId(R.id.activity_aruba_iot_connector_details_bottomnav_devices));

        this.CardRecyclerView = view.findViewById(R.id.fragments_iotconnector_deviceinfo_recyclerview);
        this.CardRecyclerAdapter = new CardViewAdapterRecyclerViewAdapter();
        this.CardRecyclerView.setAdapter(this.CardRecyclerAdapter);
        this.CardRecyclerManager = new WrappedLinearLayoutManager(this.getContext());
        this.CardRecyclerView.setLayoutManager(CardRecyclerManager);
        // No item animator, so the list is redrawn without change animations on each update that
        // the live data triggers.
        this.CardRecyclerView.setItemAnimator(null);

        // Only one stream is observed, picked by the parent's topic. If the parent reports neither
        // telemetry nor BLE data, no observer is added and only the first update below runs. The
        // lambda ignores the messages it receives and reads freezeData from the parent when each
        // emission arrives.
        if (this.requireParentActivity().isTelemetryData())
            IoTEndpointServerService.getIoTConnectorDataProcessor().getTelemetryLiveData()
                    .observe(this.getViewLifecycleOwner(), messages ->
                            this.updateData(this.requireParentActivity().freezeData));
        else if (this.requireParentActivity().isBLEData())
            IoTEndpointServerService.getIoTConnectorDataProcessor().getBLEDataLiveData()
                    .observe(this.getViewLifecycleOwner(), messages ->
                            this.updateData(this.requireParentActivity().freezeData));

        // First fill of the list. It passes false, so it runs even while the parent's freezeData
        // flag is set.
        this.updateData(false);
    }

    @Override
    public void onDestroyView() {
        // Mirrors the topic test in onViewCreated, so observers are removed from the same live
        // data they were added to.
        if (this.requireParentActivity().isTelemetryData())
            IoTEndpointServerService.getIoTConnectorDataProcessor().getTelemetryLiveData().removeObservers(this.getViewLifecycleOwner());
        else if (this.requireParentActivity().isBLEData())
            IoTEndpointServerService.getIoTConnectorDataProcessor().getBLEDataLiveData().removeObservers(this.getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public void updateData(boolean freezeData) {
        // While the parent has frozen its data, live updates leave the cards as they are.
        if (freezeData) return;
        // Lookup and card building run on a new thread, wrapped by JavaUtils.tryCatchLog with the
        // message below. Every view change is posted back through getView().post.
        new Thread(() -> JavaUtils.tryCatchLog(() -> {
            ArubaIoTConnectorDevice deviceInstance;
            ArrayList<CardViewAdapter> deviceAdapters = new ArrayList<>();
            // Telemetry devices are looked up by the part of messageInstanceKey before the first
            // "$", so a key "a$b" looks up "a". BLE devices are looked up by the parent's instance
            // client IP. Both lookups use currentDeviceKey and the matching topic.
            if (this.requireParentActivity().isTelemetryData())
                deviceInstance =
                        IoTEndpointServerService.getIoTConnectorDataProcessor()
                                .requestDeviceInstance(
                                        this.requireParentActivity().messageInstanceKey.split("\\$")[0],
                                        this.requireParentActivity().currentDeviceKey,
                                        InterfaceData.IoTInterface.Header.Topic.TOPIC_TELEMETRY);
            else if (this.requireParentActivity().isBLEData())
                deviceInstance =
                        IoTEndpointServerService.getIoTConnectorDataProcessor()
                                .requestDeviceInstance(
                                        this.requireParentActivity().getInstanceClientIP(),
                                        this.requireParentActivity().currentDeviceKey,
                                        InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA);
            else
                deviceInstance = null;
            // The placeholder appears only when no device was found and the list is still empty,
            // so cards already on screen are not replaced by it.
            if (deviceInstance == null)
                if (this.CardRecyclerAdapter.getItemCount() == 0) {
                    // Posted to the view's thread because this code runs on the background thread.
                    this.getView().post(() -> JavaUtils.tryNoCatch(() -> this.NullDeviceLayout.setVisibility(View.VISIBLE)));
                    return;
                }

            // Card order: general card, then one card per reporter (telemetry only), then the
            // topic card, then the iBeacon cards (telemetry only).
            deviceAdapters.add(buildMainAdapter(deviceInstance));
            if (deviceInstance.getDeviceInstance() instanceof InterfaceDataTelemetry.Telemetry)
                deviceAdapters.addAll(buildReporterAdapters(deviceInstance));
            deviceAdapters.add(buildSpecificAdapter(deviceInstance));
            if (deviceInstance.getDeviceInstance() instanceof InterfaceDataTelemetry.Telemetry)
                deviceAdapters.addAll(buildTelemetryBeaconAdapters(deviceInstance));

            // Hiding the placeholder and submitting the list happen in one posted step, so they
            // take effect together on the view's thread.
            this.getView().post(() -> JavaUtils.tryNoCatch(() -> {
                this.NullDeviceLayout.setVisibility(View.GONE);
                this.CardRecyclerAdapter.submitUpdate(deviceAdapters);
            }));
        }, "Failed to dispatch connector device update: ")).start();
    }

    private CardViewAdapter buildMainAdapter(ArubaIoTConnectorDevice device) {
        return new CardViewAdapter.Builder()
                .withHeader(this.getString(R.string.activity_iotconnector_details_deviceinfo_general), R.drawable.ic_settings_black_24dp)
                .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                        .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_general_mac))
                        .withData(device.getIdentifier())
                        .withCopyEndIcon()
                        .build("iot_connector_details_info_general_mac"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                        .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_general_topic))
                        .withData(IoTEndpointServerService.getIoTConnectorDataProcessor()
                                .requestMetaData(this.requireParentActivity().messageInstanceKey).getHeaderData().getTopic().name())
                        .withCopyEndIcon()
                        .build("iot_connector_details_info_general_topic"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                        .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_general_parent))
                        .withData(IoTEndpointServerService.getIoTConnectorDataProcessor()
                                .requestMetaData(this.requireParentActivity().messageInstanceKey).getClientIP().replace("/", ""))
                        .withCopyEndIcon()
                        .build("iot_connector_details_info_general_client"))
                .build("iot_connector_details_info_general");
    }

    /**
     * Builds one card for each reporter in the telemetry metadata, in list order. Each card shows
     * the AP MAC and RSSI, then last-seen time, frame count, uptime and sequence number, and ends
     * with a button that opens the parent's raw dialog for that reporter message.
     */
    private ArrayList<CardViewAdapter> buildReporterAdapters(ArubaIoTConnectorDevice device) {
        final ArrayList<CardViewAdapter> reporterAdapters = new ArrayList<>();
        ((InterfaceDataTelemetry.Telemetry) device.getDeviceInstance()).getMetaData().getReportersList()
                .forEach(reporter -> {
                    // Every view id inside the card starts with this prefix, which contains the
                    // reporter's resolved AP MAC. Ids therefore differ between reporters, for
                    // example "..._reporter_<mac>_rssi".
                    String reporterIdentifier = "iot_connector_details_info_reporter_" + NorthboundUtils.resolveMacAddress(reporter.getApMacAddress());
                    // RSSI gets a " dBm" suffix, so -60 shows as "-60 dBm". Last seen is formatted
                    // as dd/MM/yyyy HH:mm:ss and is passed "Unknown" as the fallback text. The 10
                    // given to the placeholder view sits between the general and detail sections.
                    reporterAdapters.add(new CardViewAdapter.Builder()
                            .withHeader(this.getString(R.string.activity_iotconnector_details_deviceinfo_reporter_title), R.drawable.ic_rss_feed_black_24dp)
                            .withTitleView(this.getString(R.string.activity_iotconnector_details_deviceinfo_reporter_general), reporterIdentifier + "_general_title")
                            .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                                    .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_reporter_general_mac))
                                    .withData(NorthboundUtils.resolveMacAddress(reporter.getApMacAddress()))
                                    .withCopyEndIcon()
                                    .build(reporterIdentifier + "_mac"))
                            .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                                    .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_reporter_general_rssi))
                                    .withData(reporter.getRssiFromDevice() + " dBm")
                                    .withCopyEndIcon()
                                    .build(reporterIdentifier + "_rssi"))
                            .withPlaceHolderView(10, reporterIdentifier + "_details_placeholder")
                            .withTitleView(this.getString(R.string.activity_iotconnector_details_deviceinfo_details_title), reporterIdentifier + "_details_title")
                            .withSimpleDataView(this.getString(R.string.activity_iotconnector_details_deviceinfo_details_lastseen), TimeUtils.TimeFromLong(reporter.getLastSeenAt(), "dd/MM/yyyy HH:mm:ss", "Unknown"), reporterIdentifier + "_details_lastseen")
                            .withSimpleDataView(this.getString(R.string.activity_iotconnector_details_deviceinfo_details_framecount), String.valueOf(reporter.getDeviceStats().getFrameCount()), reporterIdentifier + "_details_framecount")
                            .withSimpleDataView(this.getString(R.string.activity_iotconnector_details_deviceinfo_details_uptime), String.valueOf(reporter.getDeviceStats().getUpTime()), reporterIdentifier + "_details_uptime")
                            .withSimpleDataView(this.getString(R.string.activity_iotconnector_details_deviceinfo_details_sequence), String.valueOf(reporter.getDeviceStats().getSequenceNumber()), reporterIdentifier + "_sequence")
                            .withDataView(new ButtonCardViewAdapterView.Builder()
                                    .withTitle(this.getString(R.string.activity_iotconnector_details_headercard_rawbutton))
                                    .withClickListener(view1 -> this.requireParentActivity().showRawDialog(reporter))
                                    .build(reporterIdentifier + "_rawbutton"))
                            .build(reporterIdentifier));
                });
        return reporterAdapters;
    }

    /**
     * Goes through the telemetry beacon list and adds a card only for entries that carry iBeacon
     * data.
     */
    private ArrayList<CardViewAdapter> buildTelemetryBeaconAdapters(ArubaIoTConnectorDevice device) {
        final ArrayList<CardViewAdapter> beaconAdapters = new ArrayList<>();
        ((InterfaceDataTelemetry.Telemetry) device.getDeviceInstance()).getBeaconsList().forEach(beaconData -> {
            // The card layout comes from IBeaconAdvertisingPackage.generateLayout. Its id ends
            // with the beacon message's serialized size in bytes.
            if (beaconData.hasIbeacon()) {
                IBeaconAdvertisingPackage iBeaconAdvertisingPackage = new IBeaconAdvertisingPackage(beaconData.getIbeacon());
                beaconAdapters.add(iBeaconAdvertisingPackage.generateLayout(this.getContext(), "iot_connector_details_info_device_beaconcard_" + beaconData.getSerializedSize()));
            }
            if (beaconData.hasEddystone()) {
                // not implemented yet
            }
        });
        return beaconAdapters;
    }

    /**
     * Picks the card from the runtime type of the device instance. Telemetry gets a sensor-value
     * button and a raw button. BLE data gets copyable hex raw data and RSSI, the frame type name
     * and a raw button. Both cards share the id "iot_connector_details_info_device". Any other
     * type gives null.
     */
    private CardViewAdapter buildSpecificAdapter(ArubaIoTConnectorDevice device) {
        if (device.getDeviceInstance() instanceof InterfaceDataTelemetry.Telemetry) {
            return new CardViewAdapter.Builder()
                    .withHeader(this.getString(R.string.activity_iotconnector_details_deviceinfo_telemetry_title), R.drawable.ic_iot_connector_24dp)
                    .withDataView(new ButtonCardViewAdapterView.Builder()
                            .withTitle(this.getString(R.string.activity_iotconnector_details_deviceinfo_telemetry_sensor))
                            .withClickListener(view -> this.requireParentActivity().showRawDialog(((InterfaceDataTelemetry.Telemetry) device.getDeviceInstance()).getSensorValue()))
                            .build("iot_connector_details_info_device_sensorbutton"))
                    .withDataView(new ButtonCardViewAdapterView.Builder()
                            .withTitle(this.getString(R.string.activity_iotconnector_details_headercard_rawbutton))
                            .withClickListener(view -> this.requireParentActivity().showRawDialog(device.getDeviceInstance()))
                            .build("iot_connector_details_info_device_rawbutton"))
                    .build("iot_connector_details_info_device");
        } else if (device.getDeviceInstance() instanceof InterfaceDataBle.BleData) {
            // The raw advertisement bytes are shown as hex through
            // NorthboundUtils.convertByteToHex, and the RSSI gets the same " dBm" suffix as the
            // reporter cards.
            return new CardViewAdapter.Builder()
                    .withHeader(this.getString(R.string.activity_iotconnector_details_deviceinfo_bledata_title), R.drawable.ic_bluetooth_searching_black_24dp)
                    .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                            .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_bledata_raw))
                            .withData(NorthboundUtils.convertByteToHex(((InterfaceDataBle.BleData) device.getDeviceInstance()).getBleDeviceRawData()))
                            .withCopyEndIcon()
                            .build("iot_connector_details_info_device_rawdata"))
                    .withDataView(new AdvancedCardViewAdapterView.Builder(this.getContext())
                            .withHint(this.getString(R.string.activity_iotconnector_details_deviceinfo_bledata_rssi))
                            .withData(((InterfaceDataBle.BleData) device.getDeviceInstance()).getBleDeviceRssi() + " dBm")
                            .withCopyEndIcon()
                            .build("iot_connector_details_info_device_rssi"))
                    .withSimpleDataView(this.getString(R.string.activity_iotconnector_details_deviceinfo_bledata_frametype),
                            ((InterfaceDataBle.BleData) device.getDeviceInstance()).getBleDeviceFrameType().name(),
                            "iot_connector_details_info_device_frametype")
                    .withDataView(new ButtonCardViewAdapterView.Builder()
                            .withTitle(this.getString(R.string.activity_iotconnector_details_headercard_rawbutton))
                            .withClickListener(view -> this.requireParentActivity().showRawDialog(device.getDeviceInstance()))
                            .build("iot_connector_details_info_device_rawbutton"))
                    .build("iot_connector_details_info_device");
        } else
            return null;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Title of this tab, read from a string resource through the given context.
        return context.getString(R.string.activity_iotconnector_details_deviceinfo_title);
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener chainListener) {
        // Starts a guide chain with one step that highlights the card list, with a title and
        // description taken from string resources; invoke() starts it.
        GuideViewChain.newInstance(
                this.getActivity(),
                DataUtils.asArrayList(new GuideViewHolder[]{
                        GuideProvider.createGuideViewChainHolder(CardRecyclerView,
                                getString(R.string.guide_activity_iot_connector_details_deviceinfo_contentlayout_title),
                                getString(R.string.guide_activity_iot_connector_details_deviceinfo_contentlayout_description))
                }),
                true
        ).invoke();
    }


}
