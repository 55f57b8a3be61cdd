/*
 * Northbound data type for BLE advertisement reports, keyed by the advertised device's MAC as
 * resolved by NorthboundUtils. The constructor files the first report under the reporting sensor's
 * MAC. buildDetailsView picks one stored report that matches a sensor-name filter and renders
 * cards for general data, the reporter, the raw BLE frame and each detected protocol.
 * compareSubInstance compares two reports by RSSI, address type, frame type and payload bytes, and
 * leaves the MAC out.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.app.Activity;

import fenvarex.ArubaIotNbBleData;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class ArubaIoTBLEData extends ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>
{
    public ArubaIoTBLEData(ArubaIoTMetaData metaData, ArubaIotNbBleData.BleData instance)
    {
        // The identifier comes from the advertised device MAC, not the sensor's. updateContent
        // then stores this report under the sensor MAC, which is its first argument.
        super(NorthboundUtils.resolveMacAddress(instance.getMac()));
        updateContent(metaData.getSensorMac(), metaData, instance);
    }

    /**
     * Copy constructor; all copying is left to the base class.
     */
    public ArubaIoTBLEData(ArubaIoTBLEData instance)
    {
        super(instance);
    }

    @Override
    public ArrayList<CardViewAdapter> buildDetailsView(Activity buildContext, String instanceIdentifier)
    {
        ArrayList<CardViewAdapter> views = new ArrayList<>();
        // The filter selects the report from the sensor named by instanceIdentifier, and the
        // rendered cards show that report.
        ArrayList<FilterInterface.FilterInstance> filter = new ArrayList<>();
        filter.add(new FilterInterface.FilterInstance("Sensor Name", instanceIdentifier, false));

        // When no stored report matches, an empty card list is returned, so the details tab shows
        // nothing.
        ArubaIoTNorthboundDataInstance instance = getQueriedInstance(filter);
        if (instance == null)
            return new ArrayList<>();

        views.add(new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general), R.drawable.ic_settings_black_24dp)
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_devicemac))
                        .withData(NorthboundUtils.resolveMacAddress(instance.getInstance().getMac()))
                        .withCopyEndIcon()
                        .build("tabs_bledata_general_mac"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_general_lastrssi))
                        .withData(instance.getInstance().hasRssi() ? String.valueOf(instance.getInstance().getRssi()) : "N/A")
                        .withCopyEndIcon()
                        .build("tabs_bledata_general_rssi"))
                .build("tabs_bledata_general"));

        views.add(buildReporterView(buildContext, "tabs_bledata_reporter", instance));

        views.add(new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_bledata_header_bledata), R.drawable.ic_bluetooth_searching_black_24dp)
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_bledata_header_bledata_raw))
                        .withData(DataUtils.concatByteArrayHex(instance.getInstance().getData().toByteArray()).replaceAll("\\s+", ""))
                        .withCopyEndIcon()
                        .build("tabs_bledata_bledata_raw"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_bledata_header_bledata_mactype))
                        .withData(instance.getInstance().getAddrType().name())
                        .build("tabs_bledata_bledata_addrtype"))
                .withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
                        .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_bledata_header_bledata_datatype))
                        .withData(instance.getInstance().getFrameType().name())
                        .build("tabs_bledata_bledata_datatype"))
                .build("tabs_bledata_bledata"));

        // Adds one card per detected protocol. iBeacon gets a parsed layout. Unknown and any other
        // protocol get a header-only card that shows the enum name.
        ArrayList<BLEAdvertiserInstance.BLEProtocol> protocols = BLEParser.getBLEProtocols(instance);
        for (BLEAdvertiserInstance.BLEProtocol protocol : protocols)
        {
            switch (protocol)
            {
                case iBeacon:
                    IBeaconAdvertisingPackage iBeaconAdvertisingPackage = new IBeaconAdvertisingPackage(instance.getInstance());
                    views.add(iBeaconAdvertisingPackage.generateLayout(buildContext, "tabs_bledata_protocol"));
                    break;
                case Unknown:
                default:
                    views.add(new CardViewAdapter.Builder().withHeader(protocol.name(), R.drawable.ic_baseline_help_outline_24).build("tabs_bledata_protocol_unknown"));
                    break;
            }
        }

        return views;
    }

    /**
     * Objects.equals boxes the int RSSI and compares the enums and the payload ByteString by
     * equals. The MAC is not part of the comparison.
     */
    @Override
    public boolean compareSubInstance(ArubaIotNbBleData.BleData a, ArubaIotNbBleData.BleData b)
    {
        return Objects.equals(a.getRssi(), b.getRssi()) &&
                Objects.equals(a.getAddrType(), b.getAddrType()) &&
                Objects.equals(a.getFrameType(), b.getFrameType()) &&
                Objects.equals(a.getData(), b.getData());
    }
}
