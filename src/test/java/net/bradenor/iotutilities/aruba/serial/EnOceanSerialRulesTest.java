package net.bradenor.iotutilities.aruba.serial;

import static net.bradenor.iotutilities.host.AccessPointStandIn.hexBytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.protobuf.ByteString;

import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataProcessor;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataCommonCommandMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData1BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData4BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataUniversalTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfile;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.custom.EnOceanSerialProfileInterpreterF6FF01;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.illumination.EnOceanSerialProfileInterpreterA506XX;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor.EnOceanSerialProfileInterpreterA51405;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.multi_function_sensor.EnOceanSerialProfileInterpreterA51409;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature.EnOceanSerialProfileInterpreterA502XX;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.fbs.temperature_humidity.EnOceanSerialProfileInterpreterA504XX;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60101;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.rps.EnOceanSerialProfileInterpreterF60201;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.sbs.EnOceanSerialProfileInterpreterD50001;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.vld.EnOceanSerialProfileInterpreterD21441;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataChecksumException;
import net.bradenor.iotutilities.aruba.serial.exceptions.SerialDataLengthException;
import net.bradenor.iotutilities.host.EnOceanDongleStandIn;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.Date;

import fenvarex.ArubaIotNbSerialData;

/** The rules the serial jobs rest on: ESP3 frame checks, teach-in telegrams, EEP decoding, the socket frames. */
@RunWith(HostTestRunner.class)
public class EnOceanSerialRulesTest {
    private static final long SENDER = 0x0037A469L; // on air; the app names it "69A43700"

    private static ArubaIoTInboundSerialDataMessage message(byte[] frame) {
        return new ArubaIoTInboundSerialDataMessage("127.0.0.1", new Date(), ArubaIotNbSerialData.NbSerialData.newBuilder()
                .setNbDeviceId("USB-1").setNbSerialPayload(ByteString.copyFrom(frame)).build(),
                new ArubaIoTMetaData("127.0.0.1", "127.0.0.1", "00:1A:1E:00:00:01", "ap"));
    }

