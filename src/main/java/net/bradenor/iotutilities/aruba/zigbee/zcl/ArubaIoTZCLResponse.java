/*
 * Models an inbound ZCL message whose frame control field, sequence number and command are taken
 * from the first three payload bytes. It is built either from raw endpoint, profile, cluster and
 * payload values, or from the E2Pc section and payload of an inbound ZigBee report, with profile
 * and cluster IDs converted to strings by NorthboundUtils.
 */
package net.bradenor.iotutilities.aruba.zigbee.zcl;

import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Basis for all inbound ZCL responses.
 * The first three bytes of the data are the frame control field, the sequence number and the command.
 */
public abstract class ArubaIoTZCLResponse extends ArubaIoTZCLMessage {
    private final byte[] data;

    protected ArubaIoTZCLResponse(int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID, byte[] data) {
        // Needs at least three payload bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException before anything is stored.
        super(data[0], data[1], data[2], sourceEndpoint, destinationEndpoint, profileID, clusterID);

        this.data = data;
    }

    protected ArubaIoTZCLResponse(ArubaIoTInboundZigBeeMessage inboundMessage) {
        this(inboundMessage.getInboundMessage().getReport().getE2Pc().getSourceEndpoint(),
                inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getEndpoint(),
                NorthboundUtils.convertZigBeeIdentifierToHex(inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getProfileId()),
                NorthboundUtils.convertZigBeeIdentifierToHex(inboundMessage.getInboundMessage().getReport().getE2Pc().getDestination().getClusterId()),
                inboundMessage.getInboundMessage().getReport().getPayload().toByteArray());
    }


    /**
     * Returns the stored array itself, header bytes included.
     */
    public byte[] getData() {
        return data;
    }
}
