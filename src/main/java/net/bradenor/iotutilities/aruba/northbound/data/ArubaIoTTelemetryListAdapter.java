/*
 * Shows telemetry data in a RecyclerView list, one row per device. A full bind (populateLayout)
 * and a partial bind (updateLayout) both display the instance chosen by the fragment's current
 * filter groups. Callback_getChangePayload compares the latest instances of the old and new items
 * and returns flags naming which parts changed. updateLayout then redraws only those parts, or
 * falls back to a full bind.
 */
package net.bradenor.iotutilities.aruba.northbound.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbTelemetry;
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

/**
 * The adapter is generic over the data type and its own view holder; the base class supplies the
 * list differ and the fragment context.
 */
public class ArubaIoTTelemetryListAdapter extends ArubaIoTNorthboundDataViewAdapter<ArubaIoTTelemetryData, ArubaIoTTelemetryListAdapter.ArubaIoTTelemetryViewHolder> {
    /**
     * Caches the row's child views and fills them; the same holder is reused for other rows as the
     * list scrolls.
     */
    static class ArubaIoTTelemetryViewHolder extends RecyclerView.ViewHolder {
        ImageView ItemIconView;
        TextView ItemBodyUpper, ItemBodyCenter, ItemBodyLower, ItemRSSIValue;

        /**
         * Looks up each child view once per holder, so binds never repeat findViewById.
         */
        public ArubaIoTTelemetryViewHolder(@NonNull View itemView) {
            super(itemView);

            // assign references
            ItemIconView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
            ItemBodyUpper = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
            ItemBodyCenter = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
            ItemBodyLower = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
            ItemRSSIValue = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
        }

        /**
         * rssiData is only read when hasRSSI is true, which is why populateLayout can pass null
         * along with false.
         */
        public void updateRSSIValue(boolean hasRSSI, ArubaIotNbTelemetry.Rssi rssiData) {
            ItemRSSIValue.setText((hasRSSI ? String.valueOf(NorthboundUtils.resolveTransmissionRSSI(rssiData)) : "N/A"));
        }

        /**
         * The center line is hidden when there is no local name. With exactly one device class,
         * the row gets the singular protocol text and an icon for that class. An empty list or
         * more than one class uses the generic icon and the plural text.
         */
        public void updateMainBody(ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance latestInstance) {
            ItemBodyCenter.setVisibility((latestInstance.getInstance().hasLocalName() ? View.VISIBLE : View.GONE));
            ItemBodyCenter.setText((latestInstance.getInstance().hasLocalName() ? latestInstance.getInstance().getLocalName() : "N/A"));
            // For example, [eddystone] shows the Eddystone icon and singular text, while [iBeacon,
            // eddystone] shows the generic icon and plural text.
            if(latestInstance.getInstance().getDeviceClassCount() == 1) {
                ItemBodyLower.setText(itemView.getContext().getString(R.string.fragments_server_devices_protocols_prefix, NorthboundUtils.getArubaProtocolString(latestInstance)));

                // Only four classes have an icon here; any other single class sets no new icon on
                // the reused view.
                if(latestInstance.getInstance().getDeviceClassList().get(0) == ArubaIotTypes.deviceClassEnum.unclassified)
                    ItemIconView.setImageResource(R.drawable.ic_bluetooth_black_24dp);

                if(latestInstance.getInstance().getDeviceClassList().get(0) == ArubaIotTypes.deviceClassEnum.iBeacon)
                    ItemIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);

                if(latestInstance.getInstance().getDeviceClassList().get(0) == ArubaIotTypes.deviceClassEnum.eddystone)
                    ItemIconView.setImageResource(R.drawable.ic_google_eddystone_black_24dp);

                if(latestInstance.getInstance().getDeviceClassList().get(0) == ArubaIotTypes.deviceClassEnum.exposureNotification)
                    ItemIconView.setImageResource(R.drawable.ic_google_exposure_notification);
            }
            else {
                ItemIconView.setImageResource(R.drawable.ic_adb_black_24dp);
                ItemBodyLower.setText(itemView.getContext().getString(R.string.fragments_server_devices_protocols_prefix_plural, NorthboundUtils.getArubaProtocolString(latestInstance)));
            }
        }

