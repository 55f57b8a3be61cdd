/*
 * Implements the sensor-history tab of the northbound details screen. Each update requests the
 * RSSI history for the shown device, turns it into display entries sorted strongest first, and
 * posts them to the sensors adapter. When the tab becomes current, it resets the activity's sensor
 * spinner to a single disabled entry before refreshing. Updates are skipped while the host
 * activity has frozen data processing.
 */
package net.bradenor.iotutilities.aruba.northbound.details;

import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTRSSIHistory;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

@SuppressWarnings("unchecked, rawtypes")
public class NorthboundDetailsSensorsFragment<DerivedDataType extends ArubaIoTNorthboundData> extends NorthboundDetailsFragment<DerivedDataType>
{
    public NorthboundDetailsSensorsFragment() { super(); }
    public NorthboundDetailsSensorsFragment(DerivedDataType dataInstance) { super(dataInstance); }

    @Override
    public void initializeRecyclerView()
    {
        // The adapter's guide reads cardRecyclerViewManager from this fragment, so both the
        // adapter and the layout manager are set here before any guide can run.
        cardRecyclerViewAdapter = new NorthboundDetailsSensorsAdapter(this);
        cardRecyclerView.setAdapter(cardRecyclerViewAdapter);
        cardRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
        cardRecyclerView.setLayoutManager(cardRecyclerViewManager);

        // With change animations off, rows that the differ reports as changed are rebound in place
        // without the change crossfade.
        if (cardRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) cardRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * This tab has no sensor to select, so the spinner holds only " - " and is disabled. Any
     * exception here, such as a missing host or a different activity type, is printed and the
     * refresh is skipped.
     */
    @Override
    public void updateParentSpinner(boolean initialBoot)
    {
        NorthboundDetailsActivity parentActivity = null;

        try
        {
            parentActivity = (NorthboundDetailsActivity) getActivity();

            parentActivity.SensorSpinnerAdapter.clear();
            parentActivity.SensorSpinnerAdapter.add(" - ");
            parentActivity.SensorSpinnerAdapter.notifyDataSetChanged();

            parentActivity.SensorSpinner.setEnabled(false);

            updateFragment();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @SuppressWarnings("all")
    @Override
    public void updateFragment()
    {
        // The cast assumes the host is NorthboundDetailsActivity. A detached fragment or frozen
        // processing returns early without touching any views.
        if (getActivity() == null || ((NorthboundDetailsActivity)getActivity()).dataProcessingFreezed)
            return;

        try
        {
            ArubaIoTRSSIHistory sensorHistory = dataInstance != null ? IoTEndpointServerService.getNorthboundDataProcessor().requestHistory(dataInstance.getIdentifier()) : null;

            // Visibility changes are posted so they run on the UI thread. The empty-state message
            // appears when there is no data instance or no history.
            NoDataLayout.post(() -> {
                try
                {
                    NoDataLayout.setVisibility(dataInstance == null || sensorHistory == null ? View.VISIBLE : View.GONE);
                    NoDataMessageView.setText(getString(R.string.activity_northbound_details_nodata_failure));
                }
                catch (Exception ignored) {}
            });

            // Also stops here if initializeRecyclerView has not yet created the adapter.
            if (dataInstance == null || cardRecyclerViewAdapter == null || sensorHistory == null)
                return;

            // The entries are sorted by RSSI ascending and then reversed, so readings of -70, -40,
            // -55 end up ordered -40, -55, -70. An entry of 999 would sort to the top.
            ArrayList<ArubaIoTRSSIHistory.DisplayInstance> dataList = DataUtils.deepClone(ArubaIoTRSSIHistory.DisplayInstance.fromInstance(sensorHistory)
                    .stream()
                    .sorted((o1, o2) -> Integer.compare(o1.getRSSIValue(), o2.getRSSIValue()))
                    .collect(Collectors.toCollection(ArrayList::new)));

            Collections.reverse(dataList);

            // The list is handed to the adapter on the recycler view's thread, and any failure
            // there is ignored.
            cardRecyclerView.post(() -> {
                try
                {
                    ((NorthboundDetailsSensorsAdapter) cardRecyclerViewAdapter).submitUpdate(dataList);
                }
                catch (Exception ignored) {}
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the adapter's guide when the adapter provides one.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener)
    {
        if (cardRecyclerViewAdapter instanceof GuideProvider.GuideProviderInterface)
            ((GuideProvider.GuideProviderInterface) cardRecyclerViewAdapter).showGuide(null);
    }
}
