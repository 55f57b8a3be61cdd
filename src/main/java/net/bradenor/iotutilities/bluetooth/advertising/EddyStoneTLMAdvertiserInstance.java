package net.bradenor.iotutilities.bluetooth.advertising;

import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.nio.ByteBuffer;

/**
 * Eddystone TLM advertiser: service data of the Eddystone service 0xFEAA with an unencrypted TLM
 * frame (type 0x20, version 0, battery voltage in mV, beacon temperature in 8.8 fixed point,
 * advertisement count, time since power-on in 0.1 s).
 */
public class EddyStoneTLMAdvertiserInstance extends BLEAdvertiserInstance {

    public static final ParcelUuid EDDYSTONE_SERVICE_UUID = ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB");
    public static final byte FRAME_TYPE_TLM = 0x20;

    private int Temperature = 0;
    private int Voltage = 0;

    // Frames built so far, sent as ADV_CNT.
    private transient int AdvertisementCount = 0;

    public EddyStoneTLMAdvertiserInstance() {
        super(BLEProtocol.EddyStoneTLM);
    }

    public EddyStoneTLMAdvertiserInstance(EddyStoneTLMAdvertiserInstance copy) {
        super(copy);
        this.Temperature = copy.Temperature;
        this.Voltage = copy.Voltage;
    }

    public int getTemperature() { return Temperature; }

    public void setTemperature(int temperature) { this.Temperature = temperature; }

    public int getVoltage() { return Voltage; }

    public void setVoltage(int voltage) { this.Voltage = voltage; }

    /* Validation */

    public static boolean validateName(String name) {
        return IBeaconAdvertiserInstance.validateName(name);
    }

    /**
     * Both TLM fields are 16 bits wide, so values must lie in 0 to 65535.
     */
    public static boolean validateTemperatureVoltage(String value) {
        if (value == null) return false;
        try {
            int parsed = Integer.parseInt(value.trim());
            return parsed >= 0 && parsed <= 0xFFFF;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public byte[] getTLMFrame() {
        ByteBuffer buffer = ByteBuffer.allocate(14);
        buffer.put(FRAME_TYPE_TLM);
        buffer.put((byte) 0x00);
        buffer.putShort((short) (Voltage & 0xFFFF));
        // 8.8 fixed point: whole degrees in the upper byte.
        buffer.putShort((short) ((Temperature & 0xFF) << 8));
        buffer.putInt(AdvertisementCount);
        buffer.putInt((int) (SystemClock.elapsedRealtime() / 100));
        return buffer.array();
    }

    @Override
    public void generateInstanceData() {
        AdvertisementCount++;
        setInstanceData(new AdvertiseData.Builder()
                .setIncludeDeviceName(isIncludeDeviceName())
                .setIncludeTxPowerLevel(isIncludeTxPower())
                .addServiceUuid(EDDYSTONE_SERVICE_UUID)
                .addServiceData(EDDYSTONE_SERVICE_UUID, getTLMFrame())
                .build());
    }

    @Override
    public BLEAdvertiserInstance copyInstance() {
        return new EddyStoneTLMAdvertiserInstance(this);
    }

    @Override
    public boolean equalsContent(BLEAdvertiserInstance other) {
        if (!super.equalsContent(other)) return false;
        EddyStoneTLMAdvertiserInstance instance = (EddyStoneTLMAdvertiserInstance) other;
        return Temperature == instance.Temperature && Voltage == instance.Voltage;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Temperature * 7 + Voltage;
    }
}
