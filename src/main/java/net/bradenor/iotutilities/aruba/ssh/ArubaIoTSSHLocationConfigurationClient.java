/*
 * Drives one SSH session that writes location settings to an Instant access point. The client is
 * its own base callback and maps connection events to numbered stages for a
 * LocationConfigurationCallback: connecting at connect(), authenticating once the shell opens, and
 * configuring at the first output. At that point it sends the LCI location, uncertainty and floor
 * commands built from LCIConfiguration, followed by commit apply. It reports success and
 * disconnects when later output mentions committed. setLCIConfiguration must be called before
 * connect(), because the first output reads that configuration.
 */
package net.bradenor.iotutilities.aruba.ssh;

import android.content.Context;
import android.widget.Toast;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;

public class ArubaIoTSSHLocationConfigurationClient extends ArubaIoTSSHBaseClient implements ArubaIoTSSHBaseClient.BaseClientCallback {

    public static final int ACTION_STAGE_CONNECTING = 1;
    public static final int ACTION_STAGE_AUTHENTICATING = 2;
    public static final int ACTION_STAGE_CONFIGURING = 3;

    public static final String INSTANT_COMMAND_TEMPLATE_FLOOR_MANAGEMENT_INFO = "floor-info-mgmt $FLOOR_CHANGE$ $FLOOR_INDEX$ $FLOOR_ALTITUDE$ $FLOOR_UNC$";
    public static final String INSTANT_COMMAND_TEMPLATE_LCI_LOCATION = "lci-location $LATITUDE$ $LONGITUDE$ $ALTITUDE_TYPE$ $ALTITUDE$ $ALTITUDE_EXTRA$";
    public static final String INSTANT_COMMAND_TEMPLATE_LCI_UNCERTAINTY = "lci-uncertainty $LATITUDE_UNC$ $LONGITUDE_UNC$ $ALTITUDE_UNC$";

    public static final String INSTANT_COMMAND_COMMIT_APPLY = "commit apply";

    /**
     * Last stage reported to clientCallback; it stays 0 until connect() starts.
     */
    private int lastStage = 0;
    private LocationConfigurationCallback clientCallback;
    private LCIConfiguration lciConfiguration;

    /**
     * Private, so instances are only created with credentials and a callback.
     */
    private ArubaIoTSSHLocationConfigurationClient() {
        super();
    }

    public ArubaIoTSSHLocationConfigurationClient(String host, String username, String password, LocationConfigurationCallback callback) {
        // Java does not allow passing this to the super constructor, so null goes up first and
        // setCallback(this) follows, routing every base event through the overrides below.
        super(host, username, password, null);
        setCallback(this);

        this.clientCallback = callback;
    }

