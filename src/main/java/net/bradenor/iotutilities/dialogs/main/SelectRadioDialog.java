/*
 * Lets the user choose a radio reported in the sensors' last health updates, using
 * GenericSelectDialog to show it. Each radio appears as "MAC (sensor name)", with an icon for an
 * external or internal antenna. On selection, the callback parses that string back, finds the
 * sensor by name and the radio by MAC, and calls onRadioSelected. When the lookup fails, it passes
 * a null sensor and a radio built only from the MAC. The class is not a fragment itself, and its
 * members are static or belong to the callback interface.
 */
package net.bradenor.iotutilities.dialogs.main;

import androidx.fragment.app.FragmentManager;

import fenvarex.ArubaIotNbApHealthUpdate;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class SelectRadioDialog {

    // <MACADDR> (<SENSORNAME>)
    private static final String PATTERN_RADIO = "%1$s (%2$s)";

    public static void newInstance(FragmentManager fragmentManager, String dialogTitle,
                                              String nullObjectTitle, String nullObjectSubtitle,
                                              RadioSelectedCallback callback) {
        // getAvailableRadios runs once, when the dialog is opened, so radios reported afterwards
        // do not appear. The row binder runs isRadioExternal for each row to pick its icon.
        GenericSelectDialog.newInstanceRecyclerCallback(fragmentManager, dialogTitle,
                callback::elementSelectedCallback, getAvailableRadios(),
                R.drawable.ic_adb_black_24dp, nullObjectTitle, nullObjectSubtitle, (viewHolder, element) ->
                        viewHolder.ItemLeadingIconView.setImageResource(isRadioExternal(element)
                                ? R.drawable.ic_antenna_external_24dp : R.drawable.ic_antenna_internal_24dp));
    }

    /**
     * Implementors supply only onRadioSelected. Parsing and lookup come from the default method.
     */
    public interface RadioSelectedCallback {
        /**
         * Parses the display string back into its parts. The MAC is the text before "(" with
         * spaces removed, upper-cased and with "FF:FE:" removed. The sensor name is the text
         * between the first "(" and the closing ")", kept as is.
         */
        default void elementSelectedCallback(String selectedElement) {
            String radioMacAddress = selectedElement.split("\\(")[0]
                    .replace(" ", "")
                    .toUpperCase()
                    .replace("FF:FE:", "");
            String sensorName = selectedElement.substring(selectedElement.indexOf('(') + 1,
                    selectedElement.length() - 1);
            try {
                // Looks the sensor up by an exact match on its reporter name.
                ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor()
                        .requestSensor(instance -> instance.getReporterInstance().getName().equals(sensorName));
                for (ArubaIotNbApHealthUpdate.IotRadio radio : sensor.getLastHealthUpdate().getRadioList()) {
                    // A radio matches when its resolved MAC equals the parsed MAC. The display
                    // used estimateRadioAddress, and the parse stripped spaces and "FF:FE:", so
                    // the two forms must agree after those steps.
                    if (NorthboundUtils.resolveMacAddress(radio.getMac()).equals(radioMacAddress)) {
                        onRadioSelected(sensor, radio);
                        return;
                    }
                }
                // When the sensor is found but no radio matches, the sensor is not passed. The
                // radio carries only the MAC, re-encoded.
                onRadioSelected(null, ArubaIotNbApHealthUpdate.IotRadio.newBuilder()
                        .setMac(NorthboundUtils.encodeMacAddress(radioMacAddress)).build());
            } catch (Exception e) {
                // Any exception during the lookup leads to the same fallback result as when no
                // radio matches.
                onRadioSelected(null, ArubaIotNbApHealthUpdate.IotRadio.newBuilder()
                        .setMac(NorthboundUtils.encodeMacAddress(radioMacAddress)).build());
            }
        }

        void onRadioSelected(ArubaIoTSensor sensor, ArubaIotNbApHealthUpdate.IotRadio radio);
    }

    private static ArrayList<String> getAvailableRadios() {
        ArrayList<String> radiosList = new ArrayList<>();
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().getValue().values().forEach(sensor -> {
            // Sensors with no health update contribute no entries.
            if (sensor.getLastHealthUpdate() != null)
                sensor.getLastHealthUpdate().getRadioList().forEach(radio ->
                        radiosList.add(String.format(PATTERN_RADIO, NorthboundUtils.estimateRadioAddress(
                                NorthboundUtils.resolveMacAddress(radio.getMac())),
                                sensor.getReporterInstance().getName())));
        });
        return radiosList;
    }

    /**
     * Uses the same parse and lookup as the callback, and returns false when no matching radio is
     * found or the lookup throws.
     */
    private static boolean isRadioExternal(String pattern) {
        try {
            String radioMacAddress = pattern.split("\\(")[0]
                    .replace(" ", "")
                    .toUpperCase()
                    .replace("FF:FE:", "");
            String sensorName = pattern.substring(pattern.indexOf('(') + 1, pattern.length() - 1);

            ArubaIoTSensor ioTSensor = IoTEndpointServerService.getNorthboundDataProcessor()
                    .requestSensor(instance -> instance.getReporterInstance().getName().equals(sensorName));
            for (ArubaIotNbApHealthUpdate.IotRadio iotRadio : ioTSensor.getLastHealthUpdate().getRadioList()) {
                if (NorthboundUtils.resolveMacAddress(iotRadio.getMac()).equals(radioMacAddress))
                    return iotRadio.getExternal();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
