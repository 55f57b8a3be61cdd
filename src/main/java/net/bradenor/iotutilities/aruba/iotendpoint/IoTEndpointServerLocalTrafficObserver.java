/*
 * Counts the traffic of one client channel with Netty's per-channel shaping handler; the
 * initializer adds a new instance with a 1000 ms interval to each accepted pipeline. The client
 * reference given to the constructor names the record that each accounting tick updates through
 * the server's endpoint interface. The client's current read and write figures therefore follow
 * the byte counts of the last interval.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import io.netty.handler.traffic.ChannelTrafficShapingHandler;
import io.netty.handler.traffic.TrafficCounter;

public class IoTEndpointServerLocalTrafficObserver extends ChannelTrafficShapingHandler {

    // client whose traffic is counted
    private final String attachedInstance;

    // other metadata
    private final IoTEndpointServer serverReference;

    /**
     * Only an interval is set, so traffic is measured without imposing read or write limits.
     */
    public IoTEndpointServerLocalTrafficObserver(String clientRef, IoTEndpointServer server, long checkInterval) {
        super(checkInterval);

        // apply
        this.attachedInstance = clientRef;
        this.serverReference = server;
    }

    public IoTEndpointServerLocalTrafficObserver(String clientRef, IoTEndpointServer server, long writeLimit, long readLimit) {
        super(writeLimit, readLimit);

        // apply
        this.attachedInstance = clientRef;
        this.serverReference = server;
    }

    public IoTEndpointServerLocalTrafficObserver(String clientRef, IoTEndpointServer server, long writeLimit, long readLimit, long checkInterval) {
        super(writeLimit, readLimit, checkInterval);

        // apply
        this.attachedInstance = clientRef;
        this.serverReference = server;
    }

    public IoTEndpointServerLocalTrafficObserver(String clientRef, IoTEndpointServer server, long writeLimit, long readLimit, long checkInterval, long maxTime) {
        super(writeLimit, readLimit, checkInterval, maxTime);

        // apply
        this.attachedInstance = clientRef;
        this.serverReference = server;
    }

    protected void doAccounting(TrafficCounter counter) {
        super.doAccounting(counter);

        // manipulate the client instance, so we can actually count the bandwidth usage
        this.serverReference.getEndpointInterface().manipulateClient(this.attachedInstance, (client) -> {
            // Values are per interval, not running totals. With a 1000 ms interval, 2048 bytes
            // written in the last second sets the current write to 2048.
            client.setCurrentWrite(counter.lastWrittenBytes());
            client.setCurrentRead(counter.lastReadBytes());
        });
    }
}
