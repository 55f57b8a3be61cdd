package fenvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.util.Arrays;

/**
 * The protobuf layer on the wire: messages built with the app's own classes survive a write and a
 * parse unchanged, and broken input is refused.
 */
public class ProtobufRoundTripTest {

    private static ByteString bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return ByteString.copyFrom(out);
    }

    private static ArubaIotNb.Telemetry telemetry() {
        return ArubaIotNb.Telemetry.newBuilder()
                .setMeta(ArubaIotTypes.Meta.newBuilder()
                        .setVersion(1L)
                        .setAccessToken("token-123")
                        .setNbTopic(ArubaIotTypes.NbTopic.telemetry))
                .setReporter(ArubaIotNb.Reporter.newBuilder()
                        .setName("AP-515")
                        .setMac(bytes(0x20, 0x4c, 0x03, 0x11, 0x22, 0x33))
                        .setIpv4("192.168.1.10"))
                .addReported(ArubaIotNbTelemetry.Reported.newBuilder()
                        .setMac(bytes(0xaa, 0xbb, 0xcc, 0x00, 0x00, 0x01))
                        .addDeviceClass(ArubaIotTypes.deviceClassEnum.iBeacon)
                        .setRssi(ArubaIotNbTelemetry.Rssi.newBuilder().setLast(-61).setAvg(-64))
                        .addBeacons(ArubaIotNbTelemetry.Beacons.newBuilder()
                                .setIbeacon(ArubaIotNbTelemetry.Ibeacon.newBuilder()
                                        .setUuid(ByteString.copyFrom(new byte[16]))
                                        .setMajor(100)
                                        .setMinor(7)
                                        .setPower(-59))))
                .addReported(ArubaIotNbTelemetry.Reported.newBuilder()
                        .setMac(bytes(0xaa, 0xbb, 0xcc, 0x00, 0x00, 0x02))
                        .addDeviceClass(ArubaIotTypes.deviceClassEnum.eddystone)
                        .setLocalName("tag-2")
                        .addBeacons(ArubaIotNbTelemetry.Beacons.newBuilder()
                                .setEddystone(ArubaIotNbTelemetry.Eddystone.newBuilder().setPower(-20))))
                .build();
    }

    @Test
    public void telemetryWithTwoBleReportsSurvivesWriteAndParse() throws Exception {
        ArubaIotNb.Telemetry sent = telemetry();
        byte[] wire = sent.toByteArray();
        ArubaIotNb.Telemetry received = ArubaIotNb.Telemetry.parseFrom(wire);

        assertEquals(sent, received);
        assertEquals(wire.length, sent.getSerializedSize());
        assertEquals(ArubaIotTypes.NbTopic.telemetry, received.getMeta().getNbTopic());
        assertEquals("token-123", received.getMeta().getAccessToken());
        assertEquals(-61, received.getReported(0).getRssi().getLast());
        assertEquals(Arrays.asList(ArubaIotTypes.deviceClassEnum.eddystone),
                received.getReported(1).getDeviceClassList());
        assertFalse(received.getReported(1).hasRssi());
    }

    @Test
    public void southboundMessageWithBleActionSurvivesWriteAndParse() throws Exception {
        ArubaIotSb.IotSbMessage sent = ArubaIotSb.IotSbMessage.newBuilder()
                .setMeta(ArubaIotTypes.Meta.newBuilder()
                        .setVersion(1L)
                        .setAccessToken("token-123")
                        .setSbTopic(ArubaIotTypes.SbTopic.actions))
                .setReceiver(ArubaIotSb.Receiver.newBuilder().setApMac(bytes(0x20, 0x4c, 0x03, 0x11, 0x22, 0x33)))
                .addActions(ArubaIotSbAction.Action.newBuilder()
                        .setActionId("DEFAULT_ACTION_5_1700000000000")
                        .setType(ArubaIotTypes.ActionType.bleEncrypt)
                        .setDeviceMac(bytes(0xaa, 0xbb, 0xcc, 0x00, 0x00, 0x01))
                        .setBondingKey(ArubaIotTypes.BleBondingKey.newBuilder().setKey(bytes(1, 2, 3, 4)))
                        .setTimeOut(10))
                .build();

        ArubaIotSb.IotSbMessage received = ArubaIotSb.IotSbMessage.parseFrom(sent.toByteString());

        assertEquals(sent, received);
        assertEquals(ArubaIotTypes.ActionType.bleEncrypt, received.getActions(0).getType());
        assertEquals(bytes(1, 2, 3, 4), received.getActions(0).getBondingKey().getKey());
    }

    @Test
    public void truncatedOrIncompleteInputIsRefused() {
        byte[] wire = telemetry().toByteArray();
        try {
            ArubaIotNb.Telemetry.parseFrom(Arrays.copyOf(wire, wire.length - 3));
            fail("a truncated buffer must not parse");
        } catch (InvalidProtocolBufferException expected) {
            // the last report ends past the end of the buffer
        }

        // A Meta without its version is refused as well.
        byte[] noVersion = ArubaIotTypes.Meta.newBuilder().setAccessToken("t").buildPartial().toByteArray();
        try {
            ArubaIotTypes.Meta.parseFrom(noVersion);
            fail("a Meta without version must not parse");
        } catch (InvalidProtocolBufferException expected) {
            // version is the one required field of Meta
        }
    }
}
