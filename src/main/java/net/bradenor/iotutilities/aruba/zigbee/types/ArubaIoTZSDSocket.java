package net.bradenor.iotutilities.aruba.zigbee.types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * One socket of a ZigBee device type: the direction, the endpoints, the profile and cluster
 * (hex strings such as "0104" and "0006") and the flows that use it. Outbound sockets hold action
 * IDs, inbound sockets hold trigger IDs.
 */
public class ArubaIoTZSDSocket {

    public enum SocketDirection {
        Inbound,
        Outbound
    }

    /**
     * @return The names of all directions, as used by the direction spinner and valueOf.
     */
    public static Collection<String> getDirectionNames() {
        return Arrays.stream(SocketDirection.values()).map(Enum::name).collect(Collectors.toList());
    }

    private long id;
    private SocketDirection direction;
    private int sourceEndpoint;
    private int destinationEndpoint;
    private String profileID;
    private String clusterID;
    private boolean apsAcknowledge;
    private ArrayList<Long> flowIDs;

    public ArubaIoTZSDSocket() {
        this.id = new Random().nextLong();
        this.direction = SocketDirection.Outbound;
        this.flowIDs = new ArrayList<>();
    }

    public ArubaIoTZSDSocket(SocketDirection direction, int sourceEndpoint, int destinationEndpoint, String profileID, String clusterID, boolean apsAcknowledge) {
        this();
        this.direction = direction;
        this.sourceEndpoint = sourceEndpoint;
        this.destinationEndpoint = destinationEndpoint;
        this.profileID = profileID;
        this.clusterID = clusterID;
        this.apsAcknowledge = apsAcknowledge;
    }

    /**
     * Copy constructor; the copy keeps the ID and gets its own flow list.
     */
    public ArubaIoTZSDSocket(ArubaIoTZSDSocket that) {
        this.id = that.id;
        this.direction = that.direction;
        this.sourceEndpoint = that.sourceEndpoint;
        this.destinationEndpoint = that.destinationEndpoint;
        this.profileID = that.profileID;
        this.clusterID = that.clusterID;
        this.apsAcknowledge = that.apsAcknowledge;
        this.flowIDs = that.flowIDs != null ? new ArrayList<>(that.flowIDs) : new ArrayList<>();
    }

    public long getID() {
        return id;
    }

    public SocketDirection getDirection() {
        return direction;
    }

    public void setDirection(SocketDirection direction) {
        this.direction = direction;
    }

    public int getSourceEndpoint() {
        return sourceEndpoint;
    }

    public void setSourceEndpoint(int sourceEndpoint) {
        this.sourceEndpoint = sourceEndpoint;
    }

    public int getDestinationEndpoint() {
        return destinationEndpoint;
    }

    public void setDestinationEndpoint(int destinationEndpoint) {
        this.destinationEndpoint = destinationEndpoint;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public String getClusterID() {
        return clusterID;
    }

    public void setClusterID(String clusterID) {
        this.clusterID = clusterID;
    }

    public boolean shouldAcknowledgeAps() {
        return apsAcknowledge;
    }

    public void setApsAcknowledge(boolean apsAcknowledge) {
        this.apsAcknowledge = apsAcknowledge;
    }

    public List<Long> getFlowIDs() {
        return flowIDs;
    }

    public void addFlow(long flowID) {
        this.flowIDs.add(flowID);
    }

    /**
     * Removes the flow by value, not by index.
     */
    public void removeFlow(long flowID) {
        this.flowIDs.remove(Long.valueOf(flowID));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArubaIoTZSDSocket that = (ArubaIoTZSDSocket) o;
        return id == that.id &&
                sourceEndpoint == that.sourceEndpoint &&
                destinationEndpoint == that.destinationEndpoint &&
                apsAcknowledge == that.apsAcknowledge &&
                direction == that.direction &&
                Objects.equals(profileID, that.profileID) &&
                Objects.equals(clusterID, that.clusterID) &&
                Objects.equals(flowIDs, that.flowIDs);
    }
}
