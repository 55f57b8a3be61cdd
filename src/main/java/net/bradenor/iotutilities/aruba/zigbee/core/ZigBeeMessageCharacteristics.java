/*
 * Immutable value holding the source and destination endpoints and the profile and cluster
 * identifiers of a ZigBee message, with the two IDs accepted either as ints or as hexadecimal
 * strings.
 */
package net.bradenor.iotutilities.aruba.zigbee.core;

import net.bradenor.iotutilities.utils.DataUtils;

public class ZigBeeMessageCharacteristics {

    private final int sourceEndpoint;
    private final int destinationEndpoint;
    private final int profileID;
    private final int clusterID;


    public ZigBeeMessageCharacteristics(int sourceEndpoint, int destinationEndpoint, int profileID, int clusterID) {
        this.sourceEndpoint = sourceEndpoint;
        this.destinationEndpoint = destinationEndpoint;
        this.profileID = profileID;
        this.clusterID = clusterID;
    }

    /**
     * Only the profile and cluster IDs are parsed from hex text through DataUtils.fromHexadecimal;
     * the endpoints are still passed as plain ints.
     */
    public ZigBeeMessageCharacteristics(int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID) {
        this.sourceEndpoint = sourceEndpoint;
        this.destinationEndpoint = destinationEndpoint;
        this.profileID = DataUtils.fromHexadecimal(profileID);
        this.clusterID = DataUtils.fromHexadecimal(clusterID);
    }


    public int getSourceEndpoint() {
        return sourceEndpoint;
    }

    public int getDestinationEndpoint() {
        return destinationEndpoint;
    }

    public int getProfileID() {
        return profileID;
    }

    public int getClusterID() {
        return clusterID;
    }
}
