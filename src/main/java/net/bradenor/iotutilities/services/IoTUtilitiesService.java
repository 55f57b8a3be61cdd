/*
 * Cleans up when the app's task is removed, on a dedicated HandlerThread. It cancels every
 * notification, then shuts down the endpoint server, BLE testing and BLE advertising unless their
 * keep-alive preferences (default false) say otherwise. The BLE connect service and known GATT
 * services are always cleared, and the service then stops itself.
 */
package net.bradenor.iotutilities.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.preference.PreferenceManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattService;

public class IoTUtilitiesService extends Service
{
    private HandlerThread serviceThread;
    private Handler serviceHandler;

    @Override
    public void onCreate()
    {
        super.onCreate();

        // The cleanup reads preferences and stops services, so it runs on this thread instead of
        // the main thread.
        serviceThread = new HandlerThread("LocalServiceThread");
        serviceThread.start();
        serviceHandler = new Handler(serviceThread.getLooper());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        serviceHandler.post(() -> {
            // Clear all notifications
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels every notification posted by the app, including foreground ones that are
            // still tied to running services.
            notificationManager.cancelAll();

            // Check settings and act accordingly
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // Server shutdown
            if (!preferences.getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false))
            {
                // Besides stopping the server, this wipes all shared processor data, so nothing
                // survives once keep-alive is off.
                if (IoTEndpointServerService.instanceAvailable() || IoTEndpointServerService.instanceAvailableAndOnline())
                {
                    IoTEndpointServerService.stopService(getApplicationContext());
                    IoTEndpointServerService.wipeAll();
                }
            }

            // BLE testing service shutdown
            if (!preferences.getBoolean(getString(R.string.settings_ble_testing_keepalive_key), false) ||
                    !preferences.getBoolean(getString(R.string.settings_ble_advertising_keepalive_key), false) ||
                    !preferences.getBoolean(getString(R.string.settings_iotendpoint_keepalive_key), false))
            {
                // Testing is cancelled when any one of the three keep-alive settings is off; for
                // example, with endpoint and testing keep-alive on but advertising off, testing is
                // still cancelled.
                if (ArubaIoTBLETestingService.instanceAvailable() || ArubaIoTBLETestingService.instanceRunning())
                {
                    ArubaIoTBLETestingService.cancelTesting(getApplicationContext());
                    ArubaIoTBLETestingService.clearTestResultData();
                }
            }

            // BLE advertising service shutdown
            if (!preferences.getBoolean(getString(R.string.settings_ble_advertising_keepalive_key), false))
            {
                if (BLEAdvertisingService.instanceAvailable() && BLEAdvertisingService.instanceAdvertising())
                {
                    BLEAdvertisingService.stopService(getApplicationContext());
                }
            }

            // BLE connect (Gateway) service shutdown (always destroyed)
            ArubaIoTBLEConnectService.stopService(getApplicationContext());

            // BLE & BLE Connect Gateway component shutdown (always destroyed)
            BLEConnectGattService.KNOWN_SERVICES.clear();


        });
        // Called right after posting, so it does not wait for the posted cleanup to finish.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
