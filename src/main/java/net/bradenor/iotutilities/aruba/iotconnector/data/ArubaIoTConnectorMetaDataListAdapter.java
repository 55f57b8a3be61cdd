/*
 * Lists meta data entries, one per client IP, in a RecyclerView. Updates are diffed by
 * AsyncListDiffer. When an entry for the same IP changes, getChangePayload records which of its
 * two tracked fields changed as string flags, and the payload-aware onBindViewHolder refreshes
 * only those text views instead of rebinding the whole row. Tapping a row opens the details
 * activity with a key built from the client IP and topic name.
 */
package net.bradenor.iotutilities.aruba.iotconnector.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorMetaData;
import net.bradenor.iotutilities.aruba.iotconnector.views.ArubaIoTConnectorDetailsActivity;
import net.bradenor.iotutilities.utils.DataUtils;

@SuppressWarnings("WeakerAccess")
public class ArubaIoTConnectorMetaDataListAdapter extends RecyclerView.Adapter<ArubaIoTConnectorMetaDataListAdapter.ArubaIoTConnectorMetaDataViewHolder> {
    /**
     * Flags are only compared with contains, so the two values just need to be distinct.
     */
    public static final String PAYLOAD_FLAGS_DEVICECOUNT = "iot_connector_device_count_changed";
    public static final String PAYLOAD_FLAGS_TOPIC = "iot_connector_topic_changed";

    /**
     * Identity is the client IP, so a topic change on the same IP counts as a content change
     * carried in a payload, not as a removed and inserted row.
     */
    private final AsyncListDiffer<ArubaIoTConnectorMetaData> dataListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTConnectorMetaData>() {
        @Override
        public boolean areItemsTheSame(ArubaIoTConnectorMetaData oldItem, ArubaIoTConnectorMetaData newItem) {
            return oldItem.getClientIP().equals(newItem.getClientIP());
        }

        @Override
        public boolean areContentsTheSame(ArubaIoTConnectorMetaData oldItem, ArubaIoTConnectorMetaData newItem) {
            return (oldItem.equals(newItem));
        }

        @Nullable
        @Override
        public Object getChangePayload(ArubaIoTConnectorMetaData oldItem, ArubaIoTConnectorMetaData newItem) {
            // DiffUtil calls this only for entries with the same IP whose contents differ. For
            // example, a device count going from 3 to 5 with the same topic yields only the device
            // count flag. If the entries differ in neither field, the list is empty.
            final ArrayList<String> payloadList = new ArrayList<>();

            if (oldItem.getDeviceCount() != newItem.getDeviceCount()) {
                payloadList.add(PAYLOAD_FLAGS_DEVICECOUNT);
            }

            if (!oldItem.getHeaderData().getTopic().equals(newItem.getHeaderData().getTopic())) {
                payloadList.add(PAYLOAD_FLAGS_TOPIC);
            }

            return (payloadList);
        }
    });

    public void submitUpdate(ArrayList<ArubaIoTConnectorMetaData> update) {
        this.dataListDiffer.submitList(update);
    }

    @NonNull
    @Override
    public ArubaIoTConnectorMetaDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_iotconnector_dataitem, parent, false);
        return (new ArubaIoTConnectorMetaDataViewHolder(v));
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTConnectorMetaDataViewHolder holder, int position) {
        final ArubaIoTConnectorMetaData instance = this.dataListDiffer.getCurrentList().get(position);
        holder.updateInstance(instance);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTConnectorMetaDataViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads that pass DataUtils.validatePayload lead to a partial update; any other payload
        // list falls back to a full bind.
        if (DataUtils.validatePayload(payloads)) {
            final ArubaIoTConnectorMetaData instance = this.dataListDiffer.getCurrentList().get(position);
            // The flag lists from getChangePayload of all merged payloads are combined.
            final ArrayList<String> changeList = DataUtils.mergePayloadFlags(payloads);

            // A null entry leaves the row as it is.
            if (instance == null) {
                return;
            }

            if (changeList.contains(PAYLOAD_FLAGS_DEVICECOUNT)) {
                holder.updateDeviceCount(instance);
            }
            if (changeList.contains(PAYLOAD_FLAGS_TOPIC)) {
                holder.updateMainContent(instance);
            }

            // The listener is always rebound because the old closure holds the previous instance
            // and would put its IP and topic into the intent.
            holder.updateClickListeners(instance);

        } else {
            // Full rebind sets the listener, title, topic and device count.
            this.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataListDiffer.getCurrentList().size();
    }

    static class ArubaIoTConnectorMetaDataViewHolder extends RecyclerView.ViewHolder {
        TextView ItemTitleView;
        TextView ItemTopicView;
        TextView ItemDevicesView;

        public ArubaIoTConnectorMetaDataViewHolder(View itemView) {
            super(itemView);
            ItemTitleView = itemView.findViewById(R.id.fragments_iotconnector_dataitem_title);
            ItemTopicView = itemView.findViewById(R.id.fragments_iotconnector_dataitem_topic);
            ItemDevicesView = itemView.findViewById(R.id.fragments_iotconnector_dataitem_devices);
        }

        public void updateInstance(ArubaIoTConnectorMetaData messageInstance) {
            this.updateClickListeners(messageInstance);
            this.updateMainContent(messageInstance);
            this.updateDeviceCount(messageInstance);
        }

        public void updateClickListeners(ArubaIoTConnectorMetaData messageInstance) {
            this.itemView.setOnClickListener(view -> {
                final Intent intent = new Intent(this.itemView.getContext(), ArubaIoTConnectorDetailsActivity.class);

                // The details view identifies the instance by client IP and topic name, separated by '$'
                intent.putExtra("IOTUTIL2021_IOTCONNECTORDETAILS_STARTARGS_MESSAGEINSTANCE", messageInstance.getClientIP() + "$" + messageInstance.getHeaderData().getTopic().name());
                this.itemView.getContext().startActivity(intent);
            });
        }

        public void updateMainContent(ArubaIoTConnectorMetaData messageInstance) {
            this.ItemTitleView.setText(this.itemView.getContext().getString(R.string.fragments_server_iotconnector_title, messageInstance.getClientIP().replace("/", "")));
            this.ItemTopicView.setText(this.itemView.getContext().getString(R.string.fragments_server_iotconnector_topic, messageInstance.getHeaderData().getTopic().name()));
        }

        public void updateDeviceCount(ArubaIoTConnectorMetaData messageInstance) {
            // A device count of -1 is shown as " - " instead of a number.
            this.ItemDevicesView.setText(this.itemView.getContext().getString(R.string.fragments_server_iotconnector_devices, messageInstance.getDeviceCount() != -1 ? String.valueOf(messageInstance.getDeviceCount()) : " - "));
        }
    }
}
