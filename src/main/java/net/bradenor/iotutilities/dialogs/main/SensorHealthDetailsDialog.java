/*
 * Fullscreen dialog that shows health details for one part of an ArubaIoTSensor, which is either a
 * radio picked by MAC address or a USB device picked by identifier. The DisplayMode chooses which
 * set of cards is built. The sensor, mode and identifier are set by newInstance, or by
 * restoreInstanceState after recreation. onViewCreated sets up the RecyclerView and subscribes to
 * the northbound sensor LiveData. Each emission calls updateContentView, which reads the sensor's
 * last health update again and submits a fresh card list to the adapter.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbApHealthUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterRecyclerViewAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SensorHealthDetailsDialog extends GenericDialogFragment {

    public static final String TAG = "dialogs_sensor_health_details";

    /**
     * Bundle keys used by saveInstanceState and restoreInstanceState to persist the dialog's
     * selection.
     */
    private static final String STATE_SENSORINSTANCE = "IOTUTIL2022_SENSORDETAILSDIALOG_INSTANCESTATE_SENSORINSTANCE";
    private static final String STATE_DISPLAYMODE = "IOTUTIL2022_SENSORDETAILSDIALOG_INSTANCESTATE_DISPLAYMODE";
    private static final String STATE_DISPLAYIDENTIFIER = "IOTUTIL2022_SENSORDETAILSDIALOG_INSTANCESTATE_DISPLAYIDENTIFIER";

    /**
     * Sensor, mode and identifier are written directly by newInstance, or by restoreInstanceState,
     * before the view exists. updateContentView reads them on every refresh.
     */
    private ArubaIoTSensor sensorInstance;
    private DisplayMode displayMode;
    private String displayIdentifier;

    /**
     * Created in onViewCreated. They must exist before the first LiveData emission reaches
     * updateContentView.
     */
    RecyclerView contentRecyclerView;
    CardViewAdapterRecyclerViewAdapter contentRecyclerAdapter;
    WrappedLinearLayoutManager contentRecyclerManager;

    /**
     * displayIdentifier must match the mode. For the three radio modes it is compared against the
     * radio's resolved MAC address. For the two USB modes it is compared against the USB device
     * identifier, case-insensitively in both cases.
     */
    public static void newInstance(FragmentManager fragmentManager, ArubaIoTSensor selectedSensor, DisplayMode displayMode, String displayIdentifier) {
        SensorHealthDetailsDialog dialog = new SensorHealthDetailsDialog();
        dialog.setDialogTitle("");
        dialog.setFullScreen(true);
        dialog.sensorInstance = selectedSensor;
        dialog.displayMode = displayMode;
        dialog.displayIdentifier = displayIdentifier;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_sensor_health_details;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_sensor_health_details_appbarlayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the empty title given in newInstance with the localized health-details title.
        setDialogTitle(getString(R.string.dialog_sensors_healthdetails_title));
        updateDialogTitle();

        contentRecyclerView = view.findViewById(R.id.dialogs_sensor_health_details_contentlist);
        contentRecyclerAdapter = new CardViewAdapterRecyclerViewAdapter();
        contentRecyclerView.setAdapter(contentRecyclerAdapter);
        contentRecyclerManager = new WrappedLinearLayoutManager(getContext());
        contentRecyclerView.setLayoutManager(contentRecyclerManager);

        // The emitted sensor map is ignored; each emission only triggers a full rebuild from
        // sensorInstance. The observer is bound to the view lifecycle owner, so updates stop with
        // the view.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), stringArubaIoTSensorMap -> updateContentView());

        // This covers a restore where the sensor could not be found again, or a dialog created
        // without a sensor. The observer is already registered, but updateContentView returns
        // early while sensorInstance is null.
        if(sensorInstance == null) {
            dismiss();
        }
    }

    /**
     * Builds the cards for the current displayMode only. If the radio or USB device lookup finds
     * nothing, the switch breaks with an empty list. That empty list is still submitted, which
     * clears any cards shown before.
     */
    private void updateContentView() {
        if(sensorInstance == null || displayMode == null) return;
        ArrayList<CardViewAdapter> layout = new ArrayList<>();
        switch(displayMode) {
            case RadioInfo:
                ArubaIotNbApHealthUpdate.IotRadio radio = acquireRadioInstance(displayIdentifier);
                if(radio == null) break;
                layout.add(new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.dialog_sensors_healthdetails_radio_info_title), R.drawable.ic_baseline_settings_input_antenna_24)
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_mac), NorthboundUtils.resolveMacAddress(radio.getMac()), "radio_info_mac")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_health), radio.getHealth().name(), "radio_info_health")
                        .withCheckBoxDataView(getString(R.string.dialog_sensors_healthdetails_radio_info_external), radio.getExternal(), "radio_info_external")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_hardware), radio.getHardware().name(), "radio_info_hardware")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_firmware), radio.getFirmware().name(), "radio_info_firmware")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_firmware_version), radio.getFirmwareVersion(), "radio_info_firmware_version")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_info_mode), radio.getState().getRadioMode().name(), "radio_info_mode")
                        .build("radio_info"));
                break;
            case RadioBLEState:
                ArubaIotNbApHealthUpdate.IotRadio radio2 = acquireRadioInstance(displayIdentifier);
                if(radio2 == null) break;
                layout.add(new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.dialog_sensors_healthdetails_radio_ble_state_title), R.drawable.ic_bluetooth_black_24dp)
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_console), radio2.getState().getBleState().getBleConsole().name(), "radio_ble_state_console")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_opmode), radio2.getState().getBleState().getBleOpmode().name(), "radio_ble_state_opmode")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_txpower), String.valueOf(radio2.getState().getBleState().getBleTxpower()), "radio_ble_state_tx_power")
                        .build("radio_ble_state"));
                // Adds one card per configured beacon after the BLE state card. The index makes
                // each card id unique, for example "radio_ble_state_beacon_0" and
                // "radio_ble_state_beacon_1". Each field id inside a card is prefixed with its
                // card's id, such as "radio_ble_state_beacon_1_interval".
                for(int i = 0; i < radio2.getState().getBleState().getBeacons().getBeaconsCount(); i++) {
                    ArubaIotNbApHealthUpdate.Beacon beacon = radio2.getState().getBleState().getBeacons().getBeacons(i);
                    String beacon_uid = "radio_ble_state_beacon_"+i;
                    CardViewAdapter.Builder beaconCardBuilder = (new CardViewAdapter.Builder())
                            .withHeader(getString(beacon.hasIbeacon() ? R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_ibeacon_title : R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_custom_title), beacon.hasIbeacon() ? R.drawable.ic_apple_ibeacon_black_24dp : R.drawable.ic_bluetooth_searching_black_24dp)
                            .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_profile_id), String.valueOf(beacon.getProfileId()), beacon_uid+"_profile_id")
                            .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_interval), String.valueOf(beacon.getInterval()), beacon_uid+"_interval")
                            .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_adv_format), String.valueOf(beacon.getAdvFormat()), beacon_uid+"_adv_format");
                    if(beacon.hasIbeacon()) {
                        // The iBeacon layout is built from the beacon's iBeacon data and the
                        // radio's BLE transmit power. Only its data views are appended to this
                        // card, using beacon_uid as the id prefix.
                        IBeaconAdvertisingPackage ibeaconAdvertisingPackage = new IBeaconAdvertisingPackage(beacon.getIbeacon(), radio2.getState().getBleState().getBleTxpower());
                        beaconCardBuilder = beaconCardBuilder.withDataViews(ibeaconAdvertisingPackage.generateLayout(getContext(), beacon_uid).dataViews);
                    }
                    // Not exclusive with the iBeacon branch. A beacon with both kinds of data gets
                    // the iBeacon fields and the hex custom payload on the same card.
                    if(beacon.hasCustomBeacon()) {
                        beaconCardBuilder = beaconCardBuilder.withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_radio_ble_state_advertisement_custom_payload), NorthboundUtils.convertByteToHex(beacon.getCustomBeacon().getPayload()), beacon_uid+"_custom_payload");
                    }
                    layout.add(beaconCardBuilder.build(beacon_uid));
                }
                break;
            case RadioZigBeeState:
                ArubaIotNbApHealthUpdate.IotRadio radio3 = acquireRadioInstance(displayIdentifier);
                if(radio3 == null) break;
                layout.add(new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.dialog_sensors_healthdetails_zigbee_state_title), R.drawable.ic_zigbee_black_24dp)
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_zigbee_state_channel), String.valueOf(radio3.getState().getZbState().getZbChannel()), "radio_zigbee_state_channel")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_zigbee_state_pan_id), String.valueOf(radio3.getState().getZbState().getZbPanid()), "radio_zigbee_state_pan_id")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_zigbee_state_opmode), String.valueOf(radio3.getState().getZbState().getZbOpmode()), "radio_zigbee_state_opmode")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_zigbee_state_tx_power), String.valueOf(radio3.getState().getZbState().getZbTxpower()), "radio_zigbee_state_tx_power")
                        .withCheckBoxDataView(getString(R.string.dialog_sensors_healthdetails_zigbee_state_permit_joining), radio3.getState().getZbState().getZbPermitJoin(), "radio_zigbee_state_permit_join")
                        .withCheckBoxDataView(getString(R.string.dialog_sensors_healthdetails_zigbee_state_security), radio3.getState().getZbState().getZbSecurity(), "radio_zigbee_state_security")
                        .build("radio_zigbee_state"));
                break;
            case USBInfo:
                ArubaIotNbApHealthUpdate.UsbDevice usbDevice = acquireUSBDevice(displayIdentifier);
                if(usbDevice == null) break;
                layout.add(new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.dialog_sensors_healthdetails_usb_info_title), R.drawable.ic_baseline_usb_24)
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_info_identifier), usbDevice.getIdentifier(), "usb_info_identifier")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_info_health), usbDevice.getHealth().name(), "usb_info_health")
                        .build("usb_info"));
                break;
            case USBDescriptor:
                ArubaIotNbApHealthUpdate.UsbDevice usbDevice2 = acquireUSBDevice(displayIdentifier);
                if(usbDevice2 == null) break;
                layout.add(new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.dialog_sensors_healthdetails_usb_descriptor_title), R.drawable.ic_baseline_usb_24)
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_dev_id), usbDevice2.getDescriptor().getDevId(), "usb_descriptor_dev_id")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_manufacturer), usbDevice2.getDescriptor().getManufacturer(), "usb_descriptor_manufacturer")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_vendor_id), String.valueOf(usbDevice2.getDescriptor().getVendorId()), "usb_descriptor_vendor_id")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_product), usbDevice2.getDescriptor().getProduct(), "usb_descriptor_product")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_product_id), String.valueOf(usbDevice2.getDescriptor().getProductId()), "usb_descriptor_product_id")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_version), usbDevice2.getDescriptor().getVersion(), "usb_descriptor_version")
                        .withAdvancedDataView(getContext(), getString(R.string.dialog_sensors_healthdetails_usb_descriptor_serial_number), usbDevice2.getDescriptor().getSerialNumber(), "usb_descriptor_serial_number")
                        .build("usb_descriptor"));
                break;
        }
        // Runs for every mode, including when nothing was found. The adapter always receives the
        // list built in this pass.
        contentRecyclerAdapter.submitUpdate(layout);
    }

    /**
     * Returns the first radio in the sensor's last health update whose MAC, after
     * resolveMacAddress, equals radioIdentifier ignoring case. Returns null when none match.
     */
    private ArubaIotNbApHealthUpdate.IotRadio acquireRadioInstance(String radioIdentifier) {
        List<ArubaIotNbApHealthUpdate.IotRadio> selectedRadios = sensorInstance.getLastHealthUpdate().getRadioList().stream().filter(iotRadio -> NorthboundUtils.resolveMacAddress(iotRadio.getMac()).equalsIgnoreCase(radioIdentifier)).collect(Collectors.toList());
        return selectedRadios.size() > 0 ? selectedRadios.get(0) : null;
    }

    /**
     * Returns the first USB device in the last health update whose identifier equals
     * deviceIdentifier ignoring case, or null. The lambda parameter is a UsbDevice despite its
     * name.
     */
    private ArubaIotNbApHealthUpdate.UsbDevice acquireUSBDevice(String deviceIdentifier) {
        List<ArubaIotNbApHealthUpdate.UsbDevice> selectedUsbDevices = sensorInstance.getLastHealthUpdate().getUsbList().stream().filter(iotRadio -> iotRadio.getIdentifier().equalsIgnoreCase(deviceIdentifier)).collect(Collectors.toList());
        return selectedUsbDevices.size() > 0 ? selectedUsbDevices.get(0) : null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the observer registered in onViewCreated, using the same view lifecycle owner,
        // before the view is torn down.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public boolean instanceRestorable() {
        return true;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Only the sensor's identifier is saved, and restoreInstanceState looks the sensor up
        // again. The mode is saved as its ordinal, so a saved state depends on the declaration
        // order of DisplayMode.
        bundle.putString(STATE_SENSORINSTANCE, sensorInstance.getIdentifier());
        bundle.putInt(STATE_DISPLAYMODE, displayMode.ordinal());
        bundle.putString(STATE_DISPLAYIDENTIFIER, displayIdentifier);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        // Restores only when both the sensor key and the mode key are present; otherwise the
        // fields stay as they are. The display identifier may be missing and then comes back as
        // null.
        if(bundle.containsKey(STATE_SENSORINSTANCE) && bundle.containsKey(STATE_DISPLAYMODE)) {
            // If the data processor no longer knows this sensor, a null result here leads
            // onViewCreated to dismiss the dialog.
            sensorInstance = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(bundle.getString(STATE_SENSORINSTANCE)));
            displayMode = DisplayMode.values()[bundle.getInt(STATE_DISPLAYMODE, DisplayMode.RadioInfo.ordinal())];
            displayIdentifier = bundle.getString(STATE_DISPLAYIDENTIFIER);
        }
    }

    /**
     * Selects the card set built by updateContentView. RadioInfo, RadioBLEState and
     * RadioZigBeeState look up a radio, while USBInfo and USBDescriptor look up a USB device.
     * Values are persisted by ordinal, so the order of existing constants must not change.
     */
    public enum DisplayMode {
        RadioInfo,
        RadioBLEState,
        RadioZigBeeState,
        USBInfo,
        USBDescriptor
    }

}