    public void setClientCallback(LocationConfigurationCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    public void setLCIConfiguration(LCIConfiguration newConfiguration) {
        this.lciConfiguration = newConfiguration;
    }

    @Override
    public void onChannelRead(String contentLine, boolean isFirst) {

        // The base stream forwards only Instant output, so this branch runs once, on the first
        // chunk.
        if (isFirst && getClientType().equals(ClientType.Instant)) {
            IoTUtilitiesApplication.getInstance().getLogger().information(
                    "Writing LCI-Configuration to host " + getHost() + ":\n"
                            + lciConfiguration.toString());

            this.lastStage = ACTION_STAGE_CONFIGURING;
            clientCallback.onActionStageChanged(ACTION_STAGE_CONFIGURING);

            // The commands go out back to back without waiting for prompts; the pipe holds them
            // and the shell reads them in order, ending with commit apply.
            sendCommand(lciConfiguration.constructLCILocationCommand());
            sendCommand(lciConfiguration.constructLCIUncertaintyCommand());
            sendCommand(lciConfiguration.constructFloorInfoManagementCommand());
            sendCommand(INSTANT_COMMAND_COMMIT_APPLY);
        } else if (contentLine.contains("committed")) {
            clientCallback.onActionSuccessful();
            disconnect();
        }
    }

    @Override
    public void onConnectionStarted() {
        this.lastStage = ACTION_STAGE_CONNECTING;
        clientCallback.onActionStageChanged(ACTION_STAGE_CONNECTING);
    }

    @Override
    public void onConnectionFailed(Exception connectionException) {
        clientCallback.onActionFailed(connectionException);
    }

    @Override
    public void onShellInvoked() {
        this.lastStage = ACTION_STAGE_AUTHENTICATING;
        clientCallback.onActionStageChanged(ACTION_STAGE_AUTHENTICATING);
    }

    @Override
    public void onConnectionInterrupted(Exception connectionInterruptedException) {
        clientCallback.onActionFailed(connectionInterruptedException);
    }

    @Override
    public void onConnectionStopped() {
    }

    @Override
    public void onExceptionOccurred(Exception writeException) {
        clientCallback.onActionFailed(writeException);
    }

    public int getLastActionStage() {
        return lastStage;
    }

    public interface LocationConfigurationCallback {

        void onActionStageChanged(int actionStage);

        void onActionFailed(Exception exception);

        void onActionSuccessful();
    }

    /**
     * Holds fixed position values; the construct methods fill the command templates from them by
     * plain string replacement.
     */
    public static class LCIConfiguration {

        private final float altitude;
        private final AltitudeType altitudeType;
        private final float floorNumber;
        private final float floorHeight;
        private final double latitude;
        private final double longitude;

        public LCIConfiguration(float altitude, AltitudeType altitudeType, float floorNumber, float floorHeight, double latitude, double longitude) {
            this.altitude = altitude;
            this.altitudeType = altitudeType;
            this.floorNumber = floorNumber;
            this.floorHeight = floorHeight;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        private static float generateUncertainty() {
            // Math.random lies in [0, 1), so each value lies in [0, 20); every call draws a new
            // value, so the three uncertainty fields differ and repeated commands differ too.
            return Double.valueOf(Math.random()).floatValue() * 20;
        }

        public float getAltitude() {
            return altitude;
        }

        public AltitudeType getAltitudeType() {
            return altitudeType;
        }

        public float getFloorNumber() {
            return floorNumber;
        }

        public float getFloorHeight() {
            return floorHeight;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String constructLCILocationCommand() {
            // Example: latitude 52.5, longitude 13.4, Meters and altitude 10 give lci-location
            // 52.5 13.4 1 10.0 1; any type other than Meters writes 2.
            return INSTANT_COMMAND_TEMPLATE_LCI_LOCATION.replace("$LATITUDE$", Double.toString(latitude))
                    .replace("$LONGITUDE$", Double.toString(longitude))
                    .replace("$ALTITUDE_TYPE$", altitudeType.equals(AltitudeType.Meters) ? "1" : "2")
                    .replace("$ALTITUDE$", Float.toString(altitude))
                    .replace("$ALTITUDE_EXTRA$", "1");
        }

        public String constructLCIUncertaintyCommand() {
            return INSTANT_COMMAND_TEMPLATE_LCI_UNCERTAINTY.replace("$LATITUDE_UNC$", Float.toString(generateUncertainty()))
                    .replace("$LONGITUDE_UNC$", Float.toString(generateUncertainty()))
                    .replace("$ALTITUDE_UNC$", Float.toString(generateUncertainty()));
        }

        public String constructFloorInfoManagementCommand() {
            // Float.toString keeps a decimal part, so floor 2 and height 3.5 give floor-info-mgmt
            // 0 2.0 3.5 0.
            return INSTANT_COMMAND_TEMPLATE_FLOOR_MANAGEMENT_INFO.replace("$FLOOR_CHANGE$", "0")
                    .replace("$FLOOR_INDEX$", Float.toString(floorNumber))
                    .replace("$FLOOR_ALTITUDE$", Float.toString(floorHeight))
                    .replace("$FLOOR_UNC$", "0");
        }

        /**
         * share and save behave identically: both copy toString to the clipboard and show the same
         * long toast.
         */
        public void share(Context context) {
            CopyDialogBuilder.copyToClipboard(context, this.toString());
            Toast.makeText(context, "File export and sharing will be re-enabled in the next patch. The content has been copied to the clipboard.", Toast.LENGTH_LONG).show();
        }

        public void save(Context context) {
            CopyDialogBuilder.copyToClipboard(context, this.toString());
            Toast.makeText(context, "File export and sharing will be re-enabled in the next patch. The content has been copied to the clipboard.", Toast.LENGTH_LONG).show();
        }

        @Override
        public String toString() {
            // Also written to the log in onChannelRead, with one labelled value per line.
            return "Altitude: " + altitude + "\n" +
                    "Altitude Type: " + altitudeType.name() + "\n" +
                    "Floor number: " + floorNumber + "\n" +
                    "Floor height: " + floorHeight + "\n" +
                    "Latitude: " + latitude + "\n" +
                    "Longitude: " + longitude + "\n";
        }

        public enum AltitudeType {
            Meters,
            Floors
        }

    }


}
