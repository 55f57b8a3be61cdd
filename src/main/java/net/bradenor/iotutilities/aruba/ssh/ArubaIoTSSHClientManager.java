/*
 * Keeps SSH clients in a concurrent map keyed by access point name, so clients can be stored,
 * looked up and dropped from any thread; adding a name again replaces its client.
 */
package net.bradenor.iotutilities.aruba.ssh;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ArubaIoTSSHClientManager {

    private final Map<String, ArubaIoTSSHBaseClient> sshClients;

    public ArubaIoTSSHClientManager() {
        sshClients = new ConcurrentHashMap<>();
    }

    public void addClient(String accessPointName, ArubaIoTSSHBaseClient client) {
        sshClients.put(accessPointName, client);
    }

    public void removeClient(String accessPointName) {
        sshClients.remove(accessPointName);
    }

    public ArubaIoTSSHBaseClient getClient(String accessPointName) {
        return sshClients.get(accessPointName);
    }

    public boolean hasClient(String accessPointName) {
        return (sshClients.containsKey(accessPointName) && sshClients.get(accessPointName) != null);
    }

}
