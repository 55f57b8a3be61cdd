/*
 * Acts as the process-wide Application object that builds and hands out the app's shared managers,
 * loggers and databases. A static instance is set first in onCreate and cleared in onTerminate, so
 * other code reaches these objects through getInstance(). The manager fields are built with the
 * object, while the logger, connectivity data and the five databases stay null until onCreate
 * assigns them. onCreate runs in a fixed order: theme, security provider, license check, loggers,
 * notifications, background identifier loading, advertising and server stores, databases, and
 * setup last.
 */
package net.bradenor.iotutilities.components;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.security.Security;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.bonding.BLEConnectBondingDatabase;
import net.bradenor.iotutilities.aruba.bleconnect.configuration.BLEConnectPresetDatabase;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDeviceDatabase;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHClientManager;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDeviceDatabase;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDDatabase;
import net.bradenor.iotutilities.bluetooth.scanning.BLEDataProcessor;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class IoTUtilitiesApplication extends Application {

    /**
     * Singleton reference: null before onCreate runs and again after onTerminate;
     * instanceAvailable() lets callers check this before using getInstance().
     */
    private static IoTUtilitiesApplication instance;

    /**
     * These final managers are built when the Application object is constructed, before onCreate,
     * so their getters never return null; any setup that needs a context happens later in
     * onCreate.
     */
    private final BLEDataProcessor bluetoothDataProcessor = new BLEDataProcessor();
    /**
     * Starts as an empty string until updateCertificateLiveData posts a value; observers receive
     * values on the main thread.
     */
    private final MutableLiveData<String> certificateLiveData = new MutableLiveData<>("");
    private final LocalNotificationManager applicationNotificationManager = new LocalNotificationManager();
    private final UpdateManager applicationUpdateManager = new UpdateManager();
    private final SetupManager applicationSetupManager = new SetupManager();
    private final LoggingManager applicationLoggingManager = new LoggingManager();
    private final GuideProvider applicationGuideProvider = new GuideProvider();
    private final AuthenticationManager applicationAuthenticationManager = new AuthenticationManager();
    private final ArubaIoTSSHClientManager applicationSSHClientManager = new ArubaIoTSSHClientManager();
    private final PersistentStateManager applicationPersistentStateManager = new PersistentStateManager();
    /**
     * The database fields below are assigned only in onCreate, so their getters return null if
     * called before it.
     */
    private BLEConnectPresetDatabase applicationConnectPresetDatabase;
    private BLEConnectBondingDatabase applicationConnectBondingDatabase;
    private ArubaIoTZigBeeDeviceDatabase applicationZigBeeDeviceDatabase;
    private ArubaIoTZSDDatabase applicationZSDDatabase;
    private EnOceanSerialDeviceDatabase applicationEnOceanSerialDeviceDatabase;

    /**
     * Must be created in onCreate before the notification manager is initialized, because
     * LocalNotificationManager.initialize logs through getLogger().
     */
    private IoTUtilitiesLogger applicationLogger;
    private ConnectivityLiveData connectivityLiveData;

    public static IoTUtilitiesApplication getInstance() {
        return instance;
    }

    public static boolean instanceAvailable() {
        return instance != null;
    }

    public LiveData<String> getCertificateLiveData() {
        return this.certificateLiveData;
    }

    /**
     * Uses postValue, so it may be called from any thread; if several values are posted before the
     * main thread dispatches, observers receive only the last one.
     */
    public void updateCertificateLiveData(String generated) {
        this.certificateLiveData.postValue(generated);
    }

    public BLEDataProcessor getBluetoothDataProcessor() {
        return this.bluetoothDataProcessor;
    }

    public LocalNotificationManager getNotificationManager() {
        return this.applicationNotificationManager;
    }

    public UpdateManager getUpdateManager() {
        return this.applicationUpdateManager;
    }

    public LoggingManager getLoggingManager() {
        return this.applicationLoggingManager;
    }

    public SetupManager getSetupManager() {
        return this.applicationSetupManager;
    }

    public GuideProvider getGuideProvider() { return this.applicationGuideProvider; }

    public AuthenticationManager getAuthenticationManager() { return this.applicationAuthenticationManager; }

    public ConnectivityLiveData getConnectivityLiveData() { return this.connectivityLiveData; }

    public ArubaIoTSSHClientManager getSSHClientManager() { return this.applicationSSHClientManager; }

    public PersistentStateManager getPersistentStateManager() { return this.applicationPersistentStateManager; }

    public BLEConnectPresetDatabase getBLEConnectPresetDatabase() { return this.applicationConnectPresetDatabase; }

    public BLEConnectBondingDatabase getBLEConnectBondingDatabase() { return this.applicationConnectBondingDatabase; }

    public ArubaIoTZigBeeDeviceDatabase getZigBeeDeviceDatabase() { return this.applicationZigBeeDeviceDatabase; }

    public ArubaIoTZSDDatabase getZSDDatabase() { return this.applicationZSDDatabase; }

    public EnOceanSerialDeviceDatabase getEnOceanSerialDeviceDatabase() { return this.applicationEnOceanSerialDeviceDatabase; }

    public IoTUtilitiesLogger getLogger() {
        return this.applicationLogger;
    }

    @Override
    public void onCreate() {
        // Set before anything else so that code run during onCreate, such as the notification
        // setup that calls getInstance().getLogger(), can already reach this object.
        instance = this;
        // The stored theme choice defaults to "system" when none is saved: "light" forces day
        // mode, "dark" forces night mode, and any other value follows the system setting; it is
        // applied before super.onCreate().
        String theme = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getString(R.string.settings_style_enabledarkmode_key), "system");
        AppCompatDelegate.setDefaultNightMode(theme.equals("light") ? AppCompatDelegate.MODE_NIGHT_NO : theme.equals("dark") ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        super.onCreate();
        // Security.addProvider appends Bouncy Castle to the end of the JCA provider list, and
        // returns -1 without change if a provider with that name is already installed.
        Security.addProvider(new BouncyCastleProvider());
        // The first-start flag defaults to true when the preference is absent, so the license
        // check below runs only once the flag has been stored as false.
        boolean isFirstStart = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getBoolean(getString(R.string.app_isfirststart), true);
        if (!isFirstStart) {
            // Check whether a newer privacy license is available
            ResourceUtils.isNewLicenseAvailable(getApplicationContext(), InternalResources.LICENSES_PRIVACY(getApplicationContext(), true, "en"), "<!--validof-->");
        }
        // Until this line runs, getConnectivityLiveData() returns null.
        connectivityLiveData = new ConnectivityLiveData(getApplicationContext());

        // ### Logger Initialization ###
        applicationLogger = new IoTUtilitiesLogger("Logs_Application", "App", getApplicationContext());
        applicationLoggingManager.register(applicationLogger);
        // Each service's static initializeLogger call must come before its getLogger() is read and
        // registered, so the order within each pair has to be kept.
        IoTEndpointServerService.initializeLogger(getApplicationContext());
        applicationLoggingManager.register(IoTEndpointServerService.getLogger());
        BLEAdvertisingService.initializeLogger(getApplicationContext());
        applicationLoggingManager.register(BLEAdvertisingService.getLogger());
        ArubaIoTBLETestingService.initializeLogger(getApplicationContext());
        applicationLoggingManager.register(ArubaIoTBLETestingService.getLogger());
        ArubaIoTBLEConnectService.initializeLogger(getApplicationContext());
        applicationLoggingManager.register(ArubaIoTBLEConnectService.getLogger());
        getLogger().information("All logs registered successfully", SystemEvent.MessageType.Default);

        // ### Notifications Initialization ###
        applicationNotificationManager.initialize(getApplicationContext());
        // Runs after the notification channels exist; the identifier loading it starts runs on a
        // separate thread alongside the rest of onCreate, so the data processor may not hold the
        // identifiers yet when onCreate returns.
        onPostInitialize();
        // ### BLE Advertising and Testing Initialization ###
        // Beacon Storage Database Initialization
        if (BLEAdvertisingService.getAdvertiserDatabase() == null) {
            BLEAdvertisingService.initializeBeaconStore(getApplicationContext());
        }
        // Get Maximum Advertising Capacity
        BLEAdvertisingService.updateMaximumCapacity(getApplicationContext());
        // Check for active Advertisers
        BLEAdvertisingService.updateActiveAdvertisers();
        // Fetch the testing beacon
        ArubaIoTBLETestingManager.fetchTestingBeacon(getApplicationContext(), false);
        // ### TCP Server / Serial Bridge Initialization ###
        // Initialize the blocklist database
        if (IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase() == null) {
            // Same guard for the client blocklist database held by the server's client data
            // processor.
            IoTEndpointServerService.getClientDataProcessor().initializeDatabase(getApplicationContext());
        }
        // ### BLE-Connect Initialization ###
        // Initialize BLE Connect preset database
        this.applicationConnectPresetDatabase = ResourceUtils.initializeDatabase(getApplicationContext(), getString(R.string.keys_bleconnectpresets_databasereference), BLEConnectPresetDatabase.class);
        // Initialize BLE Connect bonding database
        this.applicationConnectBondingDatabase = ResourceUtils.initializeEncryptedDatabase(getApplicationContext(), getString(R.string.keys_bleconnectbondings_databasereference), BLEConnectBondingDatabase.class, CryptoUtils.getApplicationSecret(getApplicationContext()));
        // Initializes ZigBee devices database
        this.applicationZigBeeDeviceDatabase = ResourceUtils.initializeDatabase(getApplicationContext(), getString(R.string.keys_zigbeedevices_databasereference), ArubaIoTZigBeeDeviceDatabase.class);
        // Initializes ZigBee Standard Data Types database
        this.applicationZSDDatabase = ResourceUtils.initializeDatabase(getApplicationContext(), getString(R.string.keys_zigbeetypes_databasereference), ArubaIoTZSDDatabase.class);
        // Initializes EnOcean Serial devices database
        this.applicationEnOceanSerialDeviceDatabase = ResourceUtils.initializeDatabase(getApplicationContext(), getString(R.string.keys_enoceandevices_databasereference), EnOceanSerialDeviceDatabase.class);
        // If the ZigBee Standard Data Types database is empty, populate it with initial data
        if (this.applicationZSDDatabase.getInterface().getCount() == 0) {
            this.applicationZSDDatabase.getInterface().initializeDatabase(this.applicationZSDDatabase);
        }
        // Initializes cached interpreters of EnOcean database
        this.applicationEnOceanSerialDeviceDatabase.initializeInterpreters();

        // ### Setup Initialization ###
        applicationSetupManager.initialize(getApplicationContext());
        getLogger().information("Setup manager initialization done", SystemEvent.MessageType.Default);
    }

    protected void onPostInitialize() {
        // Asynchronously load the bluetooth company identifiers and known services
        new Thread(() -> {
            // Both loads run one after the other on this background thread; the thread is not
            // joined and reports no result back.
            this.getBluetoothDataProcessor().loadCompanyIdentifiers(getApplicationContext());
            this.getBluetoothDataProcessor().loadServiceIdentifiers(getApplicationContext());
        }).start();
    }

    @Override
    public void onTerminate() {
        // Removes serial interpreters and unregisters every logger before clearing the singleton,
        // so instanceAvailable() reports false afterwards; the platform invokes onTerminate only
        // in emulated process environments.
        IoTEndpointServerService.getSerialDataProcessor().unregisterAllInterpreters();
        applicationLoggingManager.unregisterAll();
        instance = null;
        super.onTerminate();
    }
}
