package net.bradenor.iotutilities.services;

import android.Manifest;
import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserDatabase;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserDatabaseInstance;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertisingAnalysis;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertisingManager;
import net.bradenor.iotutilities.bluetooth.advertising.EddyStoneTLMAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDataProcessor;
import net.bradenor.iotutilities.components.ComponentEventHandler;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.fragments.main.BLEAdvertisingFragment;
import net.bradenor.iotutilities.receivers.BLEAdvertisingCommandReceiver;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;

/**
 * BLE advertising service.
 *
 * This service manages advertisers and keeps them running even when the app is not in the focus.
 */
public class BLEAdvertisingService extends LifecycleService implements BLEAdvertisingManager.AdvertiserManagerInterface {

    /**
     * Set in onCreate and cleared in onDestroy. It is null whenever the service is not running.
     */
    private static BLEAdvertisingService thisInstance;
    private static IoTUtilitiesLogger logger;

    private static BLEAdvertiserDatabase advertiserDatabase;

    private BLEAdvertisingManager advertisingManager;
    /**
     * The ConcurrentHashMap is created once and mutated in place for the whole process. LiveData
     * updates repost this same instance. Null keys and values are rejected.
     */
    private static final MutableLiveData<Map<Long, BLEAdvertiserInstance>> beaconStore =
            new MutableLiveData<>(new ConcurrentHashMap<>());

    private ComponentEventHandler eventHandler;

    // Maximum capacity and active advertisers.
    private static int maximumCapacity = 0;
    private static int advertiseCount = 0;
    private static boolean advertisingEnabled = false;

    /**
     * This list is static and not synchronized. It is cleared when the service is destroyed.
     */
    private static ArrayList<AdvertisingStatusInterface> statusInterfaces = new ArrayList<>();

    // Advertising service ID.
    public static final int SERVICE_ID = 9003;

    // Command identifiers.
    public static final String Identifier_Command = "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_IDENTIFIER";
    public static final String Command_Shutdown = "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STOPALL";
    public static final String Command_StartSpecific = "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STARTBYID";
    public static final String Command_StopSpecific = "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STOPBYID";

    /**
     * Start and stop commands read a long from this key. A missing key defaults to -1, which is
     * treated as "no valid target".
     */
    public static final String Identifier_TargetID = "IOTUTIL2021_BLEADVERTISINGSERVICE_TARGETID_IDENTIFIER";

    /**
     * If an instance of this service is currently running, return it.
     *
     * @return BLEAdvertisingService
     */
    public static BLEAdvertisingService getInstance() {
        return thisInstance;
    }

    /**
     * Check if the BLE advertising service is running.
     *
     * @return boolean
     */
    public static boolean instanceAvailable() {
        return thisInstance != null;
    }

    /**
     * If running, check whether the service has advertisers running.
     *
     * @return boolean
     */
    public static boolean instanceAdvertising() {
        // This is false until onCreate has built the advertisingManager, even if the service
        // instance is already set.
        return instanceAvailable() && thisInstance.advertisingManager != null
                && isAdvertising();
    }

    /**
     * Get the BLE advertising service logger instance.
     *
     * @return IoTUtilitiesLogger
     */
    public static IoTUtilitiesLogger getLogger() {
        return logger;
    }

    /**
     * Attach a new log instance to this service.
     *
     * @param applicationContext IoTUtilitiesApplication context.
     */
    public static void initializeLogger(Context applicationContext) {
        if (logger == null) {
            logger = new IoTUtilitiesLogger(
                    "Logs_BLEAdvertising",
                    "AdvertisingService", applicationContext);
        }
    }

    /**
     * Get the associated advertisingManager instance.
     *
     * @return BLEAdvertisingManager
     */
    public BLEAdvertisingManager getAdvertisingManager() {
        return advertisingManager;
    }

    /**
     * Get this service's beacon collection live data object.
     *
     * @return LiveData object
     */
    public static LiveData<Map<Long, BLEAdvertiserInstance>> getBeaconStoreLiveData() {
        return beaconStore;
    }

