/*
 * Lists IoT sensors from the endpoint server's northbound processor, filterable by reporter
 * fields, with a toolbar entry that opens a health-status help dialog. It supplies the sensor
 * adapter, the live-data subscription and a seven-field filter callback to the shared data
 * fragment. The sheet gets no preset filter choices.
 */
package net.bradenor.iotutilities.aruba.views;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensorListAdapter;
import net.bradenor.iotutilities.aruba.northbound.filter.ArubaIoTDataFilterView;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class IoTSensorsFragment extends ArubaIoTDataFragment<ArubaIoTSensor> {

    public IoTSensorsFragment() {
        super();
    }

    public IoTSensorsFragment(ArrayList<FilterInterface.FilterInstance> startFilters) {
        super(startFilters);
    }

    @Override
    public void initializeRecyclerView() {
        // Assigned before super so that the base class installs this adapter; no swipe helper is
        // attached for sensors.
        DataRecyclerViewAdapter = new ArubaIoTSensorListAdapter(this);
        super.initializeRecyclerView();
    }

    @Override
    void subscribeViewModel() {
        // The map's values go in as they are, unsorted, so row order follows the order of the
        // values in the emitted map.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), item ->
                updateDataView(item.values()));
    }

    @Override
    void unsubscribeViewModel() {
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    int getDataSize() {
        // Reports the processor's sensor count, not the filtered rows.
        return IoTEndpointServerService.getNorthboundDataProcessor().getSensorAmount();
    }

    @Override
    String getPendingTitle() {
        return getString(R.string.fragments_server_pending);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The sensor toolbar is inflated first, and the base menu handling runs after it.
        inflater.inflate(R.menu.activity_main_sensors_toolbar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_server_sensors_info: {
                // The info item shows a help dialog built from a fixed layout; the close button
                // has no listener, so it only dismisses the dialog.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getActivity())
                        .setView(LayoutInflater.from(getContext()).inflate(R.layout.dialogs_health_status_help, null, false))
                        .setIcon(R.drawable.ic_baseline_help_outline_24).setTitle(getString(R.string.dialog_sensors_healthinfo_title))
                        .setPositiveButton(getString(R.string.dialoginterface_action_close), null);
                alertDialogBuilder.create().show();
                return true;
            }
        }
        // Any other item returns false here, without asking the superclass.
        return false;
    }


    @Override
    FilterInterface.FilterCallback<ArubaIoTSensor> getFilterCallback() {
        // Unlike the client filter, most fields here are checked for presence first, so a sensor
        // whose reporter lacks the filtered field fails that filter instead of passing it. An
        // unknown parameter returns true.
        return (sensor, filterInstance) -> {
            switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
                case "ipv6": {
                    return (sensor.getReporterInstance().hasIpv6()) && DataUtils.containsIgnoreCase(sensor.getReporterInstance().getIpv6(), filterInstance.getValue());
                }
                case "ipv4": {
                    return sensor.getReporterInstance().hasIpv4() && DataUtils.containsIgnoreCase(sensor.getReporterInstance().getIpv4(), filterInstance.getValue());
                }
                case "clientip": {
                    // clientip has no presence check and reads the sensor's client address
                    // directly.
                    return DataUtils.containsIgnoreCase(sensor.getClientIPAddress(), filterInstance.getValue());
                }
                case "name": {
                    return sensor.getReporterInstance().hasName() && DataUtils.containsIgnoreCase(sensor.getReporterInstance().getName(), filterInstance.getValue());
                }
                case "software": {
                    // Both version and build must be present, and the value is matched against the
                    // two joined with no separator. With version 1.2 and build 34, the text
                    // searched is 1.234.
                    return sensor.getReporterInstance().hasSwVersion() && sensor.getReporterInstance().hasSwBuild()
                            && DataUtils.containsIgnoreCase(sensor.getReporterInstance().getSwVersion() + sensor.getReporterInstance().getSwBuild(), filterInstance.getValue());
                }
                case "mac": {
                    // The raw MAC is first turned into text by NorthboundUtils.resolveMacAddress,
                    // and the value is matched against that text.
                    return sensor.getReporterInstance().hasMac() && DataUtils.containsIgnoreCase(NorthboundUtils.resolveMacAddress(sensor.getReporterInstance().getMac()), filterInstance.getValue());
                }
                case "hardware": {
                    return sensor.getReporterInstance().hasHwType() && DataUtils.containsIgnoreCase(sensor.getReporterInstance().getHwType(), filterInstance.getValue());
                }
            }
            return true;
        };
    }

    @Override
    ArrayList<String> getFilterParameters() {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sensors_filterparameters)));
    }

    @Override
    ArrayList<ArubaIoTDataFilterView> getFilterConfigurations() {
        // An empty list, so the sheet gets no preset choice views for sensors.
        return DataUtils.asArrayList();
    }

    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_sensors;
    }

    @Override
    public int getMenuID() {
        // The same toolbar that onCreateOptionsMenu inflates.
        return R.menu.activity_main_sensors_toolbar;
    }


}
