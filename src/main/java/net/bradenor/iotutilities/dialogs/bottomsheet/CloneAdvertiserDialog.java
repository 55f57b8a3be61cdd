package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbBleData;
import fenvarex.ArubaIotNbTelemetry;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.bluetooth.generic.AdvertisingPackage;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

/**
 * Dialog that allows cloning of an advertised beacon
 *
 */
public class CloneAdvertiserDialog extends GenericBottomSheetDialogFragment {

    public static final String TAG = "dialog_clone_advertiser";

    private TextInputLayout NameInputView;
    private RecyclerView ProtocolRecyclerView;
    private ProtocolViewAdapter ProtocolRecyclerViewAdapter;
    private RecyclerView.LayoutManager ProtocolRecyclerViewManager;

    private String parsedName;
    private List<AdvertisingPackage> advertisingPackages;

    public static CloneAdvertiserDialog newInstance(@NonNull final FragmentManager fragmentManager,
                                                    @NonNull BLEDevice cloneInstance) {
        CloneAdvertiserDialog dialog = new CloneAdvertiserDialog();

        // A scan result yields exactly one package, unlike telemetry, which can yield several.
        dialog.advertisingPackages = Collections.singletonList(AdvertisingPackage.parseFromScannerInformation(cloneInstance));

        // Uses the scanned device name when present and non-empty, else a numbered default: with 2
        // stored beacons it is "Beacon3".
        dialog.parsedName = (cloneInstance.getScanResult().getDevice().getName() != null &&
                cloneInstance.getScanResult().getDevice().getName().length() > 0) ?
                cloneInstance.getScanResult().getDevice().getName() :
                "Beacon" + (BLEAdvertisingService.getBeaconStore().size() + 1); /* Temporary name */

        // Shown before returning, so callers get a dialog that is already queued for display.
        dialog.show(fragmentManager, TAG);

        return dialog;
    }

    public static CloneAdvertiserDialog newInstance(@NonNull final FragmentManager fragmentManager,
                                                    @NonNull ArubaIoTNorthboundData.ArubaIoTNorthboundDataInstance cloneInstance,
                                                    @NonNull Context context,
                                                    @NonNull String identifier) {
        CloneAdvertiserDialog dialog = new CloneAdvertiserDialog();

        // For any other payload type advertisingPackages stays null, and onViewCreated then hands
        // the adapter a null list.
        if (cloneInstance.getInstance() instanceof ArubaIotNbTelemetry.Reported || cloneInstance.getInstance() instanceof ArubaIotNbBleData.BleData) {
            // Telemetry can carry several advertisements, so it yields a list; BLE data yields one
            // package.
            dialog.advertisingPackages = cloneInstance.getInstance() instanceof ArubaIotNbTelemetry.Reported ?
                    AdvertisingPackage.parseFromTelemetry(cloneInstance) :
                    Collections.singletonList(AdvertisingPackage.parseFromBLEData(cloneInstance));
        }

        // The number is the store size plus one, so 0 stored beacons gives 1; it is only a
        // placeholder the user can replace.
        dialog.parsedName = context.getString(R.string.dialog_cloneadvertiser_namefield_placeholder,
                (BLEAdvertisingService.getBeaconStore().size() + 1)); /* Temporary name */

        dialog.show(fragmentManager, TAG);

        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_cloneadvertiser;
    }

    @Override
    public boolean instanceRestorable() { return false; }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NameInputView = view.findViewById(R.id.dialogs_cloneadvertiser_nameview);
        // Placeholder, not text: an empty input falls back to parsedName when an item is clicked.
        NameInputView.setPlaceholderText(parsedName);

        ProtocolRecyclerView = view.findViewById(R.id.dialogs_cloneadvertiser_protocollist);
        ProtocolRecyclerViewAdapter = new ProtocolViewAdapter(advertisingPackages, this);
        ProtocolRecyclerView.setAdapter(ProtocolRecyclerViewAdapter);

        ProtocolRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        ProtocolRecyclerView.setLayoutManager(ProtocolRecyclerViewManager);
        ProtocolRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        NameInputView = null;
        ProtocolRecyclerView = null;
        ProtocolRecyclerViewAdapter = null;
        ProtocolRecyclerViewManager = null;

        // Dropped with the view; the dialog must be rebuilt through newInstance to show again.
        advertisingPackages = null;
    }

    /**
     * Reuses the northbound list-item layout, hiding its RSSI and upper-body views.
     */
    private static class ProtocolViewAdapter extends RecyclerView.Adapter<ProtocolViewAdapter.ProtocolViewHolder> {

        private final List<AdvertisingPackage> packages;
        private final CloneAdvertiserDialog parentDialog;

        public ProtocolViewAdapter(List<AdvertisingPackage> packages, CloneAdvertiserDialog parent) {
            this.packages = packages;
            this.parentDialog = parent;
        }

        @Override
        public ProtocolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);
            return new ProtocolViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProtocolViewHolder holder, int position) {
            final AdvertisingPackage ap = packages.get(position);

            // Every bound state is reset first because recycled holders may keep a previous item's
            // state.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
            holder.ItemRSSITypeView.setVisibility(View.GONE);
            holder.ItemRSSIValueView.setVisibility(View.GONE);
            holder.ItemBodyUpperView.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);

            boolean isIBeacon;
           // Assignment inside the condition: isIBeacon records the type test for the click wiring
           // below.
           if (isIBeacon = ap instanceof IBeaconAdvertisingPackage) {
               IBeaconAdvertisingPackage ibap = (IBeaconAdvertisingPackage)ap;
                holder.ItemIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
                holder.ItemBodyCenterView.setText(ibap.UUID);
                holder.ItemBodyLowerView.setText(
                        holder.itemView.getContext().getString(R.string.dialog_cloneadvertiser_ibeacon_data, ibap.Major, ibap.Minor));
            } else {
                holder.ItemIconView.setImageResource(R.drawable.ic_baseline_help_outline_24);
                holder.ItemBodyCenterView.setText(holder.itemView.getContext().getString(R.string.dialog_cloneadvertiser_null));
                holder.ItemBodyLowerView.setText(holder.itemView.getContext().getString(R.string.dialog_cloneadvertiser_null_sub));
                // Non-iBeacon packages cannot be cloned, so the row is disabled and gets no click
                // listener.
                holder.itemView.setEnabled(false);
            }

            if (isIBeacon) {
                holder.itemView.setOnClickListener((View v) -> {
                    // Typed text wins over the placeholder; an empty field uses parsedName.
                    String s = parentDialog.NameInputView.getEditText().getText() != null &&
                            parentDialog.NameInputView.getEditText().getText().length() > 0 ?
                            parentDialog.NameInputView.getEditText().getText().toString() :
                            parentDialog.parsedName;
                    // Cloning runs before dismiss so the context from the item view is still
                    // attached.
                    ap.cloneAdvertising(holder.itemView.getContext(), s);
                    parentDialog.dismiss();
                });
            }
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }

        static class ProtocolViewHolder extends RecyclerView.ViewHolder {

            TextView ItemRSSITypeView, ItemRSSIValueView;
            TextView ItemBodyUpperView, ItemBodyCenterView, ItemBodyLowerView;
            ImageView ItemIconView;

            public ProtocolViewHolder(View itemView) {
                super(itemView);

                ItemIconView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
                ItemBodyUpperView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
                ItemBodyCenterView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
                ItemBodyLowerView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
                ItemRSSITypeView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_head);
                ItemRSSIValueView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi_value);
            }

        }

    }

}
