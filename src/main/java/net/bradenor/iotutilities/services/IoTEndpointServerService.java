/*
 * Hosts the IoT endpoint server as a foreground Android service and publishes one live instance
 * through static accessors, along with the data processors, statistics and LiveData that are
 * shared process-wide. onCreate builds the server manager and server, using the port from
 * preferences. Commands arrive as intents that carry a string extra under Identifier_Command.
 * onStartCommand first re-posts the foreground notification, then dispatches start/resume, pause
 * or shutdown to the manager. The server's running, paused and ready LiveData feed a status code:
 * 0 initial or destroyed, 1 running, 2 paused, 3 not running. Each status or client-map change
 * re-runs onStartCommand with a null intent so the notification stays current, and connectivity
 * broadcasts can shut the server down.
 */
package net.bradenor.iotutilities.services;

import android.annotation.TargetApi;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotTypes;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTClientDataProcessor;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorDataProcessor;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServerManager;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServerStatisticsManager;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataProcessor;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataProcessor;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeDataProcessor;
import net.bradenor.iotutilities.components.ComponentEventHandler;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.components.LocalNotificationManager;
import net.bradenor.iotutilities.fragments.main.ApplicationDashboardFragment;
import net.bradenor.iotutilities.receivers.EndpointCommandReceiver;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.interfaces.MapSizeObserver;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

public class IoTEndpointServerService extends LifecycleService
{
    /**
     * Set at the start of onCreate and cleared in onDestroy, so a null value means no service
     * object is alive.
     */
    private static IoTEndpointServerService thisInstance;
    /**
     * Static and created lazily, so one logger is reused across service restarts within the same
     * process.
     */
    private static IoTUtilitiesLogger logger;

    private IoTEndpointServer serverInstance;
    private IoTEndpointServerManager serverManager;
    /**
     * These processors are static and outlive any service instance, so their data survives a stop
     * and restart until wipeAll clears it.
     */
    private static final ArubaIoTClientDataProcessor clientDataProcessor = new ArubaIoTClientDataProcessor();
    private static final ArubaIoTNorthboundDataProcessor northboundDataProcessor = new ArubaIoTNorthboundDataProcessor();
    private static final ArubaIoTConnectorDataProcessor connectorDataProcessor = new ArubaIoTConnectorDataProcessor();
    private static final ArubaIoTZigBeeDataProcessor zigbeeDataProcessor = new ArubaIoTZigBeeDataProcessor();
    private static final ArubaIoTSerialDataProcessor serialDataProcessor = new ArubaIoTSerialDataProcessor();
    private static final IoTEndpointServerStatisticsManager statisticsManager = new IoTEndpointServerStatisticsManager();

    /**
     * Holds the status code described above and starts at 0; only UI code and this service's own
     * observer consume it.
     */
    private static final MutableLiveData<Integer> serverStatusLiveData = new MutableLiveData<>(0);
    /**
     * A null value means no topic is prioritized; it holds no value until one of the
     * prioritization methods posts.
     */
    private static final MutableLiveData<ArubaIotTypes.NbTopic> PrioritizedTopicLiveData = new MutableLiveData<>();

    /**
     * Key of the intent extra whose value is one of the three command strings below;
     * onStartCommand ignores any other value.
     */
    public static final String Identifier_Command = "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_IDENTIFIER";
    public static final String Command_Pause = "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_PAUSESERVER";
    public static final String Command_Shutdown = "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_SHUTDOWNSERVER";
    public static final String Command_Start = "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_STARTSERVER";

    /**
     * Passed to every startForeground call, so each refresh replaces the same notification instead
     * of adding one.
     */
    public static final int SERVICE_ID = 9001;

    private ComponentEventHandler eventHandler;

