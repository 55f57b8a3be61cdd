/*
 * Abstract base holding the header fields shared by ZCL messages; they are set once in the
 * constructor and exposed only through getters.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

public abstract class ArubaIoTZCLMessage {
    private final byte frameControlField;
    /**
     * Held as a signed byte, so sequence numbers from 128 to 255 read back negative; callers that
     * want 0–255 need Byte.toUnsignedInt.
     */
    private final byte sequenceNumber;
    private final byte command;
    private final int sourceEndpoint;
    private final int destinationEndpoint;
    /**
     * Profile and cluster identifiers are stored as given, with no format check at this level.
     */
    private final String profileID;
    private final String clusterID;

    protected ArubaIoTZCLMessage(byte frameControlField, byte sequenceNumber, byte command, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID) {
        this.frameControlField = frameControlField;
        this.sequenceNumber = sequenceNumber;
        this.command = command;
        this.sourceEndpoint = sourceEndpoint;
        this.destinationEndpoint = destinationEndpoint;
        this.profileID = profileID;
        this.clusterID = clusterID;
    }

    public byte getFrameControlField() {
        return frameControlField;
    }

    public byte getSequenceNumber() {
        return sequenceNumber;
    }

    public byte getCommand() {
        return command;
    }

    public int getSourceEndpoint() {
        return sourceEndpoint;
    }

    public int getDestinationEndpoint() {
        return destinationEndpoint;
    }

    public String getProfileID() {
        return profileID;
    }

    public String getClusterID() {
        return clusterID;
    }
}
