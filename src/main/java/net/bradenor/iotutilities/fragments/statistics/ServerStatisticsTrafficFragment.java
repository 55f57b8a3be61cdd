/*
 * Shows live traffic statistics of the IoT endpoint server: total data, average read rate, uptime,
 * and a write chart and a read chart with their median rates. Data comes from the statistics
 * manager held by IoTEndpointServerService. Three LiveData streams bound to the view lifecycle
 * trigger the redraws, and a CountDownTimer refreshes the uptime text once a second. Chart data
 * sets are built on new background threads and applied to the views on the UI thread. Every rate
 * is shown in bytes or bits per second, depending on the manager's useBandwidthBytes setting.
 */
package net.bradenor.iotutilities.fragments.statistics;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServerStatisticsManager;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class ServerStatisticsTrafficFragment extends ServerStatisticsFragment implements GuideProvider.GuideProviderInterface {

    /**
     * View references are looked up in onViewCreated and are only valid between onViewCreated and
     * onDestroyView.
     */
    TextView TotalDataView;
    TextView AverageReadView;
    TextView TotalUptimeView;

    TextView LiveWriteView;
    LineChart WriteChart;

    TextView LiveReadView;
    LineChart ReadChart;

    /**
     * Started in onViewCreated and cancelled in onDestroyView, it is the only thing that keeps the
     * uptime text current, since no LiveData drives that text.
     */
    CountDownTimer uptimeUpdateTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_server_statistics_fragments_traffic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TotalDataView = view.findViewById(R.id.activity_server_statistics_totaldataview);
        AverageReadView = view.findViewById(R.id.activity_server_statistics_averagereadview);
        TotalUptimeView = view.findViewById(R.id.activity_server_statistics_totaluptimeview);
        LiveWriteView = view.findViewById(R.id.activity_server_statistics_writeaverage);
        WriteChart = view.findViewById(R.id.activity_server_statistics_writechart);
        LiveReadView = view.findViewById(R.id.activity_server_statistics_readaverage);
        ReadChart = view.findViewById(R.id.activity_server_statistics_readchart);

        //keep updating uptime every second
        uptimeUpdateTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            // With a Long.MAX_VALUE duration and a 1000 ms interval, the timer ticks once per
            // second and practically never finishes, and onFinish restarts it anyway.
            @Override
            public void onTick(long l) {
                updateUptime();
            }

            @Override
            public void onFinish() {
                start();
            }
        };
        uptimeUpdateTimer.start();

        // Chart styling is set before any observer is attached, so the first data set lands on
        // charts that are already configured. The uptime text is filled at once instead of waiting
        // for a tick.
        initializeCharts();
        updateUptime();

        // Observers use the view lifecycle owner, so they stop with the view and are not
        // duplicated when the view is recreated. Each handler ignores the emitted value and
        // rereads the manager. A LiveData observer also receives the latest value once it becomes
        // active, so the charts fill right after creation if data already exists.
        IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().observe(getViewLifecycleOwner(), strings -> updateWriteChart());

        IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().observe(getViewLifecycleOwner(), integers -> updateReadChart());

        IoTEndpointServerService.getStatisticsManager().getGlobalTotalLiveData().observe(getViewLifecycleOwner(), aLong -> updateStatistics());
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first because its ticks write into TotalUptimeView. Left running,
        // it would keep updating a destroyed view and keep this fragment referenced.
        uptimeUpdateTimer.cancel();
        super.onDestroyView();
    }

    private void initializeCharts() {
        JavaUtils.tryNoCatch(() -> {
            // Chart text uses the theme's colorControlNormal, so legends, descriptions and axis
            // labels follow the current light or dark style.
            int color = ResourceUtils.getColorAttribute(getContext(), android.R.attr.colorControlNormal);

            WriteChart.getLegend().setTextColor(color);
            WriteChart.getDescription().setTextColor(color);
            WriteChart.getAxisLeft().setTextColor(color);
            WriteChart.getAxisRight().setTextColor(color);
            WriteChart.getXAxis().setTextColor(color);
            WriteChart.setHighlightPerDragEnabled(false);
            WriteChart.setHighlightPerTapEnabled(false);
            WriteChart.setPinchZoom(true);
            WriteChart.setScaleEnabled(true);

            // Granularity 1 keeps x labels on whole numbers, matching the sample indices used as x
            // values in updateWriteChart.
            WriteChart.getXAxis().setGranularity(1);

            // Both y axes start at 0, and their maximum is set on every update from
            // getHighestValue.
            WriteChart.getAxisLeft().setAxisMinimum(0);
            WriteChart.getAxisRight().setAxisMinimum(0);

            ReadChart.getLegend().setTextColor(color);
            ReadChart.getDescription().setTextColor(color);
            ReadChart.getAxisLeft().setTextColor(color);
            ReadChart.getAxisRight().setTextColor(color);
            ReadChart.getXAxis().setTextColor(color);
            ReadChart.setHighlightPerDragEnabled(false);
            ReadChart.setHighlightPerTapEnabled(false);
            ReadChart.setPinchZoom(true);
            ReadChart.setScaleEnabled(true);

            // Same settings as the write chart, so the two charts look and scale alike.
            ReadChart.getXAxis().setGranularity(1);

            ReadChart.getAxisLeft().setAxisMinimum(0);
            ReadChart.getAxisRight().setAxisMinimum(0);
        });
    }

    private void updateWriteChart() {
        // The entry list and data set are built on a new thread each time the write LiveData
        // changes. Only the chart and text changes are posted to the UI thread.
        new Thread(() -> JavaUtils.tryCatchLog(() -> {
            ArrayList<Entry> Entries = new ArrayList<>();
            // Entry x is the sample index and y is the value getGlobalWrite returns for that
            // index. The loop bound is the current size of the write history list.
            for (int i = 0; i < IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().getValue().size(); i++)
                Entries.add(new Entry(i, IoTEndpointServerService.getStatisticsManager().getGlobalWrite(getContext(), i)));

            LineDataSet Dataset = new LineDataSet(Entries, "Write rate");

            Dataset.setLineWidth(5f);
            Dataset.setValueTextSize(10f);
            Dataset.setValueTextColor(ResourceUtils.getColorAttribute(getContext(), android.R.attr.colorControlNormal));
            Dataset.setVisible(true);

            // Both y axes get the same maximum, the largest history value converted to the chosen
            // unit, so the two axis scales match.
            final long highestValue = getHighestValue(IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().getValue());

            AndroidUtils.postOnNullableUIThread(WriteChart, () -> {
                WriteChart.setData(new LineData(Dataset));
                WriteChart.getAxisLeft().setAxisMaximum((float) highestValue);
                WriteChart.getAxisRight().setAxisMaximum((float) highestValue);
                WriteChart.invalidate();
                // The live text shows the median of the write history rather than the latest
                // sample, formatted as a rate.
                LiveWriteView.setText(getString(R.string.activity_server_statistics_write, formatRate(getContext(), (long) IoTEndpointServerStatisticsManager.calculateMedian(IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().getValue()))));
            });
        }, "Failed to update statistics dialog (write):")).start();
    }

    private void updateReadChart() {
        // Mirrors updateWriteChart for the read history, using getGlobalRead values and the read
        // LiveData.
        new Thread(() -> JavaUtils.tryCatchLog(() -> {
            ArrayList<Entry> Entries = new ArrayList<>();
            for (int i = 0; i < IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().getValue().size(); i++)
                Entries.add(new Entry(i, IoTEndpointServerService.getStatisticsManager().getGlobalRead(getContext(), i)));

            LineDataSet Dataset = new LineDataSet(Entries, "Read rate");
            Dataset.setLineWidth(5f);
            Dataset.setValueTextSize(10f);
            Dataset.setValueTextColor(ResourceUtils.getColorAttribute(getContext(), android.R.attr.colorControlNormal));
            Dataset.setVisible(true);

            final long HighestValue = getHighestValue(IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().getValue());

            AndroidUtils.postOnNullableUIThread(ReadChart, () -> {
                ReadChart.setData(new LineData(Dataset));
                ReadChart.getAxisLeft().setAxisMaximum((float) HighestValue);
                ReadChart.getAxisRight().setAxisMaximum((float) HighestValue);
                ReadChart.invalidate();
                LiveReadView.setText(getString(R.string.activity_server_statistics_read, formatRate(getContext(), (long) IoTEndpointServerStatisticsManager.calculateMedian(IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().getValue()))));
            });
        }, "Failed to update statistics dialog (read):")).start();
    }

    private void updateStatistics() {
        // The average read is derived from the global total and the current server uptime. This
        // runs on the main thread, where LiveData delivers observer callbacks, so the text views
        // are set directly.
        final long averageRead = IoTEndpointServerStatisticsManager.calculateAverageRead(IoTEndpointServerService.getStatisticsManager().getGlobalTotal(), IoTEndpointServerService.getStatisticsManager().getCurrentServerUptime());
        TotalDataView.setText(getString(R.string.activity_server_statistics_totaldata, IoTEndpointServerService.getStatisticsManager().getFormattedGlobalTotal()));
        // Same unit rule as formatRate: readable bytes when useBandwidthBytes is on, readable bits
        // otherwise, followed by "/s".
        AverageReadView.setText(getString(R.string.activity_server_statistics_averageread, (IoTEndpointServerStatisticsManager.useBandwidthBytes(getActivity().getApplicationContext()) ? DataUtils.convertBytesReadable(averageRead) : DataUtils.convertBitsReadable(averageRead)) + "/s"));
    }

    private void updateUptime() {
        // Passes false and "N/A" as TimeSpanFromLong's extra arguments. It is called once per
        // timer tick and once on view creation.
        TotalUptimeView.setText(getString(R.string.activity_server_statistics_totaluptime, TimeUtils.TimeSpanFromLong(IoTEndpointServerService.getStatisticsManager().getCurrentServerUptime(), false, "N/A")));
    }

    /**
     * Chooses the byte or bit formatter from the application context's bandwidth setting and
     * appends "/s".
     */
    private String formatRate(Context context, long bytes) {
        return (IoTEndpointServerStatisticsManager.useBandwidthBytes(getActivity().getApplicationContext()) ? DataUtils.convertBytesReadable(bytes) : DataUtils.convertBitsReadable(bytes)) + "/s";
    }

    /**
     * Returns the largest history value in the display unit, multiplying by 8 when bits are shown.
     * Starting at 0 means an empty list gives 0. For example, history [100, 250] in bits mode
     * becomes 800 and 2000, so 2000 is returned.
     */
    private long getHighestValue(ArrayList<Long> inputArray) {
        long highestValue = 0;
        for (final long currentValue : inputArray) {
            final long currentPerSec = IoTEndpointServerStatisticsManager.useBandwidthBytes(getActivity().getApplicationContext()) ? currentValue : currentValue * 8;
            if (currentPerSec > highestValue)
                highestValue = currentPerSec;
        }
        return highestValue;
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // Builds a guide chain over five views in on-screen order: total data, average read,
        // uptime, write chart and read chart. The listener is attached before invoke starts the
        // chain.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
                GuideProvider.createGuideViewChainHolder(TotalDataView, getString(R.string.guide_activity_server_statistics_traffic_totaldata_title), getString(R.string.guide_activity_server_statistics_traffic_totaldata_description)),
                GuideProvider.createGuideViewChainHolder(AverageReadView, getString(R.string.guide_activity_server_statistics_traffic_averageread_title), getString(R.string.guide_activity_server_statistics_traffic_averageread_description)),
                GuideProvider.createGuideViewChainHolder(TotalUptimeView, getString(R.string.guide_activity_server_statistics_traffic_totaluptime_title), getString(R.string.guide_activity_server_statistics_traffic_totaluptime_description)),
                GuideProvider.createGuideViewChainHolder(WriteChart, getString(R.string.guide_activity_server_statistics_traffic_livewrite_title), getString(R.string.guide_activity_server_statistics_traffic_livewrite_description)),
                GuideProvider.createGuideViewChainHolder(ReadChart, getString(R.string.guide_activity_server_statistics_traffic_liveread_title), getString(R.string.guide_activity_server_statistics_traffic_liveread_description))
        ), false).withChainListener(optionalListener).invoke();
    }

}
