package net.bradenor.iotutilities.aruba.northbound.details;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTBLEData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTTelemetryData;
import net.bradenor.iotutilities.aruba.northbound.data.ArubaIoTWifiData;
import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * Details of one northbound record (telemetry, BLE or Wi-Fi data, identified by MAC): a pager with
 * one tab per data kind plus the sensors that reported it, a spinner choosing the reporting sensor
 * whose data the tabs show, and the RSSI history dialog. Started for result (request code 2005);
 * finishWithFilterResult hands the calling data view a filter to apply on another data view.
 */
public class NorthboundDetailsActivity extends AppCompatActivity {

    public static final String STARTARGS_INSTANCEID = "northbound_details_start_instanceid";
    public static final String STARTARGS_CLASS = "northbound_details_start_class";
    public static final String STARTARGS_SENSOR = "northbound_details_start_sensor";
    public static final String STARTARGS_SENSORTYPE = "northbound_details_sensor_type";

    public static final String RESULT_FRAGMENTTARGET = "northbound_details_callback_fragmenttarget";
    public static final String RESULT_FILTERINSTANCE = "northbound_details_callback_filterinstance";
    public static final String RESULT_FILTERTYPE = "northbound_details_callback_filtertype";

    public static final String State_Freezed = "IOTUTIL2021_INSTANCESTATE_NORTHBOUNDDETAILS_FREEZED";

    /**
     * Sensor names of the record; the tabs fill it, a single " - " entry means no choice.
     */
    public ArrayAdapter<String> SensorSpinnerAdapter;
    public Spinner SensorSpinner;

    /**
     * While true the tabs keep showing what they show and skip their periodic refresh.
     */
    public boolean dataProcessingFreezed = false;

    public TabLayout activityTabLayout;

    ViewPager activityViewPager;
    NorthboundDetailsViewPager activityPagerAdapter;

    ArubaIoTNorthboundData<?> dataInstance;

    /**
     * Sensor asked for by the caller; selected once the spinner holds it, then forgotten.
     */
    private String pendingStartSensor;

