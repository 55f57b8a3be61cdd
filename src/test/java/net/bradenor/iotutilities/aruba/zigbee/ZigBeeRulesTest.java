package net.bradenor.iotutilities.aruba.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.ArubaIoTZigBeePhilipsHueInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesResponse;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The rules the ZigBee jobs rest on: the ZCL frames of the lamp's actions, the read-attributes parse, the template export. */
@RunWith(HostTestRunner.class)
public class ZigBeeRulesTest {

    @After
    public void forget() {
        IoTEndpointServerService.wipeAll();
        AppDriver.idle();
    }

    @Test
    public void hueActionsBuildTheirZclFrames() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ArubaIoTZigBeeDevice lamp = new ArubaIoTZigBeeDevice("Lamp", ArubaIoTZSDType.PHILIPSHUELAMP().id, "00:17:88:01:08:0B:EE:0F", "00:1A:1E:00:00:21", "00:1A:1E:FF:FE:00:00:21");
        IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().insertDevice(lamp);
        ArubaIoTZigBeePhilipsHueInteractionController hue = (ArubaIoTZigBeePhilipsHueInteractionController)
                IoTEndpointServerService.getZigBeeDataProcessor().getInteractionController(context, lamp);

        List<Runnable> actions = List.of(() -> hue.enableHue(context), () -> hue.disableHue(context),
                () -> hue.setHueBrightness(context, 128), () -> hue.setHueBrightness(context, 255),
                () -> hue.identifyHueLamp(context, 5));
        for (Runnable action : actions) {
            action.run();
            // messages are stored under their millisecond: one per millisecond
            Thread.sleep(2);
        }
        // (cluster, endpoints 232 -> 11, ZCL payload) in the order sent; 255 is out of the lamp's range and not sent
        assertEquals(List.of("0006 232>11 110001", "0006 232>11 110100", "0008 232>11 110200800400",
                "0003 232>11 0103000500"), sent());
    }

    private static List<String> sent() {
        Map<String, ?> messages = IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().getValue();
        return messages.values().stream().map(m -> (ArubaIoTOutboundZigBeeMessage) m)
                .sorted(Comparator.comparingLong(m -> m.getReceivedAt().getTime()))
                .map(m -> String.format("%04X %d>%d %s", m.getOutboundMessage().getSend().getE2Pc().getDestination().getClusterId(),
                        m.getOutboundMessage().getSend().getE2Pc().getSourceEndpoint(), m.getOutboundMessage().getSend().getE2Pc().getDestination().getEndpoint(),
                        hex(m.getOutboundMessage().getSend().getPayload().toByteArray())))
                .collect(Collectors.toList());
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02X", b));
        return text.toString();
    }

    @Test
    public void readAttributesResponseIsParsedPerType() {
        byte[] payload = {0x18, 0x07, 0x01,
                0x00, 0x00, 0x00, 0x10, 0x01,               // 0000 bool true
                0x03, 0x40, (byte) 0x86,                   // 4003 unsupported
                0x00, 0x40, 0x00, 0x21, 0x2C, 0x01,         // 4000 u16 300
                0x01, 0x00, 0x00, 0x20, (byte) 0xFE,       // 0001 u8 254
                0x08, 0x00, 0x00, 0x30, 0x02};             // 0008 enum8 2
        assertTrue(ArubaIoTZCLReadAttributesResponse.isMessage(payload));
        Map<String, ArubaIoTZCLReadAttributesResponse.ReadAttributeResult> read =
                new ArubaIoTZCLReadAttributesResponse(11, 232, "0104", "0006", payload).getReadAttributes();
        assertEquals(5, read.size());
        assertTrue(read.get("0000").booleanValue());
        assertEquals((byte) 0x86, read.get("4003").getStatus());
        assertEquals(0, read.get("4003").getData().length);
        assertEquals(300, read.get("4000").int16Value());
        assertEquals(254, read.get("0001").int8Value());
        assertEquals(2, read.get("0008").enumeration8Value());
        assertFalse(ArubaIoTZCLReadAttributesResponse.isMessage(new byte[]{0x11, 0x07, 0x01}));
    }

    @Test
    public void templateExportSplitsTypesOverTheSocketLimits() {
        Context context = RuntimeEnvironment.getApplication();
        ArubaIoTZSDType small = new ArubaIoTZSDType("Hue (v2)");
        small.sockets.add(new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, 11, 232, "0104", "0006", true));
        small.sockets.add(new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, 232, 11, "0104", "0008", true));
        assertEquals("zigbee socket-device-profile \"hue-v2-inbound-1\"\n   inbound\n   cluster-id 0006\n   profile-id 0104\n   dst-endpoint 232\n   src-endpoint 11\n!\n"
                        + "zigbee socket-device-profile \"hue-v2-outbound-2\"\n   outbound\n   cluster-id 0008\n   profile-id 0104\n   dst-endpoint 11\n   src-endpoint 232\n!\n"
                        + "\nzigbee service-profile \"hue-v2\"\n   socket-device-profile inbound \"hue-v2-inbound-1\"\n   socket-device-profile outbound \"hue-v2-outbound-2\"\n!",
                small.generateTemplateOutputAOS(context));
        assertEquals("zigbee socket-device-profile hue-v2\n  inbound-socket source-endpoint 11 destination-endpoint 232 profile-id 0104 cluster-id 0006\n"
                        + "  outbound-socket source-endpoint 232 destination-endpoint 11 profile-id 0104 cluster-id 0008 aps-ack\nexit",
                small.generateTemplateOutputInstant(context));

        // 9 inbound and 5 outbound sockets exceed both limits (8 / 4): two profiles, the second suffixed "-1".
        ArubaIoTZSDType large = new ArubaIoTZSDType("Panel");
        for (int i = 0; i < 9; i++) large.sockets.add(new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Inbound, 1, 2, "0104", String.format("%04X", i), false));
        for (int i = 0; i < 5; i++) large.sockets.add(new ArubaIoTZSDSocket(ArubaIoTZSDSocket.SocketDirection.Outbound, 2, 1, "0104", String.format("%04X", 0x100 + i), false));
        String instant = large.generateTemplateOutputInstant(context);
        assertEquals(List.of("zigbee socket-device-profile panel", "zigbee socket-device-profile panel-1"),
                lines(instant, "zigbee socket-device-profile"));
        String[] profiles = instant.split("exit");
        assertEquals(8 + 4, lines(profiles[0], "  ").size());
        assertEquals(List.of("  inbound-socket source-endpoint 1 destination-endpoint 2 profile-id 0104 cluster-id 0008",
                "  outbound-socket source-endpoint 2 destination-endpoint 1 profile-id 0104 cluster-id 0104"), lines(profiles[1], "  "));
        String aos = large.generateTemplateOutputAOS(context);
        assertEquals(List.of("zigbee service-profile \"panel\"", "zigbee service-profile \"panel-1\""), lines(aos, "zigbee service-profile"));
        assertTrue(aos.contains("   socket-device-profile outbound \"panel-1-outbound-2\"\n"));
    }

    private static List<String> lines(String text, String prefix) {
        List<String> found = new ArrayList<>();
        for (String line : text.split("\n")) if (line.startsWith(prefix)) found.add(line);
        return found;
    }
}
