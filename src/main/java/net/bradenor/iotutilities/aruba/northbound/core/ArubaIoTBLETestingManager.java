/*
 * Runs a BLE reachability test: the device advertises a stored iBeacon and checks whether Aruba
 * northbound BLE telemetry reports that beacon back, keeping one result per reporting sensor.
 * startTesting runs three phases in order: fetch or create the beacon and clear old results, poll
 * every 500 ms until some endpoint client is receiving, then start advertising, mark the test
 * running and start a one-second timer. processData runs on a single background executor and
 * records results only while the status is running. Each timer tick counts elapsed seconds and
 * ages the stored results, so sensors not heard again within OutOfRangeTimeout are removed. The
 * beacon is shared through the static TestingInstance, and its system ID is kept in default shared
 * preferences.
 */
package net.bradenor.iotutilities.aruba.northbound.core;

import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotNbBleData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.generic.IBeaconAdvertisingPackage;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTBLETestingManager {

    /**
     * Status codes held in testStatus; once FAILED is set, finishTesting keeps it instead of
     * switching to DONE.
     */
    public static final int SETUPTEST_IDLE = 0;
    public static final int SETUPTEST_PENDING = 1;
    public static final int SETUPTEST_RUNNING = 2;
    public static final int SETUPTEST_DONE = 3;
    public static final int SETUPTEST_FAILED = -1;

    /**
     * Test length in milliseconds; when positive the test is cancelled after it, when negative
     * getElapsedTimeString counts up instead of down. For example, 20000 gives a 20 second
     * countdown starting at "00:20".
     */
    public int AdvertisingInterval = 20000;
    /**
     * Milliseconds each result survives without a fresh match; each tick subtracts 1000, so 5000
     * removes a silent sensor after five ticks, and -1 turns aging off.
     */
    public int OutOfRangeTimeout = 5000;
    /**
     * A reading must be strictly above this value, so with -100 a reading of exactly -100 is
     * rejected.
     */
    public int RssiThreshold = -100;

    public static final String PREFERENCES_TESTBEACON_SYSTEMID = "IOTUTIL2021_TESTINGMANAGER_TESTBEACON_SYSTEMIDENTIFIER";

    /**
     * Static, so every manager and the static helpers share one beacon; it is null until
     * fetchTestingBeacon finds a stored advertiser.
     */
    public static IBeaconAdvertiserInstance TestingInstance;
    /**
     * One thread, so incoming packages are handled one at a time in the order they were submitted.
     */
    private final ExecutorService threadExecutorService;

    private final IoTUtilitiesLogger logger;
    private final Handler mainTaskHandler;

    /**
     * Written with postValue so background threads can set it; getTestStatus reads getValue, which
     * shows a posted value only after the main loop has delivered it.
     */
    private final MutableLiveData<Integer> testStatus = new MutableLiveData<>(SETUPTEST_IDLE);
    private final MutableLiveData<Integer> timeElapsed = new MutableLiveData<>(0);
    private final CountDownTimer elapsedTimer;
    /**
     * Set by startAdvertising so runSecondTestingPhase can stop before marking the test running;
     * testingFailed has already reported the error by then.
     */
    private boolean advertisingStartFailed = false;

    public ArubaIoTBLETestingManager(Handler mainTaskHandler, IoTUtilitiesLogger logger) {
        this.mainTaskHandler = mainTaskHandler;
        this.logger = logger;

        this.threadExecutorService = Executors.newSingleThreadExecutor();

        logger.debug("Initializing testing manager", SystemEvent.MessageType.Default);

        // A Long.MAX_VALUE duration with a 1000 ms interval makes this a repeating one-second tick
        // until cancel is called; onFinish restarts it in any case.
        this.elapsedTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeElapsed.postValue(timeElapsed.getValue() + 1);

                if (OutOfRangeTimeout != -1) {
                    // Every stored result loses one second of its timeout per tick; a result at
                    // zero or below is removed through the testing service and logged as out of
                    // range.
                    ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().entrySet().forEach(it -> {
                        it.getValue().timeoutMillis -= 1000;
                        if (it.getValue().timeoutMillis <= 0) {
                            ArubaIoTBLETestingService.removeTestResult(it.getKey());
                            ArubaIoTBLETestingService.getLogger().debug("Sensor out of range: "+it.getKey(), SystemEvent.MessageType.Default);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                this.start();
            }
        };
    }

    /**
     * Looks up the beacon without generating one; any exception, including a missing beacon, sets
     * the failure flag and goes to testingFailed.
     */
    private void startAdvertising(Context context) {
        try {
            advertisingStartFailed = false;
            if (ArubaIoTBLETestingManager.TestingInstance == null) {
                ArubaIoTBLETestingManager.fetchTestingBeacon(context, false);
            }
            // The status listener is attached before advertising starts so that start failures and
            // later stops reach this manager.
            BLEAdvertisingService.attachStatusInterface(this.statusInterface);
            BLEAdvertisingService.startAdvertising(context, ArubaIoTBLETestingManager.TestingInstance.getAdvertiserSystemID());
        } catch (Exception ex) {
            advertisingStartFailed = true;
            this.testingFailed(context, ex);
        }
    }

    /**
     * The listener is detached before the stop is requested, and it is detached on this path only.
     */
    private void stopAdvertising(Context context) {
        try {
            if (ArubaIoTBLETestingManager.TestingInstance == null) {
                ArubaIoTBLETestingManager.fetchTestingBeacon(context, false);
            }
            BLEAdvertisingService.detachStatusInterface(this.statusInterface);
            BLEAdvertisingService.stopAdvertising(context, ArubaIoTBLETestingManager.TestingInstance.getAdvertiserSystemID());
        } catch (Exception ex) {
            this.testingFailed(context, ex);
        }
    }

    public void startTesting(Context context) {
        runFirstTestingPhase(context);
    }

    /**
     * Removing all handler callbacks cancels both the pending phase-two poll and the scheduled
     * cancellation from phase three before the timer and advertiser are stopped.
     */
    public void finishTesting(Context context) {
        logger.information("Test has been completed", SystemEvent.MessageType.Default);

        if (getTestStatus() != SETUPTEST_FAILED) setTestStatus(SETUPTEST_DONE);
        mainTaskHandler.removeCallbacksAndMessages(null);
        elapsedTimer.cancel();
        stopAdvertising(context);
    }

    /**
     * Logs the error, marks the test failed and asks the testing service to cancel the run.
     */
    private void testingFailed(Context context, Exception ex) {
        logger.error("Testing failed: " + ex.getMessage() + ". Stopping service...", SystemEvent.MessageType.Default);
        ex.printStackTrace();

        setTestStatus(SETUPTEST_FAILED);
        ArubaIoTBLETestingService.cancelTesting(context);
    }

    private void runFirstTestingPhase(Context context) {
        try {
            logger.information("Starting first phase", SystemEvent.MessageType.Default);
            // Passing true makes sure a beacon exists, generating a new one if the stored ID has
            // no matching advertiser.
            ArubaIoTBLETestingManager.fetchTestingBeacon(context, true);
            ArubaIoTBLETestingService.clearTestResultData();

            runSecondTestingPhase(context);

        } catch (Exception ex) {
            this.testingFailed(context, ex);
        }
    }

    private void runSecondTestingPhase(Context context) {
        try {
            // Advertising starts only once at least one endpoint client is in Receiving state;
            // until then the status stays PENDING and this method re-posts itself every 500 ms,
            // until a client appears or finishTesting clears the handler.
            if (IoTEndpointServerService.getClientDataProcessor().getClientLiveData().getValue().values().stream().anyMatch((arubaIoTClient) -> (arubaIoTClient.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Receiving))) {
                logger.information("Starting second phase...", SystemEvent.MessageType.Default);
                this.startAdvertising(context);
                if (advertisingStartFailed) return;
                setTestStatus(SETUPTEST_RUNNING);
                this.runThirdTestingPhase(context);
            } else {
                setTestStatus(SETUPTEST_PENDING);
                mainTaskHandler.postDelayed(() -> runSecondTestingPhase(context), 500);
            }
        } catch (Exception ex) {
            this.testingFailed(context, ex);
        }
    }

    /**
     * Resets the elapsed count and restarts the timer from zero; cancel before start keeps a timer
     * from an earlier run from continuing alongside it.
     */
    private void runThirdTestingPhase(Context context) {

        try {
            logger.information("Starting third phase...", SystemEvent.MessageType.Default);
            timeElapsed.postValue(0);
            elapsedTimer.cancel();
            elapsedTimer.start();
            // With a zero or negative interval no cancellation is scheduled, so the test runs
            // until it is stopped from outside.
            if (this.AdvertisingInterval > 0) {
                mainTaskHandler.postDelayed(() -> ArubaIoTBLETestingService.cancelTesting(context), AdvertisingInterval);
            }
        } catch (Exception e) {
            this.testingFailed(context, e);
        }
    }

    /**
     * Work is queued on the single executor; packages that are handled while the status is not
     * RUNNING are dropped.
     */
    public void processData(final List<ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance> newEntry) {
        this.threadExecutorService.submit(() -> {
            logger.debug("Processing incoming package", SystemEvent.MessageType.Default);
            if (getTestStatus() == SETUPTEST_RUNNING) {

                newEntry.forEach(it -> {
                    // Quick filter: the payload as hex, with whitespace removed and lowercased,
                    // must contain the beacon UUID without dashes. Only then is the package parsed
                    // and its UUID, major and minor compared exactly.
                    if (DataUtils.concatByteArrayHex(it.getInstance().getData().toByteArray()).replaceAll("\\s+", "").toLowerCase()
                            .contains(getTestingBeacon().getUUID().toLowerCase().replace("-", ""))) {

                        if (!validateTestResult((IBeaconAdvertisingPackage) IBeaconAdvertisingPackage.parseFromBLEData(it))) return;

                        // Each match starts as a fresh entry with count 1, the current time and a
                        // full timeout, which refreshes the out-of-range countdown for that
                        // sensor.
                        TelemetryBLETestEntry tmpTestEntry = new TelemetryBLETestEntry(it);
                        tmpTestEntry.timeoutMillis = OutOfRangeTimeout;

                        // When the sensor already has a result, the count continues from it,
                        // lastDifference becomes the milliseconds since the previous match, and
                        // the trend compares the previous RSSI with the new one.
                        if (ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().containsKey(it.getMetaData().getSensorMac())) {
                            TelemetryBLETestEntry previousTestEntry = ArubaIoTBLETestingService.getResultDatabaseLiveData().getValue().get(it.getMetaData().getSensorMac());
                            tmpTestEntry.setMessageCount(previousTestEntry.getMessageCount() + 1);
                            tmpTestEntry.setLastDifference(tmpTestEntry.getLastSeen() - previousTestEntry.getLastSeen());
                            tmpTestEntry.estimateTrend(previousTestEntry.getData().getInstance().getRssi());
                        }

                        // Only readings above the threshold replace the stored result; a rejected
                        // reading leaves the old entry untouched, so it keeps aging toward
                        // removal.
                        if (tmpTestEntry.getData().getInstance().getRssi() > RssiThreshold) {
                            logger.debug("Match found! Sensor "+it.getMetaData().getSensorMac()+" is in range of this device.", SystemEvent.MessageType.Default);
                            ArubaIoTBLETestingService.addTestResult(it.getMetaData().getSensorMac(), tmpTestEntry);
                            ArubaIoTBLETestingService.onMessageArrived(true);
                        } else {
                            logger.debug("Sensor rejected. Signal quality too bad. (Specified threshold: "+RssiThreshold+")", SystemEvent.MessageType.Default);
                            ArubaIoTBLETestingService.onMessageArrived(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * A missing preference reads as 0; the advertiser looked up by that ID is cast to an iBeacon
     * instance, and TestingInstance becomes null if none is found and generation is off.
     */
    public static void fetchTestingBeacon(Context context, boolean generateIfMissing) {
        ArubaIoTBLETestingManager.TestingInstance = (IBeaconAdvertiserInstance) BLEAdvertisingService.getAdvertiser(
                PreferenceManager.getDefaultSharedPreferences(context).getLong(PREFERENCES_TESTBEACON_SYSTEMID, 0));

        if (ArubaIoTBLETestingManager.TestingInstance == null && generateIfMissing) {
            //Generate a new iBeacon record
            ArubaIoTBLETestingManager.generateTestingBeacon(context);
        }
    }

    /**
     * Builds a non-connectable iBeacon with a random UUID and a random major and minor from 0 to
     * 4999, stores it in the advertising service and records its system ID in preferences.
     */
    public static void generateTestingBeacon(Context context) {
        IBeaconAdvertiserInstance ibeaconInstance = new IBeaconAdvertiserInstance();
        ibeaconInstance.setAdvertiserName("BLE Testing iBeacon");
        ibeaconInstance.setAdvertiserProtocol(BLEAdvertiserInstance.BLEProtocol.iBeacon);
        ibeaconInstance.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM);
        ibeaconInstance.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        ibeaconInstance.setUUID(ArubaIoTBLETestingManager.generateTestingUUID());
        Random random = new Random();
        ibeaconInstance.setMajor(random.nextInt(5000));
        ibeaconInstance.setMinor(random.nextInt(5000));
        ibeaconInstance.setConnectable(false);
        ibeaconInstance.setIncludeDeviceName(false);
        ibeaconInstance.setIncludeTxPower(true);
        ibeaconInstance.setManufacturer("IoT-Utilities");
        ibeaconInstance.setManufacturerID(0x4c);
        ibeaconInstance.setIsAdvertising(false);

        BLEAdvertisingService.putAdvertiser(ibeaconInstance);
        BLEAdvertisingService.saveBeaconStore();
        BLEAdvertisingService.updateBeaconStore();

        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the fetch on the next line already sees the new ID.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(PREFERENCES_TESTBEACON_SYSTEMID, ibeaconInstance.getAdvertiserSystemID()).apply();
        // Re-fetching points TestingInstance at the advertiser as the service stores it, not at
        // the local object.
        ArubaIoTBLETestingManager.fetchTestingBeacon(context, false);
    }

    /**
     * Switches the test beacon to an existing advertiser by ID; TestingInstance becomes null if
     * that ID has no advertiser.
     */
    public static void updateTestingBeacon(Context context, long systemID) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(PREFERENCES_TESTBEACON_SYSTEMID, systemID).apply();
        ArubaIoTBLETestingManager.fetchTestingBeacon(context,false);
    }

    public static IBeaconAdvertiserInstance getTestingBeacon() {
        return ArubaIoTBLETestingManager.TestingInstance;
    }

    /**
     * Eight random lowercase hex characters, three fixed groups, then twelve random hex
     * characters, giving the 36-character 8-4-4-4-12 layout.
     */
    public static String generateTestingUUID() {
        return CryptoUtils.generateRandomString("0123456789abcdef", 8) + "-2020-2020-2021-" + CryptoUtils.generateRandomString("0123456789abcdef", 12);
    }

    /**
     * Requires TestingInstance to be set; the UUID is compared as an exact string, so letter case
     * matters here, unlike in the lowercased filter in processData.
     */
    public static boolean validateTestResult(IBeaconAdvertisingPackage testData) {
        return Objects.equals(testData.UUID, TestingInstance.getUUID()) &&
                Objects.equals(testData.Major, TestingInstance.getMajor()) &&
                Objects.equals(testData.Minor, TestingInstance.getMinor());
    }

    /**
     * Ties advertiser events to this manager: a stop aborts the test only while the service runs
     * and the status is RUNNING, and any failure code marks the test failed.
     */
    private final BLEAdvertisingService.AdvertisingStatusInterface statusInterface = new BLEAdvertisingService.AdvertisingStatusInterface() {
        @Override
        public void onAdvertisingStarted(Context context) {
        }

        @Override
        public void onAdvertisingStopped(Context context) {
            if (ArubaIoTBLETestingService.instanceRunning() && ArubaIoTBLETestingManager.this.getTestStatus() == SETUPTEST_RUNNING) {
                ArubaIoTBLETestingService.cancelTesting(context);
                logger.error("Testing advertiser offline. Aborting test...", SystemEvent.MessageType.Default);
            }
        }

        @Override
        public void onAdvertisingFailed(Context context, int errorCode) {
            testingFailed(context, new Exception("Advertising failed with status code " + errorCode));
        }

        // Reports which advertiser this listener concerns, read from TestingInstance each time it
        // is called.
        @Override
        public long getTargetID() {
            return ArubaIoTBLETestingManager.TestingInstance.getAdvertiserSystemID();
        }
    };

    protected void setTestStatus(int newStatus) {
        testStatus.postValue(newStatus);
    }

    public int getTestStatus() {
        return testStatus.getValue();
    }

    public LiveData<Integer> getTimeElapsedLiveData() {
        return this.timeElapsed;
    }

    /**
     * With a negative interval this shows elapsed time, for example 75 seconds as "01:15";
     * otherwise it shows remaining time, so an interval of 20000 with 5 seconds elapsed gives 15
     * seconds, "00:15".
     */
    public String getElapsedTimeString() {
        if (AdvertisingInterval < 0) {
            int timeElapsedMinutes = (timeElapsed.getValue() / 60);
            int timeElapsedSeconds = (timeElapsed.getValue() - timeElapsedMinutes * 60);
            return (timeElapsedMinutes <= 9 ? "0" : "") + timeElapsedMinutes + ":" + (timeElapsedSeconds > 9 ? "" : "0") + timeElapsedSeconds;
        } else {
            int remainingSeconds = (AdvertisingInterval / 1000 - timeElapsed.getValue());
            int remainingMinutes = (remainingSeconds / 60);
            remainingSeconds = (remainingSeconds - remainingMinutes * 60);
            return (remainingMinutes <= 9 ? "0" : "") + remainingMinutes + ":" + (remainingSeconds > 9 ? "" : "0") + remainingSeconds;
        }
    }

    /**
     * Interval seconds minus elapsed seconds; for a negative interval such as -1 the integer
     * division gives 0, so the result is minus the elapsed seconds.
     */
    public int getRemainingSeconds() {
        return (AdvertisingInterval / 1000 - timeElapsed.getValue());
    }

    public LiveData<Integer> getTestStatusLiveData() {
        return this.testStatus;
    }

    /**
     * One sensor's latest matching report with its running count, time since the previous match,
     * RSSI trend and remaining out-of-range time.
     */
    public static class TelemetryBLETestEntry {
        private long lastSeen;
        private int messageCount;
        private long lastDifference;
        private TelemetryBLETestEntry.RssiTrend currentTrend = TelemetryBLETestEntry.RssiTrend.Unchanged;
        private final ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance entryInstance;
        /**
         * Remaining milliseconds before the elapsed timer removes this entry; changed in place by
         * that timer.
         */
        public int timeoutMillis;

        /**
         * Copies the scalar fields, including the timeout, but shares the same northbound data
         * instance.
         */
        public TelemetryBLETestEntry(TelemetryBLETestEntry another) {
            this.entryInstance = another.entryInstance;
            this.lastSeen = another.lastSeen;
            this.messageCount = another.messageCount;
            this.lastDifference = another.lastDifference;
            this.currentTrend = another.currentTrend;
            this.timeoutMillis = another.timeoutMillis;
        }

        public TelemetryBLETestEntry(ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance instance) {
            this.entryInstance = instance;
            this.lastSeen = Calendar.getInstance().getTimeInMillis();
            this.messageCount = 1;
            this.lastDifference = 0;
        }

        public long getLastSeen() {
            return this.lastSeen;
        }

        public void setLastSeen(long lastSeen) {
            this.lastSeen = lastSeen;
        }

        public long getLastDifference() {
            return this.lastDifference;
        }

        public void setLastDifference(long lastDifference) {
            this.lastDifference = lastDifference;
        }

        public int getMessageCount() {
            return this.messageCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }

        public TelemetryBLETestEntry.RssiTrend getCurrentTrend() {
            return this.currentTrend;
        }

        /**
         * The argument is the previous RSSI. For example, previous -70 and current -60 gives
         * Increasing, and previous -60 with current -70 gives Decreasing.
         */
        public void estimateTrend(int rssi) {
            this.currentTrend = (rssi > this.getData().getInstance().getRssi() ? TelemetryBLETestEntry.RssiTrend.Decreasing : (rssi < this.getData().getInstance().getRssi()) ? TelemetryBLETestEntry.RssiTrend.Increasing : TelemetryBLETestEntry.RssiTrend.Unchanged);
        }

        public ArubaIoTNorthboundData<ArubaIotNbBleData.BleData>.ArubaIoTNorthboundDataInstance getData() {
            return this.entryInstance;
        }


        /**
         * The list and the entries are new, so changing a clone's fields leaves the originals
         * alone, but each clone still points to the original data instance.
         */
        public static ArrayList<ArubaIoTBLETestingManager.TelemetryBLETestEntry> deepClone(ArrayList<ArubaIoTBLETestingManager.TelemetryBLETestEntry> original) {
            ArrayList<ArubaIoTBLETestingManager.TelemetryBLETestEntry> clone = new ArrayList<>(original.size());
            original.forEach(it -> clone.add(new ArubaIoTBLETestingManager.TelemetryBLETestEntry(it)));
            return clone;
        }

        /**
         * timeoutMillis is not compared, so two entries that differ only in remaining timeout are
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass())
                return false;

            ArubaIoTBLETestingManager.TelemetryBLETestEntry another = (ArubaIoTBLETestingManager.TelemetryBLETestEntry) obj;
            return this.entryInstance.equals(another.entryInstance) &&
                    Objects.equals(this.lastSeen, another.lastSeen) &&
                    Objects.equals(this.messageCount, another.messageCount) &&
                    Objects.equals(this.lastDifference, another.lastDifference) &&
                    Objects.equals(this.currentTrend, another.currentTrend);
        }

        public enum RssiTrend {
            Increasing, Decreasing, Unchanged
        }
    }
}