    /**
     * Normalises the parameter of the calling data view's sensor filter, passed along with the
     * sensor as STARTARGS_SENSORTYPE.
     */
    public static String getSensorFilterType(String parameter) {
        return parameter == null ? null : DataUtils.caseInsensitiveString(parameter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_northbound_details);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.activity_northbound_details_title));
        }

        if (savedInstanceState != null) {
            this.dataProcessingFreezed = savedInstanceState.getBoolean(State_Freezed, false);
        }

        String identifier = getIntent().getStringExtra(STARTARGS_INSTANCEID);
        String className = getIntent().getStringExtra(STARTARGS_CLASS);
        this.pendingStartSensor = getIntent().getStringExtra(STARTARGS_SENSOR);

        this.dataInstance = resolveInstance(identifier, className);

        // Without the record (unknown class, server gone or data wiped) there is nothing to show.
        if (this.dataInstance == null) {
            Toast.makeText(this, getString(R.string.activity_northbound_details_nodata_failure), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(identifier);
        }

        // The spinner starts with the sensors that reported the record (" - " when none); the tabs
        // refresh it when their count changes or when they become the shown tab.
        List<String> sensors = this.dataInstance.getInstanceIdentifiers();
        this.SensorSpinner = findViewById(R.id.activity_northbound_details_sensorspinner);
        this.SensorSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new ArrayList<>(sensors.isEmpty() ? Collections.singletonList(" - ") : sensors));
        this.SensorSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.SensorSpinner.setAdapter(this.SensorSpinnerAdapter);
        this.SensorSpinner.setEnabled(!sensors.isEmpty());
        selectPendingSensor();

        this.SensorSpinnerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                selectPendingSensor();
            }
        });

        this.SensorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshCurrentFragment();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.activityTabLayout = findViewById(R.id.activity_northbound_details_tablayout);
        this.activityViewPager = findViewById(R.id.activity_northbound_details_viewpager);

        this.activityPagerAdapter = new NorthboundDetailsViewPager(getSupportFragmentManager(), this, this.dataInstance);
        this.activityViewPager.setAdapter(this.activityPagerAdapter);
        this.activityViewPager.setOffscreenPageLimit(this.activityPagerAdapter.getCount());
        this.activityTabLayout.setupWithViewPager(this.activityViewPager);
    }

    private ArubaIoTNorthboundData<?> resolveInstance(String identifier, String className) {
        if (identifier == null || className == null || !IoTEndpointServerService.instanceAvailable()
                || IoTEndpointServerService.getNorthboundDataProcessor() == null) {
            return null;
        }

        if (className.equals(ArubaIoTTelemetryData.class.getName())) {
            return IoTEndpointServerService.getNorthboundDataProcessor().requestTelemetry(ArubaIoTNorthboundData.getDefaultPredicate(identifier));
        } else if (className.equals(ArubaIoTBLEData.class.getName())) {
            return IoTEndpointServerService.getNorthboundDataProcessor().requestBLEData(ArubaIoTNorthboundData.getDefaultPredicate(identifier));
        } else if (className.equals(ArubaIoTWifiData.class.getName())) {
            return IoTEndpointServerService.getNorthboundDataProcessor().requestWifiData(ArubaIoTNorthboundData.getDefaultPredicate(identifier));
        }

        return null;
    }

    private void selectPendingSensor() {
        if (this.pendingStartSensor == null || this.SensorSpinner == null) return;
        int position = this.SensorSpinnerAdapter.getPosition(this.pendingStartSensor);
        if (position < 0) {
            // The caller's value may differ in case from the sensor name.
            for (int i = 0; i < this.SensorSpinnerAdapter.getCount(); i++) {
                if (this.pendingStartSensor.equalsIgnoreCase(this.SensorSpinnerAdapter.getItem(i))) {
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            this.pendingStartSensor = null;
            this.SensorSpinner.setSelection(position, false);
        }
    }

    private void refreshCurrentFragment() {
        if (this.activityPagerAdapter == null) return;
        Fragment current = this.activityPagerAdapter.getCurrentFragment();
        if (current instanceof NorthboundDetailsFragment) {
            ((NorthboundDetailsFragment<?>) current).updateFragment();
        }
    }

    /**
     * True for the tab currently shown while this activity is resumed; the tabs refresh only then.
     */
    public boolean isInForeground(Fragment fragment) {
        return fragment != null
                && this.activityPagerAdapter != null
                && this.activityPagerAdapter.getCurrentFragment() == fragment
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Ends the activity asking the caller to show the target data view filtered by the value.
     *
     * @param target     data view to switch to
     * @param value      filter value, e.g. a client IP
     * @param filterType filter parameter of the target, e.g. "Client IP" or "Name"
     */
    public void finishWithFilterResult(Class<? extends ArubaIoTDataFragment> target, String value, String filterType) {
        Intent result = new Intent();
        result.putExtra(RESULT_FRAGMENTTARGET, target.getName());
        result.putExtra(RESULT_FILTERINSTANCE, value);
        result.putExtra(RESULT_FILTERTYPE, filterType);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_northbound_details_toolbar, menu);
        MenuItem freezeItem = menu.findItem(R.id.activity_northbound_details_freeze);
        if (freezeItem != null) {
            freezeItem.setChecked(this.dataProcessingFreezed);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.activity_northbound_details_history) {
            NorthboundDetailsHistoryDialog.newInstance(this.dataInstance, getSupportFragmentManager());
            return true;
        } else if (itemId == R.id.activity_northbound_details_freeze) {
            this.dataProcessingFreezed = !this.dataProcessingFreezed;
            item.setChecked(this.dataProcessingFreezed);
            if (!this.dataProcessingFreezed) {
                refreshCurrentFragment();
            }
            return true;
        } else if (itemId == R.id.main_general_guide) {
            Fragment current = this.activityPagerAdapter != null ? this.activityPagerAdapter.getCurrentFragment() : null;
            if (current instanceof GuideProvider.GuideProviderInterface) {
                ((GuideProvider.GuideProviderInterface) current).showGuide(null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(State_Freezed, this.dataProcessingFreezed);
        super.onSaveInstanceState(outState);
    }
}
