/*
 * Shows scanned devices in a RecyclerView whose list is diffed off the main thread by
 * AsyncListDiffer. Rows are matched by device address. When a row's content changes, the diff
 * callback lists the changed parts as flag strings, so a partial bind can refresh just the RSSI
 * text or the protocol body. Protocol detection runs on its own thread and posts its result to the
 * row, and the result is dropped if the row was rebound meanwhile. The hosting fragment is held
 * weakly and is needed for resource strings and for the click actions.
 */
package net.bradenor.iotutilities.bluetooth.scanning;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.BLEDeviceDetailsActivity;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.CloneAdvertiserDialog;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.DataUtils;

public class BLEDeviceListAdapter extends RecyclerView.Adapter<BLEDeviceListAdapter.BLEDeviceListViewHolder> {

    /**
     * Flag strings carried in change payloads and checked in the payload-aware onBindViewHolder.
     */
    public static final String PAYLOAD_FLAGS_HEADER = "ble_payload_header_changed";
    public static final String PAYLOAD_FLAGS_RSSI = "ble_payload_rssi_changed";
    public static final String PAYLOAD_FLAGS_DATA = "ble_payload_data_changed";

    public static final DiffUtil.ItemCallback<BLEDevice> bluetoothDiffCallback = new DiffUtil.ItemCallback<BLEDevice>() {
        @Override
        public boolean areItemsTheSame(@NonNull BLEDevice oldItem, @NonNull BLEDevice newItem) {
            // The same address means the same row, so a new result for a known device becomes a
            // change to that row rather than a removal and an insertion.
            return oldItem.getScanResult().getDevice().getAddress().equals(newItem.getScanResult().getDevice().getAddress());
        }

        @Override
        public boolean areContentsTheSame(@NonNull BLEDevice oldItem, @NonNull BLEDevice newItem) {
            // Uses BLEDevice.equals, which includes the receive time, so almost every fresh result
            // counts as changed and reaches getChangePayload.
            return oldItem.equals(newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull BLEDevice oldItem, @NonNull BLEDevice newItem) {
            // Called only for items that are the same but whose contents differ. For example, if
            // the RSSI moves from -70 to -65 and the scan record is equal, only the RSSI flag is
            // added. If only the timestamp or manufacturer differs, the list stays empty.
            ArrayList<String> payloadFlags = new ArrayList<>();

            if (!Objects.equals(oldItem.getScanResult().getRssi(), newItem.getScanResult().getRssi())) {
                payloadFlags.add(PAYLOAD_FLAGS_RSSI);
            }

            // Runs the protocol parser on both items on the differ's background thread; a
            // difference there or in the scan record marks the body for redraw.
            if (!BLEParser.getBLEProtocols(oldItem).equals(BLEParser.getBLEProtocols(newItem)) || !Objects.equals(oldItem.getScanResult().getScanRecord(), newItem.getScanResult().getScanRecord())) {
                payloadFlags.add(PAYLOAD_FLAGS_DATA);
            }

            return payloadFlags;
        }
    };

    /**
     * Held weakly so the adapter does not keep a destroyed fragment alive; get() can then return
     * null, and the holder methods check for that.
     */
    private final WeakReference<Fragment> fragmentReference;
    /**
     * Passing the adapter lets the differ send its insert, remove, move and change calls straight
     * to it when each diff is applied.
     */
    private final AsyncListDiffer<BLEDevice> bluetoothListDiffer = new AsyncListDiffer<>(this, bluetoothDiffCallback);

    public BLEDeviceListAdapter(Fragment attachedFragment) {
        this.fragmentReference = new WeakReference<>(attachedFragment);
    }

    /**
     * The differ ignores a list that is the same instance as the last one submitted, so each
     * update needs a new list. The current list changes only once the background diff is applied.
     */
    public void submitUpdate(ArrayList<BLEDevice> updatedList) {
        bluetoothListDiffer.submitList(updatedList);
    }

    public static class BLEDeviceListViewHolder extends RecyclerView.ViewHolder {
        ImageView ItemIconView;
        TextView ItemBodyUpper;
        TextView ItemBodyCenter;
        TextView ItemBodyLower;
        TextView ItemRSSIValue;
        /**
         * Set to the device most recently passed to updateBodyInformation, so a late protocol
         * result can be checked against it.
         */
        private BLEDevice boundDevice;

        public BLEDeviceListViewHolder(View listItem) {
            super(listItem);
            this.ItemIconView = listItem.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
            this.ItemBodyUpper = listItem.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
            this.ItemBodyCenter = listItem.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
            this.ItemBodyLower = listItem.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
            this.ItemRSSIValue = listItem.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
        }

        /**
         * Full bind that runs all four partial updates; it is used when there is no usable
         * payload.
         */
        public void updateInstance(BLEDevice deviceInstance, Fragment attachedFragment) {
            updateHeaderInformation(deviceInstance);
            updateRSSIValue(deviceInstance);
            updateBodyInformation(attachedFragment, deviceInstance);
            updateClickListeners(attachedFragment, deviceInstance);
        }

        public void updateHeaderInformation(BLEDevice deviceInstance) {
            this.ItemBodyUpper.setText(deviceInstance.getScanResult().getDevice().getAddress());
        }

        public void updateRSSIValue(BLEDevice deviceInstance) {
            this.ItemRSSIValue.setText(String.valueOf(deviceInstance.getScanResult().getRssi()));
        }

        public void updateBodyInformation(Fragment attachedFragment, BLEDevice deviceInstance) {
            //Protocol resolving is executed async, the views are updated on the UI thread
            this.boundDevice = deviceInstance;
            // Starts a new thread for each body update; only the block posted back to itemView
            // touches the views.
            new Thread(() -> {
                BLEAdvertiserInstance.BLEProtocol currentProtocol = BLEParser.getBLEProtocols(deviceInstance).get(0);

                if (this.itemView == null || attachedFragment == null) return; //make sure that the passed environment is still valid
                this.itemView.post(() -> {
                    if (this.boundDevice != deviceInstance) return; //row was rebound to another device meanwhile
                    try {
                        // The prefix resource is formatted with the protocol's enum name, such as
                        // iBeacon.
                        this.ItemBodyCenter.setText(attachedFragment.getString(R.string.fragments_server_devices_protocols_prefix, currentProtocol.name()));

                        switch (currentProtocol) {
                            case Unknown:
                                this.ItemIconView.setImageResource(R.drawable.ic_bluetooth_black_24dp);
                                break;
                            case iBeacon:
                                this.ItemIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
                                break;
                            case EddyStoneEID:
                            case EddyStoneUID:
                            case EddyStoneURL:
                            case EddyStoneTLM:
                                this.ItemIconView.setImageResource(R.drawable.ic_google_eddystone_black_24dp);
                                break;
                            case AltBeacon:
                                this.ItemIconView.setImageResource(R.drawable.ic_altbeacon);
                                break;
                            case ExposureNotification:
                                this.ItemIconView.setImageResource(R.drawable.ic_google_exposure_notification);
                                break;
                            case PhilipsHueLamp:
                                this.ItemIconView.setImageResource(R.drawable.ic_baseline_lightbulb_24);
                                break;
                        }

                        //Display resolved manufacturer identifier or N/A
                        this.ItemBodyLower.setText(deviceInstance.getManufacturer() != null ? deviceInstance.getManufacturer() : "N/A");

                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        IoTUtilitiesApplication.getInstance().getLogger().debug(
                                "Dispatching BLE updates failed: " + exception.getMessage(),
                                SystemEvent.MessageType.Default
                        );
                    }
                });
            }).start();
        }

        public void updateClickListeners(Fragment attachedFragment, BLEDevice deviceInstance) {
            // Without a fragment, the previous listeners stay on the row.
            if (attachedFragment == null) return; //make sure that the passed environment is still valid

            //Open BLE Device Details
            this.itemView.setOnClickListener(view -> {
                Intent bluetoothDeviceDetailsIntent = new Intent(this.itemView.getContext(), BLEDeviceDetailsActivity.class);
                // Only the address string goes into the intent, not the device object.
                bluetoothDeviceDetailsIntent.putExtra("IOTUTIL_2020_KEYS_BLEINFO_DEVICEINSTANCE", deviceInstance.getScanResult().getDevice().getAddress());
                net.bradenor.iotutilities.utils.AnimationUtils.startActivityWithViewTransition(attachedFragment.getActivity(), bluetoothDeviceDetailsIntent, itemView);
            });

            //Open clone bluetooth advertiser
            this.itemView.setOnLongClickListener(view -> {
                // The dialog receives the exact device object captured at bind time.
                CloneAdvertiserDialog.newInstance(attachedFragment.getParentFragmentManager(), deviceInstance);
                return true;
            });
        }
    }

    @NonNull
    @Override
    public BLEDeviceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View deviceItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);
        // Plays only when a holder is created, not when a recycled holder is rebound.
        deviceItemView.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.recyclerview_fadein));
        return new BLEDeviceListViewHolder(deviceItemView);
    }

    @Override
    public void onBindViewHolder(BLEDeviceListViewHolder instanceHolder, int listPosition) {
        // Positions index the differ's current list, the same list getItemCount counts.
        BLEDevice deviceInstance = bluetoothListDiffer.getCurrentList().get(listPosition);
        instanceHolder.updateInstance(deviceInstance, fragmentReference.get());
    }

    @Override
    public void onBindViewHolder(@NonNull BLEDeviceListViewHolder instanceHolder, int listPosition, @NonNull List<Object> payload) {
        // A payload that is not accepted falls back to a full bind.
        if (DataUtils.validatePayload(payload)) {
            BLEDevice deviceInstance = bluetoothListDiffer.getCurrentList().get(listPosition);
            // Each payload is assumed to be a flag list built by getChangePayload. Flags of all
            // merged payloads are combined.
            ArrayList<String> flags = DataUtils.mergePayloadFlags(payload);

            if (flags.contains(PAYLOAD_FLAGS_HEADER))
                instanceHolder.updateHeaderInformation(deviceInstance);
            if (flags.contains(PAYLOAD_FLAGS_RSSI))
                instanceHolder.updateRSSIValue(deviceInstance);
            if (flags.contains(PAYLOAD_FLAGS_DATA))
                instanceHolder.updateBodyInformation(fragmentReference.get(), deviceInstance);

            // Listeners are set again on every partial bind, whatever the flags, so the long click
            // clones the newest scan data.
            instanceHolder.updateClickListeners(fragmentReference.get(), deviceInstance);
        }
        else {
            onBindViewHolder(instanceHolder, listPosition);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list the differ last applied, not a list still being diffed.
        return bluetoothListDiffer.getCurrentList().size();
    }
}
