/*
 * Lists one card per sensor from display entries the fragment submits, and an AsyncListDiffer
 * works out the row changes in the background before updating this adapter. When a card is bound,
 * it asks the northbound data processor for that sensor and for the device's RSSI history. The
 * card then shows the sensor's name, or its MAC, with the number of history entries, plus the
 * current RSSI value. Tapping a card opens the history dialog at that sensor, and the guide
 * highlights the first card and its two text views.
 */
package net.bradenor.iotutilities.aruba.northbound.details;

import static net.bradenor.iotutilities.components.GuideProvider.createGuideViewChainHolder;
import static net.bradenor.iotutilities.utils.DataUtils.asArrayList;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.core.ArubaIoTRSSIHistory;
import net.bradenor.iotutilities.aruba.core.ArubaIoTRSSIHistory.DisplayInstance;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.components.GuideProvider.GuideProviderInterface;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewChain.ChainListener;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class NorthboundDetailsSensorsAdapter extends RecyclerView.Adapter<NorthboundDetailsSensorsAdapter.NorthboundDetailsSensorsViewHolder> implements GuideProviderInterface
{
    private final NorthboundDetailsSensorsFragment parentFragment;
    /**
     * Rows are matched by sensor MAC, so a new reading for the same sensor is a change or a move
     * rather than a removal plus an insert. Contents are compared with DisplayInstance.equals.
     */
    private final AsyncListDiffer<DisplayInstance> dataListDiffer = new AsyncListDiffer<>(this,new DiffUtil.ItemCallback<DisplayInstance>() {
        @Override
        public boolean areItemsTheSame(@NonNull DisplayInstance oldItem, @NonNull DisplayInstance newItem) {
            return oldItem.getSensorMac().equals(newItem.getSensorMac());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull DisplayInstance oldItem, @NonNull DisplayInstance newItem) {
            return oldItem.equals(newItem);
        }
    });

    public NorthboundDetailsSensorsAdapter(NorthboundDetailsSensorsFragment parentFragment)
    {
        this.parentFragment = parentFragment;
    }

    /**
     * The differ compares the list with the current one asynchronously and sends the changes to
     * this adapter. getCurrentList returns the new list only once that comparison has finished.
     */
    public void submitUpdate(ArrayList<DisplayInstance> updateList)
    {
        dataListDiffer.submitList(updateList);
    }

    @NonNull
    @Override
    public NorthboundDetailsSensorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.displayforms_sensor, parent, false);
        return new NorthboundDetailsSensorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NorthboundDetailsSensorsViewHolder holder, int position)
    {
        // Positions index the differ's current list, the same list getItemCount measures, so the
        // position and the count stay consistent.
        DisplayInstance instance = dataListDiffer.getCurrentList().get(position);
        // The sensor is looked up by its own MAC, while the history is requested by the reporting
        // device's MAC and then narrowed to this sensor's entries for the count.
        ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(instance.getSensorMac()));
        ArubaIoTRSSIHistory sensorHistory = IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(instance.getDeviceMac());
        int historyEntryCount = sensorHistory.getInstance(instance.getSensorMac()).size();

        // For example, a named sensor with 12 history entries reads "name (12)". An unknown
        // sensor, or a reporter without a name, falls back to the sensor MAC, as in "MAC (12)".
        holder.ItemNameView.setText((sensor != null && sensor.getReporterInstance().hasName() ? sensor.getReporterInstance().getName() : instance.getSensorMac()) + " (" + historyEntryCount + ")");
        // An RSSI of 999 is shown as "N/A". Any other value is followed by the unit string from
        // resources.
        holder.ItemRSSIView.setText(instance.getRSSIValue() != 999 ? instance.getRSSIValue() + holder.itemView.getContext().getString(R.string.dialog_rssihistory_valueint) : "N/A");

        // The listener is set again on every bind, so a recycled view always opens the dialog for
        // the sensor it now shows.
        holder.itemView.setOnClickListener(v -> {
            NorthboundDetailsHistoryDialog.newInstanceWithStartSensor(parentFragment.dataInstance, parentFragment.getParentFragmentManager(), instance.getSensorMac());
        });
    }

    @Override
    public int getItemCount()
    {
        return dataListDiffer.getCurrentList().size();
    }

    /**
     * Looks up the two text views once per inflated card, so binding only sets their text.
     */
    static class NorthboundDetailsSensorsViewHolder extends RecyclerView.ViewHolder
    {
        TextView ItemNameView;
        TextView ItemRSSIView;

        public NorthboundDetailsSensorsViewHolder(@NonNull View itemView)
        {
            super(itemView);

            ItemNameView = itemView.findViewById(R.id.displayforms_sensor_title);
            ItemRSSIView = itemView.findViewById(R.id.displayforms_sensor_rssi_value);
        }
    }

    /**
     * Uses the layout manager's view at position 0, so a card must already be laid out. If the
     * list is empty or anything throws, the exception is swallowed and no guide appears.
     */
    @Override
    public void showGuide(ChainListener finishedListener)
    {
        try
        {
            View firstCardView = parentFragment.cardRecyclerViewManager.findViewByPosition(0);
            GuideViewChain.newInstance(parentFragment.getContext(), asArrayList(
                    createGuideViewChainHolder(firstCardView,
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_item_title),
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_item_description)),
                    createGuideViewChainHolder(firstCardView.findViewById(R.id.displayforms_sensor_title),
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_name_title),
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_name_description)),
                    createGuideViewChainHolder(firstCardView.findViewById(R.id.displayforms_sensor_rssi_value),
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_value_title),
                            parentFragment.getString(R.string.guide_activity_northbound_details_sensors_value_description))),
                    true).withChainListener(finishedListener).invoke();
        }
        catch (Exception ignored) {}
    }
}