    private static EnOceanSerialDataRadioMessage radio(int rorg, String userData, int status) {
        return new EnOceanSerialDataRadioMessage(message(EnOceanDongleStandIn.radio(rorg, hexBytes(userData), SENDER, status, 45)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends EnOceanSerialProfileInterpreter> T decode(String profile, int rorg, String userData, int status) {
        T interpreter = (T) EnOceanSerialProfile.instantiateInterpreterByIdentifier(profile, "69A43700");
        interpreter.interpret(radio(rorg, userData, status));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(profile, 1, (int) interpreter.getUpdateLiveData().getValue());
        return interpreter;
    }

    @After
    public void wipe() {
        IoTEndpointServerService.wipeAll();
    }

    @Test
    public void esp3FramesAreCheckedForLengthAndBothChecksums() {
        ArubaIoTSerialDataProcessor processor = IoTEndpointServerService.getSerialDataProcessor();
        byte[] good = hexBytes("55000707017AF6300037A4693001FFFFFFFF2D0020");
        assertArrayEquals(good, EnOceanDongleStandIn.radio(0xF6, new byte[]{0x30}, SENDER, 0x30, 0x2D));

        ArubaIoTInboundSerialDataMessage ok = message(good);
        processor.parseMessage(ok);
        assertFalse(ok.hasFailed());

        ArubaIoTInboundSerialDataMessage shortFrame = message(java.util.Arrays.copyOf(good, good.length - 1));
        processor.parseMessage(shortFrame);
        SerialDataLengthException length = (SerialDataLengthException) shortFrame.getFailedException();
        assertEquals(21, length.getExpectedLength());
        assertEquals(20, length.getActualLength());

        byte[] header = good.clone();
        header[3] = 0x08; // optional length 8: header CRC no longer holds (length checked first: add a byte)
        header = java.util.Arrays.copyOf(header, header.length + 1);
        ArubaIoTInboundSerialDataMessage badHeader = message(header);
        processor.parseMessage(badHeader);
        assertEquals("header", badHeader.getFailedException().getMessage());

        byte[] payload = good.clone();
        payload[7] = 0x10;
        ArubaIoTInboundSerialDataMessage badPayload = message(payload);
        processor.parseMessage(badPayload);
        SerialDataChecksumException checksum = (SerialDataChecksumException) badPayload.getFailedException();
        assertEquals("payload", checksum.getMessage());
        assertEquals(0x20, checksum.getActualChecksum());
    }

    @Test
    public void teachInTelegramsOfEachKind() {
        EnOceanSerialDataRadioMessage ute = radio(0xD4, "800146000101D2", 0);
        assertTrue(EnOceanSerialDataUniversalTeachInTelegram.isInstance(ute));
        EnOceanSerialDataUniversalTeachInTelegram universal = new EnOceanSerialDataUniversalTeachInTelegram(ute);
        assertEquals("D20101", universal.getProfileIdentifier());
        assertEquals(0x46, universal.getManufacturerID());
        assertTrue(universal.isResponseExpected());
        assertEquals("69A43700", ute.getRadioTelegram().getSenderID());
        assertEquals(-45, ute.getRSSI());

        EnOceanSerialDataRadioMessage oneBs = radio(0xD5, "00", 0);
        assertTrue(EnOceanSerialData1BSTeachInTelegram.isInstance(oneBs));
        assertFalse(EnOceanSerialData1BSTeachInTelegram.isInstance(radio(0xD5, "09", 0))); // data telegram (LRN bit set)

        EnOceanSerialDataRadioMessage fourBs = radio(0xA5, "08280B80", 0);
        assertTrue(EnOceanSerialData4BSTeachInTelegram.isInstance(fourBs));
        EnOceanSerialData4BSTeachInTelegram teachIn = new EnOceanSerialData4BSTeachInTelegram(fourBs);
        assertEquals("A50205", teachIn.getProfileIdentifier());
        assertEquals(0x00B, teachIn.getManufacturerID());
        assertFalse(EnOceanSerialData4BSTeachInTelegram.isInstance(radio(0xA5, "00004008", 0)));
    }

    @Test
    public void oneDecodePerInterpreterFamily() {
        EnOceanSerialProfileInterpreterA502XX a502 = decode("A50205", 0xA5, "00004008", 0);
        assertEquals(29.96f, a502.getMappedTemperature(), 0.01f); // 0..40 degrees from raw 255..0
        EnOceanSerialProfileInterpreterA502XX a50214 = decode("A50214", 0xA5, "00000008", 0);
        assertEquals(60f, a50214.getMappedTemperature(), 0.01f);

        EnOceanSerialProfileInterpreterA504XX a504 = decode("A50401", 0xA5, "007D7D0A", 0);
        assertEquals(50f, a504.getMappedHumidity(), 0.01f);
        assertEquals(20f, a504.getMappedTemperature(), 0.01f);

        EnOceanSerialProfileInterpreterA506XX a506 = decode("A50601", 0xA5, "80402008", 0);
        assertEquals(2.56f, a506.getMappedSuppliedVoltage(), 0.01f);
        assertEquals(EnOceanSerialProfileInterpreterA506XX.RANGE_SECONDARY, a506.getSelectedRange()); // RS=0: DB1 (ILL1)
        assertEquals(600f + 32 * 59400f / 255, a506.getMappedSecondaryIllumination(), 0.5f);

        EnOceanSerialProfileInterpreterA51405 a51405 = decode("A51405", 0xA5, "FA00000A", 0);
        assertTrue(a51405.isVibrationDetected());
        EnOceanSerialProfileInterpreterA51409 a51409 = decode("A51409", 0xA5, "FA00000E", 0); // DB0.2..1 = 3: open
        assertEquals(3, a51409.getWindowState());

        EnOceanSerialProfileInterpreterF60101 f601 = decode("F60101", 0xF6, "10", 0x30);
        assertTrue(f601.isButtonPressed());
        EnOceanSerialProfileInterpreterF60201 f602 = decode("F60201", 0xF6, "30", 0x30);
        assertEquals(1, f602.getRockerFirstAction());
        assertTrue(f602.isEnergyBowPressed());

        EnOceanSerialProfileInterpreterD50001 d5 = decode("D50001", 0xD5, "09", 0);
        assertTrue(d5.isContactClosed());

        EnOceanSerialProfileInterpreterD21441 d2 = decode("D21441", 0xD2, "9619007D03E8FA4B10", 0);
        assertEquals(20f, d2.getMappedTemperature(), 0.01f);
        assertEquals(50f, d2.getMappedHumidity(), 0.01f);
        assertEquals(1000f, d2.getMappedIllumination(), 0.01f);
        assertEquals(0.5f, d2.getMappedAccelerationZ(), 0.01f);

        EnOceanSerialProfileInterpreterF6FF01 socket = decode("F6FF01", 0xF6, "70", 0x30);
        assertTrue(socket.isActuatorEnabled());
    }

    @Test
    public void socketFramesAndCommandCodes() throws Exception {
        Method build = EnOceanSerialProfileInterpreterF6FF01.class.getDeclaredMethod("buildActuatorPayload", String.class, boolean.class);
        build.setAccessible(true);
        assertArrayEquals(hexBytes("55000707017AF6E0DDCCBBAA0003FFFFFFFFFF0097"), (byte[]) build.invoke(null, "AABBCCDD", true));
        assertArrayEquals(hexBytes("55000707017AF6F0DDCCBBAA0003FFFFFFFFFF00E8"), (byte[]) build.invoke(null, "AABBCCDD", false));

        assertEquals(0x0A, EnOceanSerialDataCommonCommandMessage.COMMAND_CODE_RD_REPEATER);
        assertEquals(0x16, EnOceanSerialDataCommonCommandMessage.COMMAND_CODE_WR_SECURITY);
    }
}
