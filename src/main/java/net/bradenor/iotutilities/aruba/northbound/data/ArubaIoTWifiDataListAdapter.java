/*
 * Shows Wi-Fi device entries as rows of a RecyclerView, each row built from the instance that the
 * fragment's current filter groups select. inflateLayout creates the row holder, and
 * populateLayout fills every view of a row. When the list differ reports a changed item,
 * Callback_getChangePayload compares the latest instances of the old and new items and returns
 * flags for the parts that changed. updateLayout then merges those flags and refreshes only the
 * RSSI text or the main body. Every bind path also sets a click listener that opens the details
 * activity for the bound entry.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbWifiData;
import fenvarex.ArubaIotTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataViewAdapter;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTNorthboundDataFragment;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTWifiDataListAdapter extends ArubaIoTNorthboundDataViewAdapter<ArubaIoTWifiData, ArubaIoTWifiDataListAdapter.ArubaIoTWifiDataViewHolder> {

    /**
     * Flag strings carried in change payloads; only their distinctness matters, because they are
     * matched with contains on the merged list.
     */
    public static final String PAYLOAD_FLAGS_RSSI = "wifidata_payload_rssi_changed";
    public static final String PAYLOAD_FLAGS_DATA = "wifidata_payload_data_changed";


    /*
     *          ###############################
     *          ##      CONSTRUCTORS         ##
     *          ###############################
     */

    public ArubaIoTWifiDataListAdapter(ArubaIoTNorthboundDataFragment fragmentContext) {
        super(fragmentContext);
    }

    /*
     *          ###############################
     *          ##      OVERRIDE METHODS     ##
     *          ###############################
     */

    @Override
    public ArubaIoTWifiDataViewHolder inflateLayout(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragments_northbound_dataview_listitem, viewGroup, false);
        return new ArubaIoTWifiDataViewHolder(listItem);
    }

    @Override
    public void populateLayout(ArubaIoTWifiDataViewHolder holder, ArubaIoTWifiData data) {
        // The row shows the instance chosen by the active filter groups, which is not always the
        // latest report.
        ArubaIoTNorthboundData<ArubaIotNbWifiData.WiFiData>.ArubaIoTNorthboundDataInstance instance = data.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());
        // When no instance matches, nothing is written, so a recycled holder keeps the texts from
        // its previous binding.
        if (instance == null || instance.getInstance() == null) {
            return;
        }
        // The upper line is the identifier followed by "(Public)" when the address type resolves
        // to 0, or "(Private)" for any other value.
        holder.ItemBodyUpper.setText(data.getIdentifier() + " ("+ (NorthboundUtils.resolveWifiAddressType(instance.getInstance().getMac().toByteArray()) == 0 ? "Public" : "Private")+")");
        // getRssi is passed even when no RSSI is present; updateRSSIValue then shows "N/A" and
        // ignores the value.
        holder.updateRSSIValue(instance.getInstance().hasRssi(), instance.getInstance().getRssi());
        holder.updateMainBody(instance);
        holder.updateClickListeners(fragmentContext, this, data);
    }

    @Override
    public void updateLayout(ArubaIoTWifiDataViewHolder holder, int position, List<Object> payloads) {
        // Partial refresh is attempted only when isPayloadValid accepts the payload list.
        if (isPayloadValid(payloads)) {
            // The item is read from the differ's current list at this position, so it is the new
            // data being bound.
            ArubaIoTWifiData data = dataViewListDiffer.getCurrentList().get(position);
            ArubaIoTNorthboundData<ArubaIotNbWifiData.WiFiData>.ArubaIoTNorthboundDataInstance instance = data.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());
            // The flag lists built by Callback_getChangePayload of all merged payloads are combined.
            ArrayList<String> payloadList = DataUtils.mergePayloadFlags(payloads);
            if (instance == null || instance.getInstance() == null) {
                return;
            }
            // Both flags can be present at once, and then both parts are refreshed.
            if (payloadList.contains(PAYLOAD_FLAGS_RSSI)) {
                holder.updateRSSIValue(instance.getInstance().hasRssi(), instance.getInstance().getRssi());
            }
            if (payloadList.contains(PAYLOAD_FLAGS_DATA)) {
                holder.updateMainBody(instance);
            }
            // The listener is set again because it holds a reference to the bound data object,
            // which can be a new instance after an update.
            holder.updateClickListeners(fragmentContext, this, data);
        } else {
            // Without usable payloads the row goes through the two-argument onBindViewHolder
            // instead.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Returns a list of flags, which is empty but not null when neither the RSSI nor the data
     * changed. For example, RSSI going from -60 to -55 with the same classes and payload gives
     * only the RSSI flag. Only the latest instances are compared, whatever the filters select.
     */
    @Override
    public Object Callback_getChangePayload(ArubaIoTWifiData oldItem, ArubaIoTWifiData newItem) {
        // If either item has no latest instance, null is returned and the differ gets no payload.
        if (oldItem.getLatestInstance() != null && newItem.getLatestInstance() != null) {
            ArrayList<String> payloadFlags = new ArrayList<>();
            // RSSI
            if (!Objects.equals(oldItem.getLatestInstance().getInstance().getRssi(), newItem.getLatestInstance().getInstance().getRssi())) {
                payloadFlags.add(PAYLOAD_FLAGS_RSSI);
            }
            // The data flag covers both views that updateMainBody writes: a change in the device
            // class list or in the RTLS payload sets it.
            if (!Objects.equals(oldItem.getLatestInstance().getInstance().getDeviceClassList(), newItem.getLatestInstance().getInstance().getDeviceClassList()) ||
                    !Objects.equals(oldItem.getLatestInstance().getInstance().getRtlsPayload(), newItem.getLatestInstance().getInstance().getRtlsPayload())) {
                payloadFlags.add(PAYLOAD_FLAGS_DATA);
            }
            return payloadFlags;
        }
        return null;
    }

    /*
     *          ###############################
     *          ##      SUBCLASSES           ##
     *          ###############################
     */

    static class ArubaIoTWifiDataViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row views are looked up once when the holder is created and reused on every rebind.
         */
        ImageView ItemBodyIcon;
        TextView ItemBodyUpper;
        TextView ItemBodyCenter;
        TextView ItemBodyLower;
        TextView ItemRSSIValue;

        public ArubaIoTWifiDataViewHolder(View itemView) {
            super(itemView);
            ItemBodyIcon = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
            ItemBodyUpper = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
            ItemBodyCenter = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
            ItemBodyLower = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
            ItemRSSIValue = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
        }

        /**
         * A missing RSSI shows "N/A", so a default value is never shown as a reading.
         */
        private void updateRSSIValue(boolean hasRSSI, int value) {
            ItemRSSIValue.setText(hasRSSI ? String.valueOf(value) : "N/A");
        }

        private void updateMainBody(ArubaIoTNorthboundData<ArubaIotNbWifiData.WiFiData>.ArubaIoTNorthboundDataInstance latestInstance) {
            // With more than one device class the plural prefix is used, but only the first class
            // is named; a report without classes shows "N/A".
            ArubaIotTypes.deviceClassEnum firstClass = latestInstance.getInstance().getDeviceClassCount() > 0 ? latestInstance.getInstance().getDeviceClass(0) : null;
            ItemBodyCenter.setText(itemView.getContext().getString((latestInstance.getInstance().getDeviceClassCount() > 1 ? R.string.fragments_server_devices_protocols_prefix_plural :
                    R.string.fragments_server_devices_protocols_prefix), firstClass != null ? firstClass.name() : "N/A"));
            // The lower line is visible when wifiTag appears anywhere in the class list, while the
            // icon below depends only on the first class.
            ItemBodyLower.setVisibility(latestInstance.getInstance().getDeviceClassList().contains(ArubaIotTypes.deviceClassEnum.wifiTag) ? View.VISIBLE : View.GONE);
            // The text is set even when the line is hidden. Unlike the details view, the hex
            // string here keeps its whitespace.
            ItemBodyLower.setText(itemView.getContext()
                    .getString(R.string.fragments_server_wifidata_prefix_rtlsdata,
                    latestInstance.getInstance().getDeviceClassList().contains(ArubaIotTypes.deviceClassEnum.wifiTag) ? DataUtils.concatByteArrayHex(latestInstance.getInstance().getRtlsPayload().toByteArray()) : "N/A"));
            // The icon depends only on the first device class. For any other class, or none, the
            // icon that the recycled row already had is kept.
            if (firstClass == ArubaIotTypes.deviceClassEnum.wifiAssocSta) {
                ItemBodyIcon.setImageResource(R.drawable.ic_wifidata_associated_24dp);
            } else if (firstClass == ArubaIotTypes.deviceClassEnum.wifiUnassocSta) {
                ItemBodyIcon.setImageResource(R.drawable.ic_wifidata_unassociated_24dp);
            } else if (firstClass == ArubaIotTypes.deviceClassEnum.wifiTag) {
                ItemBodyIcon.setImageResource(R.drawable.ic_wifidata_wifitag_24dp);
            }
        }

        /**
         * Each bind replaces the previous listener, so a recycled row always opens the entry it
         * currently shows.
         */
        private void updateClickListeners(ArubaIoTNorthboundDataFragment fragmentContext, ArubaIoTWifiDataListAdapter instance, ArubaIoTWifiData dataInstance) {
            itemView.setOnClickListener(v -> {
                // The details activity gets the entry's identifier and the runtime class name of
                // the bound data object.
                ArubaIoTWifiDataListAdapter.openDetailsActivity(fragmentContext, instance, dataInstance.getIdentifier(), dataInstance.getClass().getName());
            });
        }

    }
}
