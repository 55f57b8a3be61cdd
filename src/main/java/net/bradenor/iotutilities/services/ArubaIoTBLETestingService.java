/*
 * Runs a BLE test as a foreground service, driven by start and shutdown command intents sent
 * through the static startTesting and cancelTesting helpers or the notification actions. onCreate
 * must run before any command, because it builds the ArubaIoTBLETestingManager and links its
 * status and elapsed-time LiveData to static LiveData, which screens can read without a service
 * instance. Each change to those values rebuilds the foreground notification. Test results live in
 * a static map that other code changes through the callback methods, so the results outlast the
 * service. If Bluetooth stops being ready, the test is cancelled and a notification offers to
 * restart it.
 */
package net.bradenor.iotutilities.services;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotTypes;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTBLETestingFragment;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDataProcessor;
import net.bradenor.iotutilities.components.ComponentEventHandler;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.components.LocalNotificationManager;
import net.bradenor.iotutilities.receivers.BLETestingCommandReceiver;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTBLETestingService extends LifecycleService {
    /**
     * Set at the start of onCreate and cleared at the start of onDestroy, so it is null whenever
     * no service is alive.
     */
    private static ArubaIoTBLETestingService thisInstance;
    /**
     * Shared by every instance and created once by initializeLogger, so later service restarts
     * reuse it.
     */
    private static IoTUtilitiesLogger logger;

    /**
     * Used as the foreground notification ID, so each startForeground call replaces the same
     * notification.
     */
    public static final int SERVICE_ID = 9002;
    /**
     * Extra key whose value picks the command in onStartCommandGeneric: Command_Start or
     * Command_Shutdown.
     */
    public static final String Identifier_Command = "IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_IDENTIFIER";
    public static final String Command_Shutdown = "IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_SHUTDOWNTESTING";
    public static final String Command_Start = "IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_STARTTEST";

    /**
     * Keyed by MAC string and changed in place, then posted again, so observers always receive the
     * same map object. ConcurrentHashMap throws NullPointerException on a null key or entry.
     */
    private static final MutableLiveData<Map<String, ArubaIoTBLETestingManager.TelemetryBLETestEntry>> resultDatabaseLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Starts at 0 and mirrors the manager status while a service is alive; requestStatusOverride
     * can also post to it directly.
     */
    private static final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>(0);
    private static final MutableLiveData<Integer> elapsedTimeLiveData = new MutableLiveData<>(0);
    /**
     * Holds the last value passed to onMessageArrived; it starts as true.
     */
    private static final MutableLiveData<Boolean> messageStatusLiveData = new MutableLiveData<>(true);

    /**
     * Null until onCreate builds it, and onStartCommandGeneric and buildNotificationContent rely
     * on it being set.
     */
    private ArubaIoTBLETestingManager testManager;
    private ComponentEventHandler eventHandler;


    // Static Members
    public static ArubaIoTBLETestingService getInstance() {
        return thisInstance;
    }
    
    public static boolean instanceAvailable() {
        return thisInstance != null;
    }

    // Test status 2 = ready to transmit, 1 = pending
    public static boolean instanceRunning() {
        // Both null checks come first, so with no service or no manager this returns false instead
        // of throwing.
        return (thisInstance != null && thisInstance.testManager != null &&
                (thisInstance.testManager.getTestStatus() == ArubaIoTBLETestingManager.SETUPTEST_RUNNING ||
                thisInstance.testManager.getTestStatus() == ArubaIoTBLETestingManager.SETUPTEST_PENDING));
    }

    public static IoTUtilitiesLogger getLogger() {
        return logger;
    }
    public static void initializeLogger(Context context) {
        // Only the first call creates the logger, so a later context or service instance does not
        // replace it.
        if (logger != null) return;
        logger = new IoTUtilitiesLogger("Logs_BLETesting", "TestingService", context);
    }
    
    public static LiveData<Map<String, ArubaIoTBLETestingManager.TelemetryBLETestEntry>> getResultDatabaseLiveData() {
        return resultDatabaseLiveData;
    }
    public static LiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }
    public static LiveData<Integer> getTimeElapsedLiveData() { return elapsedTimeLiveData; }
    public static LiveData<Boolean> getMessageStatusLiveData() { return messageStatusLiveData; }

    public ArubaIoTBLETestingManager getTestManager() {
        return testManager;
    }

    
    // Default Overrides
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        // Returning null gives binding clients no interface; the service is driven only through
        // start intents.
        return null;
    }

    @Override
    public void onCreate() {
        // Set first so static helpers see the instance while the rest of setup runs.
        thisInstance = this;
        initializeLogger(getApplicationContext());
        logger.debug("Staring BLE Testing Service", SystemEvent.MessageType.Default);

        // Listens for Bluetooth adapter state broadcasts and sends each one to
        // onBluetoothStateChanged until detached in onDestroy.
        this.eventHandler = ComponentEventHandler.attach(getApplicationContext())
                .withCallback(new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), intent -> { this.onBluetoothStateChanged(); });
        logger.debug("Attached ComponentEventHandler", SystemEvent.MessageType.Default);

        // Registers the logger with the application logging manager at most once, and skips this
        // when no application instance is available.
        if (IoTUtilitiesApplication.instanceAvailable() &&
                !IoTUtilitiesApplication.getInstance().getLoggingManager().instanceRegistered(logger)) {
            IoTUtilitiesApplication.getInstance().getLoggingManager().register(logger);
        }
        logger.debug("Registered logger in main application", SystemEvent.MessageType.Default);

        // Handler() binds to the current thread's Looper, which here is the main thread, since
        // onCreate runs there.
        this.testManager = new ArubaIoTBLETestingManager(new Handler(), logger);
        // Forwards manager values into the static LiveData with postValue; if several posts land
        // before the main thread runs, only the last one is delivered.
        testManager.getTestStatusLiveData().observe(this, statusLiveData::postValue);
        testManager.getTimeElapsedLiveData().observe(this, elapsedTimeLiveData::postValue);
        logger.debug("LiveData observers have been registered", SystemEvent.MessageType.Default);

        // Update Notification Text
        statusLiveData.observe(this, value -> this.onStartCommand(null, 0, 0));
        elapsedTimeLiveData.observe(this, value -> this.onStartCommand(null, 0, 0));

        logger.information("BLE testing service has been started successfully", SystemEvent.MessageType.Default);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown, so instanceAvailable and instanceRunning report false while the
        // observers are being removed.
        thisInstance = null;
        logger.debug("Stopping BLE Testing Service", SystemEvent.MessageType.Default);

        // The hasDetached check stops a second detach if the handler was already detached.
        if (!this.eventHandler.hasDetached()) this.eventHandler.detach();
        this.eventHandler = null;
        logger.debug("Detached ComponentEventHandler", SystemEvent.MessageType.Default);

        // Removes the observers added in onCreate, so the static LiveData stops calling into this
        // dead instance.
        testManager.getTestStatusLiveData().removeObservers(this);
        testManager.getTimeElapsedLiveData().removeObservers(this);
        statusLiveData.removeObservers(this);
        elapsedTimeLiveData.removeObservers(this);
        logger.debug("LiveData observers have been removed", SystemEvent.MessageType.Default);

        logger.information("BLE testing service has been stopped successfully", SystemEvent.MessageType.Default);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // On API 31 and above, startForeground can throw
        // ForegroundServiceStartNotAllowedException, which is then logged instead of crashing.
        // That exception class exists only from API 31, which is why the @RequiresApi method is
        // separate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.onStartCommandAboveAPI31(intent, flags, startId);
        } else {
            this.onStartCommandGeneric(intent, flags, startId);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // killed test stays stopped.
        return Service.START_NOT_STICKY;
    }
    
    @RequiresApi(api = Build.VERSION_CODES.S)
    private void onStartCommandAboveAPI31(Intent intent, int flags, int startId) {
        try {
            this.onStartCommandGeneric(intent, flags, startId);
        } catch (ForegroundServiceStartNotAllowedException e) {
            ArubaIoTBLETestingService.logger.error("Unable to start BLE Testing service: " + e.getMessage());
        }
    }

    private void onStartCommandGeneric(Intent intent, int flags, int startId) {
        logger.debug("Bringing service to foreground", SystemEvent.MessageType.Default);
        // Runs on every call, including notification refreshes, so the notification text follows
        // the current status.
        startForeground(SERVICE_ID, getStatusNotification());
        
        // A null intent, or a command extra that DataUtils.validateString rejects, ends the call
        // after the foreground update.
        if (intent != null && DataUtils.validateString(intent.getStringExtra(Identifier_Command))) {
            logger.debug("Receiving args: " + intent.getStringExtra(Identifier_Command), SystemEvent.MessageType.Default);
        } else {
            return;
        }

        // Any command string other than the two constants is ignored.
        switch (intent.getStringExtra(Identifier_Command)) {
            case Command_Start:
                logger.debug("Starting test...", SystemEvent.MessageType.Default);
                int advertisingInterval = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .getInt(getString(R.string.settings_ble_testing_duration_key), 20);
                int outOfRangeTimeout = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .getInt(getString(R.string.settings_ble_testing_timeout_key), 10);

                // The stored value is multiplied by 1000, so 20 becomes 20000. Any value of 100 or
                // more becomes -1, which buildNotificationContent shows as an open-ended test.
                testManager.AdvertisingInterval = advertisingInterval < 100 ? advertisingInterval * 1000 : -1;
                // For example, 10 becomes 10000, while 0 or a negative value becomes -1.
                testManager.OutOfRangeTimeout = outOfRangeTimeout > 0 ? outOfRangeTimeout * 1000 : -1;
                // The threshold is passed through without scaling and defaults to -100.
                testManager.RssiThreshold = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                .getInt(getApplicationContext().getString(R.string.settings_ble_testing_threshold_key), -100);
                testManager.startTesting(getApplicationContext());
                break;

            case Command_Shutdown:
                logger.debug("Stopping test...", SystemEvent.MessageType.Default);
                // Finishes the test before stopSelf, which leads to onDestroy and the removal of
                // the observers.
                testManager.finishTesting(getApplicationContext());
                stopSelf();
                break;
        }
    }

    private void onBluetoothStateChanged() {
        logger.warning("Warning. Bluetooth state has been changed.", SystemEvent.MessageType.Default);
        // Nothing more happens if advertising is still ready after the state change.
        if (BLEDataProcessor.isAdvertisingReady(getApplicationContext(), false, null)) return;

        logger.error("Bluetooth connection interrupted. Stopping test...", SystemEvent.MessageType.Default);
        // Sends a Shutdown intent back to this service, which finishes the test and stops the
        // service.
        ArubaIoTBLETestingService.cancelTesting(getApplicationContext());

        // The restart action broadcasts a Start command to BLETestingCommandReceiver and does not
        // start the service directly.
        Intent restartIntent = new Intent(getApplicationContext(), BLETestingCommandReceiver.class);
        restartIntent.putExtra(Identifier_Command, Command_Start);
        PendingIntent restartPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLETESTING_RESTARTTESTING, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new androidx.core.app.NotificationCompat.Builder(getApplicationContext(), "IOTUTIL_2020_BLETESTINGNOT")
                .setSmallIcon(AndroidUtils.getServiceDrawableID(R.drawable.ic_error_outline_black_24dp, R.drawable.ic_error_outline_altpng))
                .setContentIntent(MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLETESTING_OPENACTIVITY, ArubaIoTBLETestingFragment.class))
                .addAction(R.drawable.ic_play_arrow_black_24dp, getApplicationContext().getString(R.string.dialog_bleinterrupt_action), restartPendingIntent)
                .setContentTitle(getApplicationContext().getString(R.string.dialog_bleinterrupt_title))
                .setContentText(getApplicationContext().getString(R.string.dialog_bleinterrupt_message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .build();
        // Uses a separate ID from SERVICE_ID, so this notice stays after the foreground
        // notification is removed when the service stops.
        androidx.core.app.NotificationManagerCompat.from(getApplicationContext()).notify(LocalNotificationManager.NOTIFICATIONS_BLETESTINGERROR_INSTANCEID, notification);
    }
    
    private Notification getStatusNotification() {

        // The notification action broadcasts Shutdown through BLETestingCommandReceiver.
        Intent shutdownIntent = new Intent(getApplicationContext(), BLETestingCommandReceiver.class);
        shutdownIntent.putExtra(Identifier_Command, Command_Shutdown);
        PendingIntent shutdownPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLETESTING_EXECUTEACTION, shutdownIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(getApplicationContext(), "IOTUTIL_2020_BLETESTINGNOT")
                .setSmallIcon(AndroidUtils.getServiceDrawableID(R.drawable.ic_baseline_miscellaneous_services_24, R.drawable.ic_miscellaneous_services_altpng))
                .setContentIntent(MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_BLETESTING_OPENACTIVITY, ArubaIoTBLETestingFragment.class))
                .setContentTitle(getString(R.string.service_bletesting_title))
                .addAction(R.drawable.ic_baseline_power_settings_new_24, getApplicationContext().getString(R.string.service_bletesting_action), shutdownPendingIntent)
                .setContentText(buildNotificationContent())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    
    // Members
    private String buildNotificationContent() {
        // Test status 1 = pending
        if (getTestManager().getTestStatus() == ArubaIoTBLETestingManager.SETUPTEST_PENDING) {
            return getApplicationContext().getString(R.string.service_bletesting_sub_pending);
        } else {
            // An AdvertisingInterval of -1, set when the stored duration is 100 or more, selects
            // the open-ended text. Any other value shows the manager's remaining seconds.
            return  testManager.AdvertisingInterval != -1 ?
                    getApplicationContext().getString(R.string.service_bletesting_sub_running_definite, testManager.getRemainingSeconds()) :
                    getApplicationContext().getString(R.string.service_bletesting_sub_running_indefinite);
        }
    }
    
    
    // Control Methods
    /**
     * Intent dispatching method
     */
    public static void startTesting(Context context) {
        Intent intent = new Intent(context, ArubaIoTBLETestingService.class);
        intent.putExtra(Identifier_Command, Command_Start);
        // startService creates the service if needed, which runs onCreate, before the Start
        // command reaches onStartCommand.
        context.startService(intent);

        // Resource prioritization is turned on for the bleData topic when a start is requested,
        // and cancelTesting turns it off.
        IoTEndpointServerService.enableResourcePrioritization(ArubaIotTypes.NbTopic.bleData);
    }

    /**
     * Intent dispatching method
     */
    public static void cancelTesting(Context context) {
        Intent intent = new Intent(context, ArubaIoTBLETestingService.class);
        intent.putExtra(Identifier_Command, Command_Shutdown);
        context.startService(intent);

        IoTEndpointServerService.disableResourcePrioritization();
    }


    // Callback Methods
    public static void clearTestResultData() {
        // Clears the map in place and posts it again. getValue is never null here, because the map
        // set at construction is the only value ever posted.
        resultDatabaseLiveData.getValue().clear();
        resultDatabaseLiveData.postValue(resultDatabaseLiveData.getValue());
    }
    public static void addTestResult(String mac, ArubaIoTBLETestingManager.TelemetryBLETestEntry instance) {
        // Adding a MAC that is already present replaces its earlier entry.
        resultDatabaseLiveData.getValue().put(mac, instance);
        resultDatabaseLiveData.postValue(resultDatabaseLiveData.getValue());
    }
    public static void removeTestResult(String mac) {
        // Removing a MAC that is not present leaves the map unchanged, but it is still posted.
        resultDatabaseLiveData.getValue().remove(mac);
        resultDatabaseLiveData.postValue(resultDatabaseLiveData.getValue());
    }

    public static void requestStatusOverride(int newStatus) {
        logger.debug("Requesting status override: " + newStatus, SystemEvent.MessageType.Default);
        // The next status change from the manager is forwarded to the same LiveData and overwrites
        // this value.
        statusLiveData.postValue(newStatus);
    }
    public static void onMessageArrived(boolean accepted) {
        // Only records the value for observers; the service itself does not read it.
        messageStatusLiveData.postValue(accepted);
    }
}