    /**
     * Get this service's beacon collection map instance.
     *
     * @return Map of instanceID's and BLEAdvertiserInstances
     */
    public static Map<Long, BLEAdvertiserInstance> getBeaconStore() {
        return beaconStore.getValue();
    }

    public static BLEAdvertiserDatabase getAdvertiserDatabase() {
        return advertiserDatabase;
    }

    /**
     * Return the in-app estimate for this device's maximum advertising capacity.
     * @return
     */
    public static int getMaximumCapacity() {
        return maximumCapacity;
    }

    /**
     * Return whether an advertising process is running in this service.
     * @return
     */
    public static boolean isAdvertising() {
        return advertiseCount > 0;
    }

    /**
     * Update the active advertisers' set variable.
     */
    public static void updateActiveAdvertisers() {
        int updateADVCount = 0;

        for (BLEAdvertiserInstance instance : getBeaconStore().values()) {

            if (instance.isAdvertising()) {
                updateADVCount += 1;
            }
        }

        advertiseCount = updateADVCount;
    }

    /**
     * Get the amount of active advertisers this service currently holds.
     * @return the amount of active advertisers in this service.
     */
    public static int getActiveAdvertisers() {
        return advertiseCount;
    }

    /**
     * Check whether advertising requirements were met during compatibility check.
     * @return
     */
    public static boolean isAdvertisingEnabled() { return advertisingEnabled; }

    /**
     * Analyse the device for its maximum BLE advertising capacity.
     * Updates the static maximumCapacity variable.
     * @param applicationContext
     */
    public static void updateMaximumCapacity(Context applicationContext) {
        getLogger().information("Starting BLE advertising analysis",
                SystemEvent.MessageType.Default);
        BLEAdvertisingAnalysis analysis = new BLEAdvertisingAnalysis(applicationContext);

        analysis.setAnalysisResult(new BLEAdvertisingAnalysis.AnalysisResult() {
            @Override
            public void onAnalysisComplete(int maximumCapacity) {
                getLogger().information("BLE advertising analysis complete. Maximum capacity: " +
                        maximumCapacity + ". Other applications might have an impact on this value.",
                        SystemEvent.MessageType.Default);
                // The static field is qualified by class name because the callback parameter has
                // the same name and would otherwise hide it.
                BLEAdvertisingService.maximumCapacity = maximumCapacity;
            }

            @Override
            public void onAnalysisFailed(int failReason) {
                getLogger().error("BLE advertising analysis failed: " + failReason,
                        SystemEvent.MessageType.Default);
                // A failed analysis leaves maximumCapacity at its last value, which is 0 if it
                // never succeeded. That makes checkInSystemRange() return false.
                advertisingEnabled = false;
            }
        });

        analysis.launch();
    }

    /**
     * Analyse the device for its maximum BLE advertising capacity.
     * Updates the static maximumCapacity variable.
     * @param applicationContext
     */
    public static void updateMaximumCapacity(Context applicationContext,
            BLEAdvertisingAnalysis.AnalysisResult secondaryCallback) {
        getLogger().information("Starting BLE advertising analysis with callback",
                SystemEvent.MessageType.Default);
        BLEAdvertisingAnalysis analysis = new BLEAdvertisingAnalysis(applicationContext);

        analysis.setAnalysisResult(new BLEAdvertisingAnalysis.AnalysisResult() {
            @Override
            public void onAnalysisComplete(int maximumCapacity) {
                getLogger().information("BLE advertising analysis complete. Maximum capacity: " +
                                maximumCapacity + "\n Warning, other applications might have an impact on this value.",
                        SystemEvent.MessageType.Default);
                BLEAdvertisingService.maximumCapacity = maximumCapacity;
                // The secondary callback runs after the static fields are updated, so it can read
                // the new capacity.
                secondaryCallback.onAnalysisComplete(maximumCapacity);
            }

            @Override
            public void onAnalysisFailed(int failReason) {
                getLogger().error("BLE advertising analysis failed: " + failReason,
                        SystemEvent.MessageType.Default);
                advertisingEnabled = false;
                secondaryCallback.onAnalysisFailed(failReason);
            }
        });

        analysis.launch();
    }

