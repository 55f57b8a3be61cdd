// Host stand-in: a USB EnOcean dongle (ESP3) plugged into the AP of an AccessPointStandIn. It sends the ESP3 frames
// it is given as serialDataNb telemetry and answers each southbound ESP3 frame as a dongle does (RESPONSE packets).
package net.bradenor.iotutilities.host;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbSerialData;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbSerialData;
import fenvarex.ArubaIotTypes;

public final class EnOceanDongleStandIn implements AutoCloseable {

    public static final int TYPE_RADIO_ERP1 = 0x01, TYPE_RESPONSE = 0x02, TYPE_COMMON_COMMAND = 0x05;
    public static final int RET_OK = 0x00, RET_NOT_SUPPORTED = 0x02, RET_WRONG_PARAM = 0x03;
    public static final int CO_RD_IDBASE = 0x08;
    /** The time an answer takes from the dongle's serial line through the AP to the server. */
    public static final long ANSWER_DELAY_MS = 50;

    private final AccessPointStandIn accessPoint;
    private final ArubaIotNb.Reporter reporter;
    private final String usbIdentifier;
    private final long baseId;
    private final long chipId;

    private final List<byte[]> receivedFrames = new ArrayList<>();
    private volatile Integer forcedRadioReturnCode;
    private volatile boolean running = true;
    private final Thread responder;

    /**
     * The dongle with the given USB id (the AP's nbDeviceId), base ID (the first of its 128 sender IDs) and chip ID,
     * reached through the connected AP stand-in, which reports as the given reporter.
     */
    public EnOceanDongleStandIn(AccessPointStandIn accessPoint, ArubaIotNb.Reporter reporter, String usbIdentifier, long baseId, long chipId) {
        this.accessPoint = accessPoint;
        this.reporter = reporter;
        this.usbIdentifier = usbIdentifier;
        this.baseId = baseId;
        this.chipId = chipId;
        this.responder = new Thread(this::answerLoop, "enocean-dongle-stand-in");
        this.responder.setDaemon(true);
        this.responder.start();
    }

    /** From now on every radio telegram sent to the dongle is answered with this return code (null: as a dongle does). */
    public void answerRadioWith(Integer returnCode) {
        this.forcedRadioReturnCode = returnCode;
    }

    /** The ESP3 frames received southbound so far (valid or not), oldest first. */
    public List<byte[]> getReceivedFrames() {
        synchronized (this.receivedFrames) {
            return new ArrayList<>(this.receivedFrames);
        }
    }

    /** Sends one ESP3 frame northbound, as the AP forwards what the dongle puts out on its serial line. */
    public void send(byte[] esp3Frame) {
        ArubaIotNb.Telemetry telemetry = ArubaIotNb.Telemetry.newBuilder()
                .setMeta(AccessPointStandIn.meta(this.accessPoint.getAccessToken(), ArubaIotTypes.NbTopic.serialDataNb))
                .setReporter(this.reporter)
                .addNbSData(ArubaIotNbSerialData.NbSerialData.newBuilder()
                        .setNbDeviceId(this.usbIdentifier)
                        .setNbSerialPayload(ByteString.copyFrom(esp3Frame)))
                .build();
        this.accessPoint.send(telemetry);
    }

    // ------------------------------------------------------------------------------------------
    // ESP3 frames

