/*
 * Represents one reporting device seen through a client connection, identified in the base class
 * by its reporter MAC after NorthboundUtils.resolveMacAddress. The connecting client's IP and the
 * reporter record are fixed at construction, while the latest AP health update can be replaced as
 * new ones arrive.
 */
package net.bradenor.iotutilities.aruba.data;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbApHealthUpdate;

import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTSensor extends ArubaIoTData {

    private final String clientIP;

    private final ArubaIotNb.Reporter Instance;

    /**
     * Null until setLastHealthUpdate is first called.
     */
    private ArubaIotNbApHealthUpdate.ApHealthUpdate lastHealthUpdate;


    public ArubaIoTSensor(String ip, ArubaIotNb.Reporter instance) {

        super(NorthboundUtils.resolveMacAddress(instance.getMac()));
        this.clientIP = ip;
        this.Instance = instance;
    }

    /**
     * The reporter and health update objects are shared with the source, not duplicated.
     */
    public ArubaIoTSensor(ArubaIoTSensor copy) {

        super(copy);
        this.clientIP = copy.clientIP;
        this.Instance = copy.Instance;
        this.lastHealthUpdate = copy.lastHealthUpdate;
    }

    public String getClientIPAddress() {

        return this.clientIP;
    }

    public ArubaIotNb.Reporter getReporterInstance() {

        return this.Instance;
    }

    public ArubaIotNbApHealthUpdate.ApHealthUpdate getLastHealthUpdate() {

        return lastHealthUpdate;
    }

    public void setLastHealthUpdate(ArubaIotNbApHealthUpdate.ApHealthUpdate newUpdate) {

        lastHealthUpdate = newUpdate;
    }

    // A reporter whose address differs from the connecting client is reached through a controller
    public boolean isController() {

        return !DataUtils.compareIPAddresses(getClientIPAddress(), getReporterInstance().getIpv4());
    }

    @Override
    public boolean equals(Object compare) {

        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        var data = (ArubaIoTSensor) compare;

        // Health updates are compared by reference, not by content: they match only when both are
        // null or both point to the same object.
        return super.equals(compare)
                && clientIP.equals(data.clientIP)
                && Instance.equals(data.Instance)
                && (((getLastHealthUpdate() == null) && (data.getLastHealthUpdate() == null)) || (getLastHealthUpdate() == data.getLastHealthUpdate()));

    }
}
