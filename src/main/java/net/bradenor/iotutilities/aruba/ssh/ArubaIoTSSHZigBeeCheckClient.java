/*
 * Drives one SSH session that asks an Instant access point for its ZigBee client table and looks
 * for one device address in it. Stages 1 to 3 go to a CheckClientCallback, as in the other action
 * clients. The reply is split into rows and runs of spaces are collapsed into $ separators. The
 * row starting with the address from setZigBeeAddress yields the associated AP and the seconds
 * since last activity. A table without that row, or the no-client message, is reported as not
 * subscribed.
 */
package net.bradenor.iotutilities.aruba.ssh;

import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSSHZigBeeCheckClient extends ArubaIoTSSHBaseClient implements ArubaIoTSSHBaseClient.BaseClientCallback {

    public static final int ACTION_STAGE_CONNECTING = 1;
    public static final int ACTION_STAGE_AUTHENTICATING = 2;
    public static final int ACTION_STAGE_CHECKING = 3;

    public static final String INSTANT_COMMAND_CLIENT_TABLE = "show ap debug zigbee client-table";
    public static final String INSTANT_RESULT_CLIENT_TABLE_SUCCESS = "ZigBee Client Table";
    public static final String INSTANT_RESULT_CLIENT_TABLE_NONE = "No Zigbee client";

    private int lastStage = 0;
    private CheckClientCallback clientCallback;
    /**
     * Must be set before the reply arrives; rows are matched against it by prefix,
     * case-insensitively.
     */
    private String zigbeeAddress;

    public ArubaIoTSSHZigBeeCheckClient() {
        super();
    }

    public ArubaIoTSSHZigBeeCheckClient(String host, String username, String password, CheckClientCallback callback) {
        super(host, username, password, null);
        // setCallback(this) makes the overrides below receive every base event; this cannot be
        // passed to super.
        setCallback(this);
        this.clientCallback = callback;
    }

    public void setZigBeeAddress(String address) {
        this.zigbeeAddress = address;
    }

    public void setClientCallback(CheckClientCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    @Override
    public void onChannelRead(String contentLine, boolean isFirst) {
        // The base forwards only Instant output, so the table request goes out once, on the first
        // chunk.
        if (isFirst && getClientType().equals(ClientType.Instant)) {

            this.lastStage = ACTION_STAGE_CHECKING;
            clientCallback.onActionStageChanged(ACTION_STAGE_CHECKING);

            sendCommand(INSTANT_COMMAND_CLIENT_TABLE);
        } else if (DataUtils.containsIgnoreCase(contentLine, INSTANT_RESULT_CLIENT_TABLE_SUCCESS)) {
            // The header and the rows must arrive in the same chunk, since only this chunk is
            // searched; rows that arrive in a later write are not seen.
            String[] splittedContentLine = contentLine.split("\n");

            for (String contentSplit : splittedContentLine) {
                // A row with leading spaces starts with $ after collapsing, so it cannot match the
                // address prefix.
                contentSplit = removeRowSpaces(contentSplit);
                if (DataUtils.startsWithIgnoreCase(contentSplit, zigbeeAddress)) {
                    String[] rowSplit = contentSplit.split("\\$");
                    // After collapsing, index 3 is taken as the AP and index 8 as the activity
                    // time, so a matching row needs at least nine fields; for example, a ninth
                    // field of 42s becomes 42.
                    String associatedAP = rowSplit[3];
                    long timeSinceActive = Long.parseLong(rowSplit[8].replace("s", ""));

                    clientCallback.onActionSuccessful(true, associatedAP.toUpperCase(), timeSinceActive);
                    disconnect();
                    return;
                }
            }

            // No row matched, so the result is reported as not subscribed, with a null AP and -1
            // seconds.
            clientCallback.onActionSuccessful(false, null, -1);
            disconnect();
        } else if (DataUtils.containsIgnoreCase(contentLine, INSTANT_RESULT_CLIENT_TABLE_NONE)) {

            // Reached only when the table header is absent from this chunk but the no-client
            // message is present.
            clientCallback.onActionSuccessful(false, null, -1);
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

    // Collapses each run of spaces into a single '$' so table columns can be split
    public static String removeRowSpaces(String rowString) {
        // Example: AB  CD E becomes AB$CD$E; tabs are kept, a leading space gives a leading $, and
        // a trailing $ yields no extra field when split.
        StringBuilder stringBuilder = new StringBuilder();
        boolean hasAlreadySpace = false;
        for (int i = 0; i < rowString.length(); i++) {
            if (rowString.charAt(i) == ' ' && !hasAlreadySpace) {
                stringBuilder.append("$");
                hasAlreadySpace = true;
            } else if (rowString.charAt(i) != ' ') {
                stringBuilder.append(rowString.charAt(i));
                hasAlreadySpace = false;
            }
        }

        return stringBuilder.toString();
    }

    public int getLastActionStage() {
        return lastStage;
    }

    public interface CheckClientCallback {

        void onActionStageChanged(int actionStage);

        void onActionFailed(Exception exception);

        void onActionSuccessful(boolean isSubscribed, String subscribedAP, long timeSinceActiveSeconds);
    }
}
