package net.bradenor.iotutilities.aruba.iotconnector.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorDevice;
import net.bradenor.iotutilities.aruba.iotconnector.data.ArubaIoTConnectorDeviceListAdapter;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

import pb.InterfaceData;

/**
 * Details of one IoT connector message instance ("client IP$TOPIC"): the devices tab lists the
 * devices the client reported under that topic, the info tab shows the device picked there.
 */
public class ArubaIoTConnectorDetailsActivity extends AppCompatActivity {

    public static final String STARTARGS_MESSAGEINSTANCE = "IOTUTIL2021_IOTCONNECTORDETAILS_STARTARGS_MESSAGEINSTANCE";

    public static final String State_DeviceKey = "IOTUTIL2021_INSTANCESTATE_IOTCONNECTORDETAILS_DEVICEKEY";
    public static final String State_FreezeData = "IOTUTIL2021_INSTANCESTATE_IOTCONNECTORDETAILS_FREEZEDATA";

    private static final String TAG_INFOFRAGMENT = "iotconnector_details_info";

    public BottomNavigationView activityBottomNavigation;

    /**
     * While true the tabs keep their content and ignore incoming data.
     */
    public boolean freezeData = false;

    /**
     * "client IP$TOPIC name" as built by the connector data list.
     */
    public String messageInstanceKey;

    /**
     * MAC of the device shown in the info tab; null until one is picked.
     */
    public String currentDeviceKey;

    RecyclerView deviceRecyclerView;
    WrappedLinearLayoutManager deviceRecyclerManager;
    ArubaIoTConnectorDeviceListAdapter deviceRecyclerAdapter;
    LinearLayout deviceNullView;
    View fragmentContainer;

