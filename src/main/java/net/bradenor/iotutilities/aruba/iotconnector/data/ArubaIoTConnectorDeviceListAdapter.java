/*
 * Shows device entries in a RecyclerView, one row per entry, with the identifier on top and a
 * topic label chosen by the runtime type of the wrapped device instance: telemetry, BLE data or
 * unknown. Only BLE data rows also show an RSSI value. New lists arrive through submitUpdate, and
 * AsyncListDiffer diffs them in the background before dispatching row changes to this adapter.
 * Binding and getItemCount both read the differ's current list, so positions and size always refer
 * to the same snapshot. Tapping a row hands that device to the weakly held details activity.
 */
package net.bradenor.iotutilities.aruba.iotconnector.data;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorDevice;
import net.bradenor.iotutilities.aruba.iotconnector.views.ArubaIoTConnectorDetailsActivity;

import pb.InterfaceDataBle;
import pb.InterfaceDataTelemetry;

@SuppressWarnings("WeakerAccess")
public class ArubaIoTConnectorDeviceListAdapter extends RecyclerView.Adapter<ArubaIoTConnectorDeviceListAdapter.ArubaIoTConnectorDeviceViewHolder> {
    /**
     * Rows are matched across updates by identifier, and a matched row is redrawn when equals
     * reports a difference; two entries with the same identifier are therefore treated as one item
     * whose content changed.
     */
    private final AsyncListDiffer<ArubaIoTConnectorDevice> dataListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTConnectorDevice>() {
        @Override
        public boolean areItemsTheSame(ArubaIoTConnectorDevice oldItem, ArubaIoTConnectorDevice newItem) {
            return (oldItem.getIdentifier().equals(newItem.getIdentifier()));
        }

        @Override
        public boolean areContentsTheSame(ArubaIoTConnectorDevice oldItem, ArubaIoTConnectorDevice newItem) {
            return (oldItem.equals(newItem));
        }
    });

    /**
     * Held weakly so the adapter does not keep the activity alive; it is only dereferenced when a
     * row is tapped.
     */
    private final WeakReference<ArubaIoTConnectorDetailsActivity> activityReference;

    public ArubaIoTConnectorDeviceListAdapter(ArubaIoTConnectorDetailsActivity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public void submitUpdate(ArrayList<ArubaIoTConnectorDevice> updatedList) {
        // AsyncListDiffer skips a list that is the same instance as the current one, so each
        // update must be a new list that is not modified after submission.
        this.dataListDiffer.submitList(updatedList);
    }

    @NonNull
    @Override
    public ArubaIoTConnectorDeviceListAdapter.ArubaIoTConnectorDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);
        return new ArubaIoTConnectorDeviceViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ArubaIoTConnectorDeviceViewHolder holder, int position) {
        // The position indexes the differ's current list, the same list that getItemCount
        // measures.
        final ArubaIoTConnectorDevice deviceInstance = this.dataListDiffer.getCurrentList().get(position);

        holder.ItemBodyUpper.setText(deviceInstance.getIdentifier());
        // Telemetry is checked before BLE data; any other instance type gets the unknown topic
        // string.
        holder.ItemBodyCenter.setText(deviceInstance.getDeviceInstance() instanceof InterfaceDataTelemetry.Telemetry ? holder.itemView.getContext().getString(R.string.activity_iotconnector_deviceitem_topic_telemetry) : (deviceInstance.getDeviceInstance() instanceof InterfaceDataBle.BleData ? holder.itemView.getContext().getString(R.string.activity_iotconnector_deviceitem_topic_bledata) : holder.itemView.getContext().getString(R.string.activity_iotconnector_deviceitem_topic_unknown)));
        // The lower body line is hidden for every row.
        holder.ItemBodyLower.setVisibility(View.GONE);

        // Rows are recycled, so each branch sets RSSI visibility explicitly; an instance of
        // neither type leaves these views as the holder last had them.
        if (deviceInstance.getDeviceInstance() instanceof InterfaceDataTelemetry.Telemetry) {
            holder.ItemRSSIValue.setVisibility(View.GONE);
            holder.ItemRSSIParent.setVisibility(View.GONE);

        } else if (deviceInstance.getDeviceInstance() instanceof InterfaceDataBle.BleData) {
            final InterfaceDataBle.BleData bledataInstance = (InterfaceDataBle.BleData) deviceInstance.getDeviceInstance();
            holder.ItemRSSIValue.setVisibility(View.VISIBLE);
            holder.ItemRSSIParent.setVisibility(View.VISIBLE);
            // Shows the RSSI number when the message carries one, for example -67 becomes "-67";
            // otherwise it shows "-".
            holder.ItemRSSIValue.setText(bledataInstance.hasBleDeviceRssi() ? String.valueOf(bledataInstance.getBleDeviceRssi()) : "-");
        }

        // The lambda captures this bind's device, and each rebind replaces the listener, so a tap
        // always opens the entry currently shown in the row.
        holder.itemView.setOnClickListener(view -> this.activityReference.get().populateInformationView(deviceInstance));
    }

    @Override
    public int getItemCount() {
        return this.dataListDiffer.getCurrentList().size();
    }

    /**
     * Caches view lookups once per inflated row so binding does no findViewById calls.
     */
    static class ArubaIoTConnectorDeviceViewHolder extends RecyclerView.ViewHolder {
        ImageView ItemIconView;
        TextView ItemBodyUpper;
        TextView ItemBodyCenter;
        TextView ItemBodyLower;
        TextView ItemRSSIValue;
        TextView ItemRSSIParent;

        public ArubaIoTConnectorDeviceViewHolder(View itemView) {
            super(itemView);
            ItemIconView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
            ItemBodyUpper = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
            ItemBodyCenter = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
            ItemBodyLower = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
            ItemRSSIValue = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
            ItemRSSIParent = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_head);
        }
    }
}