    /**
     * Based on the current number of active advertisers and the estimated system capacity, return
     * whether the system (device) is ready for another advertiser.
     * @return true if the system is in range. False if capacity reached.
     */
    public static boolean checkInSystemRange() {
        // With maximumCapacity at 0, before any analysis or after a failed first one, this is
        // always false.
        return BLEAdvertisingService.advertiseCount < maximumCapacity;
    }

    /**
     * Collate any information regarding the device's system compatibility to determine whether
     * it is able to offer BLE advertising.
     * @param activityContext
     * @param shouldRequestPermissions
     * @return
     */
    public static boolean checkSystemCompatibility(Context activityContext,
                                                   boolean shouldRequestPermissions,
                                                   Activity requestContext) {
        // Check the device's BLE support and current bluetooth state.
        getLogger().debug("Checking system compatibility...",
                SystemEvent.MessageType.Default);
        BluetoothAdapter bluetoothAdapter = BLEDataProcessor.getBluetoothAdapter(activityContext);
        // Permission availability variables.
        boolean isPermissionLocationAllowed, isPermissionBluetoothAllowed;

        // Only coarse location and legacy BLUETOOTH are checked. A denied permission sends every
        // call to the else branch, even when Bluetooth is off.
        isPermissionLocationAllowed = activityContext.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;

        isPermissionBluetoothAllowed = activityContext.checkSelfPermission(
                Manifest.permission.BLUETOOTH)
                == PackageManager.PERMISSION_GRANTED;

        // Bluetooth enabled?
        boolean isBluetoothActive = bluetoothAdapter.isEnabled();

        // Permissions granted?
        if (isPermissionLocationAllowed && isPermissionBluetoothAllowed) {
            if (!isBluetoothActive) {
                advertisingEnabled = false;
                Intent enableBlueToothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                getLogger().error("BLE advertising disabled. Bluetooth not available.",
                        SystemEvent.MessageType.Default);

                // If requested, offer to enable the bluetooth adapter.
                if (shouldRequestPermissions && requestContext != null) {
                    // The result of the enable request is not handled here. The caller has to
                    // check again once the user has answered.
                    requestContext.startActivityForResult(enableBlueToothIntent, InternalResources.INTENTS_REQUEST_BLUETOOTH_ENABLE);
                }

                return false;
            }

            /*
             * For this system check, BLE advertising is enabled if:
             *  - the required permissions are granted
             *  - the bluetooth adapter is turned on
             *  - the device supports multiple advertising
             */
            advertisingEnabled = bluetoothAdapter.isMultipleAdvertisementSupported();

            if (!advertisingEnabled) {
                getLogger().error("BLE advertising disabled. Multiple advertising is not " +
                                "supported on your device",
                        SystemEvent.MessageType.Default);
                return false;
            }

            // If no match cases are hit from before and checks pass, this condition is true.
            // This means that the requirements are met to start advertising.
            getLogger().debug("System check complete. BLE advertising enabled.",
                    SystemEvent.MessageType.Default);
            return true;
        } else {
            advertisingEnabled = false;
            List<String> permissionsList = new ArrayList<>();

            if (!isPermissionLocationAllowed) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (!isPermissionBluetoothAllowed) {
                permissionsList.add(Manifest.permission.BLUETOOTH);
            }

            getLogger().error("BLE advertising disabled. Missing permissions.",
                    SystemEvent.MessageType.Default);

            // If requested, ask for the missing permissions.
            if (shouldRequestPermissions && requestContext != null) {
                // Only the permissions that are still missing are requested. The list is never
                // empty here, because at least one check failed.
                requestContext.requestPermissions(permissionsList.toArray(new String[0]), 1);
            }

            return false;
        }
    }

