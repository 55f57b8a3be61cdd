/*
 * Offers a list of the sensors known to the northbound data processor, and turns the chosen text
 * back into a sensor object for the caller. Each entry is the sensor key in upper case, followed
 * by the reporter's name in parentheses when one is known. The callback's default method strips
 * that suffix to recover the key and looks the sensor up again. The static newInstance and the
 * Builder both take a snapshot of the list when called and hand it to GenericSelectDialog. The
 * Builder can also set per-row icons by sensor kind.
 */
package net.bradenor.iotutilities.dialogs.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import fenvarex.ArubaIotNb;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class SelectSensorDialog
{
    public static void newInstance(final FragmentManager fragmentManager, String message, String nullTitle, String nullSubtitle, SensorSelectedCallback callback)
    {
        // The selection list is read once here, so sensors that arrive while the dialog is open
        // are not added.
        GenericSelectDialog.newInstance(fragmentManager, message, callback::elementSelectedCallback, getAvailableSensors(), R.drawable.ic_rss_feed_black_24dp, nullTitle, nullSubtitle);
    }

    /**
     * The unchecked cast treats the live data's value as a map keyed by sensor address, and only
     * its keys are used. For example, key "aa:bb:cc:dd:ee:ff" with reporter name "Lobby" becomes
     * "AA:BB:CC:DD:EE:FF (Lobby)", and without a name it becomes "AA:BB:CC:DD:EE:FF".
     */
    private static ArrayList<String> getAvailableSensors()
    { return ((Map<String, ?>) IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().getValue()).keySet().stream().map((macAddress) -> { final ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(macAddress)); final String reporterName = sensor != null && sensor.getReporterInstance().hasName() ? sensor.getReporterInstance().getName() : null; return macAddress.toUpperCase() + (reporterName != null ? " (" + reporterName + ")" : ""); }).collect(Collectors.toCollection(ArrayList::new)); }

    public interface SensorSelectedCallback
    {
        /**
         * Recovers the key by cutting at the first "(", removing spaces and upper-casing, so
         * "AA:BB:CC:DD:EE:FF (Lobby)" becomes "AA:BB:CC:DD:EE:FF". When no sensor matches, a new
         * sensor is built from the full selected text, which also becomes the reporter's IPv4
         * field, so the callback still receives a sensor.
         */
        default void elementSelectedCallback(String selectedElement)
        {
            final String macAddress = selectedElement.split("\\(")[0].replace(" ", "").toUpperCase();
            if (IoTEndpointServerService.getNorthboundDataProcessor().hasSensor(ArubaIoTData.getDefaultPredicate(macAddress)))
            { onSensorSelected(IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(macAddress))); }
            else onSensorSelected(new ArubaIoTSensor(selectedElement, ArubaIotNb.Reporter.newBuilder().setIpv4(selectedElement).build()));
        }

        /**
         * Implementations supply only this method; elementSelectedCallback converts the selected
         * text before calling it.
         */
        void onSensorSelected(ArubaIoTSensor instance);
    }

    /**
     * Collects options for a sensor selection dialog; nothing is shown until invoke is called.
     */
    public static class Builder
    {
        private FragmentManager builderFragmentManager;

        private String builderDialogTitle, builderNullTitle, builderNullSubtitle; private SensorSelectedCallback builderCallback; private GenericSelectDialog.RecentSelectionProvider builderRecentProvider;

        private boolean builderTypeSpecification;

        public Builder(@NonNull FragmentManager fragmentManager)
        { this.builderFragmentManager = fragmentManager; }

        @NonNull
        public static SelectSensorDialog.Builder getInstance(FragmentManager fragmentManager, String dialogTitle, String dialogNullTitle, String dialogNullSubtitle, SensorSelectedCallback callback)
        {
            return new SelectSensorDialog.Builder(fragmentManager).setDialogTitle(dialogTitle).setDialogNullTitle(dialogNullTitle).setDialogNullSubtitle(dialogNullSubtitle).setSelectedCallback(callback);
        }

        @NonNull
        public SelectSensorDialog.Builder setFragmentManager(FragmentManager fragmentManager)
        { this.builderFragmentManager = fragmentManager; return this; }

        @NonNull
        public SelectSensorDialog.Builder setDialogTitle(String dialogTitle)
        { this.builderDialogTitle = dialogTitle; return this; }

        @NonNull
        public SelectSensorDialog.Builder setDialogNullTitle(String dialogNullTitle)
        { this.builderNullTitle = dialogNullTitle; return this; }

        @NonNull
        public SelectSensorDialog.Builder setDialogNullSubtitle(String dialogNullSubtitle)
        { this.builderNullSubtitle = dialogNullSubtitle; return this; }

        @NonNull
        public SelectSensorDialog.Builder setSelectedCallback(SensorSelectedCallback selectedCallback)
        { this.builderCallback = selectedCallback; return this; }

        @NonNull
        public SelectSensorDialog.Builder setRecentProvider(GenericSelectDialog.RecentSelectionProvider recentProvider)
        { this.builderRecentProvider = recentProvider; return this; }

        @NonNull
        public SelectSensorDialog.Builder setTypeSpecificationEnabled(boolean useTypeSpecification)
        { this.builderTypeSpecification = useTypeSpecification; return this; }

        /**
         * The callback must be set before this call, because evaluating
         * builderCallback::elementSelectedCallback throws NullPointerException when
         * builderCallback is null. The sensor list is read at this point, not when the builder was
         * made.
         */
        public void invoke()
        {
            final GenericSelectDialog.Builder dialogBuilder = new GenericSelectDialog.Builder();
            dialogBuilder.withTitle(builderDialogTitle); dialogBuilder.withRecentSelectionProvider(builderRecentProvider); dialogBuilder.withSelectedCallback(builderCallback::elementSelectedCallback); dialogBuilder.withSelectableElements(SelectSensorDialog.getAvailableSensors());
            dialogBuilder.withLeadingImageResource(R.drawable.ic_rss_feed_black_24dp);
            dialogBuilder.withNullTitle(builderNullTitle); dialogBuilder.withNullSubtitle(builderNullSubtitle);
            // With type specification on, each bound row re-parses its text to the sensor key. It
            // shows the controller icon for controller sensors and the access point icon
            // otherwise, including rows whose sensor is no longer found.
            if (builderTypeSpecification) dialogBuilder.withRecyclerViewCallback((viewHolder, o) ->
            { final String macAddress = o.split("\\(")[0].replace(" ", "").toUpperCase();
                final ArubaIoTSensor sensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(macAddress));
                viewHolder.ItemLeadingIconView.setImageResource(sensor != null && sensor.isController() ? R.drawable.ic_baseline_dns_24 : R.drawable.ic_access_point_24dp);
            });
            dialogBuilder.build().show(builderFragmentManager, "dialogs_select_sensor");
        }
    }
}
