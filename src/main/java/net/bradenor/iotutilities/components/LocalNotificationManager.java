/*
 * Registers four low-importance notification channels for server, advertising, BLE testing and BLE
 * connect status, and holds the channel IDs, notification IDs and action strings used with them.
 * initialize needs the application instance and its logger to exist already, because it logs
 * through IoTUtilitiesApplication.getInstance(). It also cancels every notification the app is
 * currently showing. The static helpers cancel all notifications, or one by its integer ID,
 * without needing the channels.
 */
package net.bradenor.iotutilities.components;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import net.bradenor.iotutilities.R;

public class LocalNotificationManager {
    /**
     * Channel ID strings passed to NotificationChannel; a notification posted on one of these
     * channels must carry the same string.
     */
    public static final String NOTIFICATIONS_ADVERTISINGSTATUS_ID = "IOTUTIL_2020_ADVERTISINGNOT";
    public static final String NOTIFICATIONS_BLETESTING_INSTANCEID = "IOTUTIL_2020_BLETESTINGNOT";
    public static final String NOTIFICATIONS_BLECONNECTSTATUS_ID = "IOTUTIL_2020_BLECONNECTNOT";
    public static final String NOTIFICATIONS_SERVERSTATUS_ID = "IOTUTIL_2020_SERVERNOT";
    /**
     * Integer notification IDs for notify and cancel calls such as clearNotification, separate
     * from the channel ID strings above.
     */
    public static final int NOTIFICATIONS_SERVERERROR_INSTANCEID = 3004;
    public static final int NOTIFICATIONS_BLETESTINGERROR_INSTANCEID = 3006;
    public static final String NOTIFICATIONS_WEBSOCKET_ACTION_CANCEL = "IOTUTIL_2020_WEBSOCKET_STOPSERVER";
    public static final String NOTIFICATIONS_ADVERTISING_ACTION_CANCEL = "IOTUTIL_2020_ADVERTISING_CANCELADVERTISING";
    public static final String NOTIFICATIONS_BLETESTING_ACTION_STOP = "IOTUTIL_2020_BLETESTING_STOPTEST";
    private NotificationChannel ServerStatusNotificationChannel;
    private NotificationChannel AdvertisingStatusNotificationChannel;
    private NotificationChannel BLETestingNotificationChannel;
    private NotificationChannel BLEConnectNotificationChannel;

    public LocalNotificationManager() {
    }

    /**
     * Builds each channel with IMPORTANCE_LOW and a localized name and description;
     * NotificationChannel needs API level 26 or later. Calling createNotificationChannel with an
     * existing ID updates its name and description but keeps its importance, so this can run on
     * every start.
     */
    public void initialize(Context context) {
        CharSequence ServerStatusName = context.getString(R.string.notifications_server_name);
        String ServerStatusDescription = context.getString(R.string.notifications_server_description);
        int ServerStatusImportance = NotificationManager.IMPORTANCE_LOW;
        this.ServerStatusNotificationChannel = new NotificationChannel(NOTIFICATIONS_SERVERSTATUS_ID, ServerStatusName, ServerStatusImportance);
        this.ServerStatusNotificationChannel.setDescription(ServerStatusDescription);

        CharSequence AdvertisingStatusName = context.getString(R.string.notifications_advertising_name);
        String AdvertisingStatusDescription = context.getString(R.string.notifications_advertising_description);
        int AdvertisingStatusImportance = NotificationManager.IMPORTANCE_LOW;
        this.AdvertisingStatusNotificationChannel = new NotificationChannel(NOTIFICATIONS_ADVERTISINGSTATUS_ID, AdvertisingStatusName, AdvertisingStatusImportance);
        this.AdvertisingStatusNotificationChannel.setDescription(AdvertisingStatusDescription);

        CharSequence BLETestingName = context.getString(R.string.notifications_bletesting_name);
        String BLETestingDescription = context.getString(R.string.notifications_bletesting_description);
        int BLETestingImportance = NotificationManager.IMPORTANCE_LOW;
        this.BLETestingNotificationChannel = new NotificationChannel(NOTIFICATIONS_BLETESTING_INSTANCEID, BLETestingName, BLETestingImportance);
        this.BLETestingNotificationChannel.setDescription(BLETestingDescription);

        CharSequence BLEConnectName = context.getString(R.string.notifications_bleconnect_name);
        String BLEConnectDescription = context.getString(R.string.notifications_bleconnect_description);
        int BLEConnectImportance = NotificationManager.IMPORTANCE_LOW;
        this.BLEConnectNotificationChannel = new NotificationChannel(NOTIFICATIONS_BLECONNECTSTATUS_ID, BLEConnectName, BLEConnectImportance);
        this.BLEConnectNotificationChannel.setDescription(BLEConnectDescription);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(this.ServerStatusNotificationChannel);
        notificationManager.createNotificationChannel(this.AdvertisingStatusNotificationChannel);
        notificationManager.createNotificationChannel(this.BLETestingNotificationChannel);
        notificationManager.createNotificationChannel(this.BLEConnectNotificationChannel);
        // Runs right after the channels are registered and clears any notification of this app
        // still on screen, including ones left from an earlier process.
        notificationManager.cancelAll();
        // These four log lines depend on the application logger already being assigned when
        // initialize is called.
        IoTUtilitiesApplication.getInstance().getLogger().information("WebSocket Server notification channel successfully created.");
        IoTUtilitiesApplication.getInstance().getLogger().information("Advertising notification channel successfully created.");
        IoTUtilitiesApplication.getInstance().getLogger().information("BLE-Testing notification channel successfully created.");
        IoTUtilitiesApplication.getInstance().getLogger().information("BLE-Connect notification channel successfully created.");
    }

    /**
     * Static, so notifications can be cleared without an initialized LocalNotificationManager.
     */
    public static void clearNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /**
     * Cancels only the notification posted with this ID and no tag, e.g.
     * NOTIFICATIONS_SERVERERROR_INSTANCEID (3004).
     */
    public static void clearNotification(Context context, int instanceID) {
        NotificationManagerCompat.from(context).cancel(instanceID);
    }
}