    /**
     * Initialize the advertiser session storage database for the beaconStore.
     * @param applicationContext
     */
    public static void initializeBeaconStore(Context applicationContext) {

        try {
            // allowMainThreadQueries lets the synchronous load and save run on whichever thread
            // calls them, including the main thread.
            advertiserDatabase = Room.databaseBuilder(
                            applicationContext, BLEAdvertiserDatabase.class,
                            applicationContext.getString(R.string.keys_advertisers_databasereference))
                    .allowMainThreadQueries()
                    .build();
            // A failure here, or while building the database, deletes the database file.
            // advertiserDatabase may then be non-null while its data has been dropped.
            loadBeaconStore();
        } catch (Exception e) {
            // Drop the database if it cannot be opened or read.
            applicationContext.deleteDatabase(
                    applicationContext.getString(R.string.keys_advertisers_databasereference));
        }
    }

    public static void loadBeaconStore() {
        // Manually load existing instances.
        getLogger().information("Loading advertiser database",
                SystemEvent.MessageType.Default);
        for (BLEAdvertiserDatabaseInstance instance : getAdvertiserDatabase().getInterface()
                .getAllAdvertisers() ) {

            // Only iBeacon and EddyStoneTLM rows are restored. Rows with any other protocol are
            // skipped silently. Existing keys in beaconStore are overwritten by the database rows.
            if (instance.protocol.equals(BLEAdvertiserInstance.BLEProtocol.iBeacon)) {
                // Entries are put into the map directly, without postValue, so observers are not
                // notified by a load.
                beaconStore.getValue()
                           .put(instance.id,new Gson().fromJson(instance.instanceJSON,
                                                                IBeaconAdvertiserInstance.class));
            } else if (instance.protocol.equals(BLEAdvertiserInstance.BLEProtocol.EddyStoneTLM)) {
                beaconStore.getValue()
                           .put(instance.id,new Gson().fromJson(instance.instanceJSON,
                                   EddyStoneTLMAdvertiserInstance.class));
            }
        }
    }

    public static void saveBeaconStore() {
        // Manually save existing instances by refreshing the database table.
        getLogger().information("Saving advertiser database",
                SystemEvent.MessageType.Default);

        // First, clear existing database entries.
        getAdvertiserDatabase().getInterface()
                               .deleteAdvertisers(getAdvertiserDatabase().getInterface()
                                                                         .getAllAdvertisers());

        // values().toArray() is rebuilt on every iteration, which costs O(n²) work for n
        // advertisers. Indexing by i assumes the map does not change size during the loop.
        for (int i = 0; i < beaconStore.getValue().size(); i++) {
            BLEAdvertiserDatabaseInstance insertable = new BLEAdvertiserDatabaseInstance();
            BLEAdvertiserInstance instance = (BLEAdvertiserInstance) beaconStore.getValue().values().toArray()[i];
            logger.debug("Saving instance: " + instance.getAdvertiserName() + "[" +
                    instance.getAdvertiserSystemID() + "]", SystemEvent.MessageType.Default);
            insertable.id = instance.getAdvertiserSystemID();
            insertable.name = instance.getAdvertiserName();
            insertable.protocol = instance.getAdvertiserProtocol();
            // The whole instance is stored as JSON. loadBeaconStore turns it back into the
            // concrete class chosen by the protocol column.
            insertable.instanceJSON = new Gson().toJson(instance);
            getAdvertiserDatabase().getInterface()
                                   .insertAdvertiser(insertable);
        }

        getLogger().debug("Advertiser database saved successfully", SystemEvent.MessageType.Default);
    }

