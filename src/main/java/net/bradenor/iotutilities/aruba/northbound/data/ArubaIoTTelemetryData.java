/*
 * Wraps one device's telemetry reports, keyed by the device MAC, and turns the report picked by a
 * "Sensor Name" filter into detail cards. The constructor hands the report to the base class
 * through updateContent. buildDetailsView builds cards in a fixed order: a general card, the base
 * class's reporter card, then protocol cards for each device class in the report.
 * compareSubInstance tests two reports for equality, field by field.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.app.Activity;

import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotTypes;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.resources.IntentActions;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.ButtonCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

/**
 * Binds the base class to the telemetry Reported message, so instances, queries and comparisons
 * all work on that type.
 */
public class ArubaIoTTelemetryData extends ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported> {

    /**
     * Uses two different MACs: the report's own MAC keys the base object, while updateContent also
     * gets the sensor MAC and the parent metadata.
     */
    public ArubaIoTTelemetryData(ArubaIoTMetaData parentData, ArubaIotNbTelemetry.Reported content) {
        // The report MAC is run through resolveMacAddress before use, and buildDetailsView
        // resolves the same MAC the same way for display.
        super(NorthboundUtils.resolveMacAddress(content.getMac()));
        updateContent(parentData.getSensorMac(), parentData, content);
    }

    /**
     * Copy constructor that hands all copying to the base class copy constructor.
     */
    public ArubaIoTTelemetryData(ArubaIoTTelemetryData content) {
        super(content);
    }