        /**
         * Listeners are set again on every bind, so the lambdas capture this row's current data
         * object.
         */
        public void updateClickListeners(ArubaIoTNorthboundDataFragment fragmentContext, ArubaIoTTelemetryListAdapter instance, ArubaIoTTelemetryData dataInstance) {
            // onClick on item
            itemView.setOnClickListener(view ->
                    openDetailsActivity(fragmentContext, instance, dataInstance.getIdentifier(), dataInstance.getClass().getName()));

            // onLongClick on item
            itemView.setOnLongClickListener(view -> {
                // Returning true consumes the long press, so the normal click does not also fire.
                displayAdvancedOptions(fragmentContext, dataInstance);
                return true;
            });
        }
    }

    /**
     * Flag sent when the RSSI of the latest instance changed; it limits updateLayout to the RSSI
     * text.
     */
    public static final String PAYLOAD_FLAGS_RSSI = "telemetry_payload_rssi_changed";
    /**
     * Flag sent when the local name or device class list changed; it limits updateLayout to the
     * main body.
     */
    public static final String PAYLOAD_FLAGS_DATA = "telemetry_payload_data_changed";

    /**
     * The fragment context gives access to the filter groups that decide which instance each row
     * shows.
     */
    public ArubaIoTTelemetryListAdapter(ArubaIoTNorthboundDataFragment fragmentContext) {
        super(fragmentContext);
    }

    @NonNull
    @Override
    public ArubaIoTTelemetryViewHolder inflateLayout(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false to inflate leaves attaching the row view to the RecyclerView.
        View currentView = inflater.inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);

        return new ArubaIoTTelemetryViewHolder(currentView);
    }

    /**
     * Full bind: sets the identifier, RSSI, main body and listeners from the instance that matches
     * the active filter groups.
     */
    @Override
    public void populateLayout(@NonNull ArubaIoTTelemetryViewHolder holder, ArubaIoTTelemetryData data) {
        // if filter group applied, only return object which is applicable to filter
        ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance queriedInstance = data.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());
        // upper body: mac address
        holder.ItemBodyUpper.setText(data.getIdentifier());

        // Nothing matches the active filters, so only the identifier and listeners are shown.
        if(queriedInstance == null || queriedInstance.getInstance() == null) {
            // RSSI reads "N/A" and the center line is hidden. The lower line and icon are not
            // cleared, so they keep what the reused view last showed.
            holder.updateRSSIValue(false, null);
            holder.ItemBodyCenter.setVisibility(View.GONE);
            holder.updateClickListeners(fragmentContext, this, data);
            return;
        }

        // RSSI value
        holder.updateRSSIValue(queriedInstance.getInstance().hasRssi(), queriedInstance.getInstance().getRssi());

        // main body, device class and device name
        holder.updateMainBody(queriedInstance);

        // Listeners are bound last, on both the matched path and the unmatched path.
        holder.updateClickListeners(fragmentContext, this, data);
    }

    /**
     * Partial bind driven by payload flags; when the payloads are not valid it falls back to a
     * full bind.
     */
    @Override
    public void updateLayout(@NonNull ArubaIoTTelemetryViewHolder holder, int position, @NonNull List<Object> payloads) {
        if(isPayloadValid(payloads)) {
            // The item is read from the differ's current list at this position, since the partial
            // path is given only the position.
            ArubaIoTTelemetryData data = dataViewListDiffer.getCurrentList().get(position);
            ArubaIoTNorthboundData<ArubaIotNbTelemetry.Reported>.ArubaIoTNorthboundDataInstance queriedInstance = data.getGroupQueriedInstance(fragmentContext.filterInterface.getFilterGroups());

            // The flag lists built in Callback_getChangePayload of all merged payloads are
            // combined.
            ArrayList<String> flags_payload = DataUtils.mergePayloadFlags(payloads);

            // When nothing matches the filter, the partial bind changes nothing and also skips
            // resetting the listeners.
            if (queriedInstance == null || queriedInstance.getInstance() == null) return;

            // An RSSI-only change redraws just the RSSI text and leaves the name, protocol text
            // and icon untouched.
            if (flags_payload.contains(PAYLOAD_FLAGS_RSSI))
                holder.updateRSSIValue(queriedInstance.getInstance().hasRssi(), queriedInstance.getInstance().getRssi());

            if (flags_payload.contains(PAYLOAD_FLAGS_DATA))
                holder.updateMainBody(queriedInstance);

            // Listeners are re-bound so that clicks use the data object now at this position.
            holder.updateClickListeners(fragmentContext, this, data);
        }
        else {
            // Without usable payloads the whole row is rebuilt through the standard bind, which
            // leads to populateLayout.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Returns null when either item has no latest instance; otherwise returns a list of flags,
     * which may be empty.
     */
    @Nullable
    @Override
    public Object Callback_getChangePayload(ArubaIoTTelemetryData oldItem, ArubaIoTTelemetryData newItem) {
        // Changes are found from the latest instances, while rows show the filter-matched
        // instance, so the two can be different reports.
        if(oldItem.getLatestInstance() != null && newItem.getLatestInstance() != null) {
            ArrayList<String> flags_payload = new ArrayList<>();

            // For example, when only the RSSI differs the payload is [PAYLOAD_FLAGS_RSSI]; if the
            // name also changed, both flags are returned.
            if(!Objects.equals(oldItem.getLatestInstance().getInstance().getRssi(), newItem.getLatestInstance().getInstance().getRssi()))
                flags_payload.add(PAYLOAD_FLAGS_RSSI);

            // The data flag covers exactly the two fields updateMainBody displays: the local name
            // and the device class list.
            if(!Objects.equals(oldItem.getLatestInstance().getInstance().getLocalName(), newItem.getLatestInstance().getInstance().getLocalName()) ||
                    !Objects.equals(oldItem.getLatestInstance().getInstance().getDeviceClassList(), newItem.getLatestInstance().getInstance().getDeviceClassList()))
                flags_payload.add(PAYLOAD_FLAGS_DATA);

            return flags_payload;
        }
        // Having no payload here means no partial update is possible for this pair.
        return null;
    }
}