    public static IoTEndpointServerService getInstance() { return thisInstance; }
    public static boolean instanceAvailable() { return thisInstance != null; }
    /**
     * Checks each link in the chain so callers can reach the manager without null checks. It is
     * false during onCreate, because thisInstance is published before the server and manager
     * exist.
     */
    public static boolean instanceAvailableAndOnline() { return instanceAvailable() && getInstance().getEndpointServer() != null && getInstance().getEndpointManager() != null && getInstance().getEndpointManager().isOnline(); }
    public static IoTUtilitiesLogger getLogger() { return logger; }

    /**
     * Idempotent: only the first call creates the logger, and later contexts are ignored.
     */
    public static void initializeLogger(Context context)
    {
        if (logger == null)
        {
            logger = new IoTUtilitiesLogger("EndpointService_LogInstance", "Server", context);
        }
    }

    public IoTEndpointServer getEndpointServer() { return serverInstance; }
    public IoTEndpointServerManager getEndpointManager() { return serverManager; }
    public static ArubaIoTClientDataProcessor getClientDataProcessor() { return clientDataProcessor; }
    public static ArubaIoTNorthboundDataProcessor getNorthboundDataProcessor() { return northboundDataProcessor; }
    public static ArubaIoTConnectorDataProcessor getIoTConnectorDataProcessor() { return connectorDataProcessor; }
    public static ArubaIoTZigBeeDataProcessor getZigBeeDataProcessor() { return zigbeeDataProcessor; }
    public static ArubaIoTSerialDataProcessor getSerialDataProcessor() { return serialDataProcessor; }
    public static IoTEndpointServerStatisticsManager getStatisticsManager() { return statisticsManager; }
    public static LiveData<Integer> getStatusLiveData() { return serverStatusLiveData; }
    public static LiveData<ArubaIotTypes.NbTopic> getPrioritizedTopicLiveData() { return PrioritizedTopicLiveData; }

    @Override
    public IBinder onBind(Intent intent)
    {
        // No binding is offered, so clients control the service only through start intents.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate()
    {
        // Published before anything else so static accessors work while the rest of onCreate runs;
        // serverInstance and serverManager are still null at this point.
        IoTEndpointServerService.this.thisInstance = this;

        initializeLogger(getApplicationContext());
        getLogger().debug("Initializing IoT server service", SystemEvent.MessageType.Default);

        // Add Component Event Handler (System Broadcast Receiver)
        eventHandler = ComponentEventHandler.attach(getApplicationContext())
                .withCallback(new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), intent -> onConnectionStateChanged());
        getLogger().debug("Attached ComponentEventHandler", SystemEvent.MessageType.Default);

        // The processor is static, so the blocklist database is opened only once per process and
        // reused by later service instances.
        if (getClientDataProcessor().getClientBlocklistDatabase() == null)
        { getClientDataProcessor().initializeDatabase(getApplicationContext()); }

        // Initialize server and server manager
        serverManager = new IoTEndpointServerManager(getApplicationContext(), logger);
        // The port falls back to 5443 when the setting has never been saved.
        serverInstance = new IoTEndpointServer(
                IoTEndpointServerService.this.serverManager,
                getApplicationContext(),
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .getInt(getString(R.string.settings_iotendpoint_setport_key), 5443),
                logger);
        getLogger().debug("Initialized server manager and instance", SystemEvent.MessageType.Default);

        // Registers the logger only once and skips registration when the application instance is
        // not available yet.
        if (IoTUtilitiesApplication.instanceAvailable() &&
                !IoTUtilitiesApplication.getInstance().getLoggingManager().instanceRegistered(logger))
        { IoTUtilitiesApplication.getInstance().getLoggingManager().register(logger); }
        getLogger().debug("Registered log in main application", SystemEvent.MessageType.Default);

        // Observe live data and push changes to UI
        serverInstance.getIsRunningLiveData().observe(this, b -> serverStatusLiveData.postValue(b ? (serverInstance.isPaused() ? 2 : 1) : 3));
        // Each observer posts the code its emitted boolean means: paused is 2, resumed is running
        // again (1), and a readiness change counts only while the server is not running.
        serverInstance.getIsPausedLiveData().observe(this, b -> serverStatusLiveData.postValue(b ? 2 : (serverInstance.isRunning() ? 1 : 3)));
        // A readiness change only matters while the server is stopped, because the running and
        // paused observers cover a running server.
        serverInstance.getIsReadyLiveData().observe(this, b -> { if (!serverInstance.isRunning()) serverStatusLiveData.postValue(3); });
        getLogger().debug("Established LiveData observers", SystemEvent.MessageType.Default);

        // A null intent makes onStartCommand rebuild the notification (for example the session
        // count) and return before reaching the command switch.
        clientDataProcessor.getClientLiveData().observe(this, new MapSizeObserver<>(map -> onStartCommand(null, 0, 0)));
        // Any status change, such as paused becoming 2, re-runs onStartCommand so the pause/resume
        // button and text flip to match.
        serverStatusLiveData.observe(this, integer -> onStartCommand(null, 0, 0));

        getLogger().information("IoT server service successfully initialized", SystemEvent.MessageType.Default);
        // LiveData observers registered above only become active once the lifecycle reaches
        // STARTED, which LifecycleService signals from onStartCommand.
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        // Guards against detaching a handler that has already been detached.
        if (!eventHandler.hasDetached())
        { eventHandler.detach(); }
        eventHandler = null;

        getLogger().debug("Detached ComponentEventHandler", SystemEvent.MessageType.Default);

        // The service's own observers are removed before 0 is posted, so the reset reaches only
        // other owners and cannot re-enter onStartCommand on a dying service.
        clientDataProcessor.getClientLiveData().removeObservers(this);
        serverStatusLiveData.removeObservers(this);
        serverStatusLiveData.postValue(0);
        serverInstance.getIsRunningLiveData().removeObservers(this);
        serverInstance.getIsPausedLiveData().removeObservers(this);
        serverInstance.getIsReadyLiveData().removeObservers(this);
        getLogger().debug("Removed LiveData observers", SystemEvent.MessageType.Default);

        // From here on instanceAvailable() returns false for every caller.
        thisInstance = null;
        getLogger().information("IoT server service successfully stopped", SystemEvent.MessageType.Default);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);