    /**
     * Handle binding to a lifecycle.
     * @param intent
     * @return null. Use startService().
     */
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    /**
     * Set the service instance and initialize its objects.
     */
    @Override
    public void onCreate() {
        thisInstance = this;
        initializeLogger(getApplicationContext());
        logger.debug("Starting BLE Advertising Service...",
                     SystemEvent.MessageType.Default);
        // Every Bluetooth adapter state change sends the service through onBluetoothStateChanged.
        // That method asks for a shutdown once advertising is no longer possible.
        this.eventHandler = ComponentEventHandler.attach(getApplicationContext())
                .withCallback(new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                              intent -> onBluetoothStateChanged());

        logger.debug("Attached ComponentEventHandler", SystemEvent.MessageType.Default);

        // The logger is registered with the application's logging manager only once, and only if
        // the application instance exists.
        if (IoTUtilitiesApplication.instanceAvailable() &&
           !IoTUtilitiesApplication.getInstance().getLoggingManager()
                                                 .instanceRegistered(logger)) {
            IoTUtilitiesApplication.getInstance().getLoggingManager().register(logger);
        }

        logger.debug("Registered log in main application", SystemEvent.MessageType.Default);

        if (getAdvertiserDatabase() == null) {
            initializeBeaconStore(getApplicationContext());
        }

        // initializeBeaconStore already loads the store when it creates the database. Loading
        // again here simply re-puts the same IDs. On later service starts, this is the only load.
        loadBeaconStore();

        advertisingManager = new BLEAdvertisingManager(this);
        advertisingManager.initializeManager(getApplicationContext());

        logger.information("BLE advertising service started successfully",
                SystemEvent.MessageType.Default);
        // The superclass onCreate is called last, after the manager and the store are set up.
        super.onCreate();
    }

    /**
     * Handle service stop and clear references.
     */
    @Override
    public void onDestroy() {
        // The static reference is cleared first, so instanceAvailable() returns false for the rest
        // of teardown. statusInterfaces is static and is emptied too, so observers must attach
        // again after a restart.
        thisInstance = null;
        logger.debug("Stopping BLE Advertising Service...",
                     SystemEvent.MessageType.Default);
        statusInterfaces.clear();
        // The handler may already have detached itself. Calling detach only when it has not avoids
        // detaching twice.
        if (!eventHandler.hasDetached()) {
            eventHandler.detach();
        }
        eventHandler = null;
        logger.debug("Detached ComponentEventHandler", SystemEvent.MessageType.Default);
        logger.information("BLE advertising service stopped successfully",
                SystemEvent.MessageType.Default);
        super.onDestroy();
    }

    /**
     * Bring the service to the foreground and process the command sent with the intent.
     *
     * Accepts the arguments (Identifier_[KEY]):
     * - Command_Shutdown to stop the service and terminate all advertisers.
     * - Command_StartSpecific (Identifier_TargetID long (default -1)) to start a specific
     *      advertiser instance.
     * - Command_StopSpecific (Identifier_TargetID long (default -1)) to stop a specific
     *      advertiser instance.
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above, starting a foreground service may be refused.
            return onStartCommandAboveAPI31(intent, flags, startId);
        }

        return onStartCommandGeneric(intent, flags, startId);
    }

    /**
     * Handle the startCommand method while the Android version is API level 31 or above,
     * catching a ForegroundServiceStartNotAllowedException.
     */
    private int onStartCommandAboveAPI31(Intent intent, int flags, int startId) {
        try {
            return onStartCommandGeneric(intent, flags, startId);
        } catch (ForegroundServiceStartNotAllowedException e) {
            logger.error("Unable to start BLE Advertising Service: " + e.getMessage());
            // After a refused foreground start the intent is dropped. The system is also told not
            // to restart the service.
            return START_NOT_STICKY;
        }
    }

