package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.BLEParser;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDevice;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.CloneAdvertiserDialog;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Details of one device seen by the phone's BLE scanner, looked up by the MAC address in the start
 * extra and refreshed with every scan result of that device.
 */
public class BLEDeviceDetailsActivity extends AppCompatActivity {

    public static final String STARTARGS_DEVICEINSTANCE = "IOTUTIL_2020_KEYS_BLEINFO_DEVICEINSTANCE";

    private String deviceAddress;
    private BLEDevice currentDevice;

    TextView addressView;
    TextView nameView;
    TextView protocolView;
    TextView manufacturerView;
    TextView typeView;
    TextView bondView;
    TextView rssiView;
    TextView dataStatusView;
    TextView receivedView;
    TextView rawDataView;
    TextView unavailableView;
    MaterialButton cloneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_bledevice_details);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        deviceAddress = getIntent().getStringExtra(STARTARGS_DEVICEINSTANCE);
        getSupportActionBar().setTitle(deviceAddress != null ? deviceAddress : getString(R.string.activity_bledevicedetails_title));

        addressView = findViewById(R.id.activity_bledevicedetails_address);
        nameView = findViewById(R.id.activity_bledevicedetails_name);
        protocolView = findViewById(R.id.activity_bledevicedetails_protocol);
        manufacturerView = findViewById(R.id.activity_bledevicedetails_manufacturer);
        typeView = findViewById(R.id.activity_bledevicedetails_type);
        bondView = findViewById(R.id.activity_bledevicedetails_bond);
        rssiView = findViewById(R.id.activity_bledevicedetails_rssi);
        dataStatusView = findViewById(R.id.activity_bledevicedetails_datastatus);
        receivedView = findViewById(R.id.activity_bledevicedetails_received);
        rawDataView = findViewById(R.id.activity_bledevicedetails_rawdata);
        unavailableView = findViewById(R.id.activity_bledevicedetails_unavailable);
        cloneButton = findViewById(R.id.activity_bledevicedetails_clonebutton);

        cloneButton.setOnClickListener(view -> {
            if (currentDevice != null)
                CloneAdvertiserDialog.newInstance(getSupportFragmentManager(), currentDevice);
        });

        IoTUtilitiesApplication.getInstance().getBluetoothDataProcessor().getBLELiveData()
                .observe(this, this::updateDevice);
    }

    private void updateDevice(Map<String, BLEDevice> devices) {
        BLEDevice device = deviceAddress != null && devices != null ? devices.get(deviceAddress) : null;
        if (device == null) {
            // Only shown until the scanner has seen the device; the last values stay otherwise.
            if (currentDevice == null) unavailableView.setVisibility(View.VISIBLE);
            return;
        }
        currentDevice = device;
        unavailableView.setVisibility(View.GONE);

        addressView.setText(device.getScanResult().getDevice().getAddress());
        String name = null;
        try {
            name = device.getScanResult().getScanRecord() != null ? device.getScanResult().getScanRecord().getDeviceName() : null;
            if (name == null) name = device.getScanResult().getDevice().getName();
        } catch (SecurityException ignored) {
            // Without the connect permission the name stays unknown.
        }
        nameView.setText(name != null ? name : getString(R.string.activity_bledevicedetails_notavailable));

        BLEAdvertiserInstance.BLEProtocol protocol = BLEParser.getBLEProtocols(device).get(0);
        protocolView.setText(protocol.name());
        manufacturerView.setText(device.getManufacturer() != null ? device.getManufacturer() : getString(R.string.activity_bledevicedetails_notavailable));
        typeView.setText(device.getTypeString(this));
        bondView.setText(device.getBondString(this));
        rssiView.setText(device.getRSSIString());
        dataStatusView.setText(device.getDataStatus(this));
        receivedView.setText(device.getReceivedAt() != null ? DateFormat.getDateTimeInstance().format(device.getReceivedAt()) : getString(R.string.activity_bledevicedetails_notavailable));
        rawDataView.setText(device.getScanResult().getScanRecord() != null ? NorthboundUtils.convertByteToHex(device.getScanResult().getScanRecord().getBytes()) : getString(R.string.activity_bledevicedetails_notavailable));

        // Only iBeacons can be cloned into an advertiser.
        cloneButton.setVisibility(protocol == BLEAdvertiserInstance.BLEProtocol.iBeacon ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
