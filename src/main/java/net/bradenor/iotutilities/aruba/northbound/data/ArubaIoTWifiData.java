/*
 * Wraps a Wi-Fi device report message as northbound data and turns the stored report that a filter
 * selects into detail cards. The constructor keys the entry by the reported device's resolved MAC
 * address and passes the sensor MAC, the metadata and the report to the inherited updateContent.
 * compareSubInstance tells the base class whether two reports carry the same readings, and
 * buildDetailsView queries one instance by "Sensor Name" and builds the general, reporter and
 * Wi-Fi data cards from it.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.app.Activity;

import fenvarex.ArubaIotNbWifiData.WiFiData;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTWifiData extends ArubaIoTNorthboundData<WiFiData> {

    /*
     *          ###############################
     *          ##      CONSTRUCTORS         ##
     *          ###############################
     */

    public ArubaIoTWifiData(ArubaIoTMetaData metaData, WiFiData data) {
        // The identifier is the MAC of the Wi-Fi device being reported, not of the sensor that
        // heard it; the sensor MAC reaches the base class separately through updateContent.
        super(NorthboundUtils.resolveMacAddress(data.getMac()));
        updateContent(metaData.getSensorMac(), metaData, data);
    }

    public ArubaIoTWifiData(ArubaIoTWifiData copy) {
        // All state lives in the base class, so copying is left entirely to its copy constructor.
        super(copy);
    }

    /*
     *          ###############################
     *          ##      OVERRIDE METHODS     ##
     *          ###############################
     */

    @Override
    public boolean compareSubInstance(final WiFiData instance1, final WiFiData instance2) {
        // Two reports count as equal only when RSSI, device class list and RTLS payload all match;
        // the MAC is not compared, and Objects.equals keeps a null on either side from throwing.
        return (Objects.equals(instance1.getRssi(), instance2.getRssi())) &&
                (Objects.equals(instance1.getDeviceClassList(), instance2.getDeviceClassList())) &&
                (Objects.equals(instance1.getRtlsPayload(), instance2.getRtlsPayload()));
    }

    /**
     * Builds one query filter, "Sensor Name" set to selectedInstanceKey, and reads every card
     * value from the single instance it returns. Absent fields show "N/A": RSSI when hasRssi is
     * false, device class when the list is empty, RTLS payload when hasRtlsPayload is false. Only
     * the first device class is named, an address type of 0 shows "Public" and any other value
     * "Private", and the RTLS hex string has all whitespace removed.
     */
    @Override
    public ArrayList<CardViewAdapter> buildDetailsView(Activity buildContext, String selectedInstanceKey) {
        ArrayList<CardViewAdapter> cardViewAdapters = new ArrayList<>();
        ArrayList<FilterInterface.FilterInstance> filterInstances = new ArrayList<>();
        filterInstances.add(new FilterInterface.FilterInstance("Sensor Name", selectedInstanceKey, false));
        ArubaIoTNorthboundDataInstance queriedInstance = getQueriedInstance(filterInstances);
        // With no instance matching the filter, an empty list is returned, so the caller gets no
        // cards instead of a partial set.
        if (queriedInstance == null) {
            return new ArrayList<>();
        }
        // GENERAL DATA
        cardViewAdapters.add(
                new CardViewAdapter.Builder()
                        .withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general), R.drawable.ic_settings_black_24dp)
                        .withDataView(
                                new AdvancedCardViewAdapterView.Builder(buildContext)
                                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_devicemac))
                                        .withData(NorthboundUtils.resolveMacAddress(queriedInstance.getInstance().getMac())).withCopyEndIcon().build("tabs_wifidata_general_mac"))
                        .withDataView(
                                new AdvancedCardViewAdapterView.Builder(buildContext)
                                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_lastrssi))
                                        .withData(queriedInstance.getInstance().hasRssi() ? String.valueOf(queriedInstance.getInstance().getRssi()) : "N/A").withCopyEndIcon().build("tabs_wifidata_general_rssi")
                        )
                        .build("tabs_wifidata_general"));
        // REPORTER
        cardViewAdapters.add(ArubaIoTNorthboundData.buildReporterView(buildContext, "tabs_wifidata_reporter", queriedInstance));
        // WIFIDATA
        cardViewAdapters.add(
                new CardViewAdapter.Builder()
                        .withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_wifidata_header_wifidata), R.drawable.ic_network_check_black_24dp)
                        .withDataView(
                                new AdvancedCardViewAdapterView.Builder(buildContext)
                                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_wifidata_header_deviceclass))
                                        .withData(queriedInstance.getInstance().getDeviceClassCount() > 0 ? queriedInstance.getInstance().getDeviceClass(0).name() : "N/A").build("tabs_wifidata_wifidata_class"))
                        .withDataView(
                                new AdvancedCardViewAdapterView.Builder(buildContext)
                                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_wifidata_header_addrtype))
                                        .withData(NorthboundUtils.resolveWifiAddressType(queriedInstance.getInstance().getMac().toByteArray()) == 0 ? "Public" : "Private").build("tabs_wifidata_wifidata_addrtype"))
                        .withDataView(
                                new AdvancedCardViewAdapterView.Builder(buildContext)
                                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_wifidata_header_rtlspayload))
                                        .withData(queriedInstance.getInstance().hasRtlsPayload() ? DataUtils.concatByteArrayHex(queriedInstance.getInstance().getRtlsPayload().toByteArray()).replaceAll("\\s+","") : "N/A").withCopyEndIcon().build("tabs_wifidata_wifidata_rtls")
                        )
                        .build("tabs_wifidata_wifidata"));
        // The list holds exactly three cards, in the order they were added: general, reporter,
        // then Wi-Fi data.
        return cardViewAdapters;
    }

}
