/*
 * Drives one SSH session that opens ZigBee joining on all radios of an Instant access point. Like
 * the other action clients, it is its own base callback and reports stages 1 to 3 to a
 * PermitClientCallback. On the first shell output it sends the permit-joining command. Success is
 * reported once a single chunk contains the done message, and the session is then closed.
 */
package net.bradenor.iotutilities.aruba.ssh;

import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSSHPermitJoiningClient extends ArubaIoTSSHBaseClient implements ArubaIoTSSHBaseClient.BaseClientCallback {

    public static final int ACTION_STAGE_CONNECTING = 1;
    public static final int ACTION_STAGE_AUTHENTICATING = 2;
    public static final int ACTION_STAGE_PERMITTING = 3;

    public static final String INSTANT_COMMAND_PERMIT_JOINING_ALL =
            "zigbee-init-action permit-joining radio all restart 600";
    public static final String INSTANT_RESULT_PERMIT_JOINING_SUCCESS =
            "ACTION zigbee permit-joining restart done";

    private int lastStage = 0;
    private PermitClientCallback clientCallback;

    /**
     * Private, so instances are only created with credentials and a callback.
     */
    private ArubaIoTSSHPermitJoiningClient() {
        super();
    }

    public ArubaIoTSSHPermitJoiningClient(String host, String username, String password, PermitClientCallback callback) {
        super(host, username, password, null);
        // null goes to the super constructor because this cannot be passed there;
        // setCallback(this) then routes base events into this class.
        setCallback(this);

        this.clientCallback = callback;
    }

    public void setClientCallback(PermitClientCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    @Override
    public void onChannelRead(String contentLine, boolean isFirst) {
        // The base forwards only Instant output, so this runs on the first chunk and the command
        // is sent once per session.
        if (isFirst && getClientType().equals(ClientType.Instant)) {

            this.lastStage = ACTION_STAGE_PERMITTING;
            clientCallback.onActionStageChanged(ACTION_STAGE_PERMITTING);

            sendCommand(INSTANT_COMMAND_PERMIT_JOINING_ALL);
        } else if (DataUtils.containsIgnoreCase(contentLine, INSTANT_RESULT_PERMIT_JOINING_SUCCESS)) {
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

    public interface PermitClientCallback {

        void onActionStageChanged(int actionStage);

        void onActionFailed(Exception exception);

        void onActionSuccessful();
    }
}