    /**
     * Handle the onStartCommand method with the starting requirements based on the related device
     * Android version.
     */
    private int onStartCommandGeneric(Intent intent, int flags, int startId) {
        logger.debug("Bringing service to foreground",
                SystemEvent.MessageType.Default);
        // On API 31 and above this may throw ForegroundServiceStartNotAllowedException.
        // onStartCommandAboveAPI31 catches it, and in that case no command in the intent is
        // processed.
        startForeground(SERVICE_ID, getStatusNotification());

        // Handle startup arguments and process them.
        if (intent != null && DataUtils.validateString(intent.getStringExtra(Identifier_Command))) {
            logger.debug("Receiving args: " +
                            intent.getStringExtra(Identifier_Command),
                    SystemEvent.MessageType.Default);

            final String targetCommandString = intent.getStringExtra(Identifier_Command);

            // Run logic based on the command identifier.
            switch (targetCommandString) {
                // Command to shutdown service
                case Command_Shutdown: {
                    // The beacon store is saved before the advertisers are stopped and the service
                    // ends, so the store is written to the database while the service is still
                    // alive.
                    saveBeaconStore();
                    advertisingManager.stopAllAdvertisers(getApplicationContext());
                    stopSelf();
                    break;
                }
                case Command_StartSpecific:
                {
                    // Command to start a specific advertiser.
                    long targetAdvertiserID = intent.getLongExtra(Identifier_TargetID, (long) -1);

                    // Invalid ID with no advertisers running; stop the service.
                    if (targetAdvertiserID == -1 && advertiseCount == 0) {
                        // Unreachable as a guard: the enclosing condition already requires
                        // advertiseCount == 0. Execution falls through after stopSelf(), so
                        // startAdvertising is still called with -1.
                        if (advertiseCount != 0) { break; }
                        stopSelf();
                    }

                    advertisingManager.startAdvertising(
                            Collections.singletonList(targetAdvertiserID)
                            , getApplicationContext());

                    break;
                }
                case Command_StopSpecific:
                {
                    // Command to stop a specific advertiser.
                    long targetAdvertiserID = intent.getLongExtra(Identifier_TargetID, (long) -1);

                    // Invalid ID; Only stop service if 0 advertisers are running.
                    if (targetAdvertiserID == -1) {
                        // Here the guard matters: with an ID of -1 and advertisers still running,
                        // the break skips both stopSelf() and the stopAdvertising call. With none
                        // running, it falls through and stopAdvertising still receives -1.
                        if (advertiseCount != 0) { break; }
                        stopSelf();
                    }

                    advertisingManager.stopAdvertising(
                            Collections.singletonList(targetAdvertiserID)
                            , getApplicationContext());

                    // Stop self when final advertiser requested to stop.
                    if (advertiseCount == 0) {
                        stopSelf();
                    }
                }
            }
        }

        // Not sticky: the system does not restart this service if it's killed.
        return START_NOT_STICKY;
    }

    /**
     * Handle a change of the bluetooth connection state by shutting down the service.
     */
    private void onBluetoothStateChanged() {

        logger.warning("Bluetooth connection state changed",
                SystemEvent.MessageType.Default);

        if (!BLEDataProcessor.isAdvertisingReady(getApplicationContext(),
                                            false, null)) {
            logger.error("Bluetooth connection interrupted. Stopping service...",
                         SystemEvent.MessageType.Default);
            // This sends a Shutdown command intent rather than calling stopSelf(). The store is
            // saved and the advertisers are stopped before the service ends.
            stopService(getApplicationContext());
        }
    }

    /**
     * Return the service's notification.
     * @return
     */
    private Notification getStatusNotification() {

        final Intent killIntent = new Intent(getApplicationContext(), BLEAdvertisingCommandReceiver.class);
        killIntent.putExtra(Identifier_Command, Command_Shutdown);
        // FLAG_UPDATE_CURRENT together with the fixed request code 40031 means the same
        // PendingIntent is reused and updated on each notification refresh. It is not stacked.
        final PendingIntent killPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(),
                InternalResources.INTENTS_REQUEST_NOTIFICATION_ADVERTISING_EXECUTEACTION, killIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(getApplicationContext(),
                "IOTUTIL_2020_ADVERTISINGNOT")
                .setSmallIcon(
                        AndroidUtils.getServiceDrawableID(
                                R.drawable.ic_bluetooth_searching_black_24dp,
                                R.drawable.ic_bluetooth_searching_altpng))
                .setContentIntent(
                        MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_ADVERTISING_OPENACTIVITY,
                                BLEAdvertisingFragment.class))
                .setContentTitle(getString(R.string.service_advertising_title))
                .addAction(R.drawable.ic_stop_black_24dp,
                        getString(R.string.service_advertising_action),
                        killPendingIntent)
                .setContentText(getResources().getQuantityString(
                        R.plurals.service_advertising_message,
                        BLEAdvertisingService.getActiveAdvertisers(),
                        BLEAdvertisingService.getActiveAdvertisers()))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /*
     * Helper functions to manipulate the beacon store.
     */

