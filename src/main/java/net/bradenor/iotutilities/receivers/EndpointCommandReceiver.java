/*
 * Handles broadcast commands for the IoT endpoint server: start, pause or shut down
 * IoTEndpointServerService. Each validated command first clears the server error notification. A
 * start is attempted only while ServerUtils reports the device online and connected; otherwise the
 * user sees a long toast instead.
 */
package net.bradenor.iotutilities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.LocalNotificationManager;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

public class EndpointCommandReceiver extends BroadcastReceiver {

    public EndpointCommandReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only a command extra accepted by DataUtils.validateString leads to any action, including
        // the notification clear below.
        if (DataUtils.validateString(intent.getStringExtra("IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_IDENTIFIER"))) {

            LocalNotificationManager.clearNotification(context, LocalNotificationManager.NOTIFICATIONS_SERVERERROR_INSTANCEID);

            switch (intent.getStringExtra("IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_IDENTIFIER")) {
                case "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_STARTSERVER":
                    // When the device is offline, the service is not started at all, and the
                    // failure is reported only through the toast, with no notification.
                    if (ServerUtils.isDeviceOnlineAndConnected(context)) {
                        IoTEndpointServerService.startService(context);
                    } else {
                        Toast.makeText(context, context.getString(R.string.dialog_main_conninterrupt_action_failed), Toast.LENGTH_LONG).show();
                    }
                    break;
                case "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_PAUSESERVER":
                    IoTEndpointServerService.pauseServer(context);
                    break;
                case "IOTUTIL2021_ENDPOINTSERVICE_COMMANDS_SHUTDOWNSERVER":
                    IoTEndpointServerService.stopService(context);
                    break;
                default:
                    break;
            }

        }

    }

}