        // On Android 12 and above, startForeground can throw
        // ForegroundServiceStartNotAllowedException when started from the background. That
        // exception class only exists from API 31, so the catch lives in a separate method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        { onStartCommandAboveAPI31(intent, flags, startId); } else
        { onStartCommandGeneric(intent, flags, startId); }

        // The system will not recreate this service after killing it; the server restarts only
        // through a new start command.
        return Service.START_NOT_STICKY;
    }

    @TargetApi(Build.VERSION_CODES.S)
    private void onStartCommandAboveAPI31(Intent intent, int flags, int startId)
    {
        try
        { onStartCommandGeneric(intent, flags, startId); }
        catch (ForegroundServiceStartNotAllowedException ex)
        {
            // Logs the failure only; the command carried by this intent is not executed.
            logger.error("Unable to start IoT Endpoint Server Service: " + ex.getMessage());
        }
    }

    private void onStartCommandGeneric(Intent intent, int flags, int startId)
    {
        // Runs on every call, including null-intent refreshes, so the notification always reflects
        // the current pause state and session count.
        startForeground(SERVICE_ID, getStatusNotification());

        // A missing intent, or a command extra that DataUtils.validateString rejects, ends the
        // call here after the notification refresh.
        if (intent == null || !DataUtils.validateString(intent.getStringExtra(Identifier_Command)))
            return;

        getLogger().debug("Receiving args: " + intent.getStringExtra(Identifier_Command), SystemEvent.MessageType.Default);

        // Values that match none of the three constants fall through without any action.
        switch (intent.getStringExtra(Identifier_Command))
        {
            case Command_Start:
                getLogger().debug("Received start command", SystemEvent.MessageType.Default);

                // Resume or start server
                if (serverInstance.isPaused()) { serverManager.resumeServer(); }
                else { serverManager.startServer(); }
                break;

            case Command_Pause:
                getLogger().debug("Received pause command", SystemEvent.MessageType.Default);

                // Update pause call
                serverManager.pauseServer();
                break;

            case Command_Shutdown:
                getLogger().debug("Received shutdown command", SystemEvent.MessageType.Default);

                // Stops the BLE testing and BLE connect services if they are running, then the
                // server, then this service. stopSelf then leads to onDestroy, which resets the
                // status to 0.
                if (ArubaIoTBLETestingService.instanceRunning())
                { ArubaIoTBLETestingService.cancelTesting(getApplicationContext()); }

                if (ArubaIoTBLEConnectService.instanceRunning())
                { ArubaIoTBLEConnectService.stopService(getApplicationContext()); }

                serverManager.stopServer();
                stopSelf();

                break;
        }
    }

    /**
     * Builds the foreground notification from the current state. For example, when the server is
     * paused, the second button shows the play icon and sends Command_Start under the RESUME
     * request code; when it is running, it sends Command_Pause under the PAUSE code. Because the
     * two request codes differ, each PendingIntent keeps its own extras under FLAG_UPDATE_CURRENT.
     */
    private Notification getStatusNotification()
    {
        // Create PendingIntent for shutdown button
        Intent shutdownButtonIntent = new Intent(getApplicationContext(), EndpointCommandReceiver.class);
        shutdownButtonIntent.putExtra(Identifier_Command, Command_Shutdown);
        PendingIntent shutdownButtonPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_PRIMARY, shutdownButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create PendingIntent for pause/resume button
        boolean isServerPaused = serverInstance.isPaused();
        final Intent pauseButtonIntent = new Intent(getApplicationContext(), EndpointCommandReceiver.class);
        pauseButtonIntent.putExtra(Identifier_Command, isServerPaused ? Command_Start : Command_Pause);
        PendingIntent pauseButtonPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), isServerPaused ? InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_RESUME : InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_PAUSE, pauseButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The session count is passed twice: once to choose the plural form and once as the format
        // argument. The channel id is shared with the connection-error notification.
        return new NotificationCompat.Builder(getApplicationContext(), "IOTUTIL_2020_SERVERNOT")
                .setSmallIcon(AndroidUtils.getServiceDrawableID(R.drawable.ic_rss_feed_black_24dp, R.drawable.ic_rss_feed_altpng))
                .setSubText(getResources().getQuantityString(R.plurals.service_endpoint_sub_sessions, getClientDataProcessor().getTotalSessions(), getClientDataProcessor().getTotalSessions()))
                .setContentIntent(MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_OPENACTIVITY, IoTClientsFragment.class))
                .setContentTitle(getApplicationContext().getString(R.string.service_endpoint_title))
                .setContentText(getApplicationContext().getString(getEndpointServer().isPaused() ? R.string.service_endpoint_sub_paused : R.string.service_endpoint_sub_receiving))
                .addAction(R.drawable.ic_baseline_power_settings_new_24, getString(R.string.dialog_serverstatus_action_close), shutdownButtonPendingIntent)
                .addAction(isServerPaused ? R.drawable.ic_play_arrow_black_24dp : R.drawable.ic_pause_black_24dp, getString(isServerPaused ? R.string.dialog_serverstatus_action_resume : R.string.dialog_serverstatus_action_pause), pauseButtonPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * Runs for each CONNECTIVITY_ACTION broadcast but acts only while the server is online. It
     * tells the server about the change, and if the device is no longer online and connected, it
     * requests shutdown and posts an error notification.
     */
    private void onConnectionStateChanged()
    {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

        getLogger().warning("Warning. Server connection state changed. Checking connection...", SystemEvent.MessageType.Default);

        // Prevent NullPointer exceptions
        if (instanceAvailableAndOnline())
        {
            // Notify instance about connection change
            getInstance().getEndpointServer().notifyConnectionChanged();

            // Check Connection and act accordingly
            if (!ServerUtils.isDeviceOnlineAndConnected(getApplicationContext()))
            {
                getLogger().error("Connection interrupted. Stopping server", SystemEvent.MessageType.Default);
                // Shutdown goes through a Command_Shutdown intent, so the server stops later in
                // onStartCommand rather than inside this callback.
                stopService(getApplicationContext());

                // Show notification
                final Intent restartServerIntent = new Intent(getApplicationContext(), EndpointCommandReceiver.class);
                restartServerIntent.putExtra(Identifier_Command, Command_Start);
                // The restart button sends Command_Start to EndpointCommandReceiver under its own
                // RESTART request code, distinct from the foreground notification's buttons.
                PendingIntent restartServerPendingIntent = AndroidUtils.getBroadcastInCompatibilityMode(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_RESTART, restartServerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Uses the server-error id that startService clears, so a later start removes this
                // notification; auto-cancel also dismisses it on tap.
                notificationManager.notify(
                        LocalNotificationManager.NOTIFICATIONS_SERVERERROR_INSTANCEID,
                        new NotificationCompat.Builder(getApplicationContext(), "IOTUTIL_2020_SERVERNOT")
                                .setSmallIcon(AndroidUtils.getServiceDrawableID(R.drawable.ic_error_outline_black_24dp, R.drawable.ic_error_outline_altpng))
                                .setContentIntent(MainActivity.fromIntent(getApplicationContext(), InternalResources.INTENTS_REQUEST_NOTIFICATION_ENDPOINT_OPENACTIVITY, ApplicationDashboardFragment.class))
                                .addAction(R.drawable.ic_baseline_power_settings_new_24, getApplicationContext().getString(R.string.dialog_main_conninterrupt_action_restart), restartServerPendingIntent)
                                .setContentTitle(getApplicationContext().getString(R.string.dialog_main_conninterrupt_notification_title))
                                .setContentText(getApplicationContext().getString(R.string.dialog_main_conninterrupt_notification_message))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setAutoCancel(true)
                                .build()
                );

                getLogger().debug("User notified", SystemEvent.MessageType.Default);
            }
        }
    }

    // Public Service Control Functions
    public static void startService(Context context)
    {
        // Clear notifications
        LocalNotificationManager.clearNotification(context, LocalNotificationManager.NOTIFICATIONS_SERVERERROR_INSTANCEID);

        // Issue start intent
        Intent startServerIntent = new Intent(context, IoTEndpointServerService.class);
        // Clearing the error notification first means a restart from its button also dismisses it.
        startServerIntent.putExtra(Identifier_Command, Command_Start);
        context.startService(startServerIntent);
    }

    public static void pauseServer(Context context)
    {
        Intent pauseServerIntent = new Intent(context, IoTEndpointServerService.class);
        pauseServerIntent.putExtra(Identifier_Command, Command_Pause);
        // Delivered as a start intent; if the service is not running, this creates it and then
        // pauses through onStartCommand.
        context.startService(pauseServerIntent);
    }

    public static void stopService(Context context)
    {
        Intent stopServerIntent = new Intent(context, IoTEndpointServerService.class);
        stopServerIntent.putExtra(Identifier_Command, Command_Shutdown);
        // Shutdown is also sent as a start intent, so the command is handled in onStartCommand,
        // which ends with stopSelf.
        context.startService(stopServerIntent);
    }

    // Public Endpoint Control Functions
    public static void enableResourcePrioritization(ArubaIotTypes.NbTopic prioritizeTopic)
    {
        // postValue can be called from any thread and is delivered on the main thread; if several
        // values are posted before delivery, only the last is seen.
        IoTEndpointServerService.PrioritizedTopicLiveData.postValue(prioritizeTopic);
    }

    public static void disableResourcePrioritization()
    {
        // Null is the value that means prioritization is off.
        IoTEndpointServerService.PrioritizedTopicLiveData.postValue(null);
    }

    public static void wipeAll()
    {
        // Works with or without a running service, since all five processors are static.
        clientDataProcessor.wipeData();
        northboundDataProcessor.wipeData();
        connectorDataProcessor.wipeData();
        zigbeeDataProcessor.wipeData();
        serialDataProcessor.wipeData();
    }
}
