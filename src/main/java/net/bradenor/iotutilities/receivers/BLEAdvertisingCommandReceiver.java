/*
 * Turns broadcast intents into calls on BLEAdvertisingService. A command string extra selects one
 * of three actions: start advertising for one target id, stop advertising for one target id, or
 * stop the whole service. Unrecognised commands are ignored.
 */
package net.bradenor.iotutilities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.utils.DataUtils;

public class BLEAdvertisingCommandReceiver extends BroadcastReceiver {

    public BLEAdvertisingCommandReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Nothing is dispatched unless the intent exists and DataUtils.validateString accepts the
        // command extra, which the switch below then reads again.
        if (intent != null && DataUtils.validateString(intent.getStringExtra("IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_IDENTIFIER"))) {

            switch (intent.getStringExtra("IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_IDENTIFIER")) {
                case "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STARTBYID":
                    // If the target id extra is missing, the service receives -1.
                    BLEAdvertisingService.startAdvertising(context,intent.getLongExtra("IOTUTIL2021_BLEADVERTISINGSERVICE_TARGETID_IDENTIFIER", -1));
                    break;
                case "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STOPBYID":
                    BLEAdvertisingService.stopAdvertising(context, intent.getLongExtra("IOTUTIL2021_BLEADVERTISINGSERVICE_TARGETID_IDENTIFIER", -1));
                    break;
                case "IOTUTIL2021_BLEADVERTISINGSERVICE_COMMANDS_STOPALL":
                    BLEAdvertisingService.stopService(context);
                    break;
                default:
                    break;
            }

        }

    }

}