    ArubaIoTConnectorDetailsInfoFragment infoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aruba_iot_connector_details);

        this.messageInstanceKey = getIntent().getStringExtra(STARTARGS_MESSAGEINSTANCE);
        if (this.messageInstanceKey == null || !IoTEndpointServerService.instanceAvailable()) {
            finish();
            return;
        }

        if (savedInstanceState != null) {
            this.currentDeviceKey = savedInstanceState.getString(State_DeviceKey);
            this.freezeData = savedInstanceState.getBoolean(State_FreezeData, false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.activity_iotconnector_details_title));
            getSupportActionBar().setSubtitle(this.messageInstanceKey.replace("/", "").replace("$", " · "));
        }

        this.fragmentContainer = findViewById(R.id.activity_aruba_iot_connector_details_fragmentcontainer);
        this.deviceNullView = findViewById(R.id.activity_aruba_iot_connector_details_devices_nullview);

        this.deviceRecyclerView = findViewById(R.id.activity_aruba_iot_connector_details_devices_recyclerview);
        this.deviceRecyclerAdapter = new ArubaIoTConnectorDeviceListAdapter(this);
        this.deviceRecyclerView.setAdapter(this.deviceRecyclerAdapter);
        this.deviceRecyclerManager = new WrappedLinearLayoutManager(this);
        this.deviceRecyclerView.setLayoutManager(this.deviceRecyclerManager);
        this.deviceRecyclerView.addItemDecoration(new DividerItemDecoration(this, this.deviceRecyclerManager.getOrientation()));

        Fragment existing = getSupportFragmentManager().findFragmentByTag(TAG_INFOFRAGMENT);
        if (existing instanceof ArubaIoTConnectorDetailsInfoFragment) {
            this.infoFragment = (ArubaIoTConnectorDetailsInfoFragment) existing;
        } else {
            this.infoFragment = new ArubaIoTConnectorDetailsInfoFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_aruba_iot_connector_details_fragmentcontainer, this.infoFragment, TAG_INFOFRAGMENT)
                    .commitNow();
        }

        this.activityBottomNavigation = findViewById(R.id.activity_aruba_iot_connector_details_bottomnav);
        this.activityBottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        if (isTelemetryData()) {
            IoTEndpointServerService.getIoTConnectorDataProcessor().getTelemetryLiveData().observe(this, this::updateDevices);
        } else if (isBLEData()) {
            IoTEndpointServerService.getIoTConnectorDataProcessor().getBLEDataLiveData().observe(this, this::updateDevices);
        }

        this.activityBottomNavigation.setSelectedItemId(this.currentDeviceKey != null
                ? R.id.activity_aruba_iot_connector_details_bottomnav_info
                : R.id.activity_aruba_iot_connector_details_bottomnav_devices);
        showTab(this.activityBottomNavigation.getSelectedItemId());
    }

    private void showTab(int itemId) {
        boolean devices = itemId == R.id.activity_aruba_iot_connector_details_bottomnav_devices;
        findViewById(R.id.activity_aruba_iot_connector_details_devices).setVisibility(devices ? View.VISIBLE : View.GONE);
        this.fragmentContainer.setVisibility(devices ? View.GONE : View.VISIBLE);
        if (!devices && this.infoFragment != null && this.infoFragment.getView() != null) {
            this.infoFragment.updateData(false);
        }
    }

    private void updateDevices(Map<String, Map<String, ArubaIoTConnectorDevice>> devicesByClient) {
        if (this.freezeData || devicesByClient == null) return;
        Map<String, ArubaIoTConnectorDevice> devices = devicesByClient.get(getInstanceClientIP());
        ArrayList<ArubaIoTConnectorDevice> deviceList = devices != null ? new ArrayList<>(devices.values()) : new ArrayList<>();
        deviceList.sort((d1, d2) -> d1.getIdentifier().compareTo(d2.getIdentifier()));
        this.deviceRecyclerAdapter.submitUpdate(deviceList);
        this.deviceNullView.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Client IP part of the message instance key (with its leading "/", as the data maps use it).
     */
    public String getInstanceClientIP() {
        return this.messageInstanceKey.split("\\$")[0];
    }

    private String getInstanceTopic() {
        String[] parts = this.messageInstanceKey.split("\\$");
        return parts.length > 1 ? parts[1] : "";
    }

    public boolean isTelemetryData() {
        return InterfaceData.IoTInterface.Header.Topic.TOPIC_TELEMETRY.name().equals(getInstanceTopic());
    }

    public boolean isBLEData() {
        return InterfaceData.IoTInterface.Header.Topic.TOPIC_BLE_DATA.name().equals(getInstanceTopic());
    }

    /**
     * Picks the device for the info tab and switches to it.
     */
    public void populateInformationView(ArubaIoTConnectorDevice device) {
        this.currentDeviceKey = device.getIdentifier();
        this.activityBottomNavigation.setSelectedItemId(R.id.activity_aruba_iot_connector_details_bottomnav_info);
        if (this.infoFragment != null && this.infoFragment.getView() != null) {
            this.infoFragment.updateData(false);
        }
    }

    /**
     * Shows any message or object as pretty-printed JSON.
     */
    public void showRawDialog(Object rawData) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.activity_iotconnector_details_headercard_rawbutton))
                .setMessage(new GsonBuilder().setPrettyPrinting().create().toJson(rawData))
                .setPositiveButton(getString(R.string.dialoginterface_action_close), null)
                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_aruba_iot_connector_details_toolbar, menu);
        MenuItem freezeItem = menu.findItem(R.id.activity_aruba_iot_connector_details_freeze);
        if (freezeItem != null) {
            freezeItem.setChecked(this.freezeData);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.activity_aruba_iot_connector_details_freeze) {
            this.freezeData = !this.freezeData;
            item.setChecked(this.freezeData);
            if (!this.freezeData && this.infoFragment != null && this.infoFragment.getView() != null) {
                this.infoFragment.updateData(false);
            }
            return true;
        } else if (itemId == R.id.main_general_guide) {
            if (this.infoFragment != null && this.fragmentContainer.getVisibility() == View.VISIBLE) {
                this.infoFragment.showGuide(null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(State_DeviceKey, this.currentDeviceKey);
        outState.putBoolean(State_FreezeData, this.freezeData);
        super.onSaveInstanceState(outState);
    }
}
