/*
 * Adapter for the BLE data list. Each row shows the report that the fragment's filter groups
 * select: the identifier with its address type, the RSSI, and a protocol summary with an icon. A
 * click opens the details screen and a long click opens the advanced options. Change payloads are
 * lists of flags. Callback_getChangePayload sets flags by comparing the RSSI and payload of the
 * latest reports. updateLayout merges those flags and refreshes only the flagged parts, and falls
 * back to a full bind when the payloads are not usable.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbBleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataViewAdapter;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTNorthboundDataFragment;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTBLEDataListAdapter extends ArubaIoTNorthboundDataViewAdapter<ArubaIoTBLEData,ArubaIoTBLEDataListAdapter.ArubaIoTBLEDataViewHolder>
{
    /**
     * Holds the row's views, which are looked up once when the holder is created.
     */
    static class ArubaIoTBLEDataViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ItemIconView;
        TextView ItemBodyUpper;
        TextView ItemBodyCenter;
        TextView ItemBodyLower;
        TextView ItemRSSIValue;

        public ArubaIoTBLEDataViewHolder(View itemView)
        {
            super(itemView);

            ItemIconView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
            ItemBodyUpper = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
            ItemBodyCenter = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
            ItemBodyLower = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
            ItemRSSIValue = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
        }

        /**
         * Shows N/A when the report has no RSSI, instead of the default value.
         */
        public void updateRSSIValue(boolean hasRssi, int rssi)
        {
            ItemRSSIValue.setText(hasRssi ? String.valueOf(rssi) : "N/A");
        }

        /**
         * Exactly one protocol gives the singular prefix, and Unknown or iBeacon each set their
         * own icon. For example, [iBeacon] shows the iBeacon icon. Zero or several protocols take
         * the else branch, which sets a generic icon and the plural prefix.
         */
        public void updateMainBody(ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance instance)
        {
            ArrayList<BLEAdvertiserInstance.BLEProtocol> protocols = BLEParser.getBLEProtocols(instance);
            if (protocols.size() == 1)
            {
                ItemBodyCenter.setText(itemView.getContext().getString(R.string.fragments_server_devices_protocols_prefix, NorthboundUtils.getProtocolString(instance)));
                if (protocols.get(0) == BLEAdvertiserInstance.BLEProtocol.Unknown)
                    ItemIconView.setImageResource(R.drawable.ic_bluetooth_black_24dp);
                if (protocols.get(0) == BLEAdvertiserInstance.BLEProtocol.iBeacon)
                    ItemIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
            }
            else
            {
                ItemIconView.setImageResource(R.drawable.ic_adb_black_24dp);
                ItemBodyCenter.setText(itemView.getContext().getString(R.string.fragments_server_devices_protocols_prefix_plural, NorthboundUtils.getProtocolString(instance)));
            }
        }

        /**
         * The listeners are set again on each bind so that they capture the item now shown in this
         * recycled row. The long click returns true to consume the event.
         */
        public void updateClickListeners(ArubaIoTNorthboundDataFragment fragmentContext, ArubaIoTBLEDataListAdapter adapter, ArubaIoTBLEData instance)
        {
            itemView.setOnClickListener((View view) -> openDetailsActivity(fragmentContext, adapter, instance.getIdentifier(), instance.getClass().getName()));
            itemView.setOnLongClickListener((View view) -> {
                displayAdvancedOptions(fragmentContext, instance);
                return true;
            });
        }
    }

    /**
     * Flag strings placed in payload lists; each one tells updateLayout which part of the row to
     * refresh.
     */
    public static final String PAYLOAD_FLAGS_RSSI = "bledata_payload_rssi_changed";
    public static final String PAYLOAD_FLAGS_DATA = "bledata_payload_data_changed";

    public ArubaIoTBLEDataListAdapter(ArubaIoTNorthboundDataFragment fragmentContext)
    {
        super(fragmentContext);
    }

    @Override
    public void populateLayout(ArubaIoTBLEDataViewHolder holder, ArubaIoTBLEData instance)
    {
        // The fragment's filter groups choose which sensor's report the row shows. When none
        // matches, the method returns and the holder keeps whatever it showed before.
        ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance groupQueriedInstance = instance.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());
        if (groupQueriedInstance == null || groupQueriedInstance.getInstance() == null)
            return;

        holder.ItemBodyUpper.setText(instance.getIdentifier() + " (" +  NorthboundUtils.getBLEDataAddressType(groupQueriedInstance.getInstance(), true) + ")");
        // BLE rows do not use the lower text line.
        holder.ItemBodyLower.setVisibility(View.GONE);
        holder.updateRSSIValue(groupQueriedInstance.getInstance().hasRssi(), groupQueriedInstance.getInstance().getRssi());
        holder.updateMainBody(groupQueriedInstance);
        holder.updateClickListeners(fragmentContext, this, instance);
    }

    @Override
    public void updateLayout(ArubaIoTBLEDataViewHolder holder, int position, List<Object> payloads)
    {
        // The payloads are valid only when the first one is an ArrayList. Otherwise the row is
        // fully rebound through the two-argument onBindViewHolder, which calls populateLayout.
        if (isPayloadValid(payloads))
        {
            ArubaIoTBLEData instance = dataViewListDiffer.getCurrentList().get(position);
            ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance groupQueriedInstance = instance.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());
            // The flag lists of all merged payloads are combined; Callback_getChangePayload only
            // ever builds lists of strings.
            ArrayList<String> payloadContents = DataUtils.mergePayloadFlags(payloads);

            if (groupQueriedInstance == null || groupQueriedInstance.getInstance() == null)
                return;

            if (payloadContents.contains(PAYLOAD_FLAGS_RSSI))
                holder.updateRSSIValue(groupQueriedInstance.getInstance().hasRssi(), groupQueriedInstance.getInstance().getRssi());
            if (payloadContents.contains(PAYLOAD_FLAGS_DATA))
                holder.updateMainBody(groupQueriedInstance);
            // The listeners are refreshed even when no flag matched, because the item object at
            // this position may have been replaced.
            holder.updateClickListeners(fragmentContext, this, instance);
        }
        else
        {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public ArubaIoTBLEDataViewHolder inflateLayout(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);
        return new ArubaIoTBLEDataViewHolder(view);
    }

    /**
     * This runs only for rows whose contents differ. For example, an RSSI change from -60 to -55
     * with the same data yields [RSSI flag]. When neither field differs, an empty list is
     * returned; it still passes isPayloadValid, so only the click listeners are refreshed.
     */
    @Override
    public Object Callback_getChangePayload(ArubaIoTBLEData oldItem, ArubaIoTBLEData newItem)
    {
        // Without a latest report on both sides nothing can be compared, so null is returned and
        // the row is fully rebound.
        if (oldItem.getLatestInstance() == null || newItem.getLatestInstance() == null)
            return null;

        ArrayList<String> payloadContents = new ArrayList<>();

        if (!Objects.equals(oldItem.getLatestInstance().getInstance().getRssi(), newItem.getLatestInstance().getInstance().getRssi()))
            payloadContents.add(PAYLOAD_FLAGS_RSSI);
        if (!Objects.equals(oldItem.getLatestInstance().getInstance().getData(), newItem.getLatestInstance().getInstance().getData()))
            payloadContents.add(PAYLOAD_FLAGS_DATA);

        return payloadContents;
    }
}
