/*
 * Lists serial data messages from the endpoint server's serial data processor as one tab of the
 * serial data screen. It fills in the hooks of the base sub-fragment. Each map the processor's
 * live data emits is handed to updateDataView, which filters the values with the callback built
 * here, sorts them by received time, copies them with the adapter's own deep clone and gives them
 * to the list adapter. The filter sheet gains direction, packet type and status choices, and the
 * callback checks those choices and several text parameters against each message. Auto scroll is
 * switched on for this list.
 */
package net.bradenor.iotutilities.aruba.serial.views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataTypeFilterView;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTOutboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTSerialDataMessageListAdapter;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSerialDataMessagesFragment extends ArubaIoTSerialDataSubFragment<ArubaIoTSerialDataMessage, ArubaIoTSerialDataMessageListAdapter> implements GuideProvider.GuideProviderInterface {

    @Override
    public void initializeRecyclerAdapter() {
        // The adapter is attached to the recycler view that onViewCreated has just looked up. The
        // base class sets the layout manager only after this call.
        FragmentRecyclerAdapter = new ArubaIoTSerialDataMessageListAdapter(this);
        FragmentRecyclerView.setAdapter(FragmentRecyclerAdapter);
    }

    @Override
    public void subscribeViewModel() {
        // The observer is tied to the view lifecycle, so it stops with the view. It passes only
        // the map's values, and filtering and sorting happen later on updateDataView's background
        // thread.
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().observe(getViewLifecycleOwner(), serialDataMap -> updateDataView(serialDataMap.values()));
    }

    @Override
    public void unsubscribeViewModel() {
        // Removes every observer registered with this view's lifecycle owner, including the one
        // added in subscribeViewModel.
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void submitUpdate(ArrayList<ArubaIoTSerialDataMessage> updatedList) {
        FragmentRecyclerAdapter.submitUpdate(updatedList);
    }

    @Override
    Collection<ArubaIoTSerialDataMessage> queryDataManually() {
        // Used when updateDataView is called with null, such as after a filter or server status
        // change. It reads the processor's latest map instead of waiting for a new emission.
        return IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().getValue().values();
    }

    @Override
    protected ArrayList<ArubaIoTDataFilterView> getCustomFilterViews() {
        // The option strings here must stay in step with the values the filter callback compares.
        // Direction and status values are compared with equalsIgnoreCase, so "Outbound" or
        // "failed" both match. Packet type labels are matched by containment against the same
        // string resources.
        return DataUtils.asArrayList(new ArubaIoTDataFilterView[]{
                new ArubaIoTDataTypeFilterView("Direction", "Send Direction", DataUtils.asArrayList(new String[]{"Outbound", "Inbound"})),
                new ArubaIoTDataTypeFilterView("Type", "Message Type", DataUtils.asArrayList(new String[]{
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp1),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_response),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_sub_tel),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_event),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_common_command),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_smart_ack_command),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_remote_man_command),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_message),
                        getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp2)
                })),
                new ArubaIoTDataTypeFilterView("Status", "Message Status", DataUtils.asArrayList(new String[]{"Default", "Failed"}))
        });
    }

    @Override
    public Comparator<ArubaIoTSerialDataMessage> getSortingComparator() {
        // Ascending by received time in milliseconds, so the newest message ends up last in the
        // list.
        return Comparator.comparingLong(record -> record.getReceivedAt().getTime());
    }

    /**
     * Keeps at most one device identifier filter. An existing one is first reported to the filter
     * sheet so its selection clears, then removed, and only then is the new value added.
     */
    public void applyIdentifierFilter(String value) {
        if (filterInterface.hasFilter("Device Identifier")) {
            FilterInterface.FilterInstance instance = FilterInterface.FilterInstance.findParameter(
                    filterInterface.getCurrentFilters(), "Device Identifier");

            FilterSheet.notifyFilterRemoved(instance.getParameter(), instance.getValue());
            filterInterface.removeFilter(instance);
        }

        filterInterface.addFilter(new FilterInterface.FilterInstance("Device Identifier", value));
    }

    @Override
    public ArrayList<ArubaIoTSerialDataMessage> internalDeepClone(ArrayList<ArubaIoTSerialDataMessage> data) {
        // Overrides the base class's DataUtils.deepClone with the adapter's own copy routine for
        // these message types.
        return ArubaIoTSerialDataMessageListAdapter.deepCloneManually(data);
    }

    @Override
    FilterInterface.FilterCallback<ArubaIoTSerialDataMessage> buildFilterCallback() {
        // Decides whether one message passes one filter instance. The parameter is normalised with
        // DataUtils.caseInsensitiveString before the switch, and text parameters pass when the
        // field contains the filter value, ignoring case.
        return (data, instance) -> {
            switch (DataUtils.caseInsensitiveString(instance.getParameter())) {

                case "sensorip": {
                    return DataUtils.containsIgnoreCase(data.getMetaData().getSensorIP(), instance.getValue());
                }

                case "sensorname": {
                    return DataUtils.containsIgnoreCase(data.getMetaData().getSensorName(), instance.getValue());
                }

                case "sensormac": {
                    return DataUtils.containsIgnoreCase(data.getMetaData().getSensorMac(), instance.getValue());
                }

                case "clientip": {
                    return DataUtils.containsIgnoreCase(data.getMetaData().getClientIP(), instance.getValue());
                }

                // Both parameter names test the same USB identifier field, so either spelling
                // filters identically.
                case "deviceidentifier":
                case "usbidentifier": {
                    return DataUtils.containsIgnoreCase(data.getUSBIdentifier(), instance.getValue());
                }

                case "senderid": {
                    // The && short-circuits, so payload byte 4 is read only after
                    // isEnOceanSerialData accepts the message. Only radio ERP1 packets are parsed,
                    // and every other message fails a sender ID filter.
                    if (EnOceanSerialDataMessage.isEnOceanSerialData(data) && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_ERP1) {
                        // instantiateByType can return a message type other than a radio message,
                        // which is why the instanceof check follows.
                        EnOceanSerialDataMessage enOceanMessage = EnOceanSerialDataMessage.instantiateByType(data);

                        if (enOceanMessage instanceof EnOceanSerialDataRadioMessage) {
                            // A telegram with no sender ID never matches, whatever the filter
                            // value is.
                            return ((EnOceanSerialDataRadioMessage) enOceanMessage).getRadioTelegram().getSenderID() != null &&
                                   DataUtils.containsIgnoreCase(((EnOceanSerialDataRadioMessage) enOceanMessage).getRadioTelegram().getSenderID(), instance.getValue());
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                case "direction": {
                    // Only the exact words outbound or inbound, ignoring case, select a direction.
                    // Any other value hides every message.
                    if (instance.getValue().equalsIgnoreCase("outbound")) {
                        return data instanceof ArubaIoTOutboundSerialDataMessage;

                    } else if (instance.getValue().equalsIgnoreCase("inbound")) {
                        return data instanceof ArubaIoTInboundSerialDataMessage;

                    } else {
                        return false;
                    }
                }

                case "type": {
                    // Branches are tried in order, and the first label contained in the filter
                    // value wins. Each branch checks for at least 5 payload bytes before reading
                    // index 4. A 3-byte payload therefore fails every type filter instead of
                    // throwing.
                    if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp1))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_ERP1;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_response))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RESPONSE;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_sub_tel))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_SUB_TEL;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_event))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_EVENT;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_common_command))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_COMMON_COMMAND;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_smart_ack_command))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_SMART_ACK_COMMAND;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_remote_man_command))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_REMOTE_MAN_COMMAND;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_message))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_MESSAGE;

                    } else if (DataUtils.containsIgnoreCase(instance.getValue(), getString(R.string.activity_serial_data_details_enocean_generic_general_packet_type_radio_erp2))) {
                        return data.getPayload().length >= 5 && data.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_ERP2;

                    } else {
                        return false;
                    }
                }

                case "status": {
                    // Failed keeps messages whose hasFailed is true, and Default keeps the rest,
                    // so the two options split the list between them. Any other value hides
                    // everything.
                    if (instance.getValue().equalsIgnoreCase("failed")) {
                        return data.hasFailed();

                    } else if (instance.getValue().equalsIgnoreCase("default")) {
                        return !data.hasFailed();

                    } else {
                        return false;
                    }
                }

                // An unrecognised parameter lets every message through, so it never hides records.
                default: {
                    return true;
                }
            }
        };
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // Chains two guides: the list adapter's guide runs first, and when it finishes the filter
        // sheet's guide starts with the caller's listener. If the first guide is dismissed, the
        // caller's onDismiss runs only when a listener was given.
        FragmentRecyclerAdapter.showGuide(new GuideViewChain.ChainListener() {
            @Override
            public void onFinish() {
                FilterSheet.showGuide(optionalListener);
            }

            @Override
            public void onDismiss() {
                if (optionalListener != null) {
                    optionalListener.onDismiss();
                }
            }
        });
    }

    @Override
    protected boolean isAutoScrollBehaviourEnabled() {
        // Makes the base onViewCreated show the auto-scroll button and attach the scrolling
        // behaviour to this list.
        return true;
    }
}
