/*
 * Shows a full-screen dialog that lists devices from the northbound data processor's telemetry or
 * BLE live data, narrows them with a text filter, and reports the tapped device through a callback
 * before dismissing. newInstance sets the source type and the callback as plain fields, then shows
 * the fragment, so onViewCreated can read them. Two events feed updateData: each live-data
 * emission and each edit of the filter. updateData converts the map values into
 * GenericDeviceHolder items and filters them. submitData hands the result to the adapter's
 * AsyncListDiffer and toggles the empty-state view. Each row click calls back into the dialog
 * through a weak reference.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.data.GenericDeviceHolder;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class SelectDeviceDialog extends GenericDialogFragment {

    public static final String TAG = "dialogs_select_device";

    WrappedLinearLayoutManager DeviceRecyclerManager;
    SelectDeviceListAdapter DeviceRecyclerAdapter;
    RecyclerView DeviceRecyclerView;
    TextInputLayout FilterInputLayout;
    LinearLayout NullObject;
    TextView NullObjectSubtitle;
    /**
     * Set only by newInstance and not kept in the arguments bundle, so it exists only on instances
     * created through newInstance.
     */
    private DeviceSelectedCallback currentCallback;
    /**
     * Chooses which live data is observed and read. Any value other than Telemetry takes the BLE
     * branch in the filter watcher.
     */
    private DataSourceType dataSourceType;

    public interface DeviceSelectedCallback {
        void onDeviceSelected(GenericDeviceHolder selectedDevice);
    }

    public enum DataSourceType {
        Telemetry,
        BLEData
    }

    /**
     * Returns nothing and shows the dialog itself. The fields are assigned before show so that
     * onViewCreated finds them set.
     */
    public static void newInstance(FragmentManager fragmentManager,
                                   String dialogTitle, DeviceSelectedCallback callback,
                                   DataSourceType dataSourceType) {
        SelectDeviceDialog selectDeviceDialog = new SelectDeviceDialog();
        selectDeviceDialog.setDialogTitle(dialogTitle);
        selectDeviceDialog.setFullScreen(true);
        selectDeviceDialog.dataSourceType = dataSourceType;
        selectDeviceDialog.currentCallback = callback;
        selectDeviceDialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_select_device_appbarlayout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_select_device;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DeviceRecyclerView = view.findViewById(R.id.dialogs_select_device_devicelist);
        DeviceRecyclerAdapter = new SelectDeviceListAdapter(this);
        DeviceRecyclerView.setAdapter(DeviceRecyclerAdapter);
        DeviceRecyclerManager = new WrappedLinearLayoutManager(this.getContext());
        DeviceRecyclerView.setLayoutManager(DeviceRecyclerManager);
        // Turning off change animations stops rows that are updated in place from cross-fading
        // each time a new live-data value arrives.
        if (DeviceRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) DeviceRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        DeviceRecyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DeviceRecyclerManager.getOrientation()));

        FilterInputLayout = view.findViewById(R.id.dialogs_select_device_filterinput);
        // A filter edit does not use a cached list. It re-reads the current value of the chosen
        // live data and rebuilds the holders from that map's values.
        FilterInputLayout.getEditText().addTextChangedListener(
                new SimpleTextWatcher(() -> updateData(dataSourceType.equals(DataSourceType.Telemetry)
                        ? GenericDeviceHolder.fromTelemetryList(new ArrayList<>(IoTEndpointServerService.getNorthboundDataProcessor()
                        .getTelemetryLiveData().getValue().values()))
                        : GenericDeviceHolder.fromBLEDataList(new ArrayList<>(IoTEndpointServerService.getNorthboundDataProcessor()
                        .getBLEDataLiveData().getValue().values())))));

        NullObject = view.findViewById(R.id.dialogs_select_device_nullobject);
        // Hidden until the first submitData decides, from the filtered size, whether anything is
        // shown.
        NullObject.setVisibility(View.GONE);
        NullObjectSubtitle = view.findViewById(R.id.dialogs_select_device_nullobject_subtitle);
        // The empty-state subtitle names the source in use, picked by dataSourceType.
        NullObjectSubtitle.setText(getString(dataSourceType.equals(DataSourceType.Telemetry)
                ? R.string.dialogs_select_device_filter_null_subtitle_telemetry
                : R.string.dialogs_select_device_filter_null_subtitle_bledata));

        // The observer is bound to the view lifecycle. LiveData delivers its latest value when the
        // observer becomes active, which fills the list without a separate initial load.
        if (dataSourceType.equals(DataSourceType.Telemetry))
            IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData()
                    .observe(getViewLifecycleOwner(), wirelessTelemetries ->
                            updateData(GenericDeviceHolder
                                    .fromTelemetryList(new ArrayList<>(wirelessTelemetries.values()))));
        else if (dataSourceType.equals(DataSourceType.BLEData))
            IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData()
                    .observe(getViewLifecycleOwner(), bleDataList ->
                            updateData(GenericDeviceHolder
                                    .fromBLEDataList(new ArrayList<>(bleDataList.values()))));
    }

    @Override
    public void onDestroyView() {
        // Removes every observer registered for this view lifecycle owner on the chosen live data,
        // before the base class tears the view down.
        if (dataSourceType.equals(DataSourceType.Telemetry))
            IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData()
                    .removeObservers(getViewLifecycleOwner());
        else if (dataSourceType.equals(DataSourceType.BLEData))
            IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData()
                    .removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    /**
     * Keeps an item when its MAC contains the filter text, or when it has a name and the name
     * contains the text, as judged by DataUtils.containsIgnoreCase. The filter text is read from
     * the edit text again for each item.
     */
    private void updateData(ArrayList<GenericDeviceHolder> genericData) {
        submitData(genericData.stream()
                .filter(instance -> DataUtils.containsIgnoreCase(
                        instance.getDeviceMac(), FilterInputLayout.getEditText().getText().toString()) ||
                        (instance.hasDeviceName() && DataUtils.containsIgnoreCase(
                                instance.getDeviceName(), FilterInputLayout.getEditText().getText().toString())))
                .collect(Collectors.toCollection(ArrayList::new)));
    }

    private void submitData(ArrayList<GenericDeviceHolder> filteredData) {
        // The adapter receives the result of DataUtils.deepClone. The empty-state check uses the
        // size of the original filtered list, so the empty view shows exactly when no item passed
        // the filter.
        DeviceRecyclerAdapter.submitUpdate(DataUtils.deepClone(filteredData));
        NullObject.setVisibility(filteredData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps rows in an AsyncListDiffer, which computes the diff off the main thread and then
     * dispatches the change notifications to this adapter.
     */
    private static class SelectDeviceListAdapter extends RecyclerView.Adapter<SelectDeviceListAdapter.SelectDeviceListViewHolder> {

        /**
         * Rows count as the same device when their MACs match ignoring case, and they are rebound
         * when equals reports a change. For example, "aa:bb" and "AA:BB" are one row.
         */
        private final AsyncListDiffer<GenericDeviceHolder> deviceListDiffer = new AsyncListDiffer<>(this,
                new DiffUtil.ItemCallback<GenericDeviceHolder>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull GenericDeviceHolder oldItem, @NonNull GenericDeviceHolder newItem) {
                        return oldItem.getDeviceMac().equalsIgnoreCase(newItem.getDeviceMac());
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull GenericDeviceHolder oldItem, @NonNull GenericDeviceHolder newItem) {
                        return oldItem.equals(newItem);
                    }
                });
        /**
         * Because the reference is weak, the adapter does not keep the dialog from being
         * collected.
         */
        private final WeakReference<SelectDeviceDialog> dialogReference;

        public SelectDeviceListAdapter(SelectDeviceDialog dialogReference) {
            this.dialogReference = new WeakReference<>(dialogReference);
        }

        /**
         * Replaces the whole displayed list. The differ diffs it against the current list, then
         * swaps it in.
         */
        public void submitUpdate(ArrayList<GenericDeviceHolder> updatedList) {
            deviceListDiffer.submitList(updatedList);
        }

        @NonNull
        @Override
        public SelectDeviceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragments_northbound_dataview_listitem, parent, false);
            return new SelectDeviceListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectDeviceListViewHolder holder, int position) {
            // Reads from the differ's current list so that positions match the last diff
            // dispatched. getItemCount uses the same list.
            GenericDeviceHolder deviceHolder = deviceListDiffer.getCurrentList().get(position);

            // Every row gets the same Bluetooth icon and has its RSSI area hidden, whatever the
            // source type.
            holder.ItemIcon.setImageResource(R.drawable.ic_bluetooth_black_24dp);
            holder.ItemRSSIView.setVisibility(View.GONE);

            holder.ItemBodyUpper.setText(deviceHolder.getDeviceMac().toUpperCase());
            holder.ItemBodyCenter.setVisibility(deviceHolder.hasDeviceName() ? View.VISIBLE : View.GONE);
            // The name text is set even when the view is hidden, so a recycled row never keeps an
            // old name.
            holder.ItemBodyCenter.setText(deviceHolder.getDeviceName());
            holder.ItemBodyLower.setText(collectSensorNames(deviceHolder));

            // Runs the callback first, then dismisses. The holder captured here is the item bound
            // at this position.
            holder.itemView.setOnClickListener(view -> {
                dialogReference.get().currentCallback.onDeviceSelected(deviceHolder);
                dialogReference.get().dismiss();
            });
        }

        /**
         * Joins one label per sensor with ", ": the sensor's value when it validates as a string,
         * otherwise its key in upper case. For example {a:null, b:"Temp"} gives "A, Temp". The
         * final two characters remove the trailing separator, and a device with no sensors
         * gives an empty string.
         */
        private String collectSensorNames(GenericDeviceHolder instance) {
            StringBuilder builder = new StringBuilder();
            instance.getDeviceSensors().entrySet()
                    .forEach(entry -> builder.append(entry.getValue() != null
                            && DataUtils.validateString(entry.getValue())
                            ? entry.getValue() : entry.getKey().toUpperCase()).append(", "));
            return builder.toString().substring(0, Math.max(0, builder.length() - 2));
        }

        @Override
        public int getItemCount() {
            return deviceListDiffer.getCurrentList().size();
        }

        /**
         * Caches the views of the northbound list-item layout that this dialog reuses.
         */
        static class SelectDeviceListViewHolder extends RecyclerView.ViewHolder {

            TextView ItemBodyUpper, ItemBodyCenter, ItemBodyLower;
            ImageView ItemIcon;
            LinearLayout ItemRSSIView;

            public SelectDeviceListViewHolder(@NonNull View itemView) {
                super(itemView);
                ItemBodyUpper = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodyupper);
                ItemBodyCenter = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodycenter);
                ItemBodyLower = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_bodylower);
                ItemIcon = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_icon);
                ItemRSSIView = itemView.findViewById(R.id.fragments_northbound_dataview_listitem_rssi);
            }
        }
    }
}