    /**
     * Add a new advertiser to the list of tracked advertisers.
     *
     * @param addInstance
     */
    public static void putAdvertiser(BLEAdvertiserInstance addInstance) {
        modifyBeaconStore(addInstance.getAdvertiserSystemID(), addInstance);
    }

    /**
     * Get an advertiser instance. Either returns the instance or null.
     */
    public static BLEAdvertiserInstance getAdvertiser(long instanceID) {
        return beaconStore.getValue().get(instanceID);
    }

    /**
     * Fully remove an advertiser instance from the beacon store.
     *
     * Does not terminate instance. Use stopAndRemoveAdvertiser() to terminate it.
     * @param instanceID the instance to remove from the active advertisers.
     */
    public static void removeAdvertiser(long instanceID) {
        beaconStore.getValue().remove(instanceID);
        // postValue posts the same map instance again. Observers are told to re-read it, not given
        // a new copy.
        beaconStore.postValue(beaconStore.getValue());
    }

    /**
     * Stop and remove a specified advertiser instance from the active advertisers.
     *
     * Removes the instance directly from the beacon store when the service is not advertising.
     * @param instanceID the instance to terminate.
     */
    public static void stopAndRemoveAdvertiser(long instanceID, Context callbackContext) {

        if (instanceAdvertising()) {
            // While advertising, removal goes through the manager so the instance is cancelled as
            // well as removed.
            getInstance().getAdvertisingManager().cancelAndRemove(instanceID, callbackContext);
            return;
        }

        // When nothing is advertising, the entry is removed without a postValue, so observers are
        // not notified of this removal.
        beaconStore.getValue().remove(instanceID);
    }

    /**
     * Check if an advertiser exists in this service for a given instanceID.
     *
     * @param instanceID
     * @return true if instanceID is a key in the beaconStore.
     */
    public static boolean hasAdvertiser(long instanceID) {
        return beaconStore.getValue().containsKey(instanceID);
    }

    /**
     * Put and Overwrite existing in beacon store.
     *
     * @param instanceID
     * @param instance
     */
    public static void modifyBeaconStore(long instanceID, BLEAdvertiserInstance instance) {

        // putAdvertiser, and this method, overwrite any instance that has the same system ID.
        beaconStore.getValue().put(instanceID, instance);
        updateBeaconStore();
    }

    /**
     * Update the beacon store and notify active observers.
     */
    public static void updateBeaconStore() {
        beaconStore.postValue(beaconStore.getValue());
    }

    /*
     * Utility functions to start and stop advertising processes for user interface interactions.
     */

    /**
     * Start advertising for a specific instance within this service.
     * @param advertiserID
     */
    public static void startAdvertising(Context appContext, long advertiserID){
        Intent startServiceIntent = new Intent(appContext, BLEAdvertisingService.class);
        startServiceIntent.putExtra(Identifier_Command, Command_StartSpecific);
        startServiceIntent.putExtra(Identifier_TargetID, advertiserID);
        // Every request goes through startService with a command extra. The service receives it in
        // onStartCommand and is moved to the foreground first.
        appContext.startService(startServiceIntent);
    }

    /**
     * Stop advertising for a specific instance within this service.
     * @param advertiserID
     */
    public static void stopAdvertising(Context appContext, long advertiserID){
        Intent startServiceIntent = new Intent(appContext, BLEAdvertisingService.class);
        startServiceIntent.putExtra(Identifier_Command, Command_StopSpecific);
        startServiceIntent.putExtra(Identifier_TargetID, advertiserID);
        appContext.startService(startServiceIntent);
    }

