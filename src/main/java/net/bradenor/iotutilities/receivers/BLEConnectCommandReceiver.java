/*
 * Receives broadcast commands for ArubaIoTBLEConnectService. The only command acted on closes
 * everything by stopping the service, and any other command string is ignored.
 */
package net.bradenor.iotutilities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.DataUtils;

public class BLEConnectCommandReceiver extends BroadcastReceiver {

    public BLEConnectCommandReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The switch runs only when the intent is present and DataUtils.validateString accepts its
        // command extra.
        if (intent != null && DataUtils.validateString(intent.getStringExtra("IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_IDENTIFIER"))) {

            switch (intent.getStringExtra("IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_IDENTIFIER")) {
                case "IOTUTIL2021_BLECONNECTSERVICE_COMMANDS_CLOSEALL":
                    ArubaIoTBLEConnectService.stopService(context);
                    break;
                default:
                    break;
            }

        }

    }

}
