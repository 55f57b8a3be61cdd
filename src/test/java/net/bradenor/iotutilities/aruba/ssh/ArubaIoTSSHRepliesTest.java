package net.bradenor.iotutilities.aruba.ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.bradenor.iotutilities.host.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** How the SSH clients read the access point's replies (the chunk after the banner). */
@RunWith(HostTestRunner.class)
public class ArubaIoTSSHRepliesTest {

    private static final String TABLE = "ZigBee Client Table\n-------------------\n"
            + "MAC                      Name   NWK     Radio                    Type  State   RSSI  LQI  Last-Seen\n"
            + "00:17:88:01:08:0b:ee:0f  LCT015  0x4f2a  e8:10:98:ff:fe:aa:bb:cc  ZED  joined  -52  200  12s\n"
            + "00:0d:6f:00:0a:1b:2c:3d  Switch  0x1a01  e8:10:98:ff:fe:aa:bb:dd  ZED  joined  -60  180  340s\n"
            + "Instant-AP# ";

    /** The first event each client reports (a later one comes from disconnecting a client that never connected). */
    private final List<String> events = new ArrayList<>();

    private ArubaIoTSSHZigBeeCheckClient check(String address) {
        ArubaIoTSSHZigBeeCheckClient client = new ArubaIoTSSHZigBeeCheckClient("127.0.0.1", "admin", "secret", new ArubaIoTSSHZigBeeCheckClient.CheckClientCallback() {
            public void onActionStageChanged(int stage) { }
            public void onActionFailed(Exception e) { events.add("failed " + e.getClass().getSimpleName()); }
            public void onActionSuccessful(boolean known, String radio, long lastSeen) { events.add(known + " " + radio + " " + lastSeen); }
        });
        client.setZigBeeAddress(address);
        return client;
    }

    private ArubaIoTSSHZigBeeCollectorClient collector() {
        return new ArubaIoTSSHZigBeeCollectorClient("127.0.0.1", "admin", "secret", new ArubaIoTSSHZigBeeCollectorClient.CollectClientsCallback() {
            public void onActionStageChanged(int stage) { }
            public void onActionFailed(Exception e) { events.add("failed " + e.getClass().getSimpleName()); }
            public void onActionSuccessful(ArrayList<ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient> clients) {
                StringBuilder text = new StringBuilder("clients");
                for (ArubaIoTSSHZigBeeCollectorClient.ZigBeeNetworkClient c : clients)
                    text.append(' ').append(c.getZigbeeAddress()).append('/').append(c.getLocalName()).append('/').append(c.getNetworkAddress()).append('/').append(c.getReportingRadio());
                events.add(text.toString());
            }
        });
    }

    private String first() {
        String event = events.get(0);
        events.clear();
        return event;
    }

    @Test
    public void clientTableRepliesAreParsed() {
        // Availability: the device's row (address matched ignoring case) gives its radio and last seen.
        check("00:0D:6F:00:0A:1B:2C:3D").onChannelRead(TABLE, false);
        assertEquals("true E8:10:98:FF:FE:AA:BB:DD 340", first());
        check("00:0D:6F:00:0A:1B:2C:3E").onChannelRead(TABLE, false);
        assertEquals("false null -1", first());
        check("00:0D:6F:00:0A:1B:2C:3D").onChannelRead("No Zigbee client\nInstant-AP# ", false);
        assertEquals("false null -1", first());
        // Output without a marker (an echo, a prompt) is not an answer.
        check("00:0D:6F:00:0A:1B:2C:3D").onChannelRead("show ap debug zigbee client-table\n", false);
        assertTrue(events.isEmpty());

        // Collector: every row that starts with an EUI-64, its first four fields.
        collector().onChannelRead(TABLE, false);
        assertEquals("clients 00:17:88:01:08:0b:ee:0f/LCT015/0x4f2a/e8:10:98:ff:fe:aa:bb:cc 00:0d:6f:00:0a:1b:2c:3d/Switch/0x1a01/e8:10:98:ff:fe:aa:bb:dd", first());
        collector().onChannelRead("No Zigbee client\nInstant-AP# ", false);
        assertEquals("clients", first());
        // A row with too few fields fails the whole collection.
        collector().onChannelRead("ZigBee Client Table\n00:17:88:01:08:0b:ee:0f  LCT015\n", false);
        assertEquals("failed ArrayIndexOutOfBoundsException", first());
    }

    @Test
    public void lciLinesFollowTheConfiguration() {
        ArubaIoTSSHLocationConfigurationClient.LCIConfiguration floors = new ArubaIoTSSHLocationConfigurationClient.LCIConfiguration(
                3f, ArubaIoTSSHLocationConfigurationClient.LCIConfiguration.AltitudeType.Floors, -1f, 2.5f, -33.8688, 151.2093);
        assertEquals("lci-location -33.8688 151.2093 2 3.0 1", floors.constructLCILocationCommand());
        assertEquals("floor-info-mgmt 0 -1.0 2.5 0", floors.constructFloorInfoManagementCommand());
        String[] uncertainty = floors.constructLCIUncertaintyCommand().split(" ");
        assertEquals(4, uncertainty.length);
        for (int i = 1; i < 4; i++) {
            float value = Float.parseFloat(uncertainty[i]);
            assertTrue(value >= 0 && value < 20);
        }
    }
}