    /** CRC-8 of ESP3 (polynomial 0x07, initial value 0), computed bit by bit. */
    public static int crc8(byte[] bytes, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
        }
        return crc;
    }

    /** 55 | data length (2) | optional length | packet type | CRC8H | data | optional data | CRC8D */
    public static byte[] esp3(int packetType, byte[] data, byte[] optional) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = {(byte) (data.length >> 8), (byte) data.length, (byte) optional.length, (byte) packetType};
        out.write(0x55);
        out.write(header, 0, 4);
        out.write(crc8(header, 0, 4));
        out.write(data, 0, data.length);
        out.write(optional, 0, optional.length);
        byte[] body = new byte[data.length + optional.length];
        System.arraycopy(data, 0, body, 0, data.length);
        System.arraycopy(optional, 0, body, data.length, optional.length);
        out.write(crc8(body, 0, body.length));
        return out.toByteArray();
    }

    /**
     * A received ERP1 radio telegram: RORG, user data, sender ID (as sent on air, MSB first), status; optional data
     * subtelegram count 1, destination broadcast, the dBm value (positive, e.g. 45 for -45 dBm), security level 0.
     */
    public static byte[] radio(int rorg, byte[] userData, long senderId, int status, int dBm) {
        byte[] data = new byte[1 + userData.length + 5];
        data[0] = (byte) rorg;
        System.arraycopy(userData, 0, data, 1, userData.length);
        for (int i = 0; i < 4; i++) data[1 + userData.length + i] = (byte) (senderId >> (24 - 8 * i));
        data[data.length - 1] = (byte) status;
        return esp3(TYPE_RADIO_ERP1, data, new byte[]{1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) dBm, 0});
    }

    /** A RESPONSE packet: return code, then response data; optional data as given. */
    public static byte[] response(int returnCode, byte[] responseData, byte[] optional) {
        byte[] data = new byte[1 + responseData.length];
        data[0] = (byte) returnCode;
        System.arraycopy(responseData, 0, data, 1, responseData.length);
        return esp3(TYPE_RESPONSE, data, optional);
    }

    /** The frame's data and optional data when sync byte, lengths and both CRCs hold; else null. */
    public static byte[][] parse(byte[] frame) {
        if (frame.length < 7 || (frame[0] & 0xFF) != 0x55) return null;
        int dataLength = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF), optionalLength = frame[3] & 0xFF;
        if (frame.length != 7 + dataLength + optionalLength) return null;
        if (crc8(frame, 1, 5) != (frame[5] & 0xFF) || crc8(frame, 6, frame.length - 1) != (frame[frame.length - 1] & 0xFF)) return null;
        return new byte[][]{Arrays.copyOfRange(frame, 6, 6 + dataLength), Arrays.copyOfRange(frame, 6 + dataLength, frame.length - 1)};
    }

    // ------------------------------------------------------------------------------------------
    // Answering southbound frames

    /** The dongle's answer to one frame from the host, or null where a dongle stays silent (a corrupt frame). */
    byte[] answer(byte[] frame) {
        byte[][] parsed = parse(frame);
        if (parsed == null) return null;
        byte[] data = parsed[0];
        switch (frame[4] & 0xFF) {
            case TYPE_COMMON_COMMAND:
                if (data.length >= 1 && (data[0] & 0xFF) == CO_RD_IDBASE) {
                    byte[] base = {(byte) (baseId >> 24), (byte) (baseId >> 16), (byte) (baseId >> 8), (byte) baseId};
                    return response(RET_OK, base, new byte[]{0x0A}); // 10 base ID changes left
                }
                return response(RET_NOT_SUPPORTED, new byte[0], new byte[0]);
            case TYPE_RADIO_ERP1: {
                Integer forced = this.forcedRadioReturnCode;
                if (forced != null) return response(forced, new byte[0], new byte[0]);
                if (data.length < 6) return response(RET_WRONG_PARAM, new byte[0], new byte[0]);
                long sender = 0;
                for (int i = data.length - 5; i < data.length - 1; i++) sender = (sender << 8) | (data[i] & 0xFF);
                // A dongle sends only with its chip ID or one of the 128 IDs from its base ID on.
                boolean allowed = sender == chipId || (sender >= baseId && sender < baseId + 128);
                return response(allowed ? RET_OK : RET_WRONG_PARAM, new byte[0], new byte[0]);
            }
            default:
                return response(RET_NOT_SUPPORTED, new byte[0], new byte[0]);
        }
    }

    private void answerLoop() {
        while (this.running) {
            ArubaIotSb.IotSbMessage message;
            try {
                message = this.accessPoint.awaitSouthbound(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (message == null || message.getMeta().getSbTopic() != ArubaIotTypes.SbTopic.serialDataSb) continue;
            for (ArubaIotSbSerialData.SbSerialData serialData : message.getSbSDataList()) {
                if (!this.usbIdentifier.equals(serialData.getSbDeviceId())) continue;
                byte[] frame = serialData.getSbSerialPayload().toByteArray();
                synchronized (this.receivedFrames) {
                    this.receivedFrames.add(frame);
                }
                byte[] answer = answer(frame);
                if (answer != null && this.running) {
                    try {
                        Thread.sleep(ANSWER_DELAY_MS);
                        send(answer);
                    } catch (InterruptedException | RuntimeException e) {
                        return; // stopped, or the AP's socket is gone
                    }
                }
            }
        }
    }

    @Override
    public void close() {
        this.running = false;
        try {
            this.responder.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
