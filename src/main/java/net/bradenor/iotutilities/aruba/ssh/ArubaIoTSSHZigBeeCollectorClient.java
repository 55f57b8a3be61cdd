/*
 * Runs one SSH session that reads the ZigBee client table from an access point and passes the
 * parsed rows to a CollectClientsCallback. The class is its own base-client callback. Connection
 * events move it through stages 1 to 3, and onChannelRead sends the table command on the first
 * Instant output. Later output is then scanned for the table header or the no-client message.
 * Matching rows become ZigBeeNetworkClient objects, which are Parcelable so the result list can be
 * carried in an Android Parcel.
 */
package net.bradenor.iotutilities.aruba.ssh;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSSHZigBeeCollectorClient extends ArubaIoTSSHBaseClient implements ArubaIoTSSHBaseClient.BaseClientCallback {

    public static final String INSTANT_COMMAND_CLIENT_TABLE = "show ap debug zigbee client-table";
    /**
     * Table parsing is tested before the no-client marker, so output holding both is parsed as a
     * table.
     */
    public static final String INSTANT_RESULT_CLIENT_TABLE_SUCCESS = "ZigBee Client Table";
    public static final String INSTANT_RESULT_CLIENT_TABLE_NONE = "No Zigbee client";

    public static final int ACTION_STAGE_CONNECTING = 1;
    public static final int ACTION_STAGE_AUTHENTICATING = 2;
    public static final int ACTION_STAGE_COLLECTING = 3;
    /**
     * Holds 0 until onConnectionStarted runs, then 1, 2 or 3. The failure handlers leave it
     * unchanged, so after a failure it still shows the last stage reached.
     */
    private int lastStage = 0;

    private CollectClientsCallback clientCallback;

    public interface CollectClientsCallback
    {
        void onActionSuccessful(ArrayList<ZigBeeNetworkClient> result);
        void onActionFailed(Exception error);
        void onActionStageChanged(int newStage);
    }

    /**
     * Leaves clientCallback unset. setClientCallback must supply the listener before any event
     * arrives, because every handler calls it without a null check.
     */
    public ArubaIoTSSHZigBeeCollectorClient() { }
    public ArubaIoTSSHZigBeeCollectorClient(String controllerIp, String login, String password, CollectClientsCallback clientCallback)
    {
        // Java does not allow this as an argument to super, so the base callback starts as null
        // and is set to this object on the next line.
        super(controllerIp, login, password, null);
        setCallback(this);
        this.clientCallback = clientCallback;
    }

    public void setClientCallback(CollectClientsCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    @Override
    public void onChannelRead(String output, boolean isFirst) {
        // Only the first output from an Instant client sends the command. For any other client
        // type, the first output falls into the else branch and is scanned like a reply, and stage
        // 3 is never announced.
        if(isFirst && getClientType().equals(ClientType.Instant))
        {

            lastStage = ACTION_STAGE_COLLECTING;
            clientCallback.onActionStageChanged(ACTION_STAGE_COLLECTING);
            sendCommand(INSTANT_COMMAND_CLIENT_TABLE);

        } else {

            // Output holding neither marker, such as a partial read, is ignored, and the session
            // waits for the next read.
            if(DataUtils.containsIgnoreCase(output, INSTANT_RESULT_CLIENT_TABLE_SUCCESS))
            {

                // Any exception thrown while parsing rows, including a malformed row, is reported
                // through onActionFailed, and the session is closed.
                try {

                    ArrayList<ZigBeeNetworkClient> result = new ArrayList<>();
                    String[] lines = output.split("\n");

                    // The length test keeps charAt(20) in range. Colons at 2, 5, 8 through 20
                    // match eight two-character groups, as in 00:11:22:33:44:55:66:77 (23
                    // characters). Header and separator lines fail the test and are skipped.
                    for(String line: lines)
                    {
                        // A row that passes the address test must split on '$' into at least four
                        // fields, or the ZigBeeNetworkClient constructor throws and the whole
                        // collection fails.
                        String row = ArubaIoTSSHZigBeeCheckClient.removeRowSpaces(line);
                        // Table rows start with a colon-separated ZigBee address
                        if(    row.length() > 20
                            && row.charAt(2) == ':'         && row.charAt(5) == ':'
                            && row.charAt(8) == ':'         && row.charAt(11) == ':'
                            && row.charAt(14) == ':'        && row.charAt(17) == ':'
                            && row.charAt(20) == ':')
                        { result.add(new ZigBeeNetworkClient(row)); }

                    }
                    clientCallback.onActionSuccessful(result);
                    disconnect();

                } catch (Exception e)
                {
                    clientCallback.onActionFailed(e);
                    disconnect();
                }

            } else if (DataUtils.containsIgnoreCase(output, INSTANT_RESULT_CLIENT_TABLE_NONE))
            {
                // A reply that reports no clients counts as success and returns an empty list, not
                // a failure.
                clientCallback.onActionSuccessful(new ArrayList<>());
                disconnect();
            }

        }
    }

    @Override
    public void onConnectionStarted() {
        lastStage = ACTION_STAGE_CONNECTING;
        clientCallback.onActionStageChanged(ACTION_STAGE_CONNECTING);
    }

    @Override
    public void onConnectionStopped() { }

    @Override
    public void onConnectionFailed(Exception connectionError) {
        // Connection, interruption and write failures all go to the same onActionFailed, so the
        // listener tells them apart only by the exception and getLastActionStage.
        clientCallback.onActionFailed(connectionError);
    }

    @Override
    public void onShellInvoked() {
        lastStage = ACTION_STAGE_AUTHENTICATING;
        clientCallback.onActionStageChanged(ACTION_STAGE_AUTHENTICATING);
    }

    @Override
    public void onConnectionInterrupted(Exception connectionInterruptedException) {
        clientCallback.onActionFailed(connectionInterruptedException);
    }

    @Override
    public void onExceptionOccurred(Exception writeException) {
        clientCallback.onActionFailed(writeException);
    }

    public int getLastActionStage() {
        return lastStage;
    }

    /**
     * One row of the client table. It holds four string fields taken from a '$'-separated row and
     * can be written to and read from an Android Parcel.
     */
    public static class ZigBeeNetworkClient implements Parcelable{

        private final String zigbeeAddress;
        private final String localName;
        private final String networkAddress;

        private final String reportingRadio;

        public ZigBeeNetworkClient(String raw)
        {
            // The '$' is escaped because split takes a regex, where a bare $ means end of input.
            // "A$B$C$D" yields the four fields, and any extra fields are ignored. String.split
            // drops trailing empty strings, so "A$B$C$" gives only three parts and parts[3] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = raw.split("\\$");

            this.zigbeeAddress = parts[0];
            this.localName = parts[1];
            this.networkAddress = parts[2];
            this.reportingRadio = parts[3];
        }

        public ZigBeeNetworkClient(ZigBeeNetworkClient clone)
        {
            this.zigbeeAddress = clone.zigbeeAddress;
            this.localName = clone.localName;
            this.networkAddress = clone.networkAddress;
            this.reportingRadio = clone.reportingRadio;
        }

        /**
         * Must read the fields in the same order writeToParcel writes them, or the values land in
         * the wrong fields.
         */
        public ZigBeeNetworkClient(Parcel in) {
            zigbeeAddress = in.readString();
            localName = in.readString();
            networkAddress = in.readString();
            reportingRadio = in.readString();
        }

        public String getZigbeeAddress() { return zigbeeAddress; }
        public String getLocalName() { return localName; }
        public String getNetworkAddress() { return networkAddress; }
        public String getReportingRadio() { return reportingRadio; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zigbeeAddress);
            dest.writeString(localName);
            dest.writeString(networkAddress);
            dest.writeString(reportingRadio);
        }

        /**
         * Android looks up this public static CREATOR field to rebuild instances and arrays from a
         * Parcel.
         */
        public static final Creator<ZigBeeNetworkClient> CREATOR = new Creator<ZigBeeNetworkClient>() {
            @Override
            public ZigBeeNetworkClient createFromParcel(Parcel in) {
                return new ZigBeeNetworkClient(in);
            }

            @Override
            public ZigBeeNetworkClient[] newArray(int size) {
                return new ZigBeeNetworkClient[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ZigBeeNetworkClient that = (ZigBeeNetworkClient) o;
            return Objects.equals(zigbeeAddress, that.zigbeeAddress) && Objects.equals(localName, that.localName) && Objects.equals(networkAddress, that.networkAddress) && Objects.equals(reportingRadio, that.reportingRadio);
        }
    }
}
