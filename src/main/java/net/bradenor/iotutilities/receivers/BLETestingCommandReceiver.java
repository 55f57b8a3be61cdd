/*
 * Routes broadcast commands to ArubaIoTBLETestingService, either starting a test run or cancelling
 * testing. Before dispatching, it clears any BLE testing error notification.
 */
package net.bradenor.iotutilities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.bradenor.iotutilities.components.LocalNotificationManager;
import net.bradenor.iotutilities.services.ArubaIoTBLETestingService;
import net.bradenor.iotutilities.utils.DataUtils;

public class BLETestingCommandReceiver extends BroadcastReceiver {

    public BLETestingCommandReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Dispatch needs a non-null intent and a command extra accepted by
        // DataUtils.validateString.
        if (intent != null && DataUtils.validateString(intent.getStringExtra("IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_IDENTIFIER"))) {

            // The error notification is cleared for every validated command, including
            // unrecognised ones that then do nothing else.
            LocalNotificationManager.clearNotification(context, LocalNotificationManager.NOTIFICATIONS_BLETESTINGERROR_INSTANCEID);

            switch (intent.getStringExtra("IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_IDENTIFIER")) {
                case "IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_STARTTEST":
                    ArubaIoTBLETestingService.startTesting(context);
                    break;
                case "IOTUTIL2021_BLETESTINGSERVICE_COMMANDS_SHUTDOWNTESTING":
                    ArubaIoTBLETestingService.cancelTesting(context);
                    break;
                default:
                    break;
            }

        }

    }

}