    /**
     * Returns the card list for the detail screen; an empty list means that no stored report
     * matched dataIdentifier.
     */
    @Override
    public ArrayList<CardViewAdapter> buildDetailsView(Activity context, String dataIdentifier) {
        ArrayList<CardViewAdapter> arrayTemp = new ArrayList<>();

        ArrayList<FilterInterface.FilterInstance> filterTemp = new ArrayList<>();
        // Only one filter is used, matching "Sensor Name" against the identifier the details
        // screen passes in.
        filterTemp.add(new FilterInterface.FilterInstance("Sensor Name", dataIdentifier, false));

        ArubaIoTNorthboundDataInstance queriedInstance = getQueriedInstance(filterTemp);
        // An empty list is returned here, not null, so callers can always iterate the result.
        if(queriedInstance == null) return new ArrayList<>();

        // The general card shows the resolved MAC, the local name, and the resolved RSSI, each
        // with a copy icon and "N/A" when the field is unset. Its button opens a dialog that shows
        // the whole report as pretty-printed Gson JSON.
        arrayTemp.add(new CardViewAdapter.Builder()
                .withHeader(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general), R.drawable.ic_settings_black_24dp)
                .withDataView(new AdvancedCardViewAdapterView.Builder(context)
                        .withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_devicemac))
                        .withData(NorthboundUtils.resolveMacAddress(queriedInstance.getInstance().getMac())).withCopyEndIcon().build("tabs_telemetry_general_mac"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(context)
                        .withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_devicename))
                        .withData((queriedInstance.getInstance().hasLocalName() ? queriedInstance.getInstance().getLocalName() : "N/A")).withCopyEndIcon().build("tabs_telemetry_general_name"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(context)
                        .withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_lastrssi))
                        .withData((queriedInstance.getInstance().hasRssi() ? String.valueOf(NorthboundUtils.resolveTransmissionRSSI(queriedInstance.getInstance().getRssi())) : "N/A")).withCopyEndIcon().build("tabs_telemetry_general_rssi"))
                .withDataView(new ButtonCardViewAdapterView.Builder()
                        .withTitle(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_viewraw))
                        .withClickListener(view -> new MaterialAlertDialogBuilder(context).setTitle(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_viewraw)).setMessage(new GsonBuilder().setPrettyPrinting().create().toJson(queriedInstance.getInstance()))
                                .setPositiveButton(context.getString(R.string.dialoginterface_action_close), null).create().show()).build("tabs_telemetry_general_viewraw")).build("tabs_telemetry_general"));

        // The reporter card comes from the base class and is added second, after the general card.
        arrayTemp.add(buildReporterView(context, "tabs_telemetry_reporter", queriedInstance));

        // One pass runs for each entry in the device class list, in list order. A report listing
        // [iBeacon, eddystone] gets the iBeacon card and then the Eddystone cards, and a repeated
        // class yields its cards again.
        for(ArubaIotTypes.deviceClassEnum currentDeviceClass : queriedInstance.getInstance().getDeviceClassList()) {
            switch(currentDeviceClass) {
                case iBeacon:
                    // The iBeacon card layout is built entirely by IBeaconAdvertisingPackage from
                    // the report.
                    arrayTemp.add(new IBeaconAdvertisingPackage(queriedInstance.getInstance()).generateLayout(context, "tabs_telemetry_protocol"));
                    break;
                case eddystone:
                    // The TLM card needs both temperature and voltage. A report with a temperature
                    // but no voltage gets no TLM card at all, not a half-filled one.
                    if(queriedInstance.getInstance().getSensors().hasTemperatureC() && queriedInstance.getInstance().getSensors().hasVoltage()) {
                        CardViewAdapter eddystoneTLMCard = new CardViewAdapter.Builder()
                                .withHeader(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystonetlm), R.drawable.ic_google_eddystone_black_24dp)
                                .withDataView(new AdvancedCardViewAdapterView.Builder(context).withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystonetlm_temperature)).withData(String.valueOf(queriedInstance.getInstance().getSensors().getTemperatureC())).withCopyEndIcon().build("tabs_telemetry_protocol_eddystonetlm_temperature"))
                                .withDataView(new AdvancedCardViewAdapterView.Builder(context).withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystonetlm_voltage)).withData(String.valueOf(queriedInstance.getInstance().getSensors().getVoltage())).withCopyEndIcon().build("tabs_telemetry_protocol_eddystonetlm_voltage"))
                                .build("tabs_telemetry_protocol_eddystonetlm");

                        arrayTemp.add(eddystoneTLMCard);
                    }
                    // Eddystone URL and UID data are read from the first beacon entry only;
                    // a report without any beacon entry gets neither the URL nor the UID
                    // card.
                    if(queriedInstance.getInstance().getBeaconsCount() > 0 && queriedInstance.getInstance().getBeacons(0).getEddystone().hasUrl()) {
                        // The URL is resolved once for display and again inside the end-icon
                        // handler, which opens it through IntentActions.openExternalURL.
                        CardViewAdapter eddystoneURLCard = new CardViewAdapter.Builder()
                                .withHeader(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystoneurl), R.drawable.ic_google_eddystone_black_24dp)
                                .withDataView(new AdvancedCardViewAdapterView.Builder(context).withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystoneurl_url))
                                        .withData(NorthboundUtils.resolveEddyStoneURL(queriedInstance.getInstance().getBeacons(0).getEddystone().getUrl())).withEndIcon(R.drawable.ic_baseline_open_in_new_24, view -> IntentActions.openExternalURL(context, NorthboundUtils.resolveEddyStoneURL(queriedInstance.getInstance().getBeacons(0).getEddystone().getUrl()))).build("tabs_telemetry_protocol_eddystoneurl_url"))
                                .build("tabs_telemetry_protocol_eddystoneurl");

                        arrayTemp.add(eddystoneURLCard);
                    }
                    // Namespace and instance IDs are shown as hex strings built by
                    // concatByteArrayHex from the raw bytes.
                    if(queriedInstance.getInstance().getBeaconsCount() > 0 && queriedInstance.getInstance().getBeacons(0).getEddystone().hasUid()) {
                        CardViewAdapter eddystoneUIDCard = new CardViewAdapter.Builder()
                                .withHeader(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystoneuid), R.drawable.ic_google_eddystone_black_24dp)
                                .withDataView(new AdvancedCardViewAdapterView.Builder(context).withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystoneuid_namespaceid)).withData(DataUtils.concatByteArrayHex(queriedInstance.getInstance().getBeacons(0).getEddystone().getUid().getNid().toByteArray())).withCopyEndIcon().build("tabs_telemetry_protocol_eddystoneuid_namespaceid"))
                                .withDataView(new AdvancedCardViewAdapterView.Builder(context).withHint(context.getString(R.string.activity_northbound_details_tabs_telemetry_header_eddystoneuid_instanceid)).withData(DataUtils.concatByteArrayHex(queriedInstance.getInstance().getBeacons(0).getEddystone().getUid().getBid().toByteArray())).withCopyEndIcon().build("tabs_telemetry_protocol_eddystoneuid_instanceid"))
                                .build("tabs_telemetry_protocol_eddystoneuid");

                        arrayTemp.add(eddystoneUIDCard);
                    }
                    break;
                default:
                    // check if it is classified
                    if(currentDeviceClass != ArubaIotTypes.deviceClassEnum.unclassified) {
                        // Any class other than iBeacon, eddystone or unclassified gets a
                        // header-only card named after the enum constant. The card ID also ends
                        // with that name, so cards for different classes get different IDs.
                        arrayTemp.add(new CardViewAdapter.Builder()
                                .withHeader(currentDeviceClass.name(), R.drawable.ic_baseline_help_outline_24)
                                .build("tabs_telemetry_protocol_"+currentDeviceClass.name())
                        );
                    }
            }
        }

        // Cards come out as general, reporter, then protocol cards in device-class order.
        return arrayTemp;
    }

    /**
     * Compares two reports over twenty fields with Objects.equals, so null fields compare equal
     * only to null.
     */
    @Override
    public boolean compareSubInstance(ArubaIotNbTelemetry.Reported reportedObj1, ArubaIotNbTelemetry.Reported reportedObj2) {
        // The MAC is not among the compared fields. Two reports that differ only in MAC count as
        // equal, while a change in RSSI or last-seen alone makes them differ.
        return Objects.equals(reportedObj1.getLocalName(), reportedObj2.getLocalName()) &&
                Objects.equals(reportedObj1.getIdentity(), reportedObj2.getIdentity()) &&
                Objects.equals(reportedObj1.getFlags(), reportedObj2.getFlags()) &&
                Objects.equals(reportedObj1.getFirmware(), reportedObj2.getFirmware()) &&
                Objects.equals(reportedObj1.getCell(), reportedObj2.getCell()) &&
                Objects.equals(reportedObj1.getBevent(), reportedObj2.getBevent()) &&
                Objects.equals(reportedObj1.getVendorData(), reportedObj2.getVendorData()) &&
                Objects.equals(reportedObj1.getAssetId(), reportedObj2.getAssetId()) &&
                Objects.equals(reportedObj1.getBeaconsList(), reportedObj2.getBeaconsList()) &&
                Objects.equals(reportedObj1.getDeviceClassList(), reportedObj2.getDeviceClassList()) &&
                Objects.equals(reportedObj1.getInputs(), reportedObj2.getInputs()) &&
                Objects.equals(reportedObj1.getLastSeen(), reportedObj2.getLastSeen()) &&
                Objects.equals(reportedObj1.getModel(), reportedObj2.getModel()) &&
                Objects.equals(reportedObj1.getPublicKey(), reportedObj2.getPublicKey()) &&
                Objects.equals(reportedObj1.getRssi(), reportedObj2.getRssi()) &&
                Objects.equals(reportedObj1.getSensors(), reportedObj2.getSensors()) &&
                Objects.equals(reportedObj1.getSensorTimestamp(), reportedObj2.getSensorTimestamp()) &&
                Objects.equals(reportedObj1.getStats(), reportedObj2.getStats()) &&
                Objects.equals(reportedObj1.getTxpower(), reportedObj2.getTxpower()) &&
                Objects.equals(reportedObj1.getVendorName(), reportedObj2.getVendorName());
    }
}
