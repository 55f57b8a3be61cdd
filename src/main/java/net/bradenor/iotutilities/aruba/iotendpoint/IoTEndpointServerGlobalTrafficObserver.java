/*
 * Counts traffic across all channels of the server with Netty's global shaping handler; each
 * server start creates one instance on the worker group, and the initializer adds it to every
 * accepted pipeline. At each check interval Netty calls doAccounting, which passes the bytes read
 * and written during that interval to the shared statistics manager.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import io.netty.handler.traffic.GlobalTrafficShapingHandler;
import io.netty.handler.traffic.TrafficCounter;
import io.netty.util.concurrent.EventExecutor;

import java.util.concurrent.ScheduledExecutorService;

import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class IoTEndpointServerGlobalTrafficObserver extends GlobalTrafficShapingHandler {

    public IoTEndpointServerGlobalTrafficObserver(EventExecutor executors) {
        super(executors);
    }

    /**
     * The server uses this constructor, passing the worker event loop group as the scheduler;
     * checkInterval is in milliseconds, so 1000 reports once per second.
     */
    public IoTEndpointServerGlobalTrafficObserver(ScheduledExecutorService executor, long checkInterval) {
        super(executor, checkInterval);
    }

    public IoTEndpointServerGlobalTrafficObserver(ScheduledExecutorService executor, long writeLimit, long readLimit) {
        super(executor, writeLimit, readLimit);
    }

    public IoTEndpointServerGlobalTrafficObserver(ScheduledExecutorService executor, long writeLimit, long readLimit, long checkInterval) {
        super(executor, writeLimit, readLimit, checkInterval);
    }

    public IoTEndpointServerGlobalTrafficObserver(ScheduledExecutorService executor, long writeLimit, long readLimit, long checkInterval, long maxTime) {
        super(executor, writeLimit, readLimit, checkInterval, maxTime);
    }

    protected void doAccounting(TrafficCounter counter) {
        super.doAccounting(counter);

        // yet inform the statistics manager
        new Thread(() -> {
            // A new thread per tick carries the statistics update, so the accounting thread does
            // not wait on the statistics manager.
            IoTEndpointServerService.getStatisticsManager().updateGlobalRead(counter.lastReadBytes());
            IoTEndpointServerService.getStatisticsManager().updateGlobalWrite(counter.lastWrittenBytes());
        }).start();
    }
}
