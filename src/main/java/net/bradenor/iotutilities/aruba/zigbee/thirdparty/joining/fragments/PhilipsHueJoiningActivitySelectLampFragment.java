/*
 * Lists nearby Philips Hue lamps found by Bluetooth LE scanning and lets the user pick one.
 * onViewCreated observes the application's scan LiveData and starts scanning. Each change triggers
 * updateLampList, which filters the scanned devices on a worker thread and posts the matching
 * BLEPhilipsHueLamp list to LampRecyclerAdapter on the UI thread. Tapping a row calls selectLamp,
 * which stores the lamp's address in the activity and moves on to the intro fragment.
 * onDestroyView stops the scan and removes the observers.
 */
package net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.PhilipsHueJoiningHelpDialog;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class PhilipsHueJoiningActivitySelectLampFragment extends PhilipsHueJoiningActivityFragment {
    LinearLayout nullLayout;
    MaterialButton helpButton;
    LampRecyclerAdapter lampRecyclerAdapter;
    WrappedLinearLayoutManager lampRecyclerManager;
    RecyclerView lampRecyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Made visible by updateLampList only when no lamp matched, and hidden otherwise.
        nullLayout = view.findViewById(R.id.activity_philipshue_joining_fragments_select_nulllayout);

        helpButton = view.findViewById(R.id.activity_philipshue_joining_fragments_select_helpbutton);
        helpButton.setOnClickListener(clickListener -> PhilipsHueJoiningHelpDialog.newInstance(getParentFragmentManager(), getString(R.string.activity_philipshue_joining_menu_help)));

        lampRecyclerView = view.findViewById(R.id.activity_philipshue_joining_fragments_select_lamplist);
        lampRecyclerAdapter = new LampRecyclerAdapter(this);
        lampRecyclerView.setAdapter(lampRecyclerAdapter);
        lampRecyclerManager = new WrappedLinearLayoutManager(getContext());
        lampRecyclerView.setLayoutManager(lampRecyclerManager);
        // The divider orientation is taken from the layout manager, so dividers match the
        // direction of the list.
        lampRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), (lampRecyclerManager.getOrientation())));

        // The emitted value is ignored because updateLampList rereads the LiveData itself. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().observe(getViewLifecycleOwner(), deviceList -> { updateLampList(); });
        // Scanning starts only after the observer is registered.
        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().startScanning(getContext());
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView(), while getViewLifecycleOwner() can still return the
        // view's lifecycle owner.
        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().stopScanning(getContext());
        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    /**
     * Works on a new thread, using a snapshot of the current device map values. Only a device
     * whose first parsed protocol is PhilipsHueLamp is kept, so a device that lists that protocol
     * in a later position is left out. Any exception, for example from a null LiveData value, is
     * caught and dropped, and the list shown stays as it was.
     */
    private void updateLampList() {
        new Thread(() -> {
            try {
                ArrayList<BLEDevice> devices =
                        new ArrayList<>(IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData().getValue().values());
                ArrayList<BLEPhilipsHueLamp> lamps = new ArrayList<>();
                devices.forEach((BLEDevice device) -> {
                    ArrayList<BLEAdvertiserInstance.BLEProtocol> protocols = BLEParser.getBLEProtocols(device);
                    if (protocols.size() > 0 && protocols.get(0).equals(BLEAdvertiserInstance.BLEProtocol.PhilipsHueLamp))
                        lamps.add(new BLEPhilipsHueLamp(device));
                });

                // Skips posting once the view is gone. post() runs the update on the UI thread,
                // where the adapter and nullLayout may be touched.
                if (getView() != null)
                    getView().post(() -> {
                        try {
                            lampRecyclerAdapter.submitUpdate(lamps);
                            nullLayout.setVisibility(lamps.size() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {}
                });
            } catch (Exception e) {}
        }).start();
    }

    /**
     * The address is stored on the activity before navigating, so it is already set when the intro
     * fragment is shown.
     */
    public void selectLamp(String deviceAddress) {
        requireJoiningActivity().setTargetDeviceAddress(deviceAddress);
        requireJoiningActivity().navigate(PhilipsHueJoiningActivityIntroFragment.class);
    }

    /**
     * Static nested adapter that reaches its fragment only through a WeakReference, which it uses
     * for row clicks. Rows come from an AsyncListDiffer, which compares old and new lists off the
     * UI thread.
     */
    private static final class LampRecyclerAdapter extends RecyclerView.Adapter<LampRecyclerAdapter.LampRecyclerViewHolder> {
        /**
         * Rows count as the same lamp when their addresses match ignoring case. A row is redrawn
         * only when equals finds a change in name, address or strength band, so signal changes
         * within one band leave the row untouched.
         */
        private final AsyncListDiffer<BLEPhilipsHueLamp> lampListDiffer =
                new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<BLEPhilipsHueLamp>() {

            @Override
            public boolean areItemsTheSame(@NonNull BLEPhilipsHueLamp oldLamp, @NonNull BLEPhilipsHueLamp newLamp) {
                return oldLamp.getDeviceAddress().equalsIgnoreCase(newLamp.getDeviceAddress());
            }

            @Override
            public boolean areContentsTheSame(@NonNull BLEPhilipsHueLamp oldItem, @NonNull BLEPhilipsHueLamp newItem){
                return oldItem.equals(newItem);
            }
        });

        private WeakReference<PhilipsHueJoiningActivitySelectLampFragment> fragmentReference;

        public LampRecyclerAdapter(PhilipsHueJoiningActivitySelectLampFragment fragment) {
            fragmentReference = new WeakReference<>(fragment);
        }

        public void submitUpdate(ArrayList<BLEPhilipsHueLamp> lamplist) {
            // Gives the differ the result of DataUtils.deepClone instead of the list built on the
            // worker thread.
            lampListDiffer.submitList(DataUtils.deepClone(lamplist));
        }

        @NonNull
        @Override
        public LampRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.philipshue_joining_lampitem, parent, false);
            return new LampRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LampRecyclerViewHolder holder, int position) {
            // Reads from the differ's current list, which is also the source of getItemCount, so
            // positions and counts always come from the same list.
            holder.updateInstance(lampListDiffer.getCurrentList().get(position), this);
        }

        @Override
        public int getItemCount() {
            return lampListDiffer.getCurrentList().size();
        }

        static class LampRecyclerViewHolder extends RecyclerView.ViewHolder {
            ImageView  ItemTrailingIcon;
            TextView   ItemTitleView;

            public LampRecyclerViewHolder(@NonNull View itemView) {
                super(itemView);
                ItemTrailingIcon = itemView.findViewById(R.id.philipshue_joining_lampitem_trailingicon);
                ItemTitleView = itemView.findViewById(R.id.philipshue_joining_lampitem_nameview);
            }

            /**
             * Sets the row's text and icon, then replaces the click listener, so a recycled row
             * always acts on the lamp it is now showing.
             */
            public void updateInstance(BLEPhilipsHueLamp lampInstance, LampRecyclerAdapter deviceAdapter) {
                updateBodyInformation(lampInstance);
                updateClickListeners(lampInstance, deviceAdapter);
            }

            public void updateBodyInformation(BLEPhilipsHueLamp lampInstance) {
                ItemTitleView.setText(lampInstance.getLocalName());
                // Each of the three strength levels has its own signal-strength icon.
                switch (lampInstance.getStrengthLevel()) {
                    case Weak: ItemTrailingIcon.setImageResource(R.drawable.ic_transmission_strength_weak_24dp); break;
                    case Medium: ItemTrailingIcon.setImageResource(R.drawable.ic_transmission_strength_medium_24dp); break;
                    case Strong: ItemTrailingIcon.setImageResource(R.drawable.ic_transmission_strength_strong_24dp); break;
                }
            }

            public void updateClickListeners(BLEPhilipsHueLamp lampInstance, LampRecyclerAdapter deviceAdapter) {
                // Captures the address of the lamp bound at this moment and passes it to the
                // fragment's selectLamp when the row is tapped.
                itemView.setOnClickListener(click -> deviceAdapter.fragmentReference.get().selectLamp(lampInstance.getDeviceAddress()));
            }
        }
    }

    /**
     * Snapshot of one scanned lamp: its name, address and a coarse signal-strength band derived
     * from RSSI. The list diffing relies on its equals.
     */
    public static class BLEPhilipsHueLamp {
        private final String localName;
        private final String deviceAddress;
        private final TransmissionStrengthLevel strengthLevel;

        public enum TransmissionStrengthLevel { Strong, Medium, Weak }

        public BLEPhilipsHueLamp(BLEDevice device) {
            this.localName = device.getScanResult().getDevice().getName();
            this.deviceAddress = device.getScanResult().getDevice().getAddress();
            // RSSI is sorted into bands: above -65 is Strong, above -75 is Medium, and anything
            // lower is Weak. For example, -60 is Strong, -65 and -70 are Medium, and -75 and -80
            // are Weak.
            if (device.getScanResult().getRssi() > -65) this.strengthLevel = TransmissionStrengthLevel.Strong;
            else if (device.getScanResult().getRssi() > -75) this.strengthLevel = TransmissionStrengthLevel.Medium;
            else this.strengthLevel = TransmissionStrengthLevel.Weak;
        }

        /**
         * Copy constructor that takes all three fields from another lamp.
         */
        public BLEPhilipsHueLamp(PhilipsHueJoiningActivitySelectLampFragment.BLEPhilipsHueLamp copy) {
            this.localName = copy.localName;
            this.deviceAddress = copy.deviceAddress;
            this.strengthLevel = copy.strengthLevel;
        }

        public String getLocalName() { return this.localName; }

        public String getDeviceAddress() { return this.deviceAddress; }

        public TransmissionStrengthLevel getStrengthLevel() { return this.strengthLevel; }

        /**
         * Field-by-field equality that uses Objects.equals, so a null name or address compares
         * without throwing; the differ uses it for areContentsTheSame.
         */
        @Override public boolean equals(Object compare) {
            if (this == compare) return true;
            if (compare == null) return false;
            if (getClass() != compare.getClass()) return false;
            PhilipsHueJoiningActivitySelectLampFragment.BLEPhilipsHueLamp compareLamp
                    = (PhilipsHueJoiningActivitySelectLampFragment.BLEPhilipsHueLamp) compare;
            return Objects.equals(this.localName, compareLamp.localName)
                    && Objects.equals(this.deviceAddress, compareLamp.deviceAddress)
                    && Objects.equals(this.strengthLevel, compareLamp.strengthLevel);
        }
    }

    @Override
    int getLayoutResource() { return R.layout.activity_philipshue_joining_fragments_select_lamp; }
}
