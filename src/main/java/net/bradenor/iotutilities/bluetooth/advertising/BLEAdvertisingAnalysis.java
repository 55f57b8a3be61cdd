/*
 * Measures how many BLE advertisements the device can run at once by starting identical analysis
 * iBeacons one after another until the stack refuses one. launch works on a new thread: it stops
 * the advertising service if it is running, resets the count and list, gets the LE advertiser,
 * then calls iterate. Each onStartSuccess increments MaxAdvertisers and calls iterate again.
 * onStartFailure reports the count or the error through analysisResult and then stops every
 * started instance. analysisResult is used without a null check, so it must be set before launch.
 */
package net.bradenor.iotutilities.bluetooth.advertising;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.services.BLEAdvertisingService;

public class BLEAdvertisingAnalysis
{
    /**
     * Failure codes for onAnalysisFailed. onStartFailure also passes platform AdvertiseCallback
     * error codes to onAnalysisFailed unchanged.
     */
    public static final int ANALYSIS_FAIL_BLUETOOTH_OFFLINE = 6;
    public static final int ANALYSIS_FAIL_NO_PERMISSIONS = 7;
    public static final int ANALYSIS_FAIL_UNKNOWN = 8;

    private final Context context;
    public AnalysisResult analysisResult;

    private BluetoothAdapter DeviceAdapter;
    private BluetoothLeAdvertiser DeviceAdvertiser;
    private int MaxAdvertisers = 0;

    private final List<BLEAdvertiserInstance> AnalysisInstances = new ArrayList<>();

    public BLEAdvertisingAnalysis(Context context) {
        this.context = context;
    }

    public void setAnalysisResult(AnalysisResult newResult) {
        this.analysisResult = newResult;
    }

    public synchronized void launch()
    {
        new Thread(() -> {
            try {
                if(BLEAdvertisingService.instanceAdvertising())
                {
                    BLEAdvertisingService.stopService(context);
                    // The pause gives the stopped service time to release its advertisements
                    // before counting starts.
                    Thread.sleep(500);
                }

                MaxAdvertisers = 0;
                AnalysisInstances.clear();

                DeviceAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                DeviceAdvertiser = DeviceAdapter != null ? DeviceAdapter.getBluetoothLeAdvertiser() : null;

                // A missing adapter or LE advertiser is reported as ANALYSIS_FAIL_NO_PERMISSIONS.
                if(DeviceAdapter == null || DeviceAdvertiser == null) {
                    analysisResult.onAnalysisFailed(BLEAdvertisingAnalysis.ANALYSIS_FAIL_NO_PERMISSIONS);
                    return;
                }

                iterate();
            } catch (Exception e) {
                e.printStackTrace();
                analysisResult.onAnalysisFailed(BLEAdvertisingAnalysis.ANALYSIS_FAIL_UNKNOWN);
            }
        }).start();
    }

    public void iterate()
    {
        // Each round uses a new instance with its own callback, because stopAdvertising identifies
        // an advertisement by its callback.
        BLEAdvertiserInstance analysisInstance = IBeaconAdvertiserInstance.getAnalysisInstance();
        analysisInstance.setInstanceCallback(new BLEAnalysisCompleteCallback());
        AnalysisInstances.add(analysisInstance);
        DeviceAdvertiser.startAdvertising(analysisInstance.getInstanceSettings(), analysisInstance.getInstanceData(), analysisInstance.getInstanceCallback());
    }

    public void cleanInstance()
    {
        for(BLEAdvertiserInstance blueInstance : AnalysisInstances)
            DeviceAdvertiser.stopAdvertising(blueInstance.getInstanceCallback());

        AnalysisInstances.clear();
    }

    public class BLEAnalysisCompleteCallback extends AdvertiseCallback
    {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            BLEAdvertisingAnalysis.this.MaxAdvertisers = BLEAdvertisingAnalysis.this.MaxAdvertisers + 1;
            BLEAdvertisingAnalysis.this.iterate();
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Example: three starts succeed and the fourth fails with too many advertisers, so
            // onAnalysisComplete(3) is called.
            if(errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS)
                BLEAdvertisingAnalysis.this.analysisResult.onAnalysisComplete(MaxAdvertisers);
            else
                BLEAdvertisingAnalysis.this.analysisResult.onAnalysisFailed(errorCode);

            // Stops every recorded instance, the refused one included, and empties the list.
            cleanInstance();
        }
    }

    public interface AnalysisResult {
        void onAnalysisComplete(int maxCompat);
        void onAnalysisFailed(int reason);
    }
}
