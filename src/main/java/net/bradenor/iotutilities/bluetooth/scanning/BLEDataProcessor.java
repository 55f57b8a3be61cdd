/*
 * Collects Bluetooth LE scan results into a live map keyed by device address, and exposes that map
 * and a scanning on/off flag as LiveData for the UI. The platform scan callback wraps each result
 * in a BLEDevice and passes it to processUpdateMessage. That method, on a pool thread, stamps the
 * time, fills in a manufacturer name from the company-identifier table and posts the map again.
 * The two load methods fill that table and the shared known-services table from CSV data, so names
 * can only resolve after they have run. Static helpers find the adapter and check whether scanning
 * or advertising can start.
 */
package net.bradenor.iotutilities.bluetooth.scanning;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattService;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class BLEDataProcessor {

    /**
     * Writers change this one ConcurrentHashMap in place and post it again, so observers get a
     * single shared, still-changing map rather than snapshots.
     */
    private final MutableLiveData<Map<String, BLEDevice>> BLEDevicesLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Starts false; becomes true when a scan starts, and false when it stops or the platform
     * reports a scan failure.
     */
    private final MutableLiveData<Boolean> ScanningStatusLiveData = new MutableLiveData<>(false);

    /**
     * Maps a numeric company identifier to a display string; it is read from the executor threads
     * in processUpdateMessage.
     */
    private final Map<Integer, String> BLECompanyIdentifiers = new ConcurrentHashMap<>();

    public Map<Integer, String> getBLECompanyIdentifiers() {
        return BLECompanyIdentifiers;
    }

    /**
     * Rebuilds the company table from a stored CSV file if one exists, and otherwise from the
     * bundled asset. A line such as "6","Name","Type" is split on quote-comma-quote, so commas
     * inside a field survive; with the quotes stripped it gives key 6 and value "Name - Type". A
     * non-numeric key or a line with fewer than three fields throws, which ends the whole load in
     * the catch and keeps only the entries read so far.
     */
    public void loadCompanyIdentifiers(Context attachedContext) {
        try {
            BLECompanyIdentifiers.clear(); //make sure identifiers are hot-loadable at runtime
            File storedIdentifiers = new File(InternalResources.WEBPAGES_BLUETOOTH_COMPANYIDENTIFIERS_DEFAULTOUTPUT(attachedContext));
            InputStream defaultIdentifiers = attachedContext.getAssets().open("files/CompanyIdentifiers.csv");
            BufferedReader companyIdentifiersReader;
            String currentLine;

            if (storedIdentifiers.exists()) {
                //load the stored identifiers
                companyIdentifiersReader = new BufferedReader(new FileReader(storedIdentifiers));
            } else {
                //load the default identifiers
                companyIdentifiersReader = new BufferedReader(
                        new InputStreamReader(defaultIdentifiers, StandardCharsets.UTF_8));
            }

            while ((currentLine = companyIdentifiersReader.readLine()) != null) {
                if (currentLine.startsWith("//") || currentLine.length() == 0) continue;

                String[] splitline = currentLine.split("\",\"");
                int identifierKey = Integer.parseInt(splitline[0].replace("\"", ""));
                String identifierValue = splitline[1].replace("\"", "") + " - " + splitline[2].replace("\"", "");
                BLECompanyIdentifiers.put(identifierKey, identifierValue);
            }

            IoTUtilitiesApplication.getInstance().getLogger().information(
                    "Successfully imported BLE-Company-Identifiers");
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error(
                    "Failed to load company identifiers: " + exception.getMessage());
        }
    }

    /**
     * Rebuilds the static KNOWN_SERVICES map, which is shared with the GATT service code, from the
     * bundled asset only. Quotes are removed first, then each line is split on plain commas, so a
     * comma inside a value cuts the value short. As in the company loader, one failing line stops
     * the rest of the load.
     */
    public void loadServiceIdentifiers(Context attachedContext) {
        try {
            BLEConnectGattService.KNOWN_SERVICES.clear(); //make sure identifiers are hot-loadable at runtime
            String serviceIdentifiers = FileUtils.loadFromAssets(attachedContext, "files/ServiceIdentifiers.csv").replace("\"", "").replaceFirst("\n", "");

            for (String currentLine : serviceIdentifiers.split("\n")) {
                if (currentLine.startsWith("//") || currentLine.length() == 0) continue;

                String[] splitline = currentLine.split(",");
                BLEConnectGattService.KNOWN_SERVICES.put(splitline[0].replace("\"", ""), splitline[1].replace("\"", ""));
            }

            IoTUtilitiesApplication.getInstance().getLogger().information(
                    "Successfully imported BLE-Known-Service-UUIDs");
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error(
                    "Failed to load known service uuids: " + exception.getMessage());
        }
    }

    /**
     * Update tasks run on up to four threads, so two results for the same address can finish in
     * either order.
     */
    public ExecutorService executorService = Executors.newFixedThreadPool(4); //Creates a threadpool with a maximum of 'n' threads

    public LiveData<Map<String, BLEDevice>> getBLELiveData() {
        return BLEDevicesLiveData;
    }

    public LiveData<Boolean> getStatusLiveData() {
        return ScanningStatusLiveData;
    }

    /**
     * Empties the shared map in place and reposts it; an update task already queued on the
     * executor can still add its device back afterwards.
     */
    public void clear() {
        BLEDevicesLiveData.getValue().clear();
        BLEDevicesLiveData.postValue(BLEDevicesLiveData.getValue());
    }

    /**
     * The scan callback only queues this work. A manufacturer name is resolved on an address's
     * first result and then copied from each stored entry into its replacement, so reloading the
     * table does not rename devices already in the map.
     */
    public void processUpdateMessage(final BLEDevice updateDeviceData) {
        executorService.submit(() -> { //load value resolving async
            updateDeviceData.setReceivedAt(Calendar.getInstance().getTime()); //set the receiving time for better updating of the frontend

            //if the bluetooth device already exists in our dataset, copy the already resolved manufacturer to the new object, no need for resolving it twice
            if (BLEDevicesLiveData.getValue().containsKey(updateDeviceData.getScanResult().getDevice().getAddress())) {
                updateDeviceData.setManufacturer(BLEDevicesLiveData.getValue().get(updateDeviceData.getScanResult().getDevice().getAddress()).getManufacturer());
            }
            else {
                // Resolved here, before the put below stores this object, so the name can't be set
                // on a missing or newer entry. A device without manufacturer data has ID -1, which
                // resolves to null.
                updateDeviceData.setManufacturer(getBLECompanyIdentifiers().get(updateDeviceData.getManufacturerID()));
            }

            BLEDevicesLiveData.getValue().put(updateDeviceData.getScanResult().getDevice().getAddress(), updateDeviceData); //replace the old device with the new scan data
            // postValue hands the map to the main thread; if several tasks post before it runs,
            // observers are notified once, with this same map.
            BLEDevicesLiveData.postValue(BLEDevicesLiveData.getValue());
        });
    }

    /**
     * Kept as one instance because stopScan identifies the scan to stop by the callback object
     * that started it.
     */
    private final ScanCallback BLEScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Each advertisement becomes a new BLEDevice, so the entry for that address is
            // replaced rather than changed.
            processUpdateMessage(new BLEDevice(result));
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Only the flag is reset; devices found so far stay in the map.
            ScanningStatusLiveData.postValue(false);
        }
    };

    /**
     * On Android 12 and later the BLUETOOTH_SCAN permission is checked first; without it the
     * method logs and returns before the flag changes.
     */
    public void startScanning(Context attachedContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.checkPermission(attachedContext, Manifest.permission.BLUETOOTH_SCAN)) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to start BLE Scanning: Scanning permission not granted (android.permission.BLUETOOTH_SCAN).");
                return;
            }

            ScanningStatusLiveData.postValue(true);

            // The stored setting is one of the scanning_mode_values entries and defaults to the
            // second. Its index is passed as the scan mode constant, so the array order must match
            // the platform's numbering: a value at index 2 requests mode 2.
            List<String> scanModeValues = Arrays.asList(attachedContext.getResources().getStringArray(R.array.scanning_mode_values));
            String scanMode = PreferenceManager.getDefaultSharedPreferences(attachedContext).getString(attachedContext.getString(R.string.settings_ble_scanning_mode_key), scanModeValues.get(1));

            BluetoothAdapter mBTAdapter = getBluetoothAdapter(attachedContext);
            // An empty filter list applies no filtering, so every advertisement in range reaches
            // the callback.
            mBTAdapter.getBluetoothLeScanner().startScan(
                    new ArrayList<>(),
                    new ScanSettings.Builder()
                            .setScanMode(scanModeValues.indexOf(scanMode))
                            .build(),
                    BLEScanCallback);
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error(
                    "Starting ble scanning failed: " + exception.getMessage(),
                    SystemEvent.MessageType.Default
            );
        }
    }

    /**
     * Uses the same permission check as startScanning, then clears the flag and stops the scan
     * tied to BLEScanCallback.
     */
    public void stopScanning(Context attachedContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.checkPermission(attachedContext, Manifest.permission.BLUETOOTH_SCAN)) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to stop BLE Scanning: Scanning permission not granted (android.permission.BLUETOOTH_SCAN).");
                return;
            }

            ScanningStatusLiveData.postValue(false);
            BluetoothAdapter mBTAdapter = getBluetoothAdapter(attachedContext);
            mBTAdapter.getBluetoothLeScanner().stopScan(BLEScanCallback);
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error(
                    "Stopping ble scanning failed: " + exception.getMessage(),
                    SystemEvent.MessageType.Default
            );
        }
    }

    /**
     * getValue returns the last value the main thread has applied, so a flag posted by a call that
     * just ran is not seen yet.
     */
    public void changeState(Context attachedContext) {
        if (ScanningStatusLiveData.getValue() != null && ScanningStatusLiveData.getValue()) {
            stopScanning(attachedContext);
        }
        else {
            startScanning(attachedContext);
        }
    }

    public void overrideState(Context attachedContext, boolean scanningEnabled) {
        if (scanningEnabled) {
            startScanning(attachedContext);
        }
        else {
            stopScanning(attachedContext);
        }
    }

    //<editor-fold desc="Helper-Methods">
    public static boolean isScanningReady(Context appContext, boolean requestEnable, Fragment attachedFragment) {
        // Ready means an adapter exists, it is switched on and it provides an LE scanner; the
        // platform gives no scanner while Bluetooth is off. The enable prompt is shown only when
        // requestEnable is true, and attachedFragment must then be non-null.
        if (getBluetoothAdapter(appContext) == null || !getBluetoothAdapter(appContext).isEnabled() || getBluetoothAdapter(appContext).getBluetoothLeScanner() == null) {
            if (requestEnable) {
                requestBluetooth(attachedFragment);
            }
            return false;
        }
        return true;
    }

    public static boolean isAdvertisingReady(Context appContext, boolean requestEnable, Fragment attachedFragment) {
        // Same test as isScanningReady, with the LE advertiser in place of the scanner.
        if (getBluetoothAdapter(appContext) == null || !getBluetoothAdapter(appContext).isEnabled() || getBluetoothAdapter(appContext).getBluetoothLeAdvertiser() == null) {
            if (requestEnable) {
                requestBluetooth(attachedFragment);
            }
            return false;
        }
        return true;
    }

    /**
     * Request the bluetooth adapter to be enabled
     */
    public static void requestBluetooth(Fragment attachedFragment) {
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer arrives later in the fragment's onActivityResult under this request
        // code.
        attachedFragment.startActivityForResult(enableBTIntent, InternalResources.INTENTS_REQUEST_BLUETOOTH_ENABLE);
    }

    /**
     * Get the Bluetooth Manager
     */
    public static BluetoothManager getBluetoothManager(Context appContext) {
        return (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Get the Bluetooth Adapter
     */
    public static BluetoothAdapter getBluetoothAdapter(Context appContext) {
        return getBluetoothManager(appContext).getAdapter();
    }

    /**
     * Reads the map's current size, which changes while update tasks run on the executor.
     */
    public int getBLEDeviceAmount() {
        return BLEDevicesLiveData.getValue().size();
    }

    //</editor-fold>
}
