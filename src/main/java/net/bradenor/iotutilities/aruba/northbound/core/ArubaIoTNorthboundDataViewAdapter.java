/*
 * Base RecyclerView adapter for lists of northbound data items. The items live in an
 * AsyncListDiffer, which diffs each submitted list against the current one off the main thread and
 * sends the resulting change notifications to this adapter. The diff logic goes through the
 * overridable Callback_ methods. Subclasses supply inflateLayout, populateLayout and updateLayout:
 * a full bind goes to populateLayout with the item at that position, and a bind that carries
 * payloads goes to updateLayout. The differ's current list is the only source for the item count
 * and for bind lookups. Static helpers open the details screen or an advanced-action sheet for a
 * row.
 */
package net.bradenor.iotutilities.aruba.northbound.core;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPreset;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectFragment;
import net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsActivity;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTNorthboundDataFragment;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.bottomsheet.CloneAdvertiserDialog;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

public abstract class ArubaIoTNorthboundDataViewAdapter<ArubaIoTDataType extends ArubaIoTNorthboundData, ArubaIoTViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ArubaIoTViewHolder> {
    protected final ArubaIoTNorthboundDataFragment fragmentContext;
    /**
     * The differ is given this adapter as its target, so inserts, removals and changes computed
     * between lists are notified here. Each diff callback delegates to an overridable method, so a
     * subclass can change identity, equality or payloads without replacing the differ.
     */
    public AsyncListDiffer<ArubaIoTDataType> dataViewListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTDataType>()
    {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem)
        {
            return Callback_areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem)
        {
            return Callback_areContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull ArubaIoTDataType oldItem, @NonNull ArubaIoTDataType newItem)
        {
            return Callback_getChangePayload(oldItem, newItem);
        }
    });

    public ArubaIoTNorthboundDataViewAdapter(ArubaIoTNorthboundDataFragment fragmentContext)
    {
        super();
        this.fragmentContext = fragmentContext;
    }

    /**
     * The replacement is asynchronous: getCurrentList shows the new items only after the diff has
     * been applied. Submitting the same list instance again is ignored by AsyncListDiffer, so a
     * caller must pass a fresh list rather than mutate and resubmit the old one.
     */
    public final void submitUpdate(ArrayList<ArubaIoTDataType> submittedUpdate)
    {
        dataViewListDiffer.submitList(submittedUpdate);
    }

    @NonNull
    @Override
    public ArubaIoTViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return inflateLayout(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTViewHolder holder, int position)
    {
        // The item is taken from the differ's current list, which is the list the last dispatched
        // notifications refer to, so positions stay consistent.
        populateLayout(holder, dataViewListDiffer.getCurrentList().get(position));
    }

    public abstract ArubaIoTViewHolder inflateLayout(ViewGroup parent);

    public abstract void populateLayout(ArubaIoTViewHolder holder, ArubaIoTDataType data);

    /**
     * RecyclerView calls this overload for every bind, and passes an empty payload list for a full
     * rebind. updateLayout must therefore fall back to a full bind itself when the payloads are
     * absent or not understood.
     */
    @Override
    public void onBindViewHolder(@NonNull ArubaIoTViewHolder holder, int position, @NonNull List<Object> payloads)
    {
        updateLayout(holder, position, payloads);
    }

    public abstract void updateLayout(ArubaIoTViewHolder holder, int position, List<Object> payloads);

    @Override
    public int getItemCount()
    {
        return dataViewListDiffer.getCurrentList().size();
    }

    /**
     * Items count as the same row when their identifiers are equal. A null identifier on oldItem
     * throws a NullPointerException here.
     */
    public boolean Callback_areItemsTheSame(ArubaIoTDataType oldItem, ArubaIoTDataType newItem)
    {
        return oldItem.getIdentifier().equals(newItem.getIdentifier());
    }

    /**
     * When the row is the same but equals returns false, the row is rebound as changed, with the
     * payload from Callback_getChangePayload.
     */
    public boolean Callback_areContentsTheSame(ArubaIoTDataType oldItem, ArubaIoTDataType newItem)
    {
        return oldItem.equals(newItem);
    }

    /**
     * Returning null means a changed row gets a full rebind with no payload.
     */
    public Object Callback_getChangePayload(ArubaIoTDataType oldItem, ArubaIoTDataType newItem)
    {
        return null;
    }

    /**
     * Only the first payload is checked, and it must be an ArrayList. For example, payloads
     * holding one list of flag strings pass, while an empty payload list (a full rebind) fails.
     */
    public static boolean isPayloadValid(List<Object> payload)
    {
        return payload != null && payload.size() > 0 && payload.get(0) != null && payload.get(0) instanceof ArrayList;
    }

    public Collection<ArubaIoTDataType> getCurrentList()
    {
        return dataViewListDiffer.getCurrentList();
    }

    /**
     * Passes the row's identifier and class name to the details screen. When the fragment's
     * current filters contain a "sensor" parameter, its value and the derived sensor filter type
     * are passed as well. The fragment receives the result under request code 2005.
     */
    protected static void openDetailsActivity(ArubaIoTNorthboundDataFragment fragmentContext, ArubaIoTNorthboundDataViewAdapter instance, String identifier, String className)
    {
        Intent intent = new Intent(fragmentContext.getContext(), NorthboundDetailsActivity.class);
        intent.putExtra("northbound_details_start_instanceid", identifier);
        intent.putExtra("northbound_details_start_class", className);

        if (FilterInterface.FilterInstance.containsParameter(fragmentContext.filterInterface.getCurrentFilters(), "sensor"))
        {
            FilterInterface.FilterInstance instance1 = FilterInterface.FilterInstance.findParameter(fragmentContext.filterInterface.getCurrentFilters(), "sensor");

            intent.putExtra("northbound_details_start_sensor", instance1.getValue());
            intent.putExtra("northbound_details_sensor_type", NorthboundDetailsActivity.getSensorFilterType(instance1.getParameter()));
        }

        fragmentContext.startActivityForResult(intent, 2005);
    }

    /**
     * Shows a bottom sheet with two actions. Clone opens the clone dialog for the item's latest
     * report. Connect picks a sensor, starts a BLE connect session through it, saves a matching
     * custom preset and then switches to the BLE connect screen. The cast requires the host
     * activity to be a MainActivity.
     */
    protected static void displayAdvancedOptions(ArubaIoTNorthboundDataFragment fragmentContext, ArubaIoTNorthboundData dataInstance)
    {
        new ActionBottomSheet(fragmentContext.getString(R.string.dialogs_northbound_advancedaction_title), null, DataUtils.asArrayList(
                new ActionBottomSheet.DialogAction(R.drawable.ic_content_copy_black_24dp, fragmentContext.getString(R.string.dialogs_northbound_advancedaction_action_clone), view -> {
                    CloneAdvertiserDialog.newInstance(fragmentContext.getParentFragmentManager(), dataInstance.getLatestInstance(), fragmentContext.getContext(), dataInstance.getIdentifier());
                }),
                new ActionBottomSheet.DialogAction(R.drawable.ic_bluetooth_searching_black_24dp, fragmentContext.getString(R.string.dialogs_northbound_advancedaction_action_connect), view -> {
                    String bestSensor = IoTEndpointServerService.getNorthboundDataProcessor().estimateBestSensor(dataInstance.getIdentifier());
                    // A null result leaves no sensor to connect through, so the user sees an error
                    // toast and nothing else happens.
                    if (bestSensor == null)
                    {
                        Toast.makeText(fragmentContext.getContext(), fragmentContext.getString(R.string.fragments_bleconnect_error_nosensors), Toast.LENGTH_LONG).show();
                        return;
                    }
                    ArubaIoTBLEConnectService.startSession(fragmentContext.getContext(), dataInstance.getIdentifier(), bestSensor);
                    IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().getInterface().insertPreset(BLEConnectPreset.custom(dataInstance.getIdentifier(), bestSensor));
                    // Tells the preset database that its contents changed, after the new preset
                    // has been inserted.
                    IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().itemChanged();

                    ((MainActivity)fragmentContext.getActivity()).redirectToFragmentArgs(ArubaIoTBLEConnectFragment.class, true);
                })))
                .show(fragmentContext.getParentFragmentManager(), "dialog_bletelemetry_advancedaction");
    }
}