    /**
     * Stop the BLE advertising service.
     */
    public static void stopService(Context appContext){
        Intent stopServiceIntent = new Intent(appContext, BLEAdvertisingService.class);
        stopServiceIntent.putExtra(Identifier_Command, Command_Shutdown);
        // Shutdown is also sent through startService. If the service is not running, this creates
        // it just to save the store and stop.
        appContext.startService(stopServiceIntent);
    }

    /*
     * Callback functions for the advertising manager.
     */

    /**
     * Attach an interface to the service static interface collection.
     *
     * @param statusInterface
     */
    public static void attachStatusInterface(AdvertisingStatusInterface statusInterface) {
        statusInterfaces.add(statusInterface);
        getLogger().debug("Status interface added. Observing: " + statusInterface.getTargetID(),
                SystemEvent.MessageType.Default);
    }

    /**
     * Detach an interface from the service static interface collection.
     *
     * @param statusInterface
     */
    public static void detachStatusInterface(AdvertisingStatusInterface statusInterface) {
        // If the same interface was attached twice, only one entry is removed.
        statusInterfaces.remove(statusInterface);
        getLogger().debug("Status interface removed (" + statusInterface.getTargetID()
                + ").", SystemEvent.MessageType.Default);
    }

    /**
     * Callback for advertising manager startAdvertising.
     *
     * Forwards success event.
     * @param target
     */
    @Override
    public void onAdvertisingStarted(BLEAdvertiserInstance target) {
        // Only interfaces whose target ID matches the advertiser's system ID are notified. Several
        // interfaces can observe the same ID.
        statusInterfaces.forEach(asi -> {if (target.getAdvertiserSystemID() == asi.getTargetID()) {
            asi.onAdvertisingStarted(getApplicationContext());}});

        logger.information("Starting advertiser: " + target.getAdvertiserName() + "[" +
                target.getAdvertiserSystemID() + "]", SystemEvent.MessageType.Default);
        // Update active advertiser count.
        updateActiveAdvertisers();

        // Refresh the foreground notification.
        onStartCommand(null, 0, 0);
    }

    /**
     * Callback for advertising manager stopAdvertising.
     *
     * Forwards success event.
     * @param target
     */
    @Override
    public void onAdvertisingStopped(BLEAdvertiserInstance target) {
        statusInterfaces.forEach(asi -> {if (target.getAdvertiserSystemID() == asi.getTargetID()) {
            asi.onAdvertisingStopped(getApplicationContext());}});

        logger.information("Stopping advertiser: " + target.getAdvertiserName() + "[" +
                target.getAdvertiserSystemID() + "]", SystemEvent.MessageType.Default);
        // Update active advertiser count.
        updateActiveAdvertisers();

        // Refresh the foreground notification.
        onStartCommand(null, 0, 0);
    }

    /**
     * Callback for advertising manager startAdvertising and stopAdvertising.
     *
     * Forwards failure event.
     * @param target
     * @param errorCode
     */
    @Override
    public void onAdvertisingException(BLEAdvertiserInstance target, int errorCode) {
        statusInterfaces.forEach(asi -> {if (target.getAdvertiserSystemID() == asi.getTargetID()) {
            asi.onAdvertisingFailed(getApplicationContext(), errorCode);}});

        logger.error("Unknown exception occurred at advertiser " + target.getAdvertiserName() + "["
                + target.getAdvertiserSystemID() + "]" + ": " + errorCode,
                SystemEvent.MessageType.Default);

        // Update active advertiser count.
        updateActiveAdvertisers();

        // Refresh the foreground notification.
        onStartCommand(null, 0, 0);
    }

    /**
     * Interface for callbacks for specific advertiser IDs.
     */
    public interface AdvertisingStatusInterface {
        long getTargetID();
        void onAdvertisingFailed(Context applicationContext, int errorCode);
        void onAdvertisingStarted(Context applicationContext);
        void onAdvertisingStopped(Context applicationContext);
    }
}
